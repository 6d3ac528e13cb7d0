/*
 * Has no list of its own: both the row count and each bound row read the static
 * CreateOrderActivity.generalChooseModelListFinal. Each row shows the item's name, its quantity
 * times unit price, and its total. The delete icon calls the listener first, which removes the
 * item from that static list. notifyDataSetChanged then redraws from the list's new size.
 */
package co.ixnotor.ixnotor.adapter.kliknclean;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.kliknclean.CreateOrderActivity;
import co.ixnotor.base.data.GeneralChooseModel;
import co.ixnotor.base.function.IxnotorFunction;

/**
 * The items chosen on the order form, read from CreateOrderActivity.generalChooseModelListFinal;
 * the delete icon hands the item to the listener, which removes it, and the list is redrawn.
 */
public class AddListItemServiceAdapter extends RecyclerView.Adapter<AddListItemServiceAdapter.ViewHolder> {

    private final OnDeleteClickListener listener;

    public interface OnDeleteClickListener {
        void onDeleteClick(GeneralChooseModel model);
    }

    public AddListItemServiceAdapter(OnDeleteClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_item_service, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final GeneralChooseModel model = CreateOrderActivity.generalChooseModelListFinal.get(position);
        holder.tvName.setText(model.getName());
        // With a quantity of 2 and a price of 50000, this reads "2 x Rp " followed by the
        // formatter's output for 50000.
        holder.tvQty.setText(model.getQty() + " x Rp " + IxnotorFunction.setCurrencyFormat(model.getPrice()));
        holder.tvPrice.setText("Rp " + IxnotorFunction.setCurrencyFormat(model.getTotalPriceItem()));
        holder.ivDelete.setOnClickListener(v -> {
            listener.onDeleteClick(model);
            // The redraw follows the listener call, so getItemCount already sees the list after
            // the removal.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return CreateOrderActivity.generalChooseModelListFinal.size();
    }

    /**
     * Looks up the four views once per holder, so binding does not search the layout again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvQty, tvPrice;
        ImageView ivDelete;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvQty = itemView.findViewById(R.id.tv_qty);
            tvPrice = itemView.findViewById(R.id.tv_price);
            ivDelete = itemView.findViewById(R.id.iv_delete);
        }
    }
}
