package co.ixnotor.ixnotor.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;

/**
 * Holds one invoice of a payment summary (item_invoice_payment_summary): number, name, amount,
 * the status of its payment and the reason of a rejection.
 */
public class InvoicePaymentSummaryViewHolder extends RecyclerView.ViewHolder {

    public TextView tvInvoiceNumber, tvInvoiceName, tvAmount, tvStatus, tvNotes;

    public InvoicePaymentSummaryViewHolder(View itemView) {
        super(itemView);

        tvInvoiceNumber = itemView.findViewById(R.id.tv_invoice_number);
        tvInvoiceName = itemView.findViewById(R.id.tv_invoice_name);
        tvAmount = itemView.findViewById(R.id.tv_amount);
        tvStatus = itemView.findViewById(R.id.tv_status);
        tvNotes = itemView.findViewById(R.id.tv_notes);
    }
}
