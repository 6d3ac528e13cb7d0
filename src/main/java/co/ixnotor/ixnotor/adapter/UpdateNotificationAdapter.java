/*
 * Feeds a RecyclerView with update notifications. addItems appends responses to an internal list,
 * and getItemCount reports the list's size. onBindViewHolder fills each row with the message, the
 * time text, a read marker and an image that Glide fetches from the app host. Tapping a row opens
 * InquiryDetailActivity for that notification's request.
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
import co.ixnotor.ixnotor.activity.InquiryDetailActivity;
import co.ixnotor.ixnotor.viewholder.UpdateNotificationViewHolder;
import co.ixnotor.cloud.response.update.DetailUpdateResponse;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class UpdateNotificationAdapter extends RecyclerView.Adapter<UpdateNotificationViewHolder> {
  private Context contexts;
  /**
   * Starts empty and only grows. Nothing here removes or replaces entries, so the list holds every
   * batch passed to addItems in call order.
   */
  private List<DetailUpdateResponse> detailUpdateResponseList = new ArrayList<>();

  public UpdateNotificationAdapter(Context context) {
    this.contexts = context;
  }

  @Override
  public UpdateNotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_update_notification, parent, false);
    return new UpdateNotificationViewHolder(view);
  }

  @Override
  public void onBindViewHolder(UpdateNotificationViewHolder holder, int position) {
    DetailUpdateResponse model = detailUpdateResponseList.get(position);
    holder.tvTitle.setText(model.getMessage());
    holder.tvDate.setText(model.getDiffHour());
    // The read icon shows only for read notifications. Setting GONE in the other branch matters
    // because a recycled holder keeps the visibility of the row it showed before.
    if (model.isRead()) {
      holder.ivRead.setVisibility(View.VISIBLE);
    } else {
      holder.ivRead.setVisibility(View.GONE);
    }
    // A new spinner is built for each bind and serves as Glide's placeholder until the image
    // arrives or fails.
    CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(contexts);
    circularProgressDrawable.setStrokeWidth(5f);
    circularProgressDrawable.setCenterRadius(30f);
    circularProgressDrawable.start();

    // The image URL is the host_app string with the notification's image path appended. A failed
    // load shows ic_image_empty, RESOURCE caching stores the decoded result on disk, and the
    // memory cache stays on.
    Glide.with(contexts)
        .load(contexts.getString(R.string.host_app) + model.getNotifImage())
        .apply(new RequestOptions()
            .placeholder(circularProgressDrawable)
            .error(R.drawable.ic_image_empty)
            .dontAnimate()
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .skipMemoryCache(false))
        .into(holder.ivImage);
    // The listener captures this position's model, so the request id sent as "inquiryId" belongs
    // to the row that was tapped.
    holder.relativeUpdate.setOnClickListener(v->{
      Intent intent = new Intent(contexts, InquiryDetailActivity.class);
      intent.putExtra("inquiryId",model.getRequestId());
      contexts.startActivity(intent);
    });
  }

  @Override
  public int getItemCount() {
    return detailUpdateResponseList.size();
  }

  /**
   * Duplicates are kept, and notifyDataSetChanged redraws the whole list rather than only the
   * appended range.
   */
  public void addItems(List<DetailUpdateResponse> items) {
    this.detailUpdateResponseList.addAll(items);
    notifyDataSetChanged();
  }
}
