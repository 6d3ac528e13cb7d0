package co.ixnotor.ixnotor.viewholder;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;

/**
 * Holds one room of the room picker (item_add_inquiry_area): a check box with the room's name.
 */
public class AddInquiryAreaViewHolder extends RecyclerView.ViewHolder {

    public CheckBox cbArea;

    public AddInquiryAreaViewHolder(View itemView) {
        super(itemView);

        cbArea = itemView.findViewById(R.id.cb_area);
    }
}
