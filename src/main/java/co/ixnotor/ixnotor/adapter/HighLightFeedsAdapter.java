/*
 * Binds each highlight card by position: the writer's name, the date caption, the post text parsed
 * as HTML and an optional image. Every view is set on every bind, empty values included, because a
 * recycled card would otherwise keep the previous post's content. The card click starts
 * CommunityFeedsDetailActivity with the post id under the key feedId.
 */
package co.ixnotor.ixnotor.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.CommunityFeedsDetailActivity;
import co.ixnotor.ixnotor.viewholder.HighLightFeedsViewHolder;
import co.ixnotor.cloud.response.feedlist.DataListFeedsResponse;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * The home screen's strip of community feed highlights, one card per post of the first page. A tap
 * opens the post in CommunityFeedsDetailActivity.
 */
public class HighLightFeedsAdapter extends RecyclerView.Adapter<HighLightFeedsViewHolder> {
    private final List<DataListFeedsResponse> dataListFeedsResponseList;
    private final Context context;

    public HighLightFeedsAdapter(List<DataListFeedsResponse> dataListFeedsResponseList, Context context) {
        this.dataListFeedsResponseList = dataListFeedsResponseList;
        this.context = context;
    }

    @NonNull
    @Override
    public HighLightFeedsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_highlight_feeds, parent, false);
        return new HighLightFeedsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HighLightFeedsViewHolder holder, int position) {
        DataListFeedsResponse feed = dataListFeedsResponseList.get(position);
        // A post without user data gets an empty name, so the card does not keep the previous
        // card's name.
        if (feed.getUserResponse() != null) {
            holder.tvName.setText(feed.getUserResponse().getFullName());
        } else {
            holder.tvName.setText("");
        }
        holder.tvDate.setText(feed.getCreatedAtCaption());
        // The post is HTML, as on the feed screen.
        holder.tvPost.setText(Html.fromHtml(feed.getStatus() == null ? "" : feed.getStatus()));

        // A post without a picture hides the image, so a recycled card keeps no other post's image.
        if (feed.getStatusImage() != null && !feed.getStatusImage().equals("")) {
            holder.ivImage.setVisibility(View.VISIBLE);
            // The spinner is started so it animates as Glide's placeholder while the image loads.
            CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(context);
            circularProgressDrawable.setStrokeWidth(5f);
            circularProgressDrawable.setCenterRadius(30f);
            circularProgressDrawable.start();
            // Joins the media host and the image path with a slash. A failed load shows
            // ic_image_empty, and RESOURCE disk caching stores the decoded image.
            Glide.with(context)
                    .load(context.getString(R.string.host_media) + "/" + feed.getStatusImage())
                    .apply(new RequestOptions()
                            .placeholder(circularProgressDrawable)
                            .error(R.drawable.ic_image_empty)
                            .dontAnimate()
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .skipMemoryCache(false))
                    .into(holder.ivImage);
        } else {
            holder.ivImage.setVisibility(View.GONE);
        }

        // The listener captures this bind's feed, and rebinding the holder replaces it with the
        // new post.
        holder.cardItem.setOnClickListener(view -> {
            Intent intent = new Intent(context, CommunityFeedsDetailActivity.class);
            intent.putExtra("feedId", feed.getPostId());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return dataListFeedsResponseList.size();
    }
}
