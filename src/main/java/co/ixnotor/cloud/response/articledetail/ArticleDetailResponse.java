/*
 * Envelope of the single-article reply: success flag, message, and the article object under
 * "data", each filled by Gson from its @SerializedName key.
 */
package co.ixnotor.cloud.response.articledetail;

import com.google.gson.annotations.SerializedName;

/**
 * One pandemic article; data is null when the article has been deleted.
 */
public class ArticleDetailResponse {

    @SerializedName("success")
    private boolean success;
    @SerializedName("message")
    private String message;
    /**
     * Gson leaves this null when "data" is null or absent, so check it before reading the
     * article's fields.
     */
    @SerializedName("data")
    private DataArticleDetailResponse dataArticleDetailResponse;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public DataArticleDetailResponse getDataArticleDetailResponse() {
        return dataArticleDetailResponse;
    }
}
