package co.ixnotor.ixnotor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.viewholder.SelectItemViewHolder;
import co.ixnotor.cloud.response.profile.UnitProfileResponse;

import java.util.List;

/**
 * Lists the tenant's units on the home screen; a tap switches the dashboard to that unit.
 */
public class ChangePropertyAdapter extends RecyclerView.Adapter<SelectItemViewHolder> {
    private final List<UnitProfileResponse> unitProfileResponseList;
    private final OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(UnitProfileResponse unitProfileResponse);
    }

    public ChangePropertyAdapter(List<UnitProfileResponse> unitProfileResponseList, OnItemClickListener onItemClickListener) {
        this.unitProfileResponseList = unitProfileResponseList;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public SelectItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_item, parent, false);
        return new SelectItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectItemViewHolder holder, int position) {
        UnitProfileResponse unitProfileResponse = unitProfileResponseList.get(position);
        holder.tvName.setText(unitProfileResponse.getUnit());
        holder.itemView.setOnClickListener(view -> onItemClickListener.onItemClick(unitProfileResponse));
    }

    @Override
    public int getItemCount() {
        return unitProfileResponseList.size();
    }
}
