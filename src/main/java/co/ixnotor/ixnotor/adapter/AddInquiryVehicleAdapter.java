/*
 * Turns the tenant's vehicle list into a single-choice list whose choice lives in the static
 * CreateInquiryVehicleRegistrationFragment.dataVehicleByTenantResponseTemp rather than in the
 * adapter. On bind, a row is coloured as selected when that list contains its vehicle. A tap
 * replaces the list's contents with the tapped vehicle and redraws every row, so the highlight
 * moves to the tapped row.
 */
package co.ixnotor.ixnotor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.fragment.createinquiry.CreateInquiryVehicleRegistrationFragment;
import co.ixnotor.ixnotor.viewholder.AddInquiryOptionViewHolder;
import co.ixnotor.cloud.response.vehiclebytenant.DataVehicleByTenantResponse;

import java.util.List;

/**
 * The tenant's registered vehicles, by plate number. Tapping one makes it the chosen vehicle:
 * the only entry of CreateInquiryVehicleRegistrationFragment.dataVehicleByTenantResponseTemp,
 * which the submit reads. A new list starts with no vehicle chosen.
 */
public class AddInquiryVehicleAdapter extends RecyclerView.Adapter<AddInquiryOptionViewHolder> {

    private final Context context;
    private final List<DataVehicleByTenantResponse> dataVehicleByTenantResponseList;

    public AddInquiryVehicleAdapter(Context context, List<DataVehicleByTenantResponse> dataVehicleByTenantResponseList) {
        this.context = context;
        this.dataVehicleByTenantResponseList = dataVehicleByTenantResponseList;
        // Clearing here drops a vehicle chosen from an earlier list, so no row starts out
        // highlighted.
        CreateInquiryVehicleRegistrationFragment.dataVehicleByTenantResponseTemp.clear();
    }

    @NonNull
    @Override
    public AddInquiryOptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AddInquiryOptionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_inquiry_option, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AddInquiryOptionViewHolder holder, int position) {
        final DataVehicleByTenantResponse vehicle = dataVehicleByTenantResponseList.get(position);
        List<DataVehicleByTenantResponse> chosen = CreateInquiryVehicleRegistrationFragment.dataVehicleByTenantResponseTemp;
        holder.tvTitle.setText(vehicle.getPlatNumber());
        // contains uses the response's equals; even by plain object identity it matches, because
        // the chosen entry is the very object taken from this list.
        holder.itemView.setBackgroundColor(ContextCompat.getColor(context,
                chosen.contains(vehicle) ? R.color.colorInquiryCreateSelected : R.color.colorInquiryCreateCard));
        holder.itemView.setOnClickListener(v -> {
            chosen.clear();
            chosen.add(vehicle);
            // Every row is redrawn because the previously highlighted position is not tracked.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return dataVehicleByTenantResponseList.size();
    }
}
