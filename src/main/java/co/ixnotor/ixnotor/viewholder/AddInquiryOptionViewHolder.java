package co.ixnotor.ixnotor.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;

/**
 * Holds one row of a creation form's list (item_add_inquiry_option): a single text that the whole
 * row shows, and that takes the tap where the list is a picker.
 */
public class AddInquiryOptionViewHolder extends RecyclerView.ViewHolder {

    public TextView tvTitle;

    public AddInquiryOptionViewHolder(View itemView) {
        super(itemView);

        tvTitle = itemView.findViewById(R.id.tv_title);
    }
}
