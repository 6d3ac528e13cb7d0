/*
 * Envelope of the comment reply: success flag, message, and under "data" a page object that holds
 * the comment array one level deeper.
 */
package co.ixnotor.cloud.response.feedcomment;

import com.google.gson.annotations.SerializedName;

/**
 * The comments of one post; the list sits inside the page object.
 */
public class FeedCommentResponse {

    @SerializedName("success")
    private boolean success;
    @SerializedName("message")
    private String message;
    /**
     * Reach the comments through
     * getDataPageFeedCommentResponse().getDataFeedCommentResponseList(), checking each step for
     * null.
     */
    @SerializedName("data")
    private DataPageFeedCommentResponse dataPageFeedCommentResponse;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public DataPageFeedCommentResponse getDataPageFeedCommentResponse() {
        return dataPageFeedCommentResponse;
    }
}
