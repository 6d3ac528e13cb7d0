package co.ixnotor.ixnotor.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;

/**
 * Holds one billing line of the confirmation step (item_add_inquiry_billing): name, quantity
 * times unit price, and the line total.
 */
public class AddInquiryBillingViewHolder extends RecyclerView.ViewHolder {

    public TextView tvName;
    public TextView tvQtyPrice;
    public TextView tvSubPrice;

    public AddInquiryBillingViewHolder(View itemView) {
        super(itemView);

        tvName = itemView.findViewById(R.id.tv_name);
        tvQtyPrice = itemView.findViewById(R.id.tv_qty_price);
        tvSubPrice = itemView.findViewById(R.id.tv_sub_price);
    }
}
