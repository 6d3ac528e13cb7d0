/*
 * Looks up the four views of a promo card once, when the holder is created, and keeps them in
 * public fields so the adapter can fill banner, title and description on each bind without
 * searching the row again.
 */
package co.ixnotor.ixnotor.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;

/**
 * Holds one promo card: banner, title and HTML description.
 */
public class ItemPromoViewHolder extends RecyclerView.ViewHolder {

    public CardView cardItemPromo;
    public ImageView ivBannerPromo;
    public TextView tvTitle, tvContent;

    public ItemPromoViewHolder(View itemView) {
        super(itemView);

        // Each lookup returns null if the inflated layout lacks the id, so a mismatched layout
        // shows up only when the field is used.
        cardItemPromo = itemView.findViewById(R.id.card_item_promo);
        ivBannerPromo = itemView.findViewById(R.id.iv_banner_promo);
        tvTitle = itemView.findViewById(R.id.tv_title);
        tvContent = itemView.findViewById(R.id.tv_content);
    }
}
