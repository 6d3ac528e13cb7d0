/*
 * Fills each ticket card from the list by position: the work order number after a localized label,
 * the type name, the description, a reformatted creation date and the status. The status color
 * comes from InquiryListAdapter.statusColor, so both lists color a status by the same rule. A tap
 * starts HelpdeskDetailActivity with the ticket's request id.
 */
package co.ixnotor.ixnotor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.HelpdeskDetailActivity;
import co.ixnotor.ixnotor.viewholder.HelpdeskListViewHolder;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.cloud.response.helpdesklist.DataHelpdeskListResponse;

import java.util.List;

/**
 * The tenant's helpdesk tickets in the helpdesk section. A tap opens HelpdeskDetailActivity for
 * the row.
 */
public class HelpdeskListAdapter extends RecyclerView.Adapter<HelpdeskListViewHolder> {
    private Context context;
    private List<DataHelpdeskListResponse> dataHelpdeskListResponseList;

    public HelpdeskListAdapter(Context context, List<DataHelpdeskListResponse> dataHelpdeskListResponseList) {
        this.context = context;
        this.dataHelpdeskListResponseList = dataHelpdeskListResponseList;
    }

    @Override
    public HelpdeskListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HelpdeskListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_helpdesk_list, parent, false));
    }

    @Override
    public void onBindViewHolder(HelpdeskListViewHolder holder, int position) {
        DataHelpdeskListResponse dataHelpdeskListResponse = dataHelpdeskListResponseList.get(position);
        // The localized label and the work order number are joined with a single space.
        holder.tvHelpdeskId.setText(context.getString(R.string.tv_id_helpdesk) + " " + dataHelpdeskListResponse.getWoNumber());
        holder.tvHelpdeskTitle.setText(dataHelpdeskListResponse.getTypeName());
        holder.tvNote.setText(dataHelpdeskListResponse.getDescription());
        holder.tvDate.setText(IxnotorFunction.changeFormatDateInquiryList(dataHelpdeskListResponse.getCreatedAt()));
        holder.tvStatus.setText(dataHelpdeskListResponse.getStatus());
        // statusColor returns a color resource id, which is resolved here through the context's
        // resources.
        holder.tvStatus.setTextColor(context.getResources().getColor(InquiryListAdapter.statusColor(dataHelpdeskListResponse.getStatus())));

        holder.cardHelpdesk.setOnClickListener(v -> {
            Intent intent = new Intent(context, HelpdeskDetailActivity.class);
            // The request id is sent under the extra key inquiryId, and the detail screen gets the
            // ticket from that key alone.
            intent.putExtra("inquiryId", dataHelpdeskListResponse.getRequestId());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return dataHelpdeskListResponseList.size();
    }
}
