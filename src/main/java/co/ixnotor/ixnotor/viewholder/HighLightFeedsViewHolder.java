/*
 * Finds a feed card's views once at creation, so the adapter can fill author, date, post and
 * picture for each position it binds.
 */
package co.ixnotor.ixnotor.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;

/**
 * Holds one card of the home screen's community feed strip: author, date, post and picture.
 */
public class HighLightFeedsViewHolder extends RecyclerView.ViewHolder {

    /**
     * Kept apart from the text and image so that one listener on it covers the whole card.
     */
    public CardView cardItem;
    public TextView tvName, tvDate, tvPost;
    public ImageView ivImage;

    public HighLightFeedsViewHolder(View itemView) {
        super(itemView);

        cardItem = itemView.findViewById(R.id.card_item);
        tvName = itemView.findViewById(R.id.tv_name);
        tvDate = itemView.findViewById(R.id.tv_date);
        tvPost = itemView.findViewById(R.id.tv_post);
        ivImage = itemView.findViewById(R.id.iv_image);
    }
}
