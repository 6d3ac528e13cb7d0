/*
 * Finds the five views of a blacklist card once, when the holder is made, so the adapter's bind
 * step for each position only sets their content on these public fields.
 */
package co.ixnotor.ixnotor.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds one blacklisted person card (item_visitor_blacklist): name, reason, the unread dot and the
 * photo.
 */
public class BlacklistViewHolder extends RecyclerView.ViewHolder {

    public CardView cardItem;
    public TextView tvNameVisitor, tvReason;
    public ImageView ivRead;
    /**
     * Declared as CircleImageView, which draws its picture clipped to a circle and is still an
     * ImageView for image-loading code.
     */
    public CircleImageView ivUser;

    public BlacklistViewHolder(View itemView) {
        super(itemView);

        cardItem = itemView.findViewById(R.id.card_item);
        tvNameVisitor = itemView.findViewById(R.id.tv_name_visitor);
        tvReason = itemView.findViewById(R.id.tv_reason);
        ivRead = itemView.findViewById(R.id.iv_read);
        ivUser = itemView.findViewById(R.id.iv_user);
    }
}
