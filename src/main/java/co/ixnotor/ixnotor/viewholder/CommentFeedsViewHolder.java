/*
 * Finds the comment row's four text views once, for the adapter to fill on each bind.
 */
package co.ixnotor.ixnotor.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;

/**
 * Holds one comment of a post: commenter, text, date and like count.
 */
public class CommentFeedsViewHolder extends RecyclerView.ViewHolder {

    /**
     * The like count is a TextView too; a raw int passed to setText is read as a resource id, so
     * convert it to a string first.
     */
    public TextView tvName, tvComment, tvDate, tvLike;

    public CommentFeedsViewHolder(View itemView) {
        super(itemView);

        tvName = itemView.findViewById(R.id.tv_name);
        tvComment = itemView.findViewById(R.id.tv_comment);
        tvDate = itemView.findViewById(R.id.tv_date);
        tvLike = itemView.findViewById(R.id.tv_like);
    }
}
