/*
 * Binds payment-history records into item_invoice_payment_history rows, one row per list entry, in
 * list order. onCreateViewHolder inflates each row and, on its first call, saves the status text
 * colors from the layout. onBindViewHolder uses those saved colors to reset the status color
 * before it sets confirmed, rejected or unconfirmed text. Tapping the receipt area either shows a
 * dialog with the rejection notes or opens OpenPdfFileActivity on the record's PDF under the
 * host_files base string.
 */
package co.ixnotor.ixnotor.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.OpenPdfFileActivity;
import co.ixnotor.ixnotor.viewholder.InvoicePaymentHistoryViewHolder;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.paymenthistory.DataPaymentHistoryResponse;

import java.util.List;

public class InvoicePaidPaymentHistoryAdapter extends RecyclerView.Adapter<InvoicePaymentHistoryViewHolder> {
    /**
     * Kept as passed in by the constructor; every bind and getItemCount read this same list.
     */
    private List<DataPaymentHistoryResponse> dataPaymentHistoryResponseList;
    private Context context;
    /**
     * Null until the first onCreateViewHolder. RecyclerView creates a holder before binding it, so
     * the value is set by the time onBindViewHolder needs it to undo a tint from an earlier row.
     */
    private ColorStateList defaultStatusColors;


    public InvoicePaidPaymentHistoryAdapter(Context context, List<DataPaymentHistoryResponse> dataPaymentHistoryResponseList) {
        this.context = context;
        this.dataPaymentHistoryResponseList = dataPaymentHistoryResponseList;
    }

    @NonNull
    @Override
    public InvoicePaymentHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invoice_payment_history, parent, false);
        InvoicePaymentHistoryViewHolder holder = new InvoicePaymentHistoryViewHolder(v);
        // Only the first holder's colors are saved; every row inflates the same layout, so one
        // copy serves all rows.
        if (defaultStatusColors == null) {
            defaultStatusColors = holder.tvStatus.getTextColors();
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull InvoicePaymentHistoryViewHolder holder, final int position) {
        try {
            // Any exception while binding is caught and logged, so the row keeps whatever text a
            // previous binding left in the recycled holder.
            final DataPaymentHistoryResponse dataPaymentHistoryResponse  = dataPaymentHistoryResponseList.get(position);

            // The paid date goes through IxnotorFunction.changeFormatDateInvoice; the total and
            // payment method are shown exactly as received.
            holder.tvDate.setText(IxnotorFunction.changeFormatDateInvoice(dataPaymentHistoryResponse.getPaidDate()));
            holder.tvPrice.setText(dataPaymentHistoryResponse.getTotalPaid());
            holder.tvPaymentMethod.setText(dataPaymentHistoryResponse.getPaymentMethod());

            // getStatusConfirm is compared null-safely, so a null value shows the unconfirmed row.
            holder.tvStatus.setTextColor(defaultStatusColors);
            // Only the exact string "1" counts as confirmed; that shows the receipt area and fills
            // in who confirmed it.
            if ("1".equals(dataPaymentHistoryResponse.getStatusConfirm())){
                holder.linearViewReceipt.setVisibility(View.VISIBLE);
                holder.tvConfirmedBy.setText(dataPaymentHistoryResponse.getConfirmedBy());

                // A rejection flag of exactly "1" marks a confirmed record as rejected; any other
                // value, including null, shows it as confirmed.
                if ("1".equals(dataPaymentHistoryResponse.getHasRejected())){
                    // The red color is set only on this branch; every binding first resets it to
                    // the layout's default color.
                    holder.tvStatus.setTextColor(context.getResources().getColor(R.color.colorStatusAwaitingRejected));
                    holder.tvStatus.setText(context.getResources().getString(R.string.tv_rejected_invoice));
                }else {
                    holder.tvStatus.setText(context.getResources().getString(R.string.tv_confirmed));
                }

            }else {
                // INVISIBLE keeps the row's space in the layout, unlike GONE, and a view that is
                // not visible receives no taps.
                holder.linearViewReceipt.setVisibility(View.INVISIBLE);
                holder.tvStatus.setText(context.getResources().getString(R.string.tv_unconfirmed));
                holder.tvConfirmedBy.setText("-");
            }

            // The listener is replaced on every bind and captures this bind's record, so a
            // recycled row never keeps the previous record's action. A rejection flag of exactly
            // "1" shows the notes dialog; anything else opens the PDF.
            holder.linearViewReceipt.setOnClickListener(v -> {
                if ("1".equals(dataPaymentHistoryResponse.getHasRejected())){
                    final Dialog dialogRejectInvoice;
                    dialogRejectInvoice = new Dialog(context);
                    dialogRejectInvoice.setContentView(R.layout.dialog_reject_invoice);

                    final TextView tvReason = dialogRejectInvoice.findViewById(R.id.tv_reason);
                    final ImageView ivClose = dialogRejectInvoice.findViewById(R.id.iv_close);

                    // The reason line is the tv_reason string, a space, then the record's notes; a
                    // new dialog is built on each tap.
                    tvReason.setText(context.getString(R.string.tv_reason) + " " + dataPaymentHistoryResponse.getNotes());
                    ivClose.setOnClickListener(v1 -> dialogRejectInvoice.dismiss());

                    dialogRejectInvoice.show();
                }else {
                    final Intent openPdfFileIntent = new Intent(context, OpenPdfFileActivity.class);
                    openPdfFileIntent.putExtra("openPdfTitle","paymentHistory");
                    // The PDF address is host_files, a slash, then the record's relative path: a
                    // base B and path p give "B/p".
                    openPdfFileIntent.putExtra("filePaymentHistory",context.getString(R.string.host_files) + "/"+ dataPaymentHistoryResponse.getPdfUrl());
                    context.startActivity(openPdfFileIntent);
                }

            });
        }catch (Exception e){
            IxnotorLog.printStackTrace(e);
        }
    }

    @Override
    public int getItemCount() {
        return dataPaymentHistoryResponseList.size();
    }
}
