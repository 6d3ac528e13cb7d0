package co.ixnotor.ixnotor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.viewholder.SelectItemViewHolder;
import co.ixnotor.cloud.response.unit.DataUnitResponse;

import java.util.List;

/**
 * Lists the units of the chosen floor; a tap hands the unit to the form's picker.
 */
public class UnitAdapter extends RecyclerView.Adapter<SelectItemViewHolder> {
    private final List<DataUnitResponse> dataUnitResponseList;
    private final OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(DataUnitResponse dataUnitResponse);
    }

    public UnitAdapter(List<DataUnitResponse> dataUnitResponseList, OnItemClickListener onItemClickListener) {
        this.dataUnitResponseList = dataUnitResponseList;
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
        DataUnitResponse dataUnitResponse = dataUnitResponseList.get(position);
        holder.tvName.setText(dataUnitResponse.getName());
        holder.itemView.setOnClickListener(view -> onItemClickListener.onItemClick(dataUnitResponse));
    }

    @Override
    public int getItemCount() {
        return dataUnitResponseList.size();
    }
}
