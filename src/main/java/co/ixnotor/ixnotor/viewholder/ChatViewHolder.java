package co.ixnotor.ixnotor.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;

/**
 * Holds one chat message; the same ids are used by the own and the other-party row.
 */
public class ChatViewHolder extends RecyclerView.ViewHolder {

    public TextView tvFullName;
    public TextView tvDescription;
    public TextView tvCreatedAt;

    public ChatViewHolder(View itemView) {
        super(itemView);

        tvFullName = itemView.findViewById(R.id.tv_full_name);
        tvDescription = itemView.findViewById(R.id.tv_description);
        tvCreatedAt = itemView.findViewById(R.id.tv_created_at);
    }
}
