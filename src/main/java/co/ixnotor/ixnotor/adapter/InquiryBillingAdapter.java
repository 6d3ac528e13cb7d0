package co.ixnotor.ixnotor.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.InquiryDetailActivity;
import co.ixnotor.ixnotor.viewholder.InquiryBillingViewHolder;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.cloud.response.inquirydetail.BillingDetail;
import co.ixnotor.cloud.response.inquirydetail.DataInquiryDetailResponse;

import java.util.List;

/**
 * Billing lines of an inquiry. Ticking or unticking an unpaid line sets its flag (1 = selected)
 * and hands the whole list back to InquiryDetailActivity.setBillingDetail, which updates the
 * total and the lines sent with an approve or reject.
 */
public class InquiryBillingAdapter extends RecyclerView.Adapter<InquiryBillingViewHolder> {
    private InquiryDetailActivity activity;
    private DataInquiryDetailResponse dataInquiryDetailResponse;
    private List<BillingDetail> billingDetailList;

    public InquiryBillingAdapter(InquiryDetailActivity activity, DataInquiryDetailResponse dataInquiryDetailResponse, List<BillingDetail> billingDetailList) {
        this.activity = activity;
        this.dataInquiryDetailResponse = dataInquiryDetailResponse;
        this.billingDetailList = billingDetailList;
    }

    @Override
    public InquiryBillingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InquiryBillingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inquiry_billing, parent, false));
    }

    @Override
    public void onBindViewHolder(InquiryBillingViewHolder holder, int position) {
        BillingDetail billingDetail = billingDetailList.get(position);

        holder.tvBillingName.setText(billingDetail.getName());
        holder.tvBillingQty.setText("x " + billingDetail.getQty());
        holder.tvBillingPrice.setText("Rp " + IxnotorFunction.setCurrencyFormat(billingDetail.getPrice()));

        // The listener is removed before the state is set, so a recycled row does not report the
        // previous line's change.
        holder.cbBilling.setOnCheckedChangeListener(null);
        holder.cbBilling.setChecked(billingDetail.getFlag() == 1);
        // Paid lines, and every line of a closed inquiry, can no longer be chosen.
        holder.cbBilling.setEnabled("0".equals(billingDetail.getHasPaid())
                && !"completed".equals(dataInquiryDetailResponse.getStatus())
                && !"cancelled".equals(dataInquiryDetailResponse.getStatus()));
        holder.cbBilling.setOnCheckedChangeListener((buttonView, isChecked) -> {
            billingDetail.setFlag(isChecked ? 1 : 0);
            activity.setBillingDetail(billingDetailList);
        });
    }

    @Override
    public int getItemCount() {
        return billingDetailList.size();
    }
}
