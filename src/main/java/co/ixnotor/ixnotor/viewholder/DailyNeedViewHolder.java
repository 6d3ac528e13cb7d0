package co.ixnotor.ixnotor.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;

/**
 * Holds one daily-need item (item_add_inquiry_daily_need): name, price per unit, and the minus,
 * quantity and plus controls.
 */
public class DailyNeedViewHolder extends RecyclerView.ViewHolder {

    public TextView tvTitle;
    public TextView tvPrice;
    public TextView tvMinus;
    public TextView tvQty;
    public TextView tvPlus;

    public DailyNeedViewHolder(View itemView) {
        super(itemView);

        tvTitle = itemView.findViewById(R.id.tv_title);
        tvPrice = itemView.findViewById(R.id.tv_price);
        tvMinus = itemView.findViewById(R.id.tv_minus);
        tvQty = itemView.findViewById(R.id.tv_qty);
        tvPlus = itemView.findViewById(R.id.tv_plus);
    }
}
