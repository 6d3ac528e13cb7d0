package co.ixnotor.ixnotor.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.viewholder.AddInquiryOptionViewHolder;

import java.util.List;

/**
 * Base of the creation forms' overlay pickers (services, service types, prices, facilities,
 * vehicle types, detail types): one text row per entry, and a tap hands the entry to the form's
 * listener, which fills its field and closes the overlay.
 */
public abstract class AddInquiryPickerAdapter<T> extends RecyclerView.Adapter<AddInquiryOptionViewHolder> {

    public interface OnItemClickListener<T> {
        void onItemClick(T item);
    }

    private final List<T> itemList;
    private final OnItemClickListener<T> onItemClickListener;

    AddInquiryPickerAdapter(List<T> itemList, OnItemClickListener<T> onItemClickListener) {
        this.itemList = itemList;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The text a row shows for its entry.
     */
    abstract String getTitle(T item);

    @NonNull
    @Override
    public AddInquiryOptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AddInquiryOptionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_inquiry_option, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AddInquiryOptionViewHolder holder, int position) {
        final T item = itemList.get(position);
        holder.tvTitle.setText(getTitle(item));
        holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(item));
    }

    @Override
    public int getItemCount() {
        return itemList == null ? 0 : itemList.size();
    }
}
