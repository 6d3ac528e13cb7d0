/*
 * Finds a receipt card's views once, at holder creation, and keeps them in public fields that the
 * adapter sets on every bind. RecyclerView reuses holders, so these lookups run once per holder,
 * not once per row shown.
 */
package co.ixnotor.ixnotor.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;

/**
 * Holds one receipt card of the receipts section (item_receipt): number, name, date, status and
 * total.
 */
public class ReceiptViewHolder extends RecyclerView.ViewHolder {

    public CardView cardItem;
    public TextView tvWoNumber, tvReceiptName, tvDate, tvStatus, tvTotal;

    public ReceiptViewHolder(View itemView) {
        // super stores itemView as the holder's root before the lookups below search inside it.
        super(itemView);

        cardItem = itemView.findViewById(R.id.card_item);
        tvWoNumber = itemView.findViewById(R.id.tv_wo_number);
        tvReceiptName = itemView.findViewById(R.id.tv_receipt_name);
        tvDate = itemView.findViewById(R.id.tv_date);
        tvStatus = itemView.findViewById(R.id.tv_status);
        tvTotal = itemView.findViewById(R.id.tv_total);
    }
}
