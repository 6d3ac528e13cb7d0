package co.ixnotor.cloud.response.feedlist;

import co.ixnotor.cloud.response.feeddetail.DataFeedDetailResponse;

import com.google.gson.annotations.SerializedName;

/**
 * One post of the feed: the post as its detail has it (author, HTML status, optional image and
 * link, counts, the viewer's like), its id and the latest comment. The like flag and the open
 * flag are also changed on screen.
 */
public class DataListFeedsResponse extends DataFeedDetailResponse {

    @SerializedName("post_id")
    private String postId;
    @SerializedName("post_comment")
    private PostCommentResponse postCommentResponse;
    /**
     * Whether the row's comment editor is open; kept on screen only, never sent or received.
     */
    private transient boolean open;

    public String getPostId() {
        return postId;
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
