package co.ixnotor.ixnotor.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;

/**
 * Holds one invoice card of the billing section (item_billing_invoice): the box that chooses it
 * for payment, number, name, due date, outstanding amount, status and the links to its awaiting
 * payment and its payment history.
 */
public class BillingInvoiceViewHolder extends RecyclerView.ViewHolder {

    public CardView cardItem;
    public CheckBox cbChoose;
    public TextView tvInvoiceNumber, tvInvoiceName, tvDueDate, tvOutstanding, tvStatus;
    public TextView tvAwaitingPayment, tvPaymentHistory;

    public BillingInvoiceViewHolder(View itemView) {
        super(itemView);

        cardItem = itemView.findViewById(R.id.card_item);
        cbChoose = itemView.findViewById(R.id.cb_choose);
        tvInvoiceNumber = itemView.findViewById(R.id.tv_invoice_number);
        tvInvoiceName = itemView.findViewById(R.id.tv_invoice_name);
        tvDueDate = itemView.findViewById(R.id.tv_due_date);
        tvOutstanding = itemView.findViewById(R.id.tv_outstanding);
        tvStatus = itemView.findViewById(R.id.tv_status);
        tvAwaitingPayment = itemView.findViewById(R.id.tv_awaiting_payment);
        tvPaymentHistory = itemView.findViewById(R.id.tv_payment_history);
    }
}
