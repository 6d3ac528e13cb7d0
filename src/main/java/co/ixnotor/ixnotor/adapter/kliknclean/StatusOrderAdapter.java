/*
 * Binds each entry of an order's status history to a row with its status text and its creation
 * time, formatted by IxnotorFunction.changeFormatDateOrderList. Rows have no click handling.
 * Entries appear in the order of the given list, so any sorting has to happen before the list is
 * passed in.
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
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.cloud.response.kliknclean.orderdetail.HistoryOrderStatusResponse;

import java.util.List;

/**
 * An order's status history, one row per status with its time.
 */
public class StatusOrderAdapter extends RecyclerView.Adapter<StatusOrderAdapter.ViewHolder> {

    private final Context context;
    private final List<HistoryOrderStatusResponse> historyOrderStatusResponseList;

    public StatusOrderAdapter(Context context, List<HistoryOrderStatusResponse> historyOrderStatusResponseList) {
        this.context = context;
        this.historyOrderStatusResponseList = historyOrderStatusResponseList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the constructor's context, so rows use that context's theme rather than
        // the RecyclerView's.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_status_order, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HistoryOrderStatusResponse history = historyOrderStatusResponseList.get(position);
        holder.tvStatus.setText(history.getStatus());
        // The same date helper as the order list, so both screens print times in one format.
        holder.tvDate.setText(IxnotorFunction.changeFormatDateOrderList(history.getCreatedAt()));
    }

    @Override
    public int getItemCount() {
        return historyOrderStatusResponseList.size();
    }

    /**
     * Holds the two text views found once per inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvStatus, tvDate;

        ViewHolder(View itemView) {
            super(itemView);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvDate = itemView.findViewById(R.id.tv_date);
        }
    }
}
