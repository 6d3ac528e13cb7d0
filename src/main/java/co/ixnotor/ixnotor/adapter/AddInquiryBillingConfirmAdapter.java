/*
 * Shows the confirmation lines from a list of billing models and, once in the constructor, writes
 * the grand total into the given TextView. The total comes from stripping the currency format from
 * each line's sub-price, parsing it as a long, summing, and formatting the sum back. Bound rows
 * show the stored strings as they are, and the total is not recomputed if the list changes later.
 */
package co.ixnotor.ixnotor.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.viewholder.AddInquiryBillingViewHolder;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.local.AddBillingModel;

import java.util.List;

/**
 * The billing lines of the confirmation step (housekeeping, facility booking): name, quantity
 * times unit price and line total. The sum of the line totals is written into tvTotal.
 */
public class AddInquiryBillingConfirmAdapter extends RecyclerView.Adapter<AddInquiryBillingViewHolder> {

    private final List<AddBillingModel> addBillingModelList;

    public AddInquiryBillingConfirmAdapter(List<AddBillingModel> addBillingModelList, TextView tvTotal) {
        this.addBillingModelList = addBillingModelList;
        long total = 0;
        for (AddBillingModel addBillingModel : addBillingModelList) {
            // A sub-price that strips to an empty string adds 0 instead of being parsed; two lines
            // of 150000 and 25000 give a total of 175000.
            String subPrice = IxnotorFunction.removeCurrencyFormat(addBillingModel.getSubPrice());
            total += subPrice.equals("") ? 0 : Long.parseLong(subPrice);
        }
        tvTotal.setText(tvTotal.getContext().getString(R.string.tv_rp_amount, IxnotorFunction.setCurrencyFormat(String.valueOf(total))));
    }

    @NonNull
    @Override
    public AddInquiryBillingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AddInquiryBillingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_inquiry_billing, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AddInquiryBillingViewHolder holder, int position) {
        AddBillingModel addBillingModel = addBillingModelList.get(position);
        // A missing or empty unit adds nothing; otherwise it is joined to the quantity with a
        // space, so qty 2 and unit kg give "2 kg".
        String unit = addBillingModel.getUnit() == null || addBillingModel.getUnit().equals("") ? "" : " " + addBillingModel.getUnit();
        holder.tvName.setText(addBillingModel.getNameBilling());
        holder.tvQtyPrice.setText(holder.itemView.getContext().getString(R.string.tv_qty_times_price,
                addBillingModel.getQty() + unit, addBillingModel.getPrice().trim()));
        holder.tvSubPrice.setText(holder.itemView.getContext().getString(R.string.tv_rp_amount, addBillingModel.getSubPrice().trim()));
    }

    @Override
    public int getItemCount() {
        return addBillingModelList.size();
    }
}
