/*
 * Builds one card per service type with its name and image. A tap starts CreateOrderActivity with
 * the type's name, id and image value as extras. Images load through Glide with a spinning
 * progress drawable as placeholder and ic_image_empty on error. Rows share nothing but the context
 * and the list.
 */
package co.ixnotor.ixnotor.adapter.kliknclean;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.kliknclean.CreateOrderActivity;
import co.ixnotor.cloud.response.kliknclean.servicetype.DataServiceTypeResponse;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * KliknClean dashboard tiles, one per service type; a tap opens the order form for that type.
 */
public class ServiceTypeAdapter extends RecyclerView.Adapter<ServiceTypeAdapter.ViewHolder> {

    private final Context context;
    private final List<DataServiceTypeResponse> dataServiceTypeResponseList;

    public ServiceTypeAdapter(Context context, List<DataServiceTypeResponse> dataServiceTypeResponseList) {
        this.context = context;
        this.dataServiceTypeResponseList = dataServiceTypeResponseList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_type, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final DataServiceTypeResponse serviceType = dataServiceTypeResponseList.get(position);
        holder.tvTitle.setText(serviceType.getName());

        // Each bind creates its own spinner, so rows never share one animated drawable; start() is
        // needed or the placeholder stays still.
        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(context);
        // CircularProgressDrawable takes stroke width and centre radius in pixels, so these sizes
        // do not scale with screen density.
        circularProgressDrawable.setStrokeWidth(5f);
        circularProgressDrawable.setCenterRadius(30f);
        circularProgressDrawable.start();
        // DiskCacheStrategy.RESOURCE keeps only the decoded, transformed image on disk, and
        // skipMemoryCache(false) leaves the memory cache in use.
        Glide.with(context).load(serviceType.getImage())
                .apply(new RequestOptions().placeholder(circularProgressDrawable).error(R.drawable.ic_image_empty).dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(false))
                .into(holder.ivImage);

        // The tap is set on the card view rather than on itemView, so only taps on the card start
        // the order form.
        holder.cardItem.setOnClickListener(v -> {
            Intent intent = new Intent(context, CreateOrderActivity.class);
            // These three keys must match where the order form reads its extras; a mismatch leaves
            // that value missing there.
            intent.putExtra("serviceTypeName", serviceType.getName());
            intent.putExtra("serviceTypeId", serviceType.getId());
            intent.putExtra("serviceTypeImage", serviceType.getImage());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return dataServiceTypeResponseList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        CardView cardItem;
        ImageView ivImage;
        TextView tvTitle;

        ViewHolder(View itemView) {
            super(itemView);
            cardItem = itemView.findViewById(R.id.card_item);
            ivImage = itemView.findViewById(R.id.iv_image);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }
}
