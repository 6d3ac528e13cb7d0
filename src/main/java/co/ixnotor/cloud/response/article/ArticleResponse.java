/*
 * Envelope of the article-list reply: success flag, message, and the articles as a JSON array
 * directly under "data", with no page object around them.
 */
package co.ixnotor.cloud.response.article;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The pandemic articles.
 */
public class ArticleResponse {

    @SerializedName("success")
    private boolean success;
    @SerializedName("message")
    private String message;
    /**
     * Null when "data" is absent or null.
     */
    @SerializedName("data")
    private List<DataArticleResponse> dataArticleResponseList;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<DataArticleResponse> getDataArticleResponseList() {
        return dataArticleResponseList;
    }
}
