/*
 * Shows each receipt on a card with its WO number, request type name, creation date, status and
 * total. A tap starts ReceiptDetailActivity with the receipt's id. The date and total are shown as
 * the response gives them, with no reformatting here, unlike the dates in InquiryListAdapter. A
 * failure while binding is only logged.
 */
package co.ixnotor.ixnotor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.ReceiptDetailActivity;
import co.ixnotor.ixnotor.viewholder.ReceiptViewHolder;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.receiptlist.DataReceiptListResponse;

import java.util.List;

/**
 * Lists the tenant's receipts in the receipts section; tapping one opens ReceiptDetailActivity.
 */
public class ReceiptAdapter extends RecyclerView.Adapter<ReceiptViewHolder> {
    private final Context context;
    private final List<DataReceiptListResponse> dataReceiptListResponseList;

    public ReceiptAdapter(Context context, List<DataReceiptListResponse> dataReceiptListResponseList) {
        this.context = context;
        this.dataReceiptListResponseList = dataReceiptListResponseList;
    }

    @NonNull
    @Override
    public ReceiptViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_receipt, parent, false);
        return new ReceiptViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReceiptViewHolder holder, int position) {
        // If binding throws, the card keeps its previous text and click listener, since the
        // listener is set inside the same try.
        try {
            DataReceiptListResponse receipt = dataReceiptListResponseList.get(position);
            holder.tvWoNumber.setText("ID : " + receipt.getWoNumber());
            holder.tvReceiptName.setText(receipt.getRequestTypeName());
            holder.tvDate.setText(receipt.getCreatedAt());
            holder.tvStatus.setText(receipt.getReceiptStatus());
            // The total arrives as a display string and is set without any currency formatting
            // here.
            holder.tvTotal.setText(receipt.getTotalAmount());
            holder.cardItem.setOnClickListener(view -> {
                Intent intent = new Intent(context, ReceiptDetailActivity.class);
                // The detail screen is opened by the receipt's id, not by the WO number shown on
                // the card.
                intent.putExtra("receiptId", receipt.getId());
                context.startActivity(intent);
            });
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
    }

    @Override
    public int getItemCount() {
        return dataReceiptListResponseList.size();
    }
}
