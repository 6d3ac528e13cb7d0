/*
 * Finds the seven views of a visit card once, when the holder is created, so that each bind writes
 * the visitor's name, type, times, read mark and photo straight into these public fields.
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
 * Holds one past visit card (item_history_visitor): name, type, check-in and check-out times,
 * the unread dot and the photo.
 */
public class HistoryVisitorViewHolder extends RecyclerView.ViewHolder {

    public CardView cardItem;
    public TextView tvNameVisitor, tvStatus, tvCheckIn, tvCheckOut;
    /**
     * ivRead is a plain ImageView while ivUser is a CircleImageView, which clips its picture to a
     * circle; both take images the same way.
     */
    public ImageView ivRead;
    public CircleImageView ivUser;

    public HistoryVisitorViewHolder(View itemView) {
        super(itemView);

        cardItem = itemView.findViewById(R.id.card_item);
        tvNameVisitor = itemView.findViewById(R.id.tv_name_visitor);
        tvStatus = itemView.findViewById(R.id.tv_status);
        tvCheckIn = itemView.findViewById(R.id.tv_check_in);
        tvCheckOut = itemView.findViewById(R.id.tv_check_out);
        ivRead = itemView.findViewById(R.id.iv_read);
        ivUser = itemView.findViewById(R.id.iv_user);
    }
}
