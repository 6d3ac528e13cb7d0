/*
 * Binds each comment from the list the detail screen passes in, which is kept by reference. The
 * like handler changes the shown count, the icon and the model's liked flag itself. It then leaves
 * the request to the activity's commentLikeApi. The model's like count is never written here, so
 * between a click and the next reload the shown number lives only in the text view.
 */
package co.ixnotor.ixnotor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.CommunityFeedsDetailActivity;
import co.ixnotor.ixnotor.viewholder.CommentFeedsViewHolder;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.feedcomment.DataFeedCommentResponse;

import java.util.List;

/**
 * Lists the comments of a post on its detail screen. Liking a comment flips its count and icon at
 * once, then asks CommunityFeedsDetailActivity to send the like.
 */
public class CommentFeedsAdapter extends RecyclerView.Adapter<CommentFeedsViewHolder> {
    private final List<DataFeedCommentResponse> dataFeedCommentResponseList;
    private final Context context;
    /**
     * Kept as the concrete activity type so the like click can call its commentLikeApi.
     */
    private final CommunityFeedsDetailActivity communityFeedsDetailActivity;

    public CommentFeedsAdapter(List<DataFeedCommentResponse> dataFeedCommentResponseList, Context context, CommunityFeedsDetailActivity communityFeedsDetailActivity) {
        this.dataFeedCommentResponseList = dataFeedCommentResponseList;
        this.context = context;
        this.communityFeedsDetailActivity = communityFeedsDetailActivity;
    }

    @NonNull
    @Override
    public CommentFeedsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the stored context rather than the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.item_comment_feeds, parent, false);
        return new CommentFeedsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CommentFeedsViewHolder holder, int position) {
        // An exception while binding is only logged, and the row keeps whatever its recycled views
        // showed before.
        try {
            final DataFeedCommentResponse response = dataFeedCommentResponseList.get(position);

            holder.tvName.setText(response.getUserName());
            holder.tvComment.setText(response.getUserComment());
            holder.tvDate.setText(response.getCreatedAtCaption());
            holder.tvLike.setText(response.getLikeCount());
            // The icon follows the model's liked flag, which the click flips. The count comes from
            // getLikeCount, which the click does not change.
            holder.tvLike.setCompoundDrawablesWithIntrinsicBounds(response.isLiked() ? R.drawable.ic_like_enable : R.drawable.ic_like_disable, 0, 0, 0);

            // Same optimistic toggle as the feed list: the shown count is the current shown count plus
            // or minus one, and the server reply then reloads the post.
            holder.tvLike.setOnClickListener(v -> {
                if (!response.isLiked()) {
                    // Parses the text on screen, so a shown 4 becomes 5. The text must be a plain
                    // integer: the listener runs later, outside the bind's try, so a parse failure
                    // there is not caught.
                    holder.tvLike.setText(String.valueOf(Integer.parseInt(holder.tvLike.getText().toString()) + 1));
                    holder.tvLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_enable, 0, 0, 0);
                    response.setLiked(true);
                } else {
                    holder.tvLike.setText(String.valueOf(Integer.parseInt(holder.tvLike.getText().toString()) - 1));
                    holder.tvLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_disable, 0, 0, 0);
                    response.setLiked(false);
                }
                // Only the comment id is sent, and the same call is made whether the click liked
                // or unliked.
                communityFeedsDetailActivity.commentLikeApi(response.getCommentId());
            });
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
    }

    @Override
    public int getItemCount() {
        return dataFeedCommentResponseList.size();
    }
}
