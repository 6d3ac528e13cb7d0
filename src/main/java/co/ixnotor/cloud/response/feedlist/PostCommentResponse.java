/*
 * Latest comment under a feed post, with the same keys as a full comment; Gson fills the fields
 * directly, so the accessor names play no part in reading the JSON.
 */
package co.ixnotor.cloud.response.feedlist;

import com.google.gson.annotations.SerializedName;

/**
 * The latest comment shown under a post in the feed.
 */
public class PostCommentResponse {

    @SerializedName("comment_id")
    private String commentId;
    @SerializedName("user_name")
    private String userName;
    @SerializedName("user_comment")
    private String userComment;
    @SerializedName("created_at_caption")
    private String createdAtCaption;
    @SerializedName("like_count")
    private String likeCount;
    /**
     * The field keeps the "is" prefix, so the getter is getIsLiked while the setter is setLiked.
     */
    @SerializedName("is_liked")
    private boolean isLiked;

    public String getCommentId() {
        return commentId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserComment() {
        return userComment;
    }

    public String getCreatedAtCaption() {
        return createdAtCaption;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public boolean getIsLiked() {
        return isLiked;
    }

    /**
     * Changes only the flag; likeCount keeps the received text.
     */
    public void setLiked(boolean liked) {
        isLiked = liked;
    }
}
