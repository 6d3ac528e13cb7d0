/*
 * Finds a helpdesk row's card and five text views once, when the holder is created, and exposes
 * them as public fields that the list adapter fills for each ticket it binds.
 */
package co.ixnotor.ixnotor.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;

/**
 * Holds one row of the helpdesk section.
 */
public class HelpdeskListViewHolder extends RecyclerView.ViewHolder {

    /**
     * The only container kept here, so it is the view a tap listener for the whole row can be set
     * on.
     */
    public CardView cardHelpdesk;
    public TextView tvHelpdeskId;
    public TextView tvHelpdeskTitle;
    public TextView tvNote;
    public TextView tvStatus;
    public TextView tvDate;

    public HelpdeskListViewHolder(View itemView) {
        super(itemView);

        cardHelpdesk = itemView.findViewById(R.id.card_helpdesk);
        tvHelpdeskId = itemView.findViewById(R.id.tv_helpdesk_id);
        tvHelpdeskTitle = itemView.findViewById(R.id.tv_helpdesk_title);
        tvNote = itemView.findViewById(R.id.tv_note);
        tvStatus = itemView.findViewById(R.id.tv_status);
        tvDate = itemView.findViewById(R.id.tv_date);
    }
}
