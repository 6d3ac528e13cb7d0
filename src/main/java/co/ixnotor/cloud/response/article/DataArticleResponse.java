package co.ixnotor.cloud.response.article;

import com.google.gson.annotations.SerializedName;

/**
 * One article in the list: id, title, date and attachment path (an image or a PDF).
 */
public class DataArticleResponse {

    @SerializedName("id")
    private String id;
    @SerializedName("article_name")
    private String articleName;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("attachment_url")
    private String attachmentUrl;

    public String getId() {
        return id;
    }

    public String getArticleName() {
        return articleName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getAttachmentUrl() {
        return attachmentUrl;
    }
}
