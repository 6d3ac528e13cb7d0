/*
 * Envelope of the feed reply: success flag, status and message text, and under "data" a page
 * object with the current and last page numbers and the post array one level deeper.
 */
package co.ixnotor.cloud.response.feedlist;

import com.google.gson.annotations.SerializedName;

/**
 * One page of the community feed; the posts sit inside the page object.
 */
public class ListFeedsResponse {

    @SerializedName("success")
    private boolean success;
    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    /**
     * Null when "data" is absent.
     */
    @SerializedName("data")
    private DataPageFeedResponse dataPageFeedResponse;

    public boolean isSuccess() {
        return success;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataPageFeedResponse getDataPageFeedResponse() {
        return dataPageFeedResponse;
    }
}
