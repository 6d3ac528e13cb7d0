/*
 * One post as Gson reads it: author id, source and brand name, the author object, the status text,
 * two image fields, like and comment counts and a time caption, all Strings except the liked flag.
 * DataListFeedsResponse extends this class, so every key here is also read for each feed row.
 */
package co.ixnotor.cloud.response.feeddetail;

import com.google.gson.annotations.SerializedName;

/**
 * The post itself: author, HTML status, optional image and link, counts and the viewer's like.
 */
public class DataFeedDetailResponse {

    @SerializedName("user_id")
    private String userId;
    @SerializedName("source")
    private String source;
    @SerializedName("brand_name")
    private String brandName;
    @SerializedName("user")
    private UserResponse userResponse;
    @SerializedName("status")
    private String status;
    /**
     * Two image keys are read, "status_image" and "status_image_url"; either may be null when the
     * post has no image.
     */
    @SerializedName("status_image")
    private String statusImage;
    @SerializedName("status_image_url")
    private String statusImageUrl;
    @SerializedName("like_count")
    private String likeCount;
    @SerializedName("comment_count")
    private String commentCount;
    @SerializedName("created_at_caption")
    private String createdAtCaption;
    /**
     * Maps "is_liked"; stays false when the key is absent.
     */
    @SerializedName("is_liked")
    private boolean liked;

    public String getUserId() {
        return userId;
    }

    public String getSource() {
        return source;
    }

    public String getBrandName() {
        return brandName;
    }

    public UserResponse getUserResponse() {
        return userResponse;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusImage() {
        return statusImage;
    }

    public String getStatusImageUrl() {
        return statusImageUrl;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public String getCreatedAtCaption() {
        return createdAtCaption;
    }

    public boolean isLiked() {
        return liked;
    }

    /**
     * Changes only the flag; likeCount keeps the received text.
     */
    public void setLiked(boolean liked) {
        this.liked = liked;
    }
}
