/*
 * Lists visitor history rows with name, type, formatted check-in and check-out times, an unread
 * marker and an optional photo. Tapping a row opens the visitor detail screen for it. Each bind
 * reads one item by position and fills the recycled holder. Each view is set in both branches of
 * its condition, so unless an exception interrupts the bind, no value from a previously bound
 * visitor remains. Binding errors are caught and logged rather than thrown.
 */
package co.ixnotor.ixnotor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.VisitorDetailActivity;
import co.ixnotor.ixnotor.viewholder.HistoryVisitorViewHolder;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.historyvisitor.DataHistoryVisitorResponse;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class HistoryVisitorAdapter extends RecyclerView.Adapter<HistoryVisitorViewHolder> {
    /**
     * Stored by reference; the item count and each bind read it live.
     */
    private List<DataHistoryVisitorResponse> dataHistoryVisitorResponseList;
    private Context context;

    public HistoryVisitorAdapter(List<DataHistoryVisitorResponse> dataHistoryVisitorResponseList, Context context) {
        this.dataHistoryVisitorResponseList = dataHistoryVisitorResponseList;
        this.context = context;
    }

    @Override
    public HistoryVisitorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_history_visitor, parent, false);

        return new HistoryVisitorViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(HistoryVisitorViewHolder holder, int position) {
        try {
            DataHistoryVisitorResponse dataHistoryVisitorResponse = dataHistoryVisitorResponseList.get(position);

            holder.tvNameVisitor.setText(dataHistoryVisitorResponse.getName());
            holder.tvStatus.setText(dataHistoryVisitorResponse.getType());

            // A null value, the all-zero timestamp "0000-00-00 00:00:00" and an empty string each
            // show "-". The null test must come first so the equals calls never run on null. Any
            // other value is reformatted from the yyyy-MM-dd HH:mm:ss pattern.
            if(dataHistoryVisitorResponse.getCheckIn() == null){
                holder.tvCheckIn.setText("-");
            } else if(dataHistoryVisitorResponse.getCheckIn().equals("0000-00-00 00:00:00")){
                holder.tvCheckIn.setText("-");
            } else if(dataHistoryVisitorResponse.getCheckIn().equals("")){
                holder.tvCheckIn.setText("-");
            } else {
                holder.tvCheckIn.setText(IxnotorFunction.changeVisitorFormatDate("yyyy-MM-dd HH:mm:ss", dataHistoryVisitorResponse.getCheckIn()));
            }

            // The same three placeholder cases and the same input pattern apply to the check-out
            // value.
            if(dataHistoryVisitorResponse.getCheckOut() == null){
                holder.tvCheckOut.setText("-");
            } else if(dataHistoryVisitorResponse.getCheckOut().equals("0000-00-00 00:00:00")){
                holder.tvCheckOut.setText("-");
            } else if(dataHistoryVisitorResponse.getCheckOut().equals("")){
                holder.tvCheckOut.setText("-");
            } else {
                holder.tvCheckOut.setText(IxnotorFunction.changeVisitorFormatDate("yyyy-MM-dd HH:mm:ss", dataHistoryVisitorResponse.getCheckOut()));
            }

            // Only the visitor id travels in the "visitorId" extra. The listener is attached
            // before the read flag is checked, so it stays in place even if that check fails.
            holder.cardItem.setOnClickListener(view -> {
                Intent intent = new Intent(context, VisitorDetailActivity.class);
                intent.putExtra("visitorId", dataHistoryVisitorResponse.getId());
                context.startActivity(intent);
            });

            // A read flag of "1" hides the unread marker, and any other value shows it. A null
            // flag throws here; the catch logs it and the photo below is then not bound for that
            // row.
            if (dataHistoryVisitorResponse.getRead().equals("1")) {
                holder.ivRead.setVisibility(View.GONE);
            } else {
                holder.ivRead.setVisibility(View.VISIBLE);
            }

            // With no photo any pending load is cleared and the ImageView is emptied, so a recycled
            // holder does not show the previous visitor's image.
            if(dataHistoryVisitorResponse.getVisitorImage() != null && !dataHistoryVisitorResponse.getVisitorImage().equals("")){
                CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(context);
                circularProgressDrawable.setStrokeWidth(5f);
                circularProgressDrawable.setCenterRadius(30f);
                circularProgressDrawable.start();
                // A "/" is inserted between host_cdn and the image path. NONE keeps nothing on
                // disk, so a row reloads its photo over the network unless Glide's memory cache
                // still holds it.
                Glide.with(context)
                        .load(context.getString(R.string.host_cdn) + "/" + dataHistoryVisitorResponse.getVisitorImage())
                        .apply(new RequestOptions()
                                .dontAnimate()
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(false)
                                .placeholder(circularProgressDrawable))
                        .into(holder.ivUser);
            } else {
                Glide.with(context).clear(holder.ivUser);
                holder.ivUser.setImageDrawable(null);
            }
        } catch (Exception e) {
            // Errors are logged, and the views that were already set keep their values.
            IxnotorLog.printStackTrace(e);
        }
    }

    @Override
    public int getItemCount() {
        // Counted straight from the shared list.
        return dataHistoryVisitorResponseList.size();
    }


}
