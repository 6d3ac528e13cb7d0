/*
 * Each order row shows the service name, order code, formatted booked date, status text, and a
 * service image loaded by Glide. A tap starts OrderDetailActivity with the order's id under the
 * "orderId" extra. The context passed in is used for inflating, image loading and starting the
 * activity. Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, so it
 * should be an activity.
 */
package co.ixnotor.ixnotor.adapter.kliknclean;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.kliknclean.OrderDetailActivity;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.cloud.response.kliknclean.orderlist.DataOrderListResponse;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * Rows of one order-list tab; a tap opens the order's detail.
 */
public class OrderItemAdapter extends RecyclerView.Adapter<OrderItemAdapter.ViewHolder> {

    private final Context context;
    private final List<DataOrderListResponse> dataOrderListResponseList;

    public OrderItemAdapter(Context context, List<DataOrderListResponse> dataOrderListResponseList) {
        this.context = context;
        this.dataOrderListResponseList = dataOrderListResponseList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating from the stored context rather than the parent's means rows take that
        // context's theme.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_list_order, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final DataOrderListResponse order = dataOrderListResponseList.get(position);
        holder.tvServiceName.setText(order.getServiceName());
        holder.tvOrderCode.setText(order.getOrderCode());
        // The raw booked date goes through IxnotorFunction.changeFormatDateOrderList, the same
        // helper StatusOrderAdapter uses for status times.
        holder.tvBookingDate.setText(IxnotorFunction.changeFormatDateOrderList(order.getBookedDate()));
        holder.tvStatus.setText(order.getStatus());
        // Glide ties the load to the context's lifecycle. A failing image shows ic_image_empty,
        // and dontAnimate skips the fade when a recycled row swaps images.
        Glide.with(context).load(order.getServiceImage())
                .apply(new RequestOptions().error(R.drawable.ic_image_empty).dontAnimate())
                .into(holder.ivService);
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, OrderDetailActivity.class);
            // Renaming this key needs the same change wherever the extra is read, or the id is
            // lost.
            intent.putExtra("orderId", order.getOrderId());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return dataOrderListResponseList.size();
    }

    /**
     * Caches the row's views once per holder so onBindViewHolder does no lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivService;
        TextView tvServiceName, tvOrderCode, tvBookingDate, tvStatus;

        ViewHolder(View itemView) {
            super(itemView);
            ivService = itemView.findViewById(R.id.iv_service);
            tvServiceName = itemView.findViewById(R.id.tv_service_name);
            tvOrderCode = itemView.findViewById(R.id.tv_order_code);
            tvBookingDate = itemView.findViewById(R.id.tv_booking_date);
            tvStatus = itemView.findViewById(R.id.tv_status);
        }
    }
}
