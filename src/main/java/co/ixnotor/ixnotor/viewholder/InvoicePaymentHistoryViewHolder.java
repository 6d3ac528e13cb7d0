package co.ixnotor.ixnotor.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;

/**
 * Holds one row of an invoice's payment list (item_invoice_payment_history): date, amount,
 * method, who confirmed it, its status and the view receipt link.
 */
public class InvoicePaymentHistoryViewHolder extends RecyclerView.ViewHolder {

    public TextView tvDate, tvPrice, tvPaymentMethod, tvConfirmedBy, tvStatus;
    public LinearLayout linearViewReceipt;

    public InvoicePaymentHistoryViewHolder(View itemView) {
        super(itemView);

        tvDate = itemView.findViewById(R.id.tv_date);
        tvPrice = itemView.findViewById(R.id.tv_price);
        tvPaymentMethod = itemView.findViewById(R.id.tv_payment_method);
        tvConfirmedBy = itemView.findViewById(R.id.tv_confirmed_by);
        tvStatus = itemView.findViewById(R.id.tv_status);
        linearViewReceipt = itemView.findViewById(R.id.linear_view_receipt);
    }
}
