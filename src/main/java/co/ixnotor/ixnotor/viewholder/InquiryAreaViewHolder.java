/*
 * Finds the one text view of a room row once, so each bind only sets the room's name.
 */
package co.ixnotor.ixnotor.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;

/**
 * Holds one room of an engineering inquiry.
 */
public class InquiryAreaViewHolder extends RecyclerView.ViewHolder {

    public TextView tvAreaName;

    public InquiryAreaViewHolder(View itemView) {
        super(itemView);

        tvAreaName = itemView.findViewById(R.id.tv_area_name);
    }
}
