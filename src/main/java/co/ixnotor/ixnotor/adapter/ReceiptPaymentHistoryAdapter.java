/*
 * Binds a receipt's payment-history records into item_receipt_payment_history rows, each with a
 * formatted amount and a creation date. Records whose confirmation flag is exactly "1" show the
 * amount in the accent color and open the record's PDF in OpenPdfFileActivity when tapped. All
 * other records show the date with an unconfirmed suffix and open a dialog that only dismisses
 * itself. The context and list come from the caller and are read on every bind.
 */
package co.ixnotor.ixnotor.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.OpenPdfFileActivity;
import co.ixnotor.ixnotor.viewholder.ItemReceiptPaymentHistoryViewHolder;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.receiptdetail.PaymentHistoryResponse;

import java.util.List;

public class ReceiptPaymentHistoryAdapter extends RecyclerView.Adapter<ItemReceiptPaymentHistoryViewHolder> {
    private List<PaymentHistoryResponse> paymentHistoryResponseList;
    private Context context;


    public ReceiptPaymentHistoryAdapter(Context context, List<PaymentHistoryResponse> paymentHistoryResponseList) {
        this.context = context;
        this.paymentHistoryResponseList = paymentHistoryResponseList;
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
            final PaymentHistoryResponse paymentHistoryResponse  = paymentHistoryResponseList.get(position);

            // A null confirmation flag is treated as unconfirmed.
            if ("1".equals(paymentHistoryResponse.getIsConfirmed())){
                // The amount is prefixed with "Rp " and formatted by
                // IxnotorFunction.setCurrencyFormat; the creation date is shown as received, not
                // reformatted.
                holder.tvTotal.setText("Rp " + IxnotorFunction.setCurrencyFormat(paymentHistoryResponse.getPaidAmount()));
                holder.tvDate.setText(paymentHistoryResponse.getCreatedAt());
                // The total's color is set in both branches, since a recycled holder keeps the
                // last row's color otherwise.
                holder.tvTotal.setTextColor(context.getResources().getColor(R.color.colorAccent));

                holder.linearPaymentMethod.setOnClickListener(v -> {
                    final Intent openPdfFileIntent = new Intent(context, OpenPdfFileActivity.class);
                    openPdfFileIntent.putExtra("openPdfTitle","paymentHistory");
                    // Unlike the other adapters in this document, no slash is inserted here: the
                    // address is host_files followed directly by the pdf file path.
                    openPdfFileIntent.putExtra("filePaymentHistory",context.getString(R.string.host_files)+paymentHistoryResponse.getPdfFile());
                    context.startActivity(openPdfFileIntent);
                });

            }else {
                    // Unconfirmed rows show the amount in colorFont and add the
                    // tv_unconfirmed_content text after the date.
                    holder.tvTotal.setTextColor(context.getResources().getColor(R.color.colorFont));
                    holder.tvTotal.setText("Rp " + IxnotorFunction.setCurrencyFormat(paymentHistoryResponse.getPaidAmount()));
                    holder.tvDate.setText(paymentHistoryResponse.getCreatedAt() + " " + context.getString(R.string.tv_unconfirmed_content));

                    // A new dialog is built on each tap; its OK button only dismisses it.
                    holder.linearPaymentMethod.setOnClickListener(v -> {
                        final Dialog dialogUnconfirmed;
                        dialogUnconfirmed = new Dialog(context);
                        dialogUnconfirmed.setContentView(R.layout.dialog_unconfirmed);

                        final Button btnOke = (Button) dialogUnconfirmed.findViewById(R.id.btn_oke);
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
        return paymentHistoryResponseList.size();
    }
}
