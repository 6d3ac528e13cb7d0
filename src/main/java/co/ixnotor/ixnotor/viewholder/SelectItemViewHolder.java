package co.ixnotor.ixnotor.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;

/**
 * Holds one row of the pick lists (tower, floor, unit, the tenant's units, languages): its name.
 */
public class SelectItemViewHolder extends RecyclerView.ViewHolder {

    public TextView tvName;

    public SelectItemViewHolder(View itemView) {
        super(itemView);

        tvName = itemView.findViewById(R.id.tv_name);
    }
}
