/*
 * Fills item_invoice_payment_summary rows from local AddBillingInvoiceModel entries: invoice
 * number, name, amount, and an optional status and rejection note. Every optional view is set
 * visible or gone in both branches, so recycled rows do not keep the previous entry's state. A
 * failure while binding is only logged.
 */
package co.ixnotor.ixnotor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.viewholder.InvoicePaymentSummaryViewHolder;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.local.AddBillingInvoiceModel;

import java.util.List;

/**
 * Lists the invoices a payment covers: the basket on the payment screens, or the invoices of an
 * awaiting payment. The server's formatted amount is shown when there is one, otherwise the whole
 * price is formatted here; a rejected payment shows its reason in red.
 */
public class InvoicePaymentSummaryAdapter extends RecyclerView.Adapter<InvoicePaymentSummaryViewHolder> {
    private final Context context;
    private final List<AddBillingInvoiceModel> addBillingInvoiceModelList;

    public InvoicePaymentSummaryAdapter(Context context, List<AddBillingInvoiceModel> addBillingInvoiceModelList) {
        this.context = context;
        this.addBillingInvoiceModelList = addBillingInvoiceModelList;
    }

    @NonNull
    @Override
    public InvoicePaymentSummaryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invoice_payment_summary, parent, false);
        return new InvoicePaymentSummaryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull InvoicePaymentSummaryViewHolder holder, int position) {
        try {
            AddBillingInvoiceModel addBillingInvoiceModel = addBillingInvoiceModelList.get(position);
            holder.tvInvoiceNumber.setText(addBillingInvoiceModel.getIdInvoice());
            holder.tvInvoiceName.setText(addBillingInvoiceModel.getName());
            // A null formatted price means the amount is built here: a price of 150000 becomes "Rp
            // " followed by IxnotorFunction.setCurrencyFormat("150000").
            if (addBillingInvoiceModel.getPriceFormated() != null) {
                holder.tvAmount.setText(addBillingInvoiceModel.getPriceFormated());
            } else {
                holder.tvAmount.setText("Rp " + IxnotorFunction.setCurrencyFormat(String.valueOf(addBillingInvoiceModel.getPrice())));
            }

            // A null status hides the label instead of showing empty text.
            if (addBillingInvoiceModel.getStatus() == null) {
                holder.tvStatus.setVisibility(View.GONE);
            } else {
                holder.tvStatus.setVisibility(View.VISIBLE);
                holder.tvStatus.setText(addBillingInvoiceModel.getStatus());
            }

            // The comparison runs on the literal, so a null flag hides the note, and only the
            // exact value "1" shows it. The reason prefix comes from the localized
            // R.string.tv_reason.
            if ("1".equals(addBillingInvoiceModel.getHasRejected())) {
                holder.tvNotes.setVisibility(View.VISIBLE);
                holder.tvNotes.setText(context.getString(R.string.tv_reason) + " " + addBillingInvoiceModel.getNotes());
            } else {
                holder.tvNotes.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
    }

    @Override
    public int getItemCount() {
        return addBillingInvoiceModelList.size();
    }
}
