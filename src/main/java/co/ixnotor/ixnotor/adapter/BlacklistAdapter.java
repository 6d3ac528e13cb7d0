/*
 * Lists blacklisted visitors in a RecyclerView: name, blacklist reason, an unread marker and an
 * optional photo. Tapping a row opens VisitorDetailActivity with that visitor's id. Each bind runs
 * inside one try block, so an exception is logged and every setup step after the throwing one is
 * skipped for that row. The constructor takes the list first and the context second, and both are
 * held in final fields.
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
import co.ixnotor.ixnotor.viewholder.BlacklistViewHolder;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.visitor.DataVisitorResponse;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class BlacklistAdapter extends RecyclerView.Adapter<BlacklistViewHolder> {
    private final List<DataVisitorResponse> dataVisitorResponseList;
    private final Context context;

    public BlacklistAdapter(List<DataVisitorResponse> dataVisitorResponseList, Context context) {
        this.dataVisitorResponseList = dataVisitorResponseList;
        this.context = context;
    }

    @NonNull
    @Override
    public BlacklistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_visitor_blacklist, parent, false);
        return new BlacklistViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BlacklistViewHolder holder, int position) {
        try {
            DataVisitorResponse dataVisitorResponse = dataVisitorResponseList.get(position);
            holder.tvNameVisitor.setText(dataVisitorResponse.getName());
            // A null reason shows the label followed by " - "; otherwise the label, a space and
            // the reason are shown. An empty reason therefore leaves the label with a trailing
            // space.
            if (dataVisitorResponse.getBlacklistReason() == null) {
                holder.tvReason.setText(context.getString(R.string.tv_reason_visitor) + " - ");
            } else {
                holder.tvReason.setText(context.getString(R.string.tv_reason_visitor) + " " + dataVisitorResponse.getBlacklistReason());
            }
            // The click listener is set before the read check, so the tap still works even if a
            // later step throws.
            holder.cardItem.setOnClickListener(view -> {
                Intent intent = new Intent(context, VisitorDetailActivity.class);
                intent.putExtra("visitorId", dataVisitorResponse.getId());
                context.startActivity(intent);
            });

            // Only the exact string "1" hides the unread marker; "0" or any other value shows it.
            // A null value throws and goes to the catch below, so the photo step is skipped for
            // that row.
            if (dataVisitorResponse.getRead().equals("1")) {
                holder.ivRead.setVisibility(View.GONE);
            } else {
                holder.ivRead.setVisibility(View.VISIBLE);
            }

            // A null or empty photo path clears ivUser so a recycled row shows no earlier photo.
            if (dataVisitorResponse.getVisitorImage() != null && !dataVisitorResponse.getVisitorImage().equals("")) {
                CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(context);
                circularProgressDrawable.setStrokeWidth(5f);
                circularProgressDrawable.setCenterRadius(30f);
                circularProgressDrawable.start();
                Glide.with(context)
                        .load(context.getString(R.string.host_media) + "/" + dataVisitorResponse.getVisitorImage())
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
            // Failures are only logged, so the row keeps whatever had been set before the step
            // that threw.
            IxnotorLog.printStackTrace(e);
        }
    }

    @Override
    public int getItemCount() {
        return dataVisitorResponseList.size();
    }
}
