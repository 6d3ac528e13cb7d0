package co.ixnotor.ixnotor.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;

/**
 * Holds one half-hour slot of the facility booking day (item_time_booking): its time range and
 * its state (free, booked, picked).
 */
public class TimeBookingViewHolder extends RecyclerView.ViewHolder {

    public TextView tvTime;
    public TextView tvStatus;

    public TimeBookingViewHolder(View itemView) {
        super(itemView);

        tvTime = itemView.findViewById(R.id.tv_time);
        tvStatus = itemView.findViewById(R.id.tv_status);
    }
}
