/*
 * Generic one-line picker. The caller supplies the items, a function that turns an item into its
 * display text, and a listener. Each bind shows label.apply(item) and wires a tap on the whole row
 * to hand that same item to the listener.
 */
package co.ixnotor.ixnotor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.viewholder.SelectItemViewHolder;

import java.util.List;
import java.util.function.Function;

/**
 * A picker list of one line per item (towers, floors, units, languages...); a tap hands the item
 * to the listener. Each picker names its own subclass.
 */
public class SelectItemAdapter<T> extends RecyclerView.Adapter<SelectItemViewHolder> {
    private final List<T> itemList;
    /**
     * Applied on every bind; subclasses pass a getter such as DataTowerResponse::getName in
     * TowerAdapter.
     */
    private final Function<T, String> label;
    private final OnItemClickListener<T> onItemClickListener;

    public interface OnItemClickListener<T> {
        void onItemClick(T item);
    }

    public SelectItemAdapter(List<T> itemList, Function<T, String> label, OnItemClickListener<T> onItemClickListener) {
        this.itemList = itemList;
        this.label = label;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public SelectItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_item, parent, false);
        return new SelectItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectItemViewHolder holder, int position) {
        T item = itemList.get(position);
        holder.tvName.setText(label.apply(item));
        // The click listener is replaced on each bind, so a recycled row reports only the item it
        // currently shows.
        holder.itemView.setOnClickListener(view -> onItemClickListener.onItemClick(item));
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }
}
