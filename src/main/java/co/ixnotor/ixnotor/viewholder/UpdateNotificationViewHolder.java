/*
 * Finds the views of an update notification row once, at holder creation, and exposes them as
 * public fields that the adapter sets on each bind while RecyclerView recycles the holder.
 */
package co.ixnotor.ixnotor.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;

/**
 * Holds one update notification row: message, age, read mark and picture.
 */
public class UpdateNotificationViewHolder extends RecyclerView.ViewHolder {

    public TextView tvTitle, tvDate;
    public ImageView ivRead, ivImage;
    public RelativeLayout relativeUpdate;

    public UpdateNotificationViewHolder(View itemView) {
        super(itemView);

        // Each lookup searches the whole itemView, so the order of these lines does not matter.
        relativeUpdate = itemView.findViewById(R.id.relative_update);
        tvTitle = itemView.findViewById(R.id.tv_title);
        tvDate = itemView.findViewById(R.id.tv_date);
        ivRead = itemView.findViewById(R.id.iv_read);
        ivImage = itemView.findViewById(R.id.iv_image);
    }
}
