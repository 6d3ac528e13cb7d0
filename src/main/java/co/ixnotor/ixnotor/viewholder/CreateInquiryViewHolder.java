package co.ixnotor.ixnotor.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;

/**
 * Holds one inquiry type or sub-category card (item_create_inquiry, item_home_create_inquiry):
 * its picture, its name and the card that takes the tap.
 */
public class CreateInquiryViewHolder extends RecyclerView.ViewHolder {

    public TextView tvTitle;
    public ImageView ivImage;
    public CardView cardItem;

    public CreateInquiryViewHolder(View itemView) {
        super(itemView);

        tvTitle = itemView.findViewById(R.id.tv_title);
        ivImage = itemView.findViewById(R.id.iv_image);
        cardItem = itemView.findViewById(R.id.card_item);
    }
}
