/*
 * Finds a hospital row's four text views and logo once, so binding a position only writes into
 * these fields.
 */
package co.ixnotor.ixnotor.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;

/**
 * Holds one hospital row: logo, name, address, and the map and telephone labels.
 */
public class HospitalViewHolder extends RecyclerView.ViewHolder {

    /**
     * tvMap and tvTelephone are plain text views; any map or call action for them comes from a
     * listener the adapter sets.
     */
    public TextView tvTitle, tvAddress, tvMap, tvTelephone;
    public ImageView ivImage;

    public HospitalViewHolder(View itemView) {
        super(itemView);

        tvTitle = itemView.findViewById(R.id.tv_title);
        tvAddress = itemView.findViewById(R.id.tv_address);
        tvMap = itemView.findViewById(R.id.tv_map);
        tvTelephone = itemView.findViewById(R.id.tv_telephone);
        ivImage = itemView.findViewById(R.id.iv_image);
    }
}
