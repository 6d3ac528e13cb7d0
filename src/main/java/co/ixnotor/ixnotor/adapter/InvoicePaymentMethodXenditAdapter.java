/*
 * Lists e-wallet channels, each with its formatted admin fee and a radio button. It updates views
 * owned by PayInvoiceActivity, which were handed in at construction. selectedPosition is the only
 * selection state: each bind derives the radio button from it, and a tap sets it and rebinds every
 * row. The fee and total are written into the passed views and into a static field on
 * PayInvoiceActivity, so they outlive this adapter.
 */
package co.ixnotor.ixnotor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.PayInvoiceActivity;
import co.ixnotor.ixnotor.viewholder.InvoicePaymentMethodXenditViewHolder;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.paymentmethodxendit.DataPaymentMethodXenditResponse;

import java.util.List;

/**
 * Lists the e-wallet channels on PayInvoiceActivity. Picking one shows its admin fee and the total
 * with the fee, and leaves for btnPayNowClick the channel code in the tag of tvAdminFee, the admin
 * fee in the tag of tvTotalPaymentXendit and the total in PayInvoiceActivity.totalPaymentXendit.
 * Pay now stays disabled until a channel is picked.
 */
public class InvoicePaymentMethodXenditAdapter extends RecyclerView.Adapter<InvoicePaymentMethodXenditViewHolder> {
    private final List<DataPaymentMethodXenditResponse> dataPaymentMethodXenditResponseList;
    private final int totalPayment;
    private final TextView tvAdminFee;
    private final TextView tvTotalPaymentXendit;
    private final Button btnPayNow;
    /**
     * -1 means no channel is picked, so no radio button starts checked.
     */
    private int selectedPosition = -1;

    public InvoicePaymentMethodXenditAdapter(List<DataPaymentMethodXenditResponse> dataPaymentMethodXenditResponseList, int totalPayment,
                                             TextView tvAdminFee, TextView tvTotalPaymentXendit, Button btnPayNow) {
        this.dataPaymentMethodXenditResponseList = dataPaymentMethodXenditResponseList;
        this.totalPayment = totalPayment;
        this.tvAdminFee = tvAdminFee;
        this.tvTotalPaymentXendit = tvTotalPaymentXendit;
        this.btnPayNow = btnPayNow;
        // Disabling the button here means each new adapter starts with Pay now off, even if an
        // earlier selection had enabled it.
        btnPayNow.setEnabled(false);
    }

    @NonNull
    @Override
    public InvoicePaymentMethodXenditViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invoice_payment_method_xendit, parent, false);
        return new InvoicePaymentMethodXenditViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull InvoicePaymentMethodXenditViewHolder holder, int position) {
        try {
            DataPaymentMethodXenditResponse channel = dataPaymentMethodXenditResponseList.get(position);
            holder.tvName.setText(channel.getName());
            holder.tvAdminFee.setText("Rp " + IxnotorFunction.setCurrencyFormat(channel.getAdminFee()));
            // The checked state is set on every bind from selectedPosition, so a recycled row
            // never keeps another row's tick.
            holder.rbChannel.setChecked(position == selectedPosition);
            holder.cardItem.setOnClickListener(view -> {
                // The position is read at tap time instead of using the bound position, which can
                // be out of date once rows shift.
                selectedPosition = holder.getAdapterPosition();
                // The fee string is parsed as a whole number: a total of 100000 and a fee of
                // "4500" give 104500. A fee that is not an integer throws NumberFormatException
                // here. The field is static, so the last pick is visible to every
                // PayInvoiceActivity.
                PayInvoiceActivity.totalPaymentXendit = totalPayment + Integer.parseInt(channel.getAdminFee());
                tvAdminFee.setTag(channel.getChannelCode());
                tvAdminFee.setText("Rp " + IxnotorFunction.setCurrencyFormat(channel.getAdminFee()));
                tvTotalPaymentXendit.setTag(channel.getAdminFee());
                tvTotalPaymentXendit.setText("Rp " + IxnotorFunction.setCurrencyFormat(String.valueOf(PayInvoiceActivity.totalPaymentXendit)));
                btnPayNow.setEnabled(true);
                // Rebinding all rows clears the previous row's radio button and ticks the new one.
                notifyDataSetChanged();
            });
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
    }

    @Override
    public int getItemCount() {
        return dataPaymentMethodXenditResponseList.size();
    }
}
