/*
 * Fills each row of item_inquiry_item_needed from one loading request item, with three text fields
 * and no click handling.
 */
package co.ixnotor.ixnotor.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.viewholder.InquiryItemNeededViewHolder;
import co.ixnotor.cloud.response.inquirydetail.DataLoadingRequestItemResponse;

import java.util.List;

/**
 * The items of a loading/unloading inquiry: name, quantity, and description with condition.
 */
public class InquiryItemNeededAdapter extends RecyclerView.Adapter<InquiryItemNeededViewHolder> {
    private List<DataLoadingRequestItemResponse> dataLoadingRequestItemResponseList;

    public InquiryItemNeededAdapter(List<DataLoadingRequestItemResponse> dataLoadingRequestItemResponseList) {
        this.dataLoadingRequestItemResponseList = dataLoadingRequestItemResponseList;
    }

    @Override
    public InquiryItemNeededViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InquiryItemNeededViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inquiry_item_needed, parent, false));
    }

    @Override
    public void onBindViewHolder(InquiryItemNeededViewHolder holder, int position) {
        DataLoadingRequestItemResponse item = dataLoadingRequestItemResponseList.get(position);
        holder.tvItemName.setText(item.getItemName());
        // Quantity is prefixed with "x ", so a quantity of 3 reads "x 3".
        holder.tvItemQuantity.setText("x " + item.getQuantity());
        // Description and condition are joined as text: "Chair" and "good" give "Chair (good)". A
        // null part appears as "null" through string concatenation.
        holder.tvItemDescription.setText(item.getDescription() + " (" + item.getCondition() + ")");
    }

    @Override
    public int getItemCount() {
        return dataLoadingRequestItemResponseList.size();
    }
}
