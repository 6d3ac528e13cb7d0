/*
 * Finds a billing line's four views once, for the adapter to fill on each bind.
 */
package co.ixnotor.ixnotor.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;

/**
 * Holds one billing line of an inquiry: its check box, name, quantity and price.
 */
public class InquiryBillingViewHolder extends RecyclerView.ViewHolder {

    /**
     * A recycled holder keeps the check box's last state, so the adapter has to set it on every
     * bind or a reused row shows another line's choice.
     */
    public CheckBox cbBilling;
    public TextView tvBillingName;
    public TextView tvBillingQty;
    public TextView tvBillingPrice;

    public InquiryBillingViewHolder(View itemView) {
        super(itemView);

        cbBilling = itemView.findViewById(R.id.cb_billing);
        tvBillingName = itemView.findViewById(R.id.tv_billing_name);
        tvBillingQty = itemView.findViewById(R.id.tv_billing_qty);
        tvBillingPrice = itemView.findViewById(R.id.tv_billing_price);
    }
}
