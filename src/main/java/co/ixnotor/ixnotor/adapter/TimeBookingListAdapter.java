/*
 * Draws each SelectedTimeBookingModel as a time range with a status text and a background colour
 * chosen from its booked and selected flags. A tap on a slot that is not booked flips its selected
 * flag, redraws all rows, then gathers every selected slot in list order and passes that new list
 * to the activity's setData. The selection lives in the model objects themselves, so the
 * activity's own list sees the same flags.
 */
package co.ixnotor.ixnotor.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.SelectDateFacilityBookingActivity;
import co.ixnotor.ixnotor.viewholder.TimeBookingViewHolder;
import co.ixnotor.local.SelectedTimeBookingModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The half-hour slots of a facility's day. Booked slots are greyed out and cannot be picked; a tap
 * on a free slot picks or unpicks it, and the picked slots go back to the screen through setData.
 */
public class TimeBookingListAdapter extends RecyclerView.Adapter<TimeBookingViewHolder> {

    private final SelectDateFacilityBookingActivity activity;
    private final List<SelectedTimeBookingModel> listTimeBooking;

    public TimeBookingListAdapter(SelectDateFacilityBookingActivity activity, List<SelectedTimeBookingModel> listTimeBooking) {
        this.activity = activity;
        this.listTimeBooking = listTimeBooking;
    }

    @NonNull
    @Override
    public TimeBookingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TimeBookingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time_booking, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TimeBookingViewHolder holder, int position) {
        final SelectedTimeBookingModel slot = listTimeBooking.get(position);
        // Start and end are printed as the model returns them, joined by " - ", with no further
        // formatting.
        holder.tvTime.setText(slot.getStartDate() + " - " + slot.getEndDate());

        int colour;
        // Booked is tested first, so a slot that is both booked and selected still shows as
        // booked.
        if (slot.isBooking()) {
            holder.tvStatus.setText(activity.getString(R.string.tv_slot_booked));
            colour = R.color.colorInquiryCreateBooked;
        } else if (slot.isSelected()) {
            holder.tvStatus.setText(activity.getString(R.string.tv_slot_selected));
            colour = R.color.colorInquiryCreateSelected;
        } else {
            holder.tvStatus.setText(activity.getString(R.string.tv_slot_available));
            colour = R.color.colorInquiryCreateCard;
        }
        holder.itemView.setBackgroundColor(ContextCompat.getColor(activity, colour));

        holder.itemView.setOnClickListener(v -> {
            // Booked slots ignore taps, so they can never enter the list sent to setData.
            if (slot.isBooking()) {
                return;
            }
            slot.setSelected(!slot.isSelected());
            notifyDataSetChanged();

            // The list is rebuilt from scratch on each tap, so setData gets the full current
            // selection in list order. For example, picking the third slot and then the first
            // yields [first, third]. Removing the last pick yields an empty list.
            List<SelectedTimeBookingModel> selectedList = new ArrayList<>();
            for (SelectedTimeBookingModel model : listTimeBooking) {
                if (model.isSelected()) {
                    selectedList.add(model);
                }
            }
            activity.setData(selectedList);
        });
    }

    @Override
    public int getItemCount() {
        return listTimeBooking.size();
    }
}
