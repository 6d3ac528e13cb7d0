/*
 * Binds rows straight from CreateInquiryFacilityBookingFragment.addBillingModelList instead of a
 * list of its own, so its count and contents are whatever that static list holds at bind time.
 * Code that changes that list has to notify this adapter for the rows to follow, and the rows take
 * no taps.
 */
package co.ixnotor.ixnotor.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.fragment.createinquiry.CreateInquiryFacilityBookingFragment;
import co.ixnotor.ixnotor.viewholder.AddInquiryItemViewHolder;
import co.ixnotor.local.AddBillingModel;

/**
 * The extra items added to a facility booking: name, then quantity and unit. It reads the form's
 * shared static billing list.
 */
public class AddInquiryItemFacilityAdapter extends RecyclerView.Adapter<AddInquiryItemViewHolder> {

    @NonNull
    @Override
    public AddInquiryItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AddInquiryItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_inquiry_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AddInquiryItemViewHolder holder, int position) {
        AddBillingModel item = CreateInquiryFacilityBookingFragment.addBillingModelList.get(position);
        holder.tvTitle.setText(item.getNameBilling());
        // Quantity and unit are joined by one space, so qty 2 and unit pcs give "2 pcs".
        holder.tvDescription.setText(item.getQty() + " " + item.getUnit());
    }

    @Override
    public int getItemCount() {
        return CreateInquiryFacilityBookingFragment.addBillingModelList.size();
    }
}
