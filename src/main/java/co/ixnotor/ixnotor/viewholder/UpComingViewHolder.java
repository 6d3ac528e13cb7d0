/*
 * Finds the views of an expected guest card once, when the holder is created, and keeps them in
 * public fields that the adapter fills on each bind. Recycled holders keep these references, so
 * the lookups are not repeated per row.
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
 * Holds one expected guest card (item_visitor_up_coming): name, expected arrival, type, check-in
 * time, the unread dot and the photo.
 */
public class UpComingViewHolder extends RecyclerView.ViewHolder {

    public CardView cardItem;
    public TextView tvNameVisitor, tvEta, tvStatus, tvCheckIn;
    public ImageView ivRead;
    /**
     * A CircleImageView draws its picture clipped to a circle, and since it extends ImageView,
     * image loaders can target it like any other image view.
     */
    public CircleImageView ivUser;

    public UpComingViewHolder(View itemView) {
        super(itemView);

        cardItem = itemView.findViewById(R.id.card_item);
        tvNameVisitor = itemView.findViewById(R.id.tv_name_visitor);
        tvEta = itemView.findViewById(R.id.tv_eta);
        tvStatus = itemView.findViewById(R.id.tv_status);
        tvCheckIn = itemView.findViewById(R.id.tv_check_in);
        ivRead = itemView.findViewById(R.id.iv_read);
        ivUser = itemView.findViewById(R.id.iv_user);
    }
}
