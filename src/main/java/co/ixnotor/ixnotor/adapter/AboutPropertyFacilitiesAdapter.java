/*
 * Fills a RecyclerView with facility rows, one per item in the list passed to the constructor,
 * showing name, opening day, opening hour and a picture. Each bind loads the picture with Glide
 * from the media host setting joined to the item's picture path. A spinning progress drawable
 * shows while loading, and an empty-image icon replaces a failed load. The list is held by
 * reference, so changes to it appear only after the owner notifies the adapter.
 */
package co.ixnotor.ixnotor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.viewholder.AboutPropertyFacilitiesViewHolder;
import co.ixnotor.cloud.response.aboutproperty.FacilityAboutProperty;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class AboutPropertyFacilitiesAdapter extends RecyclerView.Adapter<AboutPropertyFacilitiesViewHolder> {
    private List<FacilityAboutProperty> facilityAboutPropertyList;
    private Context contexts;

    public AboutPropertyFacilitiesAdapter(Context context, List<FacilityAboutProperty> facilityAboutPropertyList) {
        this.facilityAboutPropertyList = facilityAboutPropertyList;
        this.contexts = context;
    }

    @NonNull
    @Override
    public AboutPropertyFacilitiesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_facilities_about_property, parent, false);
        return new AboutPropertyFacilitiesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AboutPropertyFacilitiesViewHolder holder, int position) {
        // position is always below getItemCount, as long as the list is not changed without
        // notifying the adapter.
        FacilityAboutProperty facilityAboutProperty = facilityAboutPropertyList.get(position);
        holder.tvTitle.setText(facilityAboutProperty.getFacilityName());
        holder.tvDate.setText(facilityAboutProperty.getOpeningDay());
        holder.tvTime.setText(facilityAboutProperty.getOpeningHour());
        // A new progress drawable is made for each bind so every row's placeholder animates on its
        // own.
        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(contexts);
        circularProgressDrawable.setStrokeWidth(5f);
        circularProgressDrawable.setCenterRadius(30f);
        circularProgressDrawable.start();
        // The picture path is appended directly to the host prefix with no slash added. Disk
        // caching is off, so a bind that misses the memory cache downloads the image again.
        Glide.with(contexts)
                .load(contexts.getString(R.string.host_media) + facilityAboutProperty.getPicture())
                .apply(new RequestOptions()
                .placeholder(circularProgressDrawable)
                .error(R.drawable.ic_image_empty)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(false))
                .into(holder.ivImage);
    }

    @Override
    public int getItemCount() {
        return facilityAboutPropertyList.size();
    }
}
