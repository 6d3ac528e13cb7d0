package co.ixnotor.ixnotor.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;

/**
 * Holds one added item of a form (item_add_inquiry_item): its name and a line with its quantity
 * and details.
 */
public class AddInquiryItemViewHolder extends RecyclerView.ViewHolder {

    public TextView tvTitle;
    public TextView tvDescription;

    public AddInquiryItemViewHolder(View itemView) {
        super(itemView);

        tvTitle = itemView.findViewById(R.id.tv_title);
        tvDescription = itemView.findViewById(R.id.tv_description);
    }
}
