/*
 * Binds promotion entries into item_promo cards: HTML-rendered detail text, a title, and a banner
 * that Glide loads from the host_files base plus the entry's image path. Each bind builds its own
 * spinning placeholder and replaces the card's click listener. A tap opens PromoDetailActivity
 * with the entry's id as text, plus fixed page and title extras.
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
import co.ixnotor.ixnotor.activity.PromoDetailActivity;
import co.ixnotor.ixnotor.viewholder.ItemPromoViewHolder;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.webviewadsdashboard.DataAdsDashboardResponse;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class PromoAdapter extends RecyclerView.Adapter<ItemPromoViewHolder> {
    /**
     * Entries to show, kept as passed in; read on each bind and for the item count.
     */
    private List<DataAdsDashboardResponse> dataReceiptResponseList;
    private Context context;

    public PromoAdapter(Context context, List<DataAdsDashboardResponse> dataReceiptResponseList) {
        this.context = context;
        this.dataReceiptResponseList = dataReceiptResponseList;
    }

    @NonNull
    @Override
    public ItemPromoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_promo, parent, false);
        return new ItemPromoViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemPromoViewHolder holder, int position) {
        try {
            final DataAdsDashboardResponse dataAdsDashboardResponse = dataReceiptResponseList.get(position);

            // Html.fromHtml parses the detail as HTML, so markup in it becomes styled text instead
            // of visible tags.
            holder.tvContent.setText(Html.fromHtml(dataAdsDashboardResponse.getAdsDetail()));
            holder.tvTitle.setText(dataAdsDashboardResponse.getAdsName());

            // Each bind makes and starts its own progress drawable, a 5-pixel stroke on a 30-pixel
            // radius, so the placeholder spins while the banner loads.
            final CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(context);
            circularProgressDrawable.setStrokeWidth(5f);
            circularProgressDrawable.setCenterRadius(30f);
            circularProgressDrawable.start();

            // The list is indexed again for the same entry. A failed load shows ic_image_empty,
            // decoded images are cached on disk, and memory caching stays on.
            Glide.with(context)
                    .load(context.getString(R.string.host_files) + "/"+dataReceiptResponseList.get(position).getImage())
                    .apply(new RequestOptions()
                            .placeholder(circularProgressDrawable)
                            .error(R.drawable.ic_image_empty)
                            .dontAnimate()
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .skipMemoryCache(false))
                    .into(holder.ivBannerPromo);

            // The click handler captures this bind's entry, so a recycled card opens the entry it
            // currently shows.
            holder.cardItemPromo.setOnClickListener(v -> {
                final Intent openWebViewIntent = new Intent(context, PromoDetailActivity.class);
                openWebViewIntent.putExtra("formPage","HOME");
                openWebViewIntent.putExtra("openWebViewTitle","PROMO");
                // String.valueOf turns the id into text under id_product, whatever type getId
                // returns.
                openWebViewIntent.putExtra("id_product",String.valueOf(dataAdsDashboardResponse.getId()));
                context.startActivity(openWebViewIntent);
            });
        }catch (Exception e){
            IxnotorLog.printStackTrace(e);
        }
    }

    @Override
    public int getItemCount() {
        return dataReceiptResponseList.size();
    }
}
