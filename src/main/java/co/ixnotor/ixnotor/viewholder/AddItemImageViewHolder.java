package co.ixnotor.ixnotor.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;

/**
 * Holds one image tile (item_image_add): the picture and the delete control over its corner.
 */
public class AddItemImageViewHolder extends RecyclerView.ViewHolder {

    public ImageView ivAttachment;
    public LinearLayout linearDelete;

    public AddItemImageViewHolder(View itemView) {
        super(itemView);

        ivAttachment = itemView.findViewById(R.id.iv_attachment);
        linearDelete = itemView.findViewById(R.id.linear_delete);
    }
}
