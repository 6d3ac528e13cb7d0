/*
 * Finds an item row's name, quantity and description views once, so each bind only sets their
 * text.
 */
package co.ixnotor.ixnotor.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;

/**
 * Holds one item of a loading/unloading inquiry: name, quantity and description.
 */
public class InquiryItemNeededViewHolder extends RecyclerView.ViewHolder {

    public TextView tvItemName;
    /**
     * A number must become a string before setText here, since a raw int is read as a resource id.
     */
    public TextView tvItemQuantity;
    public TextView tvItemDescription;

    public InquiryItemNeededViewHolder(View itemView) {
        super(itemView);

        tvItemName = itemView.findViewById(R.id.tv_item_name);
        tvItemQuantity = itemView.findViewById(R.id.tv_item_quantity);
        tvItemDescription = itemView.findViewById(R.id.tv_item_description);
    }
}
