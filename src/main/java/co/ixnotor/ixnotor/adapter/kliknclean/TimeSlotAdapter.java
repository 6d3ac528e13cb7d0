/*
 * Shows each available slot as a text tile coloured by the slot object's own selected flag. A tap
 * sets selected on the tapped slot and clears it on every other slot, redraws all tiles, then
 * reports the tapped slot. After any tap at most one slot is selected. The flag is stored in the
 * response objects, so it survives rebinding and is seen by whoever holds the same list.
 */
package co.ixnotor.ixnotor.adapter.kliknclean;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.cloud.response.kliknclean.availablecheckdatetime.DataAvailableCheckDateTimeResponse;

import java.util.List;

/**
 * The free time slots of one date; a tap selects that slot only and hands it to the listener.
 */
public class TimeSlotAdapter extends RecyclerView.Adapter<TimeSlotAdapter.ViewHolder> {

    private final Context context;
    private final List<DataAvailableCheckDateTimeResponse> timeSlotList;
    private final OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(DataAvailableCheckDateTimeResponse timeSlot);
    }

    public TimeSlotAdapter(Context context, List<DataAvailableCheckDateTimeResponse> timeSlotList, OnItemClickListener listener) {
        this.context = context;
        this.timeSlotList = timeSlotList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time_slot, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final DataAvailableCheckDateTimeResponse timeSlot = timeSlotList.get(position);
        holder.tvTimeSlot.setText(timeSlot.getTimeSlot());
        holder.tvTimeSlot.setBackgroundColor(ContextCompat.getColor(context,
                timeSlot.isSelected() ? R.color.colorKliknCleanSelected : R.color.colorKliknCleanUnselected));
        holder.tvTimeSlot.setOnClickListener(v -> {
            for (DataAvailableCheckDateTimeResponse slot : timeSlotList) {
                // Slots are compared by reference, so two objects with the same time are still
                // different slots. For example, tapping the second of three slots leaves the flags
                // false, true, false.
                slot.setSelected(slot == timeSlot);
            }
            // Every tile is redrawn because the tap can change the colour of any of them, not just
            // the tapped one.
            notifyDataSetChanged();
            // The listener runs after the flags are updated, so it can read the list and find only
            // this slot selected.
            listener.onItemClick(timeSlot);
        });
    }

    @Override
    public int getItemCount() {
        return timeSlotList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTimeSlot;

        ViewHolder(View itemView) {
            super(itemView);
            tvTimeSlot = itemView.findViewById(R.id.tv_time_slot);
        }
    }
}
