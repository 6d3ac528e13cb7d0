/*
 * Binds payment-history records into item_receipt_payment_history rows, choosing colors, texts and
 * the tap action from two string flags on each record. Records confirmed with exactly "1" are
 * split by the rejection flag. Null or any value other than "1" shows the paid total and opens the
 * record's PDF in OpenPdfFileActivity. "1" shows the reject label in a fixed color and opens a
 * dialog with the notes. All other records show their date with an unconfirmed suffix and open a
 * dialog that only dismisses itself.
 */
package co.ixnotor.ixnotor.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.OpenPdfFileActivity;
import co.ixnotor.ixnotor.viewholder.ItemReceiptPaymentHistoryViewHolder;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.paymenthistory.DataPaymentHistoryResponse;

import java.util.List;

public class InvoiceReceiptPaymentHistoryAdapter extends RecyclerView.Adapter<ItemReceiptPaymentHistoryViewHolder> {
    /**
     * Kept as passed in; every bind and the item count read it directly.
     */
    private List<DataPaymentHistoryResponse> dataPaymentHistoryResponseList;
    private Context context;


    public InvoiceReceiptPaymentHistoryAdapter(Context context, List<DataPaymentHistoryResponse> dataPaymentHistoryResponseList) {
        this.context = context;
        this.dataPaymentHistoryResponseList = dataPaymentHistoryResponseList;
    }

    @NonNull
    @Override
    public ItemReceiptPaymentHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_receipt_payment_history, parent, false);
        return new ItemReceiptPaymentHistoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemReceiptPaymentHistoryViewHolder holder, final int position) {
        try {
            final DataPaymentHistoryResponse dataPaymentHistoryResponse  = dataPaymentHistoryResponseList.get(position);

            // A null status is treated as unconfirmed and bound by the branch below.
            if ("1".equals(dataPaymentHistoryResponse.getStatusConfirm())){
                    // A null rejection flag is handled here, before equals is called on it below;
                    // it binds the same way as the not-rejected case.
                    if (dataPaymentHistoryResponse.getHasRejected() == null){
                        // Both text colors are set in every branch because holders are recycled
                        // across rows of any state. Leaving one out would carry the previous row's
                        // color over.
                        holder.tvDate.setTextColor(context.getResources().getColor(R.color.colorFont));
                        holder.tvTotal.setTextColor(context.getResources().getColor(R.color.colorThemeApps));

                        holder.tvDate.setText(IxnotorFunction.changeFormatDateInvoice(dataPaymentHistoryResponse.getPaidDate()));
                        holder.tvTotal.setText(dataPaymentHistoryResponse.getTotalPaid());
                        // The same arrow icon is set in every branch.
                        holder.ivArrow.setImageResource(R.drawable.ic_next_item_theme);

                        holder.linearPaymentMethod.setOnClickListener(v -> {
                            final Intent openPdfFileIntent = new Intent(context, OpenPdfFileActivity.class);
                            openPdfFileIntent.putExtra("openPdfTitle","paymentHistory");
                            openPdfFileIntent.putExtra("filePaymentHistory",context.getString(R.string.host_files) + "/"+ dataPaymentHistoryResponse.getPdfUrl());
                            context.startActivity(openPdfFileIntent);
                        });
                    }else {
                        // Only exactly "1" means rejected; any other non-null value falls to the
                        // else branch below.
                        if (dataPaymentHistoryResponse.getHasRejected().equals("1")){
                            holder.tvDate.setTextColor(context.getResources().getColor(R.color.colorFont));
                            // A fixed color parsed from a hex string marks the rejection, and the
                            // total is replaced by the tv_reject_invoice text.
                            holder.tvTotal.setTextColor(Color.parseColor("#D0021B"));

                            holder.tvDate.setText(IxnotorFunction.changeFormatDateInvoice(dataPaymentHistoryResponse.getPaidDate()));
                            holder.tvTotal.setText(context.getString(R.string.tv_reject_invoice));
                            holder.ivArrow.setImageResource(R.drawable.ic_next_item_theme);

                            // A new dialog is built on each tap, showing the tv_reason string, a
                            // space and the notes; its close icon dismisses it.
                            holder.linearPaymentMethod.setOnClickListener(v -> {
                                final Dialog dialogRejectInvoice;
                                dialogRejectInvoice = new Dialog(context);
                                dialogRejectInvoice.setContentView(R.layout.dialog_reject_invoice);

                                final TextView tvReason = dialogRejectInvoice.findViewById(R.id.tv_reason);
                                final ImageView ivClose = dialogRejectInvoice.findViewById(R.id.iv_close);

                                tvReason.setText(context.getString(R.string.tv_reason) + " " + dataPaymentHistoryResponse.getNotes());
                                ivClose.setOnClickListener(v1 -> dialogRejectInvoice.dismiss());

                                dialogRejectInvoice.show();
                            });
                        }else {
                            // Binds the same way as a null rejection flag: theme-colored total and
                            // a tap that opens the PDF.
                            holder.tvDate.setTextColor(context.getResources().getColor(R.color.colorFont));
                            holder.tvTotal.setTextColor(context.getResources().getColor(R.color.colorThemeApps));

                            holder.tvDate.setText(IxnotorFunction.changeFormatDateInvoice(dataPaymentHistoryResponse.getPaidDate()));
                            holder.tvTotal.setText(dataPaymentHistoryResponse.getTotalPaid());
                            holder.ivArrow.setImageResource(R.drawable.ic_next_item_theme);

                            // The PDF address is host_files, a slash and the relative pdf path,
                            // sent under filePaymentHistory with openPdfTitle set to
                            // paymentHistory.
                            holder.linearPaymentMethod.setOnClickListener(v -> {
                                final Intent openPdfFileIntent = new Intent(context, OpenPdfFileActivity.class);
                                openPdfFileIntent.putExtra("openPdfTitle","paymentHistory");
                                openPdfFileIntent.putExtra("filePaymentHistory",context.getString(R.string.host_files) + "/"+ dataPaymentHistoryResponse.getPdfUrl());
                                context.startActivity(openPdfFileIntent);
                            });
                        }
                    }

            }else {
                    holder.ivArrow.setImageResource(R.drawable.ic_next_item_theme);
                    // Unconfirmed rows use the colorTitleInquiry color for both date and total.
                    holder.tvDate.setTextColor(context.getResources().getColor(R.color.colorTitleInquiry));
                    holder.tvTotal.setTextColor(context.getResources().getColor(R.color.colorTitleInquiry));

                    // The formatted date gets a space and the tv_unconfirmed_content string
                    // appended; the total is shown as received.
                    holder.tvDate.setText(IxnotorFunction.changeFormatDateInvoice(dataPaymentHistoryResponse.getPaidDate()) + " " + context.getString(R.string.tv_unconfirmed_content));
                    holder.tvTotal.setText(dataPaymentHistoryResponse.getTotalPaid());

                    // A tap shows the dialog_unconfirmed layout, whose btn_oke only dismisses it;
                    // no other screen is opened.
                    holder.linearPaymentMethod.setOnClickListener(v -> {
                        final Dialog dialogUnconfirmed;
                        dialogUnconfirmed = new Dialog(context);
                        dialogUnconfirmed.setContentView(R.layout.dialog_unconfirmed);

                        final Button btnOke = dialogUnconfirmed.findViewById(R.id.btn_oke);
                        btnOke.setOnClickListener(v1 -> dialogUnconfirmed.dismiss());

                        dialogUnconfirmed.show();
                    });
            }
        }catch (Exception e){
            IxnotorLog.printStackTrace(e);
        }
    }

    @Override
    public int getItemCount() {
        return dataPaymentHistoryResponseList.size();
    }
}
