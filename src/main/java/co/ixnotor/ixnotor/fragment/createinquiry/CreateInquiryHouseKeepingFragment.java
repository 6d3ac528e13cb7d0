/*
 * Collects a housekeeping inquiry, which holds a category, a service type with its price, optional
 * images, a preferred date and time, and notes, and then passes it to a billing-confirmation
 * screen. When the view is created, the fragment reads the category from its arguments and fetches
 * the price list for that category. It merges that list with stored cleaning-unit prices. Choosing
 * a service from the list sets the price text, the request price id and one billing row in a
 * static list. On submit, the fragment checks the inputs, packs them into a Bundle and asks the
 * host activity to replace it with CreateInquiryBillingConfirmFragment. Images go through a picker
 * and then a preview screen. The image strip shows a static list that belongs to
 * CreateInquiryFirstStepFragment.
 */
package co.ixnotor.ixnotor.fragment.createinquiry;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.CreateInquiryActivity;
import co.ixnotor.ixnotor.activity.DisplayImageInquiryActivity;
import co.ixnotor.ixnotor.adapter.AddImageAdapter;
import co.ixnotor.ixnotor.adapter.AddInquiryServiceTypeHouseKeepingAdapter;
import co.ixnotor.base.IxnotorApp;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorFragment;
import co.ixnotor.base.util.StartSnapHelper;
import co.ixnotor.cloud.response.pricehousekeeping.DataPriceHouseKeepingResponse;
import co.ixnotor.cloud.response.pricehousekeeping.PriceHouseKeepingResponse;
import co.ixnotor.cloud.response.profile.DataProfileResponse;
import co.ixnotor.local.AddBillingModel;

import com.fxn.pix.Pix;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateInquiryHouseKeepingFragment extends IxnotorFragment {

    /**
     * These fields are filled by ButterKnife.bind in onCreateView and must not be used before that
     * call.
     */
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.tv_service_type)
    TextView tvServiceType;
    @BindView(R.id.tv_price_service)
    TextView tvPriceService;
    @BindView(R.id.iv_add_image)
    ImageView ivAddImage;
    @BindView(R.id.rv_add_image)
    RecyclerView rvAddImage;
    @BindView(R.id.et_preferred_date)
    TextInputEditText etPreferredDate;
    @BindView(R.id.et_preferred_time)
    TextInputEditText etPreferredTime;
    @BindView(R.id.et_notes)
    TextInputEditText etNotes;
    @BindView(R.id.btn_submit_inquiry)
    Button btnSubmitInquiry;
    @BindView(R.id.relative_background)
    RelativeLayout relativeBackground;
    @BindView(R.id.nested_scroll)
    NestedScrollView nestedScrollView;
    @BindView(R.id.rv_service_type)
    RecyclerView rvServiceType;
    private IxnotorPreference ixnotorPreference;
    private DataProfileResponse dataProfileResponse;
    /**
     * hkRequestPriceId stays empty until a service type is picked. The submit check tests the
     * service tag, not this value.
     */
    private String inquiryType = "", hkRequestPriceId = "";
    /**
     * Merged price list that backs the service-type picker; loadPriceHouseKeeping fills it after
     * the price request returns.
     */
    private List<DataPriceHouseKeepingResponse> dataPriceHouseKeepingResponseList = new ArrayList<>();
    IxnotorFunction ixnotorFunction;

    /**
     * The list is static, so it is shared by every instance and outlives this fragment. It is
     * cleared each time the service picker opens, and each pick appends one row to it.
     */
    public static List<AddBillingModel> addBillingModelList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_inquiry_house_keeping, container, false);
        ButterKnife.bind(this, view);

        ixnotorPreference = new IxnotorPreference(getActivity());
        ixnotorFunction = new IxnotorFunction(getActivity());

        dataProfileResponse = ixnotorPreference.getDataProfile();

        // getArguments() must not be null here, because the fragment is expected to be created
        // with "inquiryType" and "inquiryTypeName".
        inquiryType = getArguments().getString("inquiryType");
        String inquiryTypeName = getArguments().getString("inquiryTypeName");

        // The price fetch starts only when both values are non-empty. Otherwise the category shows
        // "-", and the service picker stays empty because nothing fills the price list.
        if (inquiryType != null && !inquiryType.equals("") && inquiryTypeName != null && !inquiryTypeName.equals("")) {
            tvCategory.setTag(inquiryType);
            tvCategory.setText(inquiryTypeName);
            setDataTypeService(inquiryType);
        } else {
            tvCategory.setTag("-");
            tvCategory.setText("-");
        }

        return view;
    }

    @OnClick(R.id.relative_background)
    void relativeBackgroundClick() {
        enableUi();
    }

    /**
     * The relative background works as an overlay shown while the service-type picker is open.
     * Hiding it and enabling the scroll view gives control back to the form.
     */
    private void enableUi() {
        relativeBackground.setEnabled(false);
        relativeBackground.setVisibility(View.GONE);
        nestedScrollView.setEnabled(true);
    }

    /**
     * This is the reverse of enableUi: it shows and enables the overlay and locks the scroll view
     * while the user chooses a service.
     */
    private void disableUi() {
        relativeBackground.setEnabled(true);
        relativeBackground.setVisibility(View.VISIBLE);
        nestedScrollView.setEnabled(false);
    }

    private void setDataTypeService(String inquiryType) {
        // The dialog cannot be cancelled, so the form stays blocked until one of the two callbacks
        // dismisses it.
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.tv_please_wait));
        progressDialog.show();
        // The token is sent as a Bearer authorization header, and the category id selects which
        // price list the server returns.
        IxnotorApp.getApiIxnotor().priceHouseKeepingApi("Bearer " + ixnotorPreference.getToken(), "application/json", inquiryType).enqueue(new Callback<PriceHouseKeepingResponse>() {
            @Override
            public void onResponse(Call<PriceHouseKeepingResponse> call, Response<PriceHouseKeepingResponse> response) {
                progressDialog.dismiss();
                // If the fragment has been detached when the response arrives, getString throws.
                // This catch logs the error instead of letting it crash.
                try {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            loadPriceHouseKeeping(response.body().getDataPriceHouseKeepingResponseList());
                        } else {
                            ixnotorFunction.showMessage(getActivity(),
                                    getString(R.string.title_error_price_list),
                                    response.body().getMessage());
                        }
                    } else {
                        // A non-2xx HTTP status goes to errorFailed together with its code. A 2xx
                        // response whose body reports failure shows the server's message instead.
                        ixnotorFunction.errorFailed(getString(R.string.title_error_price_list), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<PriceHouseKeepingResponse> call, Throwable t) {
                progressDialog.dismiss();
                IxnotorLog.printStackTrace(t);
                // Leaving early when the fragment is detached avoids getString and getActivity
                // failing after the user has left the screen.
                if (!isAdded()) {
                    return;
                }
                ixnotorFunction.showMessage(getActivity(),
                        getString(R.string.title_error_price_list),
                        getString(R.string.null_server));
            }
        });
    }

    // Merges the fetched prices (minus detail type "14") with the stored cleaning unit prices.
    final void loadPriceHouseKeeping(List<DataPriceHouseKeepingResponse> dataHouseKeepingOldList) {
        // Clearing the list first stops entries from being duplicated if this runs more than once.
        // For example, if the server returns ids "3", "14" and "7" and two stored entries exist,
        // the result is 3, 7 and then the two stored entries, four in total.
        dataPriceHouseKeepingResponseList.clear();
        // The stored cleaning unit must not be null, or this line throws inside the response's try
        // block and the list stays empty.
        List<DataPriceHouseKeepingResponse> dataHouseKeepingOnDemandList = ixnotorPreference.getCleaningUnit().getDataPriceHouseKeepingResponseList();
        for (DataPriceHouseKeepingResponse dataHouseKeepingOldResponse : dataHouseKeepingOldList) {
            // Entries without a request detail type id are skipped.
            if (dataHouseKeepingOldResponse.getRequestDetailTypeId() != null && !dataHouseKeepingOldResponse.getRequestDetailTypeId().equals("14")) {
                dataPriceHouseKeepingResponseList.add(dataHouseKeepingOldResponse);
            }
        }
        // The stored entries are appended after the server entries, so they appear last in the
        // picker.
        for (int i = 0; i < dataHouseKeepingOnDemandList.size(); i++) {
            dataPriceHouseKeepingResponseList.add(dataHouseKeepingOnDemandList.get(i));
        }
    }

    @OnClick(R.id.tv_service_type)
    void tvServiceTypeClick() {
        disableUi();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvServiceType.setLayoutManager(layoutManager);
        // The billing list is reset each time the picker opens, so only picks made from this
        // opening are kept.
        addBillingModelList.clear();

        // A new adapter is built over the current merged list on every click. If the price request
        // has not returned yet, the picker shows nothing.
        AddInquiryServiceTypeHouseKeepingAdapter addInquiryServiceTypeListAdapter
                = new AddInquiryServiceTypeHouseKeepingAdapter(dataPriceHouseKeepingResponseList, dataPriceHouseKeepingResponse -> {
            tvServiceType.setText(dataPriceHouseKeepingResponse.getName());
            // The tag holds the request detail type id. Submit sends it as "inquiryDetailId" and
            // treats a null tag as "no service chosen".
            tvServiceType.setTag(dataPriceHouseKeepingResponse.getRequestDetailTypeId());
            tvPriceService.setText(getString(R.string.tv_rate_rp) + " " + IxnotorFunction.setCurrencyFormat(dataPriceHouseKeepingResponse.getPrice()) + " " + dataPriceHouseKeepingResponse.getPriceUnit());
            hkRequestPriceId = dataPriceHouseKeepingResponse.getRequestPriceId();

            AddBillingModel addBillingModel = new AddBillingModel(dataPriceHouseKeepingResponse.getName(), IxnotorFunction.setCurrencyFormat(dataPriceHouseKeepingResponse.getPrice()), IxnotorFunction.setCurrencyFormat(dataPriceHouseKeepingResponse.getPrice()), "1");
            addBillingModelList.add(addBillingModel);
            // Closing the overlay right after a pick means one opening normally adds one billing
            // row.
            enableUi();
        });
        rvServiceType.setAdapter(addInquiryServiceTypeListAdapter);
        addInquiryServiceTypeListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 12: image picked with Pix, 14: returned from the image preview screen
        if (requestCode == 12) {
            try {
                ArrayList<String> returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
                System.out.println("Path : " + returnValue.get(0));
                String imagePath = returnValue.get(0);

                Intent displayImage = new Intent(getActivity(), DisplayImageInquiryActivity.class);
                displayImage.putExtra("imagePath", imagePath);
                displayImage.putExtra("newImage", "active");
                // The picked image goes to the preview screen first, and its result comes back as
                // request 14.
                startActivityForResult(displayImage, 14);
            } catch (Exception e) {
                IxnotorLog.printStackTrace(e);
                String message = getString(R.string.toast_cancel_take_image);
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            }
        } else {
            if (requestCode == 14) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);

                SnapHelper snapHelper = new StartSnapHelper();
                rvAddImage.setLayoutManager(layoutManager);
                rvAddImage.setHasFixedSize(true);
                snapHelper.findSnapView(layoutManager);
                // SnapHelper.attachToRecyclerView throws if the RecyclerView already has a fling
                // listener. Clearing it first lets this block run again on later returns from the
                // preview.
                rvAddImage.setOnFlingListener(null);
                snapHelper.attachToRecyclerView(rvAddImage);

                // The adapter shows CreateInquiryFirstStepFragment's static image list, so images
                // are shared with that screen rather than owned here.
                AddImageAdapter addImageAdapter = new AddImageAdapter(getActivity(), CreateInquiryFirstStepFragment.addImageModelList, ivAddImage);
                rvAddImage.setAdapter(addImageAdapter);
                addImageAdapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick(R.id.iv_add_image)
    void ivAddImageClick() {
        Pix.start(this, 12);
    }

    @OnClick(R.id.et_preferred_date)
    void etPreferredDateClick() {
        // Both fields and the submit button are passed on, so the helper can fill the date and
        // time and control the button itself.
        ixnotorFunction.showDatePickerAndTime(etPreferredDate, etPreferredTime, btnSubmitInquiry);
    }

    @OnClick(R.id.et_preferred_time)
    void etPreferredTimeClick() {
        // The time picker opens only after a date has been set, so a time is never chosen without
        // a date.
        if (!etPreferredDate.getText().toString().equals("")) {
            ixnotorFunction.showTimePicker(etPreferredTime, btnSubmitInquiry);
        }
    }

    @OnClick(R.id.btn_submit_inquiry)
    void btnSubmitInquiryClick() {
        try {
            String tenantId;
            // A tenant id stored in preferences takes priority, and the profile's tenant id is
            // used only when the stored one is null or empty.
            if (ixnotorPreference.getTenantId() == null || ixnotorPreference.getTenantId().equals("")) {
                tenantId = dataProfileResponse.getTenantId();
            } else {
                tenantId = ixnotorPreference.getTenantId();
            }
            // Validation order is service type first, then date and time. The first failing check
            // shows its toast, and nothing is submitted.
            if (tvServiceType.getTag() == null) {
                Toast.makeText(getActivity(), getString(R.string.tv_error_please_choose_service_type), Toast.LENGTH_SHORT).show();
            } else if (etPreferredDate.getText().toString().equals("") || etPreferredTime.getText().toString().equals("")) {
                Toast.makeText(getActivity(), getString(R.string.tv_error_please_set_date_and_time), Toast.LENGTH_SHORT).show();
            } else {
                CreateInquiryBillingConfirmFragment createInquiryBillingConfirmFragment = new CreateInquiryBillingConfirmFragment();
                Bundle bundle = new Bundle();
                bundle.putString("inquiryType", inquiryType);
                bundle.putString("inquiryDetailId", tvServiceType.getTag().toString());
                bundle.putString("tenantId", tenantId);
                bundle.putString("description", etNotes.getText().toString());
                bundle.putString("areaId", "");
                bundle.putString("via", "mobile");
                // The date is reformatted and seconds are appended to the time. For example, a
                // time of "09:30" becomes "<converted date> 09:30:00".
                bundle.putString("prefTime", IxnotorFunction.changeDefaultFormatDate(etPreferredDate.getText().toString()) + " " + etPreferredTime.getText().toString() + ":00");
                bundle.putString("requesterName", dataProfileResponse.getFullName());
                bundle.putString("requesterPhone", dataProfileResponse.getPhone());
                bundle.putString("hkRequestPriceId", hkRequestPriceId);
                createInquiryBillingConfirmFragment.setArguments(bundle);
                ((CreateInquiryActivity) getActivity()).replaceFragment(createInquiryBillingConfirmFragment);
            }
        } catch (Exception e) {
            // Any failure, including a host activity that is not a CreateInquiryActivity, is only
            // logged, and the user gets no message.
            IxnotorLog.printStackTrace(e);
        }
    }
}
