package co.ixnotor.ixnotor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.viewholder.SelectItemViewHolder;
import co.ixnotor.cloud.response.tower.DataTowerResponse;

import java.util.List;

/**
 * Lists the property's towers; a tap hands the tower to the form's picker.
 */
public class TowerAdapter extends RecyclerView.Adapter<SelectItemViewHolder> {
    private final List<DataTowerResponse> dataTowerResponseList;
    private final OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(DataTowerResponse dataTowerResponse);
    }

    public TowerAdapter(List<DataTowerResponse> dataTowerResponseList, OnItemClickListener onItemClickListener) {
        this.dataTowerResponseList = dataTowerResponseList;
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
        DataTowerResponse dataTowerResponse = dataTowerResponseList.get(position);
        holder.tvName.setText(dataTowerResponse.getName());
        holder.itemView.setOnClickListener(view -> onItemClickListener.onItemClick(dataTowerResponse));
    }

    @Override
    public int getItemCount() {
        return dataTowerResponseList.size();
    }
}
