package co.ixnotor.ixnotor.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;

/**
 * Holds one facility row of the about-property screen: name, opening days, opening hours and
 * picture.
 */
public class AboutPropertyFacilitiesViewHolder extends RecyclerView.ViewHolder {

    public TextView tvTitle, tvDate, tvTime;
    public ImageView ivImage;

    public AboutPropertyFacilitiesViewHolder(View itemView) {
        super(itemView);

        tvTitle = itemView.findViewById(R.id.tv_title);
        tvDate = itemView.findViewById(R.id.tv_date);
        tvTime = itemView.findViewById(R.id.tv_time);
        ivImage = itemView.findViewById(R.id.iv_image);
    }
}
