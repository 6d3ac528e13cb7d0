/*
 * Finds an inquiry row's card and four text views once, when the holder is created, so each bind
 * writes id, name, status and date straight into them.
 */
package co.ixnotor.ixnotor.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;

/**
 * Holds one row of the inquiries section.
 */
public class InquiryListViewHolder extends RecyclerView.ViewHolder {

    /**
     * The card view kept for the row, where one tap listener can cover the whole inquiry.
     */
    public CardView cardInquiry;
    public TextView tvInquiryId;
    public TextView tvInquiryName;
    public TextView tvStatus;
    public TextView tvDate;

    public InquiryListViewHolder(View itemView) {
        super(itemView);

        cardInquiry = itemView.findViewById(R.id.card_inquiry);
        tvInquiryId = itemView.findViewById(R.id.tv_inquiry_id);
        tvInquiryName = itemView.findViewById(R.id.tv_inquiry_name);
        tvStatus = itemView.findViewById(R.id.tv_status);
        tvDate = itemView.findViewById(R.id.tv_date);
    }
}
