/*
 * Finds the name, reply text and time views of a reply row once, so binding each reply only sets
 * their text.
 */
package co.ixnotor.ixnotor.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;

/**
 * Holds one reply on a helpdesk ticket.
 */
public class HelpdeskResponseViewHolder extends RecyclerView.ViewHolder {

    public TextView tvFullName;
    public TextView tvResponse;
    public TextView tvCreatedAt;

    /**
     * A row missing one of these ids leaves that field null, and setting its text then throws.
     */
    public HelpdeskResponseViewHolder(View itemView) {
        super(itemView);

        tvFullName = itemView.findViewById(R.id.tv_full_name);
        tvResponse = itemView.findViewById(R.id.tv_response);
        tvCreatedAt = itemView.findViewById(R.id.tv_created_at);
    }
}
