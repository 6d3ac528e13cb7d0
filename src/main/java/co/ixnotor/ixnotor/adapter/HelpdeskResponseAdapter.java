/*
 * Binds one reply per row by position and keeps no state besides the list reference, so the owner
 * must notify the adapter after changing that list.
 */
package co.ixnotor.ixnotor.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.viewholder.HelpdeskResponseViewHolder;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.cloud.response.helpdeskresponse.DataHelpdeskResponse;

import java.util.List;

/**
 * Replies on a helpdesk ticket: who wrote each one, when, and the text.
 */
public class HelpdeskResponseAdapter extends RecyclerView.Adapter<HelpdeskResponseViewHolder> {
    private List<DataHelpdeskResponse> dataHelpdeskResponseList;

    public HelpdeskResponseAdapter(List<DataHelpdeskResponse> dataHelpdeskResponseList) {
        this.dataHelpdeskResponseList = dataHelpdeskResponseList;
    }

    @Override
    public HelpdeskResponseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HelpdeskResponseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_helpdesk_response, parent, false));
    }

    @Override
    public void onBindViewHolder(HelpdeskResponseViewHolder holder, int position) {
        DataHelpdeskResponse dataHelpdeskResponse = dataHelpdeskResponseList.get(position);
        holder.tvFullName.setText(dataHelpdeskResponse.getFullName());
        holder.tvResponse.setText(dataHelpdeskResponse.getResponse());
        // convertDate gets two patterns: a display form with a short month name and two spaces
        // before the time, and a numeric form with seconds. How it uses them is up to convertDate.
        holder.tvCreatedAt.setText(IxnotorFunction.convertDate(dataHelpdeskResponse.getCreatedAt(), "dd MMM yyyy  HH:mm",
                "yyyy-MM-dd HH:mm:ss"));
    }

    @Override
    public int getItemCount() {
        return dataHelpdeskResponseList.size();
    }
}
