/*
 * Lists AC units with name, unit price, and a quantity text from R.string.tv_qty_unit, and
 * forwards a tap on a row to the listener with that unit's model. The constructor also writes the
 * grand total into the TextView it is given, once, by summing every item's total. The adapter does
 * not keep that view, so the sum changes only when a new adapter is built.
 */
package co.ixnotor.ixnotor.adapter.kliknclean;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.base.data.GeneralChooseModel;
import co.ixnotor.base.function.IxnotorFunction;

import java.util.List;

/**
 * AC units of the order form with their price and chosen quantity; the order form's service price
 * shows the sum of the units' totals. A tap opens the unit's dialog through the listener.
 */
public class ServiceAcAdapter extends RecyclerView.Adapter<ServiceAcAdapter.ViewHolder> {

    private final Context context;
    private final List<GeneralChooseModel> generalChooseModelList;
    private final OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(GeneralChooseModel model);
    }

    public ServiceAcAdapter(Context context, TextView tvServicePrice, List<GeneralChooseModel> generalChooseModelList, OnItemClickListener listener) {
        this.context = context;
        this.generalChooseModelList = generalChooseModelList;
        this.listener = listener;
        // Each getTotalPriceItem string goes through Integer.parseInt, so a null value or one with
        // separators or decimals throws and the adapter is not built. For example, totals "150000"
        // and "75000" give 225000, shown as "Rp " plus the formatter's output. An empty list shows
        // the formatted 0.
        int totalPrices = 0;
        for (GeneralChooseModel generalChooseModel : generalChooseModelList) {
            totalPrices = totalPrices + Integer.parseInt(generalChooseModel.getTotalPriceItem());
        }
        tvServicePrice.setText("Rp " + IxnotorFunction.setCurrencyFormat(String.valueOf(totalPrices)));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_ac, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final GeneralChooseModel model = generalChooseModelList.get(position);
        holder.tvName.setText(model.getName());
        holder.tvPrice.setText("Rp " + IxnotorFunction.setCurrencyFormat(model.getPrice()));
        // The quantity is the format argument of the string resource, so the resource decides the
        // wording around the number.
        holder.tvQty.setText(context.getString(R.string.tv_qty_unit, model.getQty()));
        // The whole row is clickable, and the tapped model is passed as is, so the listener can
        // change its quantity in place.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(model));
    }

    @Override
    public int getItemCount() {
        return generalChooseModelList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvPrice, tvQty;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvQty = itemView.findViewById(R.id.tv_qty);
        }
    }
}
