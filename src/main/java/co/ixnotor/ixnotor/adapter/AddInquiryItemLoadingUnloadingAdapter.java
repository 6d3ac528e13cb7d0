/*
 * Binds rows straight from CreateInquiryLoadingUnloadingFragment's static item list, with no copy,
 * so it shows whatever that list holds at bind time and needs a notify call after the list
 * changes. Each row uses the item name as its title and builds a second line from quantity,
 * condition and description through one formatted string resource. The rows take no taps.
 */
package co.ixnotor.ixnotor.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.fragment.createinquiry.CreateInquiryLoadingUnloadingFragment;
import co.ixnotor.ixnotor.viewholder.AddInquiryItemViewHolder;
import co.ixnotor.local.AddItemListLoadingUnloadingModel;

/**
 * The items added to a loading/unloading request: name, then quantity, condition and description.
 * It reads the form's shared static list.
 */
public class AddInquiryItemLoadingUnloadingAdapter extends RecyclerView.Adapter<AddInquiryItemViewHolder> {

    @NonNull
    @Override
    public AddInquiryItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AddInquiryItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_inquiry_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AddInquiryItemViewHolder holder, int position) {
        AddItemListLoadingUnloadingModel item = CreateInquiryLoadingUnloadingFragment.addItemListLoadingUnloadingModelList.get(position);
        holder.tvTitle.setText(item.getItemName());
        // The arguments fill the resource's placeholders in this order: quantity, condition,
        // description.
        holder.tvDescription.setText(holder.itemView.getContext().getString(R.string.tv_item_loading_unloading,
                item.getQuantity(), item.getCondition(), item.getDescription()));
    }

    @Override
    public int getItemCount() {
        return CreateInquiryLoadingUnloadingFragment.addItemListLoadingUnloadingModelList.size();
    }
}
