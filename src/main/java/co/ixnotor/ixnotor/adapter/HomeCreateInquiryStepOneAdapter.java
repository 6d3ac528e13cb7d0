/*
 * Builds the home menu grid from inquiry-type items and from fixed entries with the ids "more",
 * "visitor", "service", "kliknclean" and "helpdesk". Binding uses a bundled icon for a fixed id
 * and a remote image for any other id. Tapping a card routes by the same id to another activity,
 * to a fragment swap in the host MainActivity, or to a third-party dashboard behind a disclaimer
 * dialog. The disclaimer flag lives in IxnotorPreference and is read again on each tap, so a
 * choice made in the dialog affects later taps. Numeric ids with no matching click case still show
 * a card, but tapping it does nothing.
 */
package co.ixnotor.ixnotor.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.CreateInquiryActivity;
import co.ixnotor.ixnotor.activity.ListServiceActivity;
import co.ixnotor.ixnotor.activity.MainActivity;
import co.ixnotor.ixnotor.activity.kliknclean.DashboardKliknCleanActivity;
import co.ixnotor.ixnotor.viewholder.CreateInquiryViewHolder;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.addinquirystepone.DataAddInquiryResponse;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class HomeCreateInquiryStepOneAdapter extends RecyclerView.Adapter<CreateInquiryViewHolder> {
    /**
     * Drives Glide, dialogs, intents and the MainActivity casts, so the visitor and helpdesk
     * entries need it to be that activity.
     */
    private final Context context;
    /**
     * Used only to get the layout inflater for the disclaimer dialog.
     */
    private final Activity activity;
    private final List<DataAddInquiryResponse> dataAddInquiryResponseList;
    /**
     * Holds the disclaimer flag and the stored profile from which the merchant extras are read.
     */
    private final IxnotorPreference ixnotorPreference;
    /**
     * Used only for the analytics event on the direct dashboard path.
     */
    private final IxnotorFunction ixnotorFunction;

    public HomeCreateInquiryStepOneAdapter(Activity activity, Context context, List<DataAddInquiryResponse> dataAddInquiryResponseList) {
        this.activity = activity;
        this.context = context;
        this.dataAddInquiryResponseList = dataAddInquiryResponseList;
        ixnotorPreference = new IxnotorPreference(context);
        ixnotorFunction = new IxnotorFunction(context);
    }

    @Override
    public CreateInquiryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_home_create_inquiry, parent, false);

        return new CreateInquiryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CreateInquiryViewHolder holder, final int position) {
        try {
            DataAddInquiryResponse dataAddInquiryResponse = dataAddInquiryResponseList.get(position);

            // Titles longer than 10 characters keep their first 10 plus "...", so "Maintenance"
            // (11 characters) becomes "Maintenanc..."; this grid cuts one character sooner than
            // the step-two list.
            if (dataAddInquiryResponse.getName().length() > 10) {
                holder.tvTitle.setText(dataAddInquiryResponse.getName().substring(0, 10) + "...");
            } else {
                holder.tvTitle.setText(dataAddInquiryResponse.getName());
            }


            // Each fixed id uses one bundled drawable as source, placeholder and error image. A
            // null id throws in this switch, and the catch logs it. The remote branch below sets
            // no scale type, so a holder that once showed a fixed entry keeps CENTER_CROP.
            switch (dataAddInquiryResponse.getId()) {
                case "more":
                    holder.ivImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

                    Glide.with(context)
                            .load(R.drawable.ic_more)
                            .apply(new RequestOptions()
                                    .placeholder(R.drawable.ic_more)
                                    .error(R.drawable.ic_more)
                                    .dontAnimate()
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .skipMemoryCache(false))
                            .into(holder.ivImage);
                    break;
                case "visitor":
                    holder.ivImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

                    Glide.with(context)
                            .load(R.drawable.ic_visitor)
                            .apply(new RequestOptions()
                                    .placeholder(R.drawable.ic_visitor)
                                    .error(R.drawable.ic_visitor)
                                    .dontAnimate()
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .skipMemoryCache(false))
                            .into(holder.ivImage);
                    break;
                case "service":
                    holder.ivImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

                    Glide.with(context)
                            .load(R.drawable.ic_service)
                            .apply(new RequestOptions()
                                    .placeholder(R.drawable.ic_service)
                                    .error(R.drawable.ic_service)
                                    .dontAnimate()
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .skipMemoryCache(false))
                            .into(holder.ivImage);
                    break;
                case "kliknclean":
                    holder.ivImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

                    Glide.with(context)
                            .load(R.drawable.ic_knk)
                            .apply(new RequestOptions()
                                    .placeholder(R.drawable.ic_knk)
                                    .error(R.drawable.ic_knk)
                                    .dontAnimate()
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .skipMemoryCache(false))
                            .into(holder.ivImage);
                    break;
                case "helpdesk":
                    holder.ivImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

                    Glide.with(context)
                            .load(R.drawable.ic_helpdesk)
                            .apply(new RequestOptions()
                                    .placeholder(R.drawable.ic_helpdesk)
                                    .error(R.drawable.ic_helpdesk)
                                    .dontAnimate()
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .skipMemoryCache(false))
                            .into(holder.ivImage);
                    break;
            }

            // Every id outside the five fixed ones, such as "4", loads getImage() appended
            // straight to host_cdn with no "/" in between. A started spinner is the placeholder
            // and ic_image_empty the error image. A new fixed id has to be listed both here and in
            // the switch above, or it would get both images.
            if (!(dataAddInquiryResponse.getId().equals("more"))
                    && !(dataAddInquiryResponse.getId().equals("visitor"))
                    && !(dataAddInquiryResponse.getId().equals("service"))
                    && !(dataAddInquiryResponse.getId().equals("kliknclean"))
                    && !(dataAddInquiryResponse.getId().equals("helpdesk"))
            ) {
                CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(context);
                circularProgressDrawable.setStrokeWidth(5f);
                circularProgressDrawable.setCenterRadius(30f);
                circularProgressDrawable.start();

                Glide.with(context)
                        .load(context.getString(R.string.host_cdn) + dataAddInquiryResponse.getImage())
                        .apply(new RequestOptions()
                                .placeholder(circularProgressDrawable)
                                .error(R.drawable.ic_image_empty)
                                .dontAnimate()
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .skipMemoryCache(false))
                        .into(holder.ivImage);
            }

            holder.cardItem.setOnClickListener(view -> {
                // Routing uses the same id as binding, and the listener captures this row's item.
                // The enclosing try covers only binding, so an exception thrown during a tap is
                // not caught by it.
                switch (dataAddInquiryResponse.getId()) {
                    case "more":
                        // "more" opens the inquiry activity with an empty formPage and no inquiry
                        // type extras.
                        Intent intent = new Intent(context, CreateInquiryActivity.class);
                        intent.putExtra("formPage", "");

                        context.startActivity(intent);
                        break;
                    // The cast below needs the adapter's context to be MainActivity; its presenter
                    // then swaps in the visitor fragment.
                    case "visitor":
                        ((MainActivity) context).presenter.replaceFragmentVisitor();
                        break;
                    case "service":
                        // The service list starts with no extras.
                        Intent serviceIntent = new Intent(context, ListServiceActivity.class);
                        context.startActivity(serviceIntent);
                        break;
                    case "kliknclean":
                        // The disclaimer shows when the flag is null or "0". Any other stored
                        // value, such as "1", goes straight to the dashboard.
                        if (ixnotorPreference.getShowDisclaimer() == null
                                || ixnotorPreference.getShowDisclaimer().equals("0")) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);

                            LayoutInflater layoutInflater = activity.getLayoutInflater();
                            // Inflated with a null parent because the dialog, not a view group,
                            // becomes its container through setView.
                            View dialogLayout = layoutInflater.inflate(R.layout.dialog_disclaimer_third_party, null);
                            builder.setView(dialogLayout);

                            AlertDialog alertDialog = builder.create();
                            alertDialog.setCancelable(true);

                            // The checkbox saves "1" or "0" as soon as it is toggled, before or
                            // without agreeing. Ticking it and then cancelling the dialog still
                            // skips the prompt on the next tap.
                            CheckBox cbDoNotShowAgain = dialogLayout.findViewById(R.id.cb_do_not_show_again);
                            Button btnAgree = dialogLayout.findViewById(R.id.btn_agree);

                            // setCancelable(true) lets the user close the dialog without starting
                            // the dashboard; listeners attached after show still work because the
                            // views already exist.
                            alertDialog.show();

                            cbDoNotShowAgain.setOnCheckedChangeListener((compoundButton, b) -> {
                                if (b) {
                                    ixnotorPreference.saveShowDisclaimer("1");
                                } else {
                                    ixnotorPreference.saveShowDisclaimer("0");
                                }
                            });

                            // Agreeing dismisses the dialog first, then opens the dashboard with a
                            // fixed title and three merchant values read from the stored profile's
                            // merchant response.
                            btnAgree.setOnClickListener(view1 -> {
                                alertDialog.dismiss();

                                Intent dashboardIntent = new Intent(context, DashboardKliknCleanActivity.class);
                                dashboardIntent.putExtra("title", "KliknClean");
                                dashboardIntent.putExtra("merchantUrlLink", ixnotorPreference.getDataProfile().getKlikCleanMerchantResponse().getApiUrl());
                                dashboardIntent.putExtra("merchantCode", ixnotorPreference.getDataProfile().getKlikCleanMerchantResponse().getMerchantCode());
                                dashboardIntent.putExtra("merchantKey", ixnotorPreference.getDataProfile().getKlikCleanMerchantResponse().getMerchantKey());
                                context.startActivity(dashboardIntent);
                            });
                        } else {
                            // With the disclaimer turned off, the tap logs the
                            // "menu_kliknclean_dashboard" event and opens the dashboard with the
                            // same four extras as the agree path.
                            ixnotorFunction.fireBaseLog("menu_kliknclean_dashboard", context);

                            Intent dashboardIntent = new Intent(context, DashboardKliknCleanActivity.class);
                            dashboardIntent.putExtra("title", "KliknClean");
                            dashboardIntent.putExtra("merchantUrlLink", ixnotorPreference.getDataProfile().getKlikCleanMerchantResponse().getApiUrl());
                            dashboardIntent.putExtra("merchantCode", ixnotorPreference.getDataProfile().getKlikCleanMerchantResponse().getMerchantCode());
                            dashboardIntent.putExtra("merchantKey", ixnotorPreference.getDataProfile().getKlikCleanMerchantResponse().getMerchantKey());
                            context.startActivity(dashboardIntent);
                        }
                        break;
                    // Ids "4", "13", "9" and "12" each open the inquiry activity with formPage set
                    // to the id itself, plus the type id and name. Id "9" named "Cleaning" gives
                    // formPage "9", inquiryType "9" and inquiryTypeName "Cleaning".
                    case "4":
                        Intent intent4 = new Intent(context, CreateInquiryActivity.class);
                        intent4.putExtra("formPage", "4");
                        intent4.putExtra("inquiryType", dataAddInquiryResponse.getId());
                        intent4.putExtra("inquiryTypeName", dataAddInquiryResponse.getName());
                        context.startActivity(intent4);
                        break;
                    case "13":
                        Intent intent13 = new Intent(context, CreateInquiryActivity.class);
                        intent13.putExtra("formPage", "13");
                        intent13.putExtra("inquiryType", dataAddInquiryResponse.getId());
                        intent13.putExtra("inquiryTypeName", dataAddInquiryResponse.getName());
                        context.startActivity(intent13);
                        break;
                    case "9":
                        Intent intent9 = new Intent(context, CreateInquiryActivity.class);
                        intent9.putExtra("formPage", "9");
                        intent9.putExtra("inquiryType", dataAddInquiryResponse.getId());
                        intent9.putExtra("inquiryTypeName", dataAddInquiryResponse.getName());
                        context.startActivity(intent9);
                        break;
                    case "12":
                        Intent intent12 = new Intent(context, CreateInquiryActivity.class);
                        intent12.putExtra("formPage", "12");
                        intent12.putExtra("inquiryType", dataAddInquiryResponse.getId());
                        intent12.putExtra("inquiryTypeName", dataAddInquiryResponse.getName());
                        context.startActivity(intent12);
                        break;
                    // Like the visitor entry, this needs a MainActivity context; its presenter
                    // swaps in the helpdesk fragment.
                    case "helpdesk":
                        ((MainActivity) context).presenter.replaceFragmentHelpdesk();
                        break;
                }
            });
        } catch (Exception e) {
            // Binding errors, including a null name or id, are logged, and the row keeps whatever
            // had been set before the failure.
            IxnotorLog.printStackTrace(e);
        }
    }

    @Override
    public int getItemCount() {
        // Counted from the list passed to the constructor, which includes the fixed entries mixed
        // in with it.
        return dataAddInquiryResponseList.size();
    }

}
