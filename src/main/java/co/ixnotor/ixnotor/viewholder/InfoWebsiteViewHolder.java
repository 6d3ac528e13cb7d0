/*
 * Finds a link row's container, title and address views once, for the adapter to fill on each
 * bind.
 */
package co.ixnotor.ixnotor.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;

/**
 * Holds one link row (pandemic info, website or donation): title and address.
 */
public class InfoWebsiteViewHolder extends RecyclerView.ViewHolder {

    /**
     * The container, not the text, is the view here that a row-wide tap listener can go on.
     */
    public LinearLayout linearInfoWebsite;
    public TextView tvTitle, tvUrl;

    public InfoWebsiteViewHolder(View itemView) {
        super(itemView);

        linearInfoWebsite = itemView.findViewById(R.id.linear_info_website);
        tvTitle = itemView.findViewById(R.id.tv_title);
        tvUrl = itemView.findViewById(R.id.tv_url);
    }
}
