/*
 * Finds the card and its three text views once, when RecyclerView creates the holder, and keeps
 * them in public fields so the adapter can write each announcement into them on every bind and
 * recycle without searching the row again.
 */
package co.ixnotor.ixnotor.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;

/**
 * Holds one announcement card: subject, start date and the start of its content.
 */
public class AnnouncementViewHolder extends RecyclerView.ViewHolder {

    public CardView cardItem;
    public TextView tvTitle, tvDate, tvContent;

    public AnnouncementViewHolder(View itemView) {
        super(itemView);

        cardItem = itemView.findViewById(R.id.card_item);
        tvTitle = itemView.findViewById(R.id.tv_title);
        tvDate = itemView.findViewById(R.id.tv_date);
        tvContent = itemView.findViewById(R.id.tv_content);
    }
}
