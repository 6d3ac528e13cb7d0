/*
 * Fills item_invoice_billing_item rows with the name and amount string of each other charge. It
 * uses the same layout and view holder as InvoiceBillingItemAdapter, so both lists on the invoice
 * look alike. Amounts are shown as given, and rows have no click handling.
 */
package co.ixnotor.ixnotor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.viewholder.InvoiceBillingItemViewHolder;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.invoicedetail.DataBillingItemResponse;

import java.util.List;

/**
 * Lists the other charges of an invoice on InvoiceDetailActivity, each with its formatted amount.
 */
public class InvoiceOtherBillingAdapter extends RecyclerView.Adapter<InvoiceBillingItemViewHolder> {
    private final List<DataBillingItemResponse> billingItemsList;

    public InvoiceOtherBillingAdapter(List<DataBillingItemResponse> billingItemsList) {
        this.billingItemsList = billingItemsList;
    }

    @NonNull
    @Override
    public InvoiceBillingItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invoice_billing_item, parent, false);
        return new InvoiceBillingItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull InvoiceBillingItemViewHolder holder, int position) {
        // A failure while binding is only logged, leaving the row with whatever text it showed
        // before.
        try {
            DataBillingItemResponse billingItem = billingItemsList.get(position);
            holder.tvName.setText(billingItem.getName());
            holder.tvAmount.setText(billingItem.getAmount());
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
    }

    @Override
    public int getItemCount() {
        return billingItemsList.size();
    }
}
