package co.ixnotor.ixnotor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.InvoiceDetailActivity;
import co.ixnotor.ixnotor.activity.InvoicePaymentHistoryActivity;
import co.ixnotor.ixnotor.activity.MainActivity;
import co.ixnotor.ixnotor.activity.PayInvoiceActivity;
import co.ixnotor.ixnotor.viewholder.BillingInvoiceViewHolder;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.invoicelist.DataBillingInvoiceResponse;
import co.ixnotor.local.AddBillingInvoiceModel;

import java.util.List;

/**
 * Lists the tenant's invoices in the billing section. An unpaid invoice the tenant may pay has a box
 * that puts it in or takes it out of the basket (MainActivity.addBillingInvoiceModelList), and the
 * basket total is shown in tvTotalPayment. Tapping a card makes the basket that invoice alone and
 * opens InvoiceDetailActivity, whose pay now pays the basket. An invoice with a payment still
 * waiting links to that payment; a paid invoice links to its payment history.
 */
public class BillingInvoiceAdapter extends RecyclerView.Adapter<BillingInvoiceViewHolder> {
    private final Context context;
    private final List<DataBillingInvoiceResponse> dataBillingInvoiceResponseList;
    private final TextView tvTotalPayment;

    public BillingInvoiceAdapter(Context context, List<DataBillingInvoiceResponse> dataBillingInvoiceResponseList, TextView tvTotalPayment) {
        this.context = context;
        this.dataBillingInvoiceResponseList = dataBillingInvoiceResponseList;
        this.tvTotalPayment = tvTotalPayment;
    }

    @NonNull
    @Override
    public BillingInvoiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_billing_invoice, parent, false);
        return new BillingInvoiceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BillingInvoiceViewHolder holder, int position) {
        try {
            DataBillingInvoiceResponse invoice = dataBillingInvoiceResponseList.get(position);
            holder.tvInvoiceNumber.setText(invoice.getInvoiceNumber());
            holder.tvInvoiceName.setText(invoice.getInvoiceTypeLabel());
            holder.tvDueDate.setText(context.getString(R.string.tv_due_date) + " " + invoice.getDueDate());
            holder.tvOutstanding.setText(invoice.getOutstanding());
            holder.tvStatus.setText(invoice.getStatusInvoice());

            boolean unpaid = "unpaid".equals(invoice.getStatusInvoice());
            holder.tvStatus.setTextColor(context.getResources().getColor(unpaid ? R.color.colorStatusUnpaid : R.color.colorStatusPaid));

            // The listener is removed first, so setting the recycled box's state does not touch the
            // basket. As on InvoiceDetailActivity, an isAuth other than "1" means the tenant may not pay.
            holder.cbChoose.setOnCheckedChangeListener(null);
            if (unpaid && (invoice.getIsAuth() == null || invoice.getIsAuth().equals("1"))) {
                holder.cbChoose.setVisibility(View.VISIBLE);
                holder.cbChoose.setChecked(isInBasket(invoice.getId()));
                holder.cbChoose.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                    if (isChecked) {
                        MainActivity.addBillingInvoiceModel(invoice);
                    } else {
                        // The basket names each model after its invoice number.
                        MainActivity.deleteAddBillingInvoiceModel(invoice.getInvoiceNumber());
                    }
                    showTotalPayment();
                });
            } else {
                holder.cbChoose.setVisibility(View.GONE);
            }

            if (invoice.getAwaitingPaymentId() != null && !invoice.getAwaitingPaymentId().equals("")) {
                holder.tvAwaitingPayment.setVisibility(View.VISIBLE);
                holder.tvAwaitingPayment.setOnClickListener(view -> {
                    // An empty formPage opens the detail of a payment that already exists.
                    Intent intent = new Intent(context, PayInvoiceActivity.class);
                    intent.putExtra("formPage", "");
                    intent.putExtra("eId", invoice.getAwaitingPaymentId());
                    context.startActivity(intent);
                });
            } else {
                holder.tvAwaitingPayment.setVisibility(View.GONE);
            }

            if (unpaid) {
                holder.tvPaymentHistory.setVisibility(View.GONE);
            } else {
                holder.tvPaymentHistory.setVisibility(View.VISIBLE);
                holder.tvPaymentHistory.setOnClickListener(view -> {
                    Intent intent = new Intent(context, InvoicePaymentHistoryActivity.class);
                    intent.putExtra("invoiceId", invoice.getId());
                    context.startActivity(intent);
                });
            }

            holder.cardItem.setOnClickListener(view -> {
                MainActivity.clearAddBillingInvoiceModelList();
                MainActivity.addBillingInvoiceModel(invoice);
                Intent intent = new Intent(context, InvoiceDetailActivity.class);
                intent.putExtra("invoiceId", invoice.getId());
                context.startActivity(intent);
            });
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
    }

    @Override
    public int getItemCount() {
        return dataBillingInvoiceResponseList.size();
    }

    private boolean isInBasket(String invoiceId) {
        for (AddBillingInvoiceModel model : MainActivity.addBillingInvoiceModelList) {
            if (model.getId().equals(invoiceId)) {
                return true;
            }
        }
        return false;
    }

    private void showTotalPayment() {
        int total = 0;
        for (AddBillingInvoiceModel model : MainActivity.addBillingInvoiceModelList) {
            total += model.getPrice();
        }
        tvTotalPayment.setText("Rp " + IxnotorFunction.setCurrencyFormat(String.valueOf(total)));
    }
}
