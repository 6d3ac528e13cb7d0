/*
 * Shows each payment method's name on a card and branches on the method's type string when the
 * card is tapped. The exact type "virtualaccount" calls back into the hosting
 * PaymentMethodActivity. Every other type starts PayInvoiceActivity with the method's details. The
 * total and invoice id given at construction are forwarded unchanged with every such intent.
 */
package co.ixnotor.ixnotor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.PayInvoiceActivity;
import co.ixnotor.ixnotor.activity.PaymentMethodActivity;
import co.ixnotor.ixnotor.viewholder.InvoicePaymentMethodViewHolder;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.paymentmehod.DataPaymentMethodResponse;

import java.util.List;

/**
 * Lists the payment methods on PaymentMethodActivity. A virtual account is created at once through
 * PaymentMethodActivity.generateVa; every other method (manual transfer, e-wallet, iSeller) opens
 * PayInvoiceActivity in that mode with the method's instruction, disclaimer, the invoice ids and
 * the total.
 */
public class InvoicePaymentMethodAdapter extends RecyclerView.Adapter<InvoicePaymentMethodViewHolder> {
    private final Context context;
    private final List<DataPaymentMethodResponse> dataPaymentMethodResponseList;
    /**
     * Kept as an int and passed to PayInvoiceActivity as an int extra under "totalPayment".
     */
    private final int totalPayment;
    private final String invoiceId;

    public InvoicePaymentMethodAdapter(Context context, List<DataPaymentMethodResponse> dataPaymentMethodResponseList, int totalPayment, String invoiceId) {
        this.context = context;
        this.dataPaymentMethodResponseList = dataPaymentMethodResponseList;
        this.totalPayment = totalPayment;
        this.invoiceId = invoiceId;
    }

    @NonNull
    @Override
    public InvoicePaymentMethodViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invoice_payment_method, parent, false);
        return new InvoicePaymentMethodViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull InvoicePaymentMethodViewHolder holder, int position) {
        // The try covers only setting up the row; the click handler runs later, on a tap, outside
        // it.
        try {
            DataPaymentMethodResponse dataPaymentMethodResponse = dataPaymentMethodResponseList.get(position);
            holder.tvName.setText(dataPaymentMethodResponse.getName());
            holder.cardItem.setOnClickListener(view -> {
                // The match is exact and case-sensitive. The cast requires the Context given at
                // construction to be a PaymentMethodActivity; any other context throws
                // ClassCastException on a tap.
                if (dataPaymentMethodResponse.getType().equals("virtualaccount")) {
                    ((PaymentMethodActivity) context).generateVa();
                } else {
                    // Any non-empty formPage makes PayInvoiceActivity start a new payment.
                    Intent intent = new Intent(context, PayInvoiceActivity.class);
                    intent.putExtra("formPage", "paymentMethod");
                    // PayInvoiceActivity reads these extras by key, so the key strings here must
                    // stay in step with it.
                    intent.putExtra("typePaymentMethod", dataPaymentMethodResponse.getType());
                    intent.putExtra("dataPayInstruction", dataPaymentMethodResponse.getPayInstruction());
                    intent.putExtra("dataDisclaimer", dataPaymentMethodResponse.getDisclaimer());
                    intent.putExtra("invoiceId", invoiceId);
                    intent.putExtra("totalPayment", totalPayment);
                    // The method's display name becomes the title of the payment screen.
                    intent.putExtra("title", dataPaymentMethodResponse.getName());
                    intent.putExtra("idPaymentMethod", dataPaymentMethodResponse.getId());
                    context.startActivity(intent);
                }
            });
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
    }

    @Override
    public int getItemCount() {
        return dataPaymentMethodResponseList.size();
    }
}
