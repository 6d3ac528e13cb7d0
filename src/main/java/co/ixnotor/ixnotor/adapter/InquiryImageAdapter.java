/*
 * Loads each media URL into a row's image with Glide, showing a spinning ring while it loads and
 * ic_image_empty if the load fails. A tap starts DisplayImageInquiryActivity with the same URL.
 * The Context given at construction serves both Glide and the intent.
 */
package co.ixnotor.ixnotor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.DisplayImageInquiryActivity;
import co.ixnotor.ixnotor.viewholder.InquiryImageViewHolder;
import co.ixnotor.cloud.response.inquirydetail.DataMediaResponse;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * Horizontal strip of the photos of an inquiry or a helpdesk ticket. A tap shows the photo
 * read-only in DisplayImageInquiryActivity.
 */
public class InquiryImageAdapter extends RecyclerView.Adapter<InquiryImageViewHolder> {
    private Context context;
    private List<DataMediaResponse> dataMediaResponseList;

    public InquiryImageAdapter(Context context, List<DataMediaResponse> dataMediaResponseList) {
        this.context = context;
        this.dataMediaResponseList = dataMediaResponseList;
    }

    @Override
    public InquiryImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InquiryImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inquiry_image, parent, false));
    }

    @Override
    public void onBindViewHolder(InquiryImageViewHolder holder, int position) {
        DataMediaResponse dataMediaResponse = dataMediaResponseList.get(position);

        // A new drawable is made for each bind because each placeholder animates on its own, and
        // start() is needed for the ring to spin rather than sit as a still arc.
        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(context);
        circularProgressDrawable.setStrokeWidth(5f);
        circularProgressDrawable.setCenterRadius(30f);
        circularProgressDrawable.start();

        // RESOURCE keeps the decoded image in the disk cache, and skipMemoryCache(false) keeps the
        // memory cache in use, so scrolling back reloads quickly. dontAnimate drops the fade, so a
        // recycled row does not flash. Glide cancels any earlier request on the same ImageView, so
        // a reused row does not get an older photo.
        Glide.with(context)
                .load(dataMediaResponse.getMediaUrl())
                .apply(new RequestOptions()
                        .placeholder(circularProgressDrawable)
                        .error(R.drawable.ic_image_empty)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .skipMemoryCache(false))
                .into(holder.ivImage);

        // Any "newImage" other than "active" opens the viewer without the editing tools.
        holder.ivImage.setOnClickListener(v -> {
            Intent intent = new Intent(context, DisplayImageInquiryActivity.class);
            intent.putExtra("imagePath", dataMediaResponse.getMediaUrl());
            intent.putExtra("newImage", "");
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return dataMediaResponseList.size();
    }
}
