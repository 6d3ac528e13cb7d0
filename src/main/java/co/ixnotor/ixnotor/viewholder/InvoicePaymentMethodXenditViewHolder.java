package co.ixnotor.ixnotor.viewholder;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;

/**
 * Holds one e-wallet channel card (item_invoice_payment_method_xendit): a radio mark for the
 * chosen one, its name and its admin fee.
 */
public class InvoicePaymentMethodXenditViewHolder extends RecyclerView.ViewHolder {

    public CardView cardItem;
    public RadioButton rbChannel;
    public TextView tvName, tvAdminFee;

    public InvoicePaymentMethodXenditViewHolder(View itemView) {
        super(itemView);

        cardItem = itemView.findViewById(R.id.card_item);
        rbChannel = itemView.findViewById(R.id.rb_channel);
        tvName = itemView.findViewById(R.id.tv_name);
        tvAdminFee = itemView.findViewById(R.id.tv_admin_fee);
    }
}
