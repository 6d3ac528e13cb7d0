package co.ixnotor.ixnotor.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;

/**
 * Holds one billed line (item_invoice_billing_item): its name and amount. Shared by the invoice
 * item, admin, other billing and receipt item lists.
 */
public class InvoiceBillingItemViewHolder extends RecyclerView.ViewHolder {

    public TextView tvName, tvAmount;

    public InvoiceBillingItemViewHolder(View itemView) {
        super(itemView);

        tvName = itemView.findViewById(R.id.tv_name);
        tvAmount = itemView.findViewById(R.id.tv_amount);
    }
}
