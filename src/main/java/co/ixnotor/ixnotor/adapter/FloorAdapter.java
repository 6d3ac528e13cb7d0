package co.ixnotor.ixnotor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.viewholder.SelectItemViewHolder;
import co.ixnotor.cloud.response.floor.DataFloorResponse;

import java.util.List;

/**
 * Lists the floors of the chosen tower; a tap hands the floor to the form's picker.
 */
public class FloorAdapter extends RecyclerView.Adapter<SelectItemViewHolder> {
    private final List<DataFloorResponse> dataFloorResponseList;
    private final OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(DataFloorResponse dataFloorResponse);
    }

    public FloorAdapter(List<DataFloorResponse> dataFloorResponseList, OnItemClickListener onItemClickListener) {
        this.dataFloorResponseList = dataFloorResponseList;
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
        DataFloorResponse dataFloorResponse = dataFloorResponseList.get(position);
        holder.tvName.setText(dataFloorResponse.getName());
        holder.itemView.setOnClickListener(view -> onItemClickListener.onItemClick(dataFloorResponse));
    }

    @Override
    public int getItemCount() {
        return dataFloorResponseList.size();
    }
}
