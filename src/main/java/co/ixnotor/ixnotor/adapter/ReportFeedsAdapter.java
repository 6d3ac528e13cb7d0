/*
 * Shows one radio-style row per report category and keeps a single chosen position in the adapter.
 * onBindViewHolder checks the button only at selectedPosition. A tap on the row stores the new
 * position, redraws every row so the old choice is unchecked, then passes the tapped category to
 * the listener.
 */
package co.ixnotor.ixnotor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.viewholder.ReportFeedsViewHolder;
import co.ixnotor.cloud.response.feedreportcategory.DataFeedReportCategoryResponse;

import java.util.List;

/**
 * Lists the reasons a post can be reported for; one can be chosen, and the choice is handed to the
 * listener.
 */
public class ReportFeedsAdapter extends RecyclerView.Adapter<ReportFeedsViewHolder> {
    private final List<DataFeedReportCategoryResponse> dataFeedReportCategoryResponseList;
    private final OnItemClickListener onItemClickListener;
    /**
     * -1 matches no row, so no button starts checked until the first tap.
     */
    private int selectedPosition = -1;

    public interface OnItemClickListener {
        void onItemClick(DataFeedReportCategoryResponse response);
    }

    public ReportFeedsAdapter(List<DataFeedReportCategoryResponse> dataFeedReportCategoryResponseList, OnItemClickListener onItemClickListener) {
        this.dataFeedReportCategoryResponseList = dataFeedReportCategoryResponseList;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ReportFeedsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_feeds, parent, false);
        return new ReportFeedsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReportFeedsViewHolder holder, int position) {
        final DataFeedReportCategoryResponse response = dataFeedReportCategoryResponseList.get(position);

        holder.rbReport.setText(response.getName());
        // The checked state is set on every bind because holders are recycled; without it a reused
        // row could keep the check of the row it showed before.
        holder.rbReport.setChecked(position == selectedPosition);

        holder.linearReport.setOnClickListener(v -> {
            // The holder's position is read at tap time rather than taken from the captured
            // position, which may be out of date after the list changes.
            selectedPosition = holder.getAdapterPosition();
            notifyDataSetChanged();
            onItemClickListener.onItemClick(response);
        });
    }

    @Override
    public int getItemCount() {
        return dataFeedReportCategoryResponseList.size();
    }
}
