package co.ixnotor.ixnotor.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;

/**
 * Holds one photo of an inquiry or a helpdesk ticket.
 */
public class InquiryImageViewHolder extends RecyclerView.ViewHolder {

    public ImageView ivImage;

    public InquiryImageViewHolder(View itemView) {
        super(itemView);

        ivImage = itemView.findViewById(R.id.iv_image);
    }
}
