package co.ixnotor.ixnotor.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;

/**
 * Holds one tappable payment row (item_receipt_payment_history) of an invoice or a receipt: date,
 * amount and an arrow.
 */
public class ItemReceiptPaymentHistoryViewHolder extends RecyclerView.ViewHolder {

    public TextView tvDate, tvTotal;
    public ImageView ivArrow;
    public LinearLayout linearPaymentMethod;

    public ItemReceiptPaymentHistoryViewHolder(View itemView) {
        super(itemView);

        tvDate = itemView.findViewById(R.id.tv_date);
        tvTotal = itemView.findViewById(R.id.tv_total);
        ivArrow = itemView.findViewById(R.id.iv_arrow);
        linearPaymentMethod = itemView.findViewById(R.id.linear_payment_method);
    }
}
