/*
 * Binds merchant entries into item_service rows with a name, a description and a logo that Glide
 * loads from host_files plus the logo path. Tapping a row opens OpenWebViewActivity on the
 * merchant's URL, but only when the entry's scope type is null or empty. For any other scope type
 * the tap does nothing. Both fields are final and set once by the constructor.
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
import co.ixnotor.ixnotor.activity.OpenWebViewActivity;
import co.ixnotor.ixnotor.viewholder.ServiceViewHolder;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.webviewmerchant.DataAdsMerchantResponse;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ServiceAdapter extends RecyclerView.Adapter<ServiceViewHolder> {

    private final Context context;
    private final List<DataAdsMerchantResponse> serviceModelList;

    public ServiceAdapter(Context context, List<DataAdsMerchantResponse> serviceModelList) {
        this.context = context;
        this.serviceModelList = serviceModelList;
    }

    @NonNull
    @Override
    public ServiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service, parent, false);
        return new ServiceViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ServiceViewHolder holder, int position) {
        // The lookup and image load sit before the try below, so exceptions thrown by them are not
        // caught in this method.
        final DataAdsMerchantResponse merchantResponse = serviceModelList.get(position);

        holder.tvTitle.setText(merchantResponse.getMerchantName());
        holder.tvDescription.setText(merchantResponse.getDescription());

        final CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(context);
        circularProgressDrawable.setStrokeWidth(5f);
        circularProgressDrawable.setCenterRadius(30f);
        circularProgressDrawable.start();

        // Logos skip the disk cache, so each load that misses the memory cache fetches again;
        // memory caching stays on, and failures show ic_image_empty.
        Glide
                .with(context)
                .load(context.getString(R.string.host_files) + "/"+merchantResponse.getLogo())
                .apply(new RequestOptions()
                        .placeholder(circularProgressDrawable)
                        .error(R.drawable.ic_image_empty)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(false))
                .into(holder.ivImage);

        try {
            holder.linearService.setOnClickListener(v -> {
                // Null and empty scope types are treated alike; the null test comes first so
                // equals is never called on null.
                if (merchantResponse.getScopeType() == null || merchantResponse.getScopeType().equals("")){
                    Intent openWebViewIntent = new Intent(context, OpenWebViewActivity.class);
                    // The web view gets the serviceHome title key, the merchant URL and the
                    // merchant name as its title.
                    openWebViewIntent.putExtra("openWebViewTitle","serviceHome");
                    openWebViewIntent.putExtra("serviceHomeLink",merchantResponse.getMerchantUrl());
                    openWebViewIntent.putExtra("title",merchantResponse.getMerchantName());
                    context.startActivity(openWebViewIntent);
                }
            });
        }catch (Exception e){
            IxnotorLog.printStackTrace(e);
        }
    }

    @Override
    public int getItemCount() {
        return serviceModelList.size();
    }
}
