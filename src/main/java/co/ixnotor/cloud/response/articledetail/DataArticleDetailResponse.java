/*
 * Body of one article; it shares the name, date and attachment keys with a list row and adds the
 * full text under "content", all kept as the raw JSON Strings with no parsing.
 */
package co.ixnotor.cloud.response.articledetail;

import com.google.gson.annotations.SerializedName;

/**
 * The article: title, text, date and attachment path.
 */
public class DataArticleDetailResponse {

    @SerializedName("article_name")
    private String articleName;
    @SerializedName("content")
    private String content;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("attachment_url")
    private String attachmentUrl;

    public String getArticleName() {
        return articleName;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getAttachmentUrl() {
        return attachmentUrl;
    }
}
