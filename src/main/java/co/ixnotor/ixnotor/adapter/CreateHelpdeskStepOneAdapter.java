/*
 * Each cell shows a topic's name and an image that Glide loads from the portal CDN host string
 * joined with the topic's image path. The click builds the second-step fragment with the topic's
 * detail type id in its arguments and hands it to the hosting CreateHelpdeskActivity. That means
 * the adapter only works when its context is that activity.
 */
package co.ixnotor.ixnotor.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.CreateHelpdeskActivity;
import co.ixnotor.ixnotor.fragment.createhelpdesk.CreateHelpdeskSecondStepFragment;
import co.ixnotor.ixnotor.viewholder.CreateInquiryViewHolder;
import co.ixnotor.cloud.response.addhelpdeskstepone.DataAddHelpdeskResponse;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * Grid of helpdesk topics for the first step of creating a ticket. A tap opens the second step
 * for the topic's detail type id.
 */
public class CreateHelpdeskStepOneAdapter extends RecyclerView.Adapter<CreateInquiryViewHolder> {

    private List<DataAddHelpdeskResponse> dataAddHelpdeskResponseList;
    private Context context;

    public CreateHelpdeskStepOneAdapter(Context context, List<DataAddHelpdeskResponse> dataAddHelpdeskResponseList) {
        this.context = context;
        this.dataAddHelpdeskResponseList = dataAddHelpdeskResponseList;
    }

    @Override
    public CreateInquiryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CreateInquiryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_create_inquiry, parent, false));
    }

    @Override
    public void onBindViewHolder(CreateInquiryViewHolder holder, int position) {
        final DataAddHelpdeskResponse response = dataAddHelpdeskResponseList.get(position);
        holder.tvTitle.setText(response.getTypeName());

        // A new spinner is made for each bind to serve as Glide's placeholder until the image
        // arrives. It has to be started, because a CircularProgressDrawable does not animate by
        // itself.
        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(context);
        circularProgressDrawable.setStrokeWidth(5f);
        circularProgressDrawable.setCenterRadius(30f);
        circularProgressDrawable.start();

        // The host string and the image path are joined with no separator added, unlike the
        // highlight cards, which insert a slash. RESOURCE disk caching stores the decoded image,
        // and a failed load shows ic_image_empty.
        Glide.with(context)
                .load(context.getString(R.string.host_cdn_portal) + response.getImage())
                .apply(new RequestOptions()
                        .placeholder(circularProgressDrawable)
                        .error(R.drawable.ic_image_empty)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .skipMemoryCache(false))
                .into(holder.ivImage);

        // The listener casts the context to CreateHelpdeskActivity, so a click throws
        // ClassCastException if the adapter was built with any other context.
        holder.cardItem.setOnClickListener(v -> {
            CreateHelpdeskSecondStepFragment createHelpdeskSecondStepFragment = new CreateHelpdeskSecondStepFragment();
            Bundle bundle = new Bundle();
            // The second step receives the topic only through this arguments bundle, under the key
            // inquiryDetailId.
            bundle.putString("inquiryDetailId", response.getRequestDetailTypeId());
            createHelpdeskSecondStepFragment.setArguments(bundle);
            ((CreateHelpdeskActivity) context).replaceFragment(createHelpdeskSecondStepFragment);
        });
    }

    @Override
    public int getItemCount() {
        return dataAddHelpdeskResponseList.size();
    }
}
