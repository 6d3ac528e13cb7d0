/*
 * Finds a service row's views once, when the holder is created, and exposes them as public fields
 * for the adapter to fill and wire on each bind as RecyclerView recycles the holder.
 */
package co.ixnotor.ixnotor.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;

/**
 * Holds one partner service row (item_service): logo, name, description and the row that takes
 * the tap.
 */
public class ServiceViewHolder extends RecyclerView.ViewHolder {

    public TextView tvTitle;
    public TextView tvDescription;
    public ImageView ivImage;
    public LinearLayout linearService;

    public ServiceViewHolder(View itemView) {
        super(itemView);

        tvTitle = itemView.findViewById(R.id.tv_title);
        tvDescription = itemView.findViewById(R.id.tv_description);
        // Nothing here loads a picture; ivImage stays empty until whatever binds the row sets it.
        ivImage = itemView.findViewById(R.id.iv_image);
        linearService = itemView.findViewById(R.id.linear_service);
    }
}
