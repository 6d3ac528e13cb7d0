/*
 * Lists the inquiry types to choose from as cards, each with a shortened name and an image, and
 * opens the chosen type's next screen. Binding reads the item at the row's position, trims its
 * name, loads its image through Glide and sets a card click listener that switches on the item's
 * string id. Most ids create a fragment, pass it the id and name as arguments and ask the hosting
 * CreateInquiryActivity to replace the current screen with it. Id "23" starts MainActivity
 * instead, and an id with no case does nothing.
 */
package co.ixnotor.ixnotor.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.CreateInquiryActivity;
import co.ixnotor.ixnotor.activity.MainActivity;
import co.ixnotor.ixnotor.fragment.createinquiry.CreateInquiryAccessCardFragment;
import co.ixnotor.ixnotor.fragment.createinquiry.CreateInquiryDailyNeedFragment;
import co.ixnotor.ixnotor.fragment.createinquiry.CreateInquiryEmergencyAccessFragment;
import co.ixnotor.ixnotor.fragment.createinquiry.CreateInquiryFacilityBookingFragment;
import co.ixnotor.ixnotor.fragment.createinquiry.CreateInquiryHouseKeepingFragment;
import co.ixnotor.ixnotor.fragment.createinquiry.CreateInquiryLoadingUnloadingFragment;
import co.ixnotor.ixnotor.fragment.createinquiry.CreateInquiryMoveOutFragment;
import co.ixnotor.ixnotor.fragment.createinquiry.CreateInquiryRenovationFragment;
import co.ixnotor.ixnotor.fragment.createinquiry.CreateInquirySecondStepFragment;
import co.ixnotor.ixnotor.fragment.createinquiry.CreateInquiryVacationLeaveFragment;
import co.ixnotor.ixnotor.fragment.createinquiry.CreateInquiryVehicleRegistrationFragment;
import co.ixnotor.ixnotor.viewholder.CreateInquiryViewHolder;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.addinquirystepone.DataAddInquiryResponse;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * One row type: every row uses the same layout and CreateInquiryViewHolder.
 */
public class CreateInquiryStepOneAdapter extends RecyclerView.Adapter<CreateInquiryViewHolder> {

    /**
     * The caller's list is used as given, and nothing in this adapter changes it.
     */
    private List<DataAddInquiryResponse> dataAddInquiryResponseList;
    /**
     * For the fragment cases this must be the hosting CreateInquiryActivity, because the click
     * handler casts it to that class. It also serves Glide and supplies the CDN host string.
     */
    private Context context;

    public CreateInquiryStepOneAdapter(Context context, List<DataAddInquiryResponse> dataAddInquiryResponseList) {
        this.context = context;
        this.dataAddInquiryResponseList = dataAddInquiryResponseList;
    }

    @Override
    public CreateInquiryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching to the parent, because RecyclerView attaches it.
        return new CreateInquiryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_create_inquiry, parent, false));
    }

    @Override
    public void onBindViewHolder(CreateInquiryViewHolder holder, final int position) {

        // Any exception while binding, such as a null name, is logged, and the rest of the row is
        // left as it was.
        try {
            // The item is read from the list again on each bind, so a re-used holder takes on the
            // new item's data.
            final DataAddInquiryResponse response = dataAddInquiryResponseList.get(position);

            // Names longer than ten characters are cut to their first ten plus an ellipsis, so
            // "Facility Booking" becomes "Facility B...". A name of exactly ten characters is
            // shown whole.
            if (response.getName().length() > 10) {
                holder.tvTitle.setText(response.getName().substring(0, 10) + "...");
            } else {
                holder.tvTitle.setText(response.getName());
            }


            // Spinner shown in the image view while the image loads.
            CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(context);
            circularProgressDrawable.setStrokeWidth(5f);
            circularProgressDrawable.setCenterRadius(30f);
            circularProgressDrawable.start();

            // The URL is the CDN host string followed directly by the image path, with no
            // separator added here. RESOURCE disk caching keeps the decoded image on disk, and the
            // memory cache stays on.
            Glide.with(context)
                    .load(context.getString(R.string.host_cdn_portal) + response.getImage())
                    .apply(new RequestOptions()
                            .placeholder(circularProgressDrawable)
                            .error(R.drawable.ic_image_empty)
                            .dontAnimate()
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .skipMemoryCache(false))
                    .into(holder.ivImage);


            // The listener captures this row's item, so a tap uses the id of the item bound last.
            // It runs outside the try block, so an exception here, such as a null id or a context
            // that is not a CreateInquiryActivity, is not caught.
            holder.cardItem.setOnClickListener(v -> {
                // Ids are compared as exact strings, so "9" matches but "09" does not. Each
                // fragment case builds a new fragment and Bundle on every tap, with inquiryType
                // holding the id and inquiryTypeName holding the full, untruncated name.
                switch (response.getId()) {
                    case "13":
                        CreateInquirySecondStepFragment createInquirySecondStepFragment = new CreateInquirySecondStepFragment();
                        Bundle bundle13 = new Bundle();
                        bundle13.putString("inquiryType", response.getId());
                        bundle13.putString("inquiryTypeName", response.getName());
                        createInquirySecondStepFragment.setArguments(bundle13);
                        ((CreateInquiryActivity) context).replaceFragment(createInquirySecondStepFragment);
                        break;
                    case "9":
                        CreateInquiryFacilityBookingFragment createInquiryFacilityBookingFragment = new CreateInquiryFacilityBookingFragment();
                        Bundle bundle9 = new Bundle();
                        bundle9.putString("inquiryType", response.getId());
                        bundle9.putString("inquiryTypeName", response.getName());
                        createInquiryFacilityBookingFragment.setArguments(bundle9);
                        ((CreateInquiryActivity) context).replaceFragment(createInquiryFacilityBookingFragment);
                        break;
                    // The fragment cases differ only in the fragment class, apart from the extra
                    // argument added for id 12.
                    case "5":
                        CreateInquiryAccessCardFragment createInquiryAccessCardFragment = new CreateInquiryAccessCardFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("inquiryType", response.getId());
                        bundle.putString("inquiryTypeName", response.getName());
                        createInquiryAccessCardFragment.setArguments(bundle);
                        ((CreateInquiryActivity) context).replaceFragment(createInquiryAccessCardFragment);
                        break;
                    case "16":
                        CreateInquiryMoveOutFragment createInquiryMoveOutFragment = new CreateInquiryMoveOutFragment();
                        Bundle bundle16 = new Bundle();
                        bundle16.putString("inquiryType", response.getId());
                        bundle16.putString("inquiryTypeName", response.getName());
                        createInquiryMoveOutFragment.setArguments(bundle16);
                        ((CreateInquiryActivity) context).replaceFragment(createInquiryMoveOutFragment);
                        break;
                    case "7":
                        CreateInquiryLoadingUnloadingFragment createInquiryLoadingUnloadingFragment = new CreateInquiryLoadingUnloadingFragment();
                        Bundle bundle7 = new Bundle();
                        bundle7.putString("inquiryType", response.getId());
                        bundle7.putString("inquiryTypeName", response.getName());
                        createInquiryLoadingUnloadingFragment.setArguments(bundle7);
                        ((CreateInquiryActivity) context).replaceFragment(createInquiryLoadingUnloadingFragment);
                        break;
                    case "15":
                        CreateInquiryRenovationFragment createInquiryRenovation = new CreateInquiryRenovationFragment();
                        Bundle bundle15 = new Bundle();
                        bundle15.putString("inquiryType", response.getId());
                        bundle15.putString("inquiryTypeName", response.getName());
                        createInquiryRenovation.setArguments(bundle15);
                        ((CreateInquiryActivity) context).replaceFragment(createInquiryRenovation);
                        break;
                    case "20":
                        CreateInquiryVehicleRegistrationFragment createInquiryVehicleRegistrationFragment = new CreateInquiryVehicleRegistrationFragment();
                        Bundle bundle20 = new Bundle();
                        bundle20.putString("inquiryType", response.getId());
                        bundle20.putString("inquiryTypeName", response.getName());
                        createInquiryVehicleRegistrationFragment.setArguments(bundle20);
                        ((CreateInquiryActivity) context).replaceFragment(createInquiryVehicleRegistrationFragment);
                        break;
                    case "21":
                        CreateInquiryVacationLeaveFragment createInquiryVacationLeaveFragment = new CreateInquiryVacationLeaveFragment();
                        Bundle bundle21 = new Bundle();
                        bundle21.putString("inquiryType", response.getId());
                        bundle21.putString("inquiryTypeName", response.getName());
                        createInquiryVacationLeaveFragment.setArguments(bundle21);
                        ((CreateInquiryActivity) context).replaceFragment(createInquiryVacationLeaveFragment);
                        break;
                    case "22":
                        CreateInquiryEmergencyAccessFragment createInquiryEmergencyAccessFragment = new CreateInquiryEmergencyAccessFragment();
                        Bundle bundle22 = new Bundle();
                        bundle22.putString("inquiryType", response.getId());
                        bundle22.putString("inquiryTypeName", response.getName());
                        createInquiryEmergencyAccessFragment.setArguments(bundle22);
                        ((CreateInquiryActivity) context).replaceFragment(createInquiryEmergencyAccessFragment);
                        break;
                    case "12":
                        CreateInquiryDailyNeedFragment createInquiryDailyNeedFragment = new CreateInquiryDailyNeedFragment();
                        Bundle bundle12 = new Bundle();
                        bundle12.putString("inquiryType", response.getId());
                        bundle12.putString("inquiryTypeName", response.getName());
                        // Only this case adds "editItem", set to "0".
                        bundle12.putString("editItem", "0");
                        createInquiryDailyNeedFragment.setArguments(bundle12);
                        ((CreateInquiryActivity) context).replaceFragment(createInquiryDailyNeedFragment);
                        break;
                    case "4":
                        CreateInquiryHouseKeepingFragment createInquiryHouseKeepingFragment = new CreateInquiryHouseKeepingFragment();
                        Bundle bundle4 = new Bundle();
                        bundle4.putString("inquiryType", response.getId());
                        bundle4.putString("inquiryTypeName", response.getName());
                        createInquiryHouseKeepingFragment.setArguments(bundle4);
                        ((CreateInquiryActivity) context).replaceFragment(createInquiryHouseKeepingFragment);
                        break;
                    // Id 23 does not replace a fragment.
                    case "23":
                        // MainActivity is started from this context with "startMain" set to "23",
                        // and the current activity is not finished here.
                        Intent intent = new Intent(context, MainActivity.class);
                        intent.putExtra("startMain", "23");
                        context.startActivity(intent);
                        break;
                }
            });

        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
    }

    @Override
    public int getItemCount() {
        // The list must not be null, because its size is read directly as the row count.
        return dataAddInquiryResponseList.size();
    }
}
