/*
 * One comment of a post, read by Gson from its keys; the like count and time caption stay Strings
 * as received, and only the liked flag can be changed after reading.
 */
package co.ixnotor.cloud.response.feedcomment;

import com.google.gson.annotations.SerializedName;

/**
 * One comment: who wrote it, the text, when, its likes and whether the viewer liked it.
 */
public class DataFeedCommentResponse {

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
     * Maps "is_liked"; a missing key reads as false.
     */
    @SerializedName("is_liked")
    private boolean liked;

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

    public boolean isLiked() {
        return liked;
    }

    /**
     * Changes only the flag; likeCount keeps the received text, so a screen that toggles a like
     * has to update the shown count itself.
     */
    public void setLiked(boolean liked) {
        this.liked = liked;
    }
}
