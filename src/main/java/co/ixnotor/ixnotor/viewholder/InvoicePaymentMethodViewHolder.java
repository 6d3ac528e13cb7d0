/*
 * Finds a payment method card and its name view once, so each bind only sets the name.
 */
package co.ixnotor.ixnotor.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;

/**
 * Holds one payment method card (item_invoice_payment_method).
 */
public class InvoicePaymentMethodViewHolder extends RecyclerView.ViewHolder {

    /**
     * The card is kept apart from its text so a tap listener can cover the whole method card.
     */
    public CardView cardItem;
    public TextView tvName;

    public InvoicePaymentMethodViewHolder(View itemView) {
        super(itemView);

        cardItem = itemView.findViewById(R.id.card_item);
        tvName = itemView.findViewById(R.id.tv_name);
    }
}
