/*
 * Supplies promo banner pages to a ViewPager from a list of ads, each page taking 90% of the pager
 * width. instantiateItem inflates a card, loads its image with Glide, sets the title and the
 * HTML-rendered detail, wires a tap handler, adds the view to the container, and returns that same
 * view as the page key. destroyItem removes that view again. isViewFromObject compares by identity
 * because the key is the view itself. Each tap logs an event through ixnotorFunction and opens
 * PromoDetailActivity.
 */
package co.ixnotor.ixnotor.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import androidx.viewpager.widget.PagerAdapter;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.PromoDetailActivity;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.cloud.response.webviewadsdashboard.DataAdsDashboardResponse;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class BannerHomeAdapter extends PagerAdapter {
    private LayoutInflater layoutInflater;
    private List<DataAdsDashboardResponse> dataObjectList;
    private Context context;
    private IxnotorFunction ixnotorFunction;

    public BannerHomeAdapter(Context context, List<DataAdsDashboardResponse> dataObjectList) {
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.dataObjectList = dataObjectList;
        this.context = context;
        ixnotorFunction = new IxnotorFunction(context);
    }

    @Override
    public float getPageWidth(int position) {
        // Each page spans 90% of the pager width. For example, on a 1000px-wide pager a page is
        // 900px wide and the next page shows in the remaining 100px.
        return 0.9f;
    }

    @Override
    public int getCount() {
        // The count follows the list reference given in the constructor, so changes to that list
        // need notifyDataSetChanged before the pager sees them.
        return dataObjectList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = layoutInflater.inflate(R.layout.item_home_banner, container, false);
        ImageView ivPromo = view.findViewById(R.id.iv_banner_promo);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);
        CardView cardView = view.findViewById(R.id.card_item_promo);

        String.valueOf(dataObjectList.get(position).getId());

        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(context);
        circularProgressDrawable.setStrokeWidth(5f);
        circularProgressDrawable.setCenterRadius(30f);
        circularProgressDrawable.start();
        // RESOURCE caches the final decoded image on disk, so a banner can be redrawn without
        // downloading it again.
        Glide.with(context)
                .load(context.getString(R.string.host_media) + "/" + dataObjectList.get(position).getImage())
                .apply(new RequestOptions()
                        .placeholder(circularProgressDrawable)
                        .error(R.drawable.ic_image_empty)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .skipMemoryCache(false))
                .into(ivPromo);

        tvTitle.setText(dataObjectList.get(position).getAdsName());
        // Html.fromHtml turns markup in the ad detail into styled text before it is shown.
        tvContent.setText(Html.fromHtml(dataObjectList.get(position).getAdsDetail()));
        // The list is read at tap time using the captured position, so that index must still exist
        // when the tap happens. For example, an ad with id 42 logs "click_ads_id_42".
        cardView.setOnClickListener(view1 -> {
            System.out.println("ID PRODUCT : " + dataObjectList.get(position).getId());
            ixnotorFunction.fireBaseLog("click_ads_id_" + dataObjectList.get(position).getId(), context);
            Intent intent = new Intent(context, PromoDetailActivity.class);
            intent.putExtra("formPage", "HOME");
            intent.putExtra("openWebViewTitle", "PROMO");
            // The id is stored as a String extra, so it has to be read back as a String rather
            // than as a number.
            intent.putExtra("id_product", String.valueOf(dataObjectList.get(position).getId()));
            context.startActivity(intent);
        });

        // The page must be attached to the container before it is returned; the returned view then
        // serves as the key that isViewFromObject and destroyItem receive.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the view that instantiateItem returned, so the cast to View always holds here.
        container.removeView((View) object);
    }
}
