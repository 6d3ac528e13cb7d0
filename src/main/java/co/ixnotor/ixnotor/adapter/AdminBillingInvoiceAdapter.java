/*
 * Binds each administration charge to a row showing its name and its amount string as received; no
 * formatting is done here. Rows are inflated from the context passed to the constructor, not from
 * the parent's.
 */
package co.ixnotor.ixnotor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.viewholder.InvoiceBillingItemViewHolder;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.invoicedetail.DataAdminBillingResponse;

import java.util.List;

/**
 * Lists the administration charges of an invoice on InvoiceDetailActivity, each with its formatted
 * amount.
 */
public class AdminBillingInvoiceAdapter extends RecyclerView.Adapter<InvoiceBillingItemViewHolder> {
    private final Context context;
    private final List<DataAdminBillingResponse> adminBillingList;

    public AdminBillingInvoiceAdapter(Context context, List<DataAdminBillingResponse> adminBillingList) {
        this.context = context;
        this.adminBillingList = adminBillingList;
    }

    @NonNull
    @Override
    public InvoiceBillingItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_invoice_billing_item, parent, false);
        return new InvoiceBillingItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull InvoiceBillingItemViewHolder holder, int position) {
        // Any exception while reading or filling a row is logged and swallowed, so one bad entry
        // leaves that row's views unchanged instead of stopping the list.
        try {
            DataAdminBillingResponse adminBilling = adminBillingList.get(position);
            holder.tvName.setText(adminBilling.getName());
            holder.tvAmount.setText(adminBilling.getAmount());
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
    }

    @Override
    public int getItemCount() {
        return adminBillingList.size();
    }
}
