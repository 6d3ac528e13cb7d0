/*
 * Shows each building area in the list as one text row from item_inquiry_area, using only its area
 * name. There is no click handling, so the list is display-only.
 */
package co.ixnotor.ixnotor.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.viewholder.InquiryAreaViewHolder;
import co.ixnotor.cloud.response.inquirydetail.DataBuildingRequestAreaResponse;

import java.util.List;

/**
 * The rooms an engineering inquiry is about, one name a row.
 */
public class InquiryAreaAdapter extends RecyclerView.Adapter<InquiryAreaViewHolder> {
    private List<DataBuildingRequestAreaResponse> dataBuildingRequestAreaResponseList;

    public InquiryAreaAdapter(List<DataBuildingRequestAreaResponse> dataBuildingRequestAreaResponseList) {
        this.dataBuildingRequestAreaResponseList = dataBuildingRequestAreaResponseList;
    }

    @Override
    public InquiryAreaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InquiryAreaViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inquiry_area, parent, false));
    }

    @Override
    public void onBindViewHolder(InquiryAreaViewHolder holder, int position) {
        // The position indexes the list directly and the count comes from its size, so the list
        // must not change without the adapter being notified.
        holder.tvAreaName.setText(dataBuildingRequestAreaResponseList.get(position).getAreaName());
    }

    @Override
    public int getItemCount() {
        return dataBuildingRequestAreaResponseList.size();
    }
}
