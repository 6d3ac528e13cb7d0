package co.ixnotor.cloud.response.feedlist;

import com.google.gson.annotations.SerializedName;

/**
 * One post of the feed: author, HTML status, optional image and link, counts, the viewer's like
 * and the latest comment. The like flag and the open flag are also changed on screen.
 */
public class DataListFeedsResponse {

    @SerializedName("post_id")
    private String postId;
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
    @SerializedName("is_liked")
    private boolean liked;
    @SerializedName("post_comment")
    private PostCommentResponse postCommentResponse;
    /**
     * Whether the row's comment editor is open; kept on screen only, never sent or received.
     */
    private transient boolean open;

    public String getPostId() {
        return postId;
    }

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

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public PostCommentResponse getPostCommentResponse() {
        return postCommentResponse;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
