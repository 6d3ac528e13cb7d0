/*
 * Binds one row per billing item of a receipt. onCreateViewHolder inflates the row layout,
 * onBindViewHolder fills in the name and formatted price at that position, and getItemCount reads
 * its size from the same list. The adapter holds that list by reference and does not copy it.
 */
package co.ixnotor.ixnotor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.viewholder.InvoiceBillingItemViewHolder;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.receiptdetail.InquiryBillingItemResponse;

import java.util.List;

/**
 * Lists the billed items of a receipt on ReceiptDetailActivity; the whole price is shown as
 * "Rp " with thousands grouping.
 */
public class ReceiptBillingAdapter extends RecyclerView.Adapter<InvoiceBillingItemViewHolder> {
    /**
     * Kept as the caller's own list, so edits to it show only after the caller notifies the
     * adapter.
     */
    private final List<InquiryBillingItemResponse> inquiryBillingItemResponseList;

    public ReceiptBillingAdapter(List<InquiryBillingItemResponse> inquiryBillingItemResponseList) {
        this.inquiryBillingItemResponseList = inquiryBillingItemResponseList;
    }

    @NonNull
    @Override
    public InvoiceBillingItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invoice_billing_item, parent, false);
        return new InvoiceBillingItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull InvoiceBillingItemViewHolder holder, int position) {
        try {
            InquiryBillingItemResponse billingItem = inquiryBillingItemResponseList.get(position);
            holder.tvName.setText(billingItem.getName());
            // The "Rp " prefix is added here, outside IxnotorFunction.setCurrencyFormat, which
            // receives only the raw price.
            holder.tvAmount.setText("Rp " + IxnotorFunction.setCurrencyFormat(billingItem.getPrice()));
        } catch (Exception e) {
            // An exception while reading or formatting the item is only logged, so the row keeps
            // the texts the holder last showed.
            IxnotorLog.printStackTrace(e);
        }
    }

    @Override
    public int getItemCount() {
        return inquiryBillingItemResponseList.size();
    }
}
