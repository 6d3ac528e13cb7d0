/*
 * Binds a list of priced items to rows with minus and plus controls. Quantities are not held here:
 * each row reads its count through CreateInquiryDailyNeedFragment.getQuantity and writes changes
 * back through setQuantity, so the basket outlives row recycling and the row's text only mirrors
 * it. A tap updates just the tapped row's count text, without notifying the adapter.
 */
package co.ixnotor.ixnotor.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.fragment.createinquiry.CreateInquiryDailyNeedFragment;
import co.ixnotor.ixnotor.viewholder.DailyNeedViewHolder;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.cloud.response.pricehousekeeping.DataPriceHouseKeepingResponse;

import java.util.List;

/**
 * The daily-need items with their price per unit and a quantity the user sets with minus and
 * plus; every change goes straight into CreateInquiryDailyNeedFragment's basket.
 */
public class AddInquiryDailyNeedAdapter extends RecyclerView.Adapter<DailyNeedViewHolder> {

    private final List<DataPriceHouseKeepingResponse> dailyNeedList;

    public AddInquiryDailyNeedAdapter(List<DataPriceHouseKeepingResponse> dailyNeedList) {
        this.dailyNeedList = dailyNeedList;
    }

    @NonNull
    @Override
    public DailyNeedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DailyNeedViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_inquiry_daily_need, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DailyNeedViewHolder holder, int position) {
        final DataPriceHouseKeepingResponse item = dailyNeedList.get(position);
        holder.tvTitle.setText(item.getName());
        holder.tvPrice.setText(holder.itemView.getContext().getString(R.string.tv_price_per_unit,
                IxnotorFunction.setCurrencyFormat(item.getPrice()), item.getPriceUnit()));
        // Read from the basket on every bind, so a recycled row shows its own item's count, not
        // the previous item's.
        holder.tvQty.setText(String.valueOf(CreateInquiryDailyNeedFragment.getQuantity(item)));

        holder.tvMinus.setOnClickListener(v -> {
            int qty = CreateInquiryDailyNeedFragment.getQuantity(item);
            // Minus stops at zero: at 0 a tap does nothing, and at 1 it stores and shows 0.
            if (qty > 0) {
                CreateInquiryDailyNeedFragment.setQuantity(item, qty - 1);
                holder.tvQty.setText(String.valueOf(qty - 1));
            }
        });
        holder.tvPlus.setOnClickListener(v -> {
            // Plus has no upper bound here; from 2 a tap stores and shows 3.
            int qty = CreateInquiryDailyNeedFragment.getQuantity(item) + 1;
            CreateInquiryDailyNeedFragment.setQuantity(item, qty);
            holder.tvQty.setText(String.valueOf(qty));
        });
    }

    @Override
    public int getItemCount() {
        return dailyNeedList.size();
    }
}
