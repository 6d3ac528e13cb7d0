/*
 * Envelope of the post-detail reply: success flag, message, and the post under "data", read into
 * the same class that feed rows extend.
 */
package co.ixnotor.cloud.response.feeddetail;

import com.google.gson.annotations.SerializedName;

/**
 * One community post, as the detail screen shows it.
 */
public class FeedDetailResponse {

    @SerializedName("success")
    private boolean success;
    @SerializedName("message")
    private String message;
    /**
     * Null when "data" is absent.
     */
    @SerializedName("data")
    private DataFeedDetailResponse dataFeedDetailResponse;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public DataFeedDetailResponse getDataFeedDetailResponse() {
        return dataFeedDetailResponse;
    }
}
