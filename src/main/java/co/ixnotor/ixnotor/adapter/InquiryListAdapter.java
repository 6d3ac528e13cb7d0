/*
 * Shows each inquiry as a card with its WO number, the request type and type names joined by " -
 * ", a reformatted creation date, and its status in a matching colour. A tap starts
 * InquiryDetailActivity with the row's request id. statusColor maps the status string to a colour
 * resource, and getResources() turns that into the text colour.
 */
package co.ixnotor.ixnotor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.InquiryDetailActivity;
import co.ixnotor.ixnotor.viewholder.InquiryListViewHolder;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.cloud.response.inquirylist.DataInquiryListResponse;

import java.util.List;

/**
 * The tenant's inquiries in the inquiries section. A tap opens InquiryDetailActivity for the row.
 */
public class InquiryListAdapter extends RecyclerView.Adapter<InquiryListViewHolder> {
    private Context context;
    private List<DataInquiryListResponse> dataInquiryListResponseList;

    public InquiryListAdapter(Context context, List<DataInquiryListResponse> dataInquiryListResponseList) {
        this.context = context;
        this.dataInquiryListResponseList = dataInquiryListResponseList;
    }

    @Override
    public InquiryListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InquiryListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inquiry_list, parent, false));
    }

    @Override
    public void onBindViewHolder(InquiryListViewHolder holder, int position) {
        DataInquiryListResponse dataInquiryListResponse = dataInquiryListResponseList.get(position);
        holder.tvInquiryId.setText("ID : " + dataInquiryListResponse.getWoNumber());
        holder.tvInquiryName.setText(dataInquiryListResponse.getRequestTypeName() + " - " + dataInquiryListResponse.getTypeName());
        // The raw creation timestamp is reformatted by IxnotorFunction.changeFormatDateInquiryList
        // before display, whereas the status is shown as received.
        holder.tvDate.setText(IxnotorFunction.changeFormatDateInquiryList(dataInquiryListResponse.getCreatedAt()));
        holder.tvStatus.setText(dataInquiryListResponse.getStatus());
        // statusColor returns a resource id, not a colour value, so it has to be resolved through
        // the resources first.
        holder.tvStatus.setTextColor(context.getResources().getColor(statusColor(dataInquiryListResponse.getStatus())));

        holder.cardInquiry.setOnClickListener(v -> {
            Intent intent = new Intent(context, InquiryDetailActivity.class);
            // The detail screen is keyed by the request id, not by the WO number shown on the
            // card.
            intent.putExtra("inquiryId", dataInquiryListResponse.getRequestId());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return dataInquiryListResponseList.size();
    }

    /**
     * The status colours of InquiryDetailActivity; any other status shows as new.
     */
    static int statusColor(String status) {
        // Comparisons run on the literal, so a null status falls through to colorStatusNew without
        // an exception. Matching is exact: "in-progress" gives colorStatusInProgress, but
        // "In-Progress" gives colorStatusNew.
        if ("received".equals(status)) {
            return R.color.colorStatusReceive;
        } else if ("in-progress".equals(status)) {
            return R.color.colorStatusInProgress;
        } else if ("completed".equals(status)) {
            return R.color.colorStatusComplete;
        } else if ("cancelled".equals(status)) {
            return R.color.colorStatusCancel;
        }
        return R.color.colorStatusNew;
    }
}
