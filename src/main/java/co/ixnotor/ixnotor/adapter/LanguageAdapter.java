package co.ixnotor.ixnotor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.viewholder.SelectItemViewHolder;
import co.ixnotor.cloud.response.language.DataLanguageResponse;

import java.util.List;

/**
 * Lists the languages the backend offers; a tap picks that language.
 */
public class LanguageAdapter extends RecyclerView.Adapter<SelectItemViewHolder> {
    private final List<DataLanguageResponse> dataLanguageResponseList;
    private final OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(DataLanguageResponse dataLanguageResponse);
    }

    public LanguageAdapter(List<DataLanguageResponse> dataLanguageResponseList, OnItemClickListener onItemClickListener) {
        this.dataLanguageResponseList = dataLanguageResponseList;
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
        DataLanguageResponse dataLanguageResponse = dataLanguageResponseList.get(position);
        holder.tvName.setText(dataLanguageResponse.getCaption());
        holder.itemView.setOnClickListener(view -> onItemClickListener.onItemClick(dataLanguageResponse));
    }

    @Override
    public int getItemCount() {
        return dataLanguageResponseList.size();
    }
}
