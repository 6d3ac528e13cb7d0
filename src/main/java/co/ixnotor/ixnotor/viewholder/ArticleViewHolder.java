/*
 * Caches the row's four views at creation so each bind only writes to fields.
 */
package co.ixnotor.ixnotor.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;

/**
 * Holds one pandemic article row: title, date, image and the tappable row itself.
 */
public class ArticleViewHolder extends RecyclerView.ViewHolder {

    public TextView tvTitle, tvDate;
    public ImageView ivImage;
    public LinearLayout linearArticle;

    /**
     * Expects a row inflated from a layout holding all four ids; any missing id leaves its field
     * null and the adapter's first use of it throws a NullPointerException.
     */
    public ArticleViewHolder(View itemView) {
        super(itemView);

        tvTitle = itemView.findViewById(R.id.tv_title);
        tvDate = itemView.findViewById(R.id.tv_date);
        ivImage = itemView.findViewById(R.id.iv_image);
        linearArticle = itemView.findViewById(R.id.linear_article);
    }
}
