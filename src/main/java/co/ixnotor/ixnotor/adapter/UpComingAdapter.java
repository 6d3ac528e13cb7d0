/*
 * Binds visitor records into item_visitor_up_coming cards showing the name, expected arrival,
 * type, check-in time, an unread marker and a photo. Dates pass through
 * IxnotorFunction.changeVisitorFormatDate with a yyyy-MM-dd HH:mm:ss pattern, and "-" is shown
 * when they are missing. Tapping a card opens VisitorDetailActivity with the visitor's id. Unlike
 * the other adapters here, the constructor takes the list before the context.
 */
package co.ixnotor.ixnotor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.VisitorDetailActivity;
import co.ixnotor.ixnotor.viewholder.UpComingViewHolder;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.visitor.DataVisitorResponse;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class UpComingAdapter extends RecyclerView.Adapter<UpComingViewHolder> {

    private final List<DataVisitorResponse> upComingResponseList;
    private final Context context;

    public UpComingAdapter(List<DataVisitorResponse> upComingResponseList, Context context) {
        this.upComingResponseList = upComingResponseList;
        this.context = context;
    }

    @NonNull
    @Override
    public UpComingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_visitor_up_coming, parent, false);
        return new UpComingViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull UpComingViewHolder holder, int position) {
        try {
            final DataVisitorResponse dataVisitorResponse  = upComingResponseList.get(position);

            holder.tvNameVisitor.setText(dataVisitorResponse.getName());

            // Date and time must both be present. They are joined with a space into one string for
            // the pattern, so a date D and a time T become "D T".
            if (dataVisitorResponse.getEtaDate() != null && dataVisitorResponse.getEtaTime() != null){
                holder.tvEta.setText(IxnotorFunction.changeVisitorFormatDate("yyyy-MM-dd HH:mm:ss",dataVisitorResponse.getEtaDate() + " " + dataVisitorResponse.getEtaTime()));
            }else {
                holder.tvEta.setText("-");
            }
            // The visitor type is shown in the status view as received.
            holder.tvStatus.setText(dataVisitorResponse.getType());

            // Null, the empty string and the all-zero timestamp each show "-"; only other values
            // are reformatted. Null is tested first so equals is never called on null.
            if (dataVisitorResponse.getCheckIn() == null){
                holder.tvCheckIn.setText("-");
            }else if (dataVisitorResponse.getCheckIn().equals("0000-00-00 00:00:00")){
                holder.tvCheckIn.setText("-");
            }else if (dataVisitorResponse.getCheckIn().equals("")){
                holder.tvCheckIn.setText("-");
            }else {
                holder.tvCheckIn.setText(IxnotorFunction.changeVisitorFormatDate("yyyy-MM-dd HH:mm:ss",dataVisitorResponse.getCheckIn()));
            }

            holder.cardItem.setOnClickListener(v -> {
                Intent visitorDetailIntent = new Intent(context, VisitorDetailActivity.class);
                // The id goes in as whatever type getId returns, under the visitorId key.
                visitorDetailIntent.putExtra("visitorId",dataVisitorResponse.getId());
                context.startActivity(visitorDetailIntent);
            });

            // Only exactly "1" hides the unread icon; any other value shows it.
            if (dataVisitorResponse.getRead().equals("1")){
                holder.ivRead.setVisibility(View.GONE);
            }else {
                holder.ivRead.setVisibility(View.VISIBLE);
            }

            // When there is no image, any previous load is cleared so a recycled holder does not
            // keep the previous visitor's photo.
            if (dataVisitorResponse.getVisitorImage() != null){
                // A fresh spinning drawable, 5-pixel stroke on a 30-pixel radius, stands in while
                // the photo loads.
                final CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(context);
                circularProgressDrawable.setStrokeWidth(5f);
                circularProgressDrawable.setCenterRadius(30f);
                circularProgressDrawable.start();

                // Photos skip the disk cache but keep memory caching; no error image is set, so a
                // failed load leaves the placeholder's place empty.
                Glide.with(context).load(context.getString(R.string.host_files) + "/"+dataVisitorResponse.getVisitorImage())
                        .apply(new RequestOptions()
                                .dontAnimate()
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(false)
                                .placeholder(circularProgressDrawable))
                        .into(holder.ivUser);
            }else {
                Glide.with(context).clear(holder.ivUser);
                holder.ivUser.setImageDrawable(null);
            }
        }catch (Exception e){
            IxnotorLog.printStackTrace(e);
        }
    }

    @Override
    public int getItemCount() {
        // Size of the list passed to the constructor.
        return upComingResponseList.size();
    }


}
