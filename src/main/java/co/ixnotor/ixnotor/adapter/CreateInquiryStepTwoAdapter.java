/*
 * Shows one card per service of the inquiry type chosen earlier, with a shortened title and a
 * remote image. Tapping a card moves the host activity to the engineering step. The constructor
 * stores the list and the inquiry type id and name. Each bind reads one item by position and
 * captures it in a click listener, which packs those values and the service's own id and name into
 * a new fragment's arguments. The list is stored by reference, so whoever changes it must call a
 * notify method on this adapter afterwards.
 */
package co.ixnotor.ixnotor.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.CreateInquiryActivity;
import co.ixnotor.ixnotor.fragment.createinquiry.CreateInquiryEngineeringFragment;
import co.ixnotor.ixnotor.viewholder.CreateInquiryViewHolder;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.addinquirystepone.InquiryDetailAddInquiryResponse;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class CreateInquiryStepTwoAdapter extends RecyclerView.Adapter<CreateInquiryViewHolder> {
    private Context context;
    private List<InquiryDetailAddInquiryResponse> inquiryDetailAddInquiryResponseList;
    /**
     * Type id and display name of the inquiry chosen in the earlier step; every tapped service
     * passes them on unchanged.
     */
    private String inquiryType = "";
    private String inquiryTypeName = "";
    private IxnotorFunction ixnotorFunction;

    public CreateInquiryStepTwoAdapter(Context context,
                                       List<InquiryDetailAddInquiryResponse> inquiryDetailAddInquiryResponseList,
                                       String inquiryType,
                                       String inquiryTypeName) {
        this.context = context;
        this.inquiryDetailAddInquiryResponseList = inquiryDetailAddInquiryResponseList;
        this.inquiryType = inquiryType;
        this.inquiryTypeName = inquiryTypeName;
        // One helper is created per adapter and shared by all click listeners for analytics
        // logging.
        ixnotorFunction = new IxnotorFunction(context);
    }

    @Override
    public CreateInquiryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_create_inquiry, parent, false);

        return new CreateInquiryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CreateInquiryViewHolder holder, int position) {
        try {
            InquiryDetailAddInquiryResponse inquiryDetailAddInquiryResponse = inquiryDetailAddInquiryResponseList.get(position);

            // Names longer than 11 characters keep their first 11 plus "...", so "Air
            // Conditioning" becomes "Air Conditi..."; a name of exactly 11 characters is shown
            // whole.
            if (inquiryDetailAddInquiryResponse.getServiceName().length() > 11) {
                holder.tvTitle.setText(inquiryDetailAddInquiryResponse.getServiceName().substring(0, 11) + "...");
            } else {
                holder.tvTitle.setText(inquiryDetailAddInquiryResponse.getServiceName());
            }

            // The spinner must be started here or it shows as a still image while it serves as the
            // placeholder during loading.
            CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(context);
            circularProgressDrawable.setStrokeWidth(5f);
            circularProgressDrawable.setCenterRadius(30f);
            circularProgressDrawable.start();

            // No "/" is inserted, so getImage() is appended directly to the host_cdn string.
            // RESOURCE keeps the decoded result on disk, and a failed load shows ic_image_empty.
            Glide.with(context)
                    .load(context.getString(R.string.host_cdn) + inquiryDetailAddInquiryResponse.getImage())
                    .apply(new RequestOptions()
                            .placeholder(circularProgressDrawable)
                            .error(R.drawable.ic_image_empty)
                            .dontAnimate()
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .skipMemoryCache(false))
                    .into(holder.ivImage);

            holder.cardItem.setOnClickListener(view -> {
                // The analytics event name ends with the service id, so id "7" logs
                // "click_inquiry_subcategory_id_7".
                ixnotorFunction.fireBaseLog("click_inquiry_subcategory_id_" + inquiryDetailAddInquiryResponse.getServiceId(), context);

                System.out.println("NAME : " + inquiryDetailAddInquiryResponse.getServiceName());
                System.out.println("ID : " + inquiryDetailAddInquiryResponse.getServiceId());

                CreateInquiryEngineeringFragment createInquiryEngineeringFragment = new CreateInquiryEngineeringFragment();
                Bundle bundle = new Bundle();
                bundle.putString("inquiryType", inquiryType);
                bundle.putString("inquiryTypeName", inquiryTypeName);
                bundle.putString("serviceId", inquiryDetailAddInquiryResponse.getServiceId());
                bundle.putString("serviceName", inquiryDetailAddInquiryResponse.getServiceName());

                // The cast below requires the adapter's context to be a CreateInquiryActivity,
                // whose replaceFragment swaps in the fragment carrying these four arguments.
                createInquiryEngineeringFragment.setArguments(bundle);

                ((CreateInquiryActivity) context).replaceFragment(createInquiryEngineeringFragment);
            });
        } catch (Exception e) {
            // A failure while binding, such as a null service name, is logged, and the row keeps
            // whatever was set before the failure.
            IxnotorLog.printStackTrace(e);
        }
    }

    @Override
    public int getItemCount() {
        // The size is read from the shared list on each call, so it follows changes the caller
        // makes to that list.
        return inquiryDetailAddInquiryResponseList.size();
    }


}
