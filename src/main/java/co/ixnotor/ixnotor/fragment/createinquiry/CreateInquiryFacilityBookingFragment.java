/*
 * Drives the facility-booking form of an inquiry. On creation it fetches the facility list, and
 * picking a facility from an overlay list copies its price and booking rules into fields. Those
 * rules feed the date/time picker activity, whose result comes back under request code 15. Extra
 * items from a dialog and the chosen facility are collected in the static billing list. Submit
 * validates the form and passes a bundle to the billing-confirm fragment through the hosting
 * CreateInquiryActivity.
 */
package co.ixnotor.ixnotor.fragment.createinquiry;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.CreateInquiryActivity;
import co.ixnotor.ixnotor.activity.SelectDateFacilityBookingActivity;
import co.ixnotor.ixnotor.adapter.AddInquiryFacilityBookingAdapter;
import co.ixnotor.ixnotor.adapter.AddInquiryItemFacilityAdapter;
import co.ixnotor.base.IxnotorApp;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorFragment;
import co.ixnotor.cloud.response.facilitylist.DataFacilityListResponse;
import co.ixnotor.cloud.response.facilitylist.FacilityListResponse;
import co.ixnotor.cloud.response.profile.DataProfileResponse;
import co.ixnotor.local.AddBillingModel;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateInquiryFacilityBookingFragment extends IxnotorFragment {

    /**
     * Static, so it outlives this fragment and other classes can read it. onCreateView clears it.
     * Each item dialog adds a zero-priced entry, and each successful submit adds the facility
     * entry.
     */
    public static List<AddBillingModel> addBillingModelList = new ArrayList<>();
    @BindView(R.id.tv_category) TextView tvCategory;
    @BindView(R.id.tv_facility) TextView tvFacility;
    @BindView(R.id.tv_price_facility) TextView tvPriceFacility;
    @BindView(R.id.et_event_name) TextInputEditText etEventName;
    @BindView(R.id.et_date) TextInputEditText etDate;
    @BindView(R.id.et_time) TextInputEditText etTime;
    @BindView(R.id.rv_item_needed) RecyclerView rvItemNeeded;
    @BindView(R.id.rv_facility) RecyclerView rvFacility;
    @BindView(R.id.linear_add_item_needed) LinearLayout linearAddItemNeeded;
    @BindView(R.id.nested_scroll) NestedScrollView nestedScrollView;
    @BindView(R.id.relative_background) RelativeLayout relativeBackground;
    @BindView(R.id.et_notes) TextInputEditText etNotes;
    @BindView(R.id.cb_term_condition) CheckBox cbTermCondition;
    @BindView(R.id.btn_submit_inquiry) Button btnSubmitInquiry;
    IxnotorPreference ixnotorPreference;
    IxnotorFunction ixnotorFunction;

    private DataProfileResponse dataProfileResponse;

    /**
     * Billing values for the chosen facility. They stay empty until a facility is picked in the
     * overlay list, and they are read only on submit.
     */
    private String qty = "", price = "", subPrice = "", nameBilling = "", requestPriceId = "";

    private String inquiryType = "";

    /**
     * Booking rules copied from the picked facility. They are passed unchanged to the date picker,
     * and termAndCondition is the HTML shown in the terms dialog.
     */
    private String termAndCondition = "";
    private String minTimeSlot = "";
    private String maxTimeSlot = "";
    private String minDayBooking = "";
    private String maxDayBooking = "";
    private String operationalHourMin = "";
    private String operationalHourMax = "";
    private String dayActive = "";

    /**
     * Filled only from the picker activity's result; startTime and endTime are sent on submit with
     * seconds appended.
     */
    private String date = "";
    private String startTime = "";
    private String endTime = "";

    /**
     * The same list instance is handed to the facility adapter, so loadFacilityList must refill it
     * in place.
     */
    private List<DataFacilityListResponse> dataFacilityListResponseList = new ArrayList<>();

    public CreateInquiryFacilityBookingFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_create_inquiry_facility_booking, container, false);
        ButterKnife.bind(this, root);
        ixnotorPreference = new IxnotorPreference(getActivity());
        ixnotorFunction = new IxnotorFunction(getActivity());
        dataProfileResponse = ixnotorPreference.getDataProfile();

        // getArguments() must be non-null here, so the fragment has to be created with an
        // arguments bundle.
        inquiryType = getArguments().getString("inquiryType");
        String inquiryTypeName = getArguments().getString("inquiryTypeName");

        // The facility API runs only when both values are non-empty. Otherwise the category shows
        // "-" and the facility list stays empty, so the overlay has nothing to pick.
        if(inquiryType != null && !inquiryType.equals("") && inquiryTypeName != null && !inquiryTypeName.equals("")){
            tvCategory.setTag(inquiryType);
            tvCategory.setText(inquiryTypeName);
            setFacilityListApi();
        }else {
            tvCategory.setTag("-");
            tvCategory.setText("-");
        }

        addBillingModelList.clear();
        return root;
    }

    @OnClick(R.id.btn_submit_inquiry)
    void btnSubmitInquiryClick(){
        // The checks run in order and only the first failure is reported. For example, with a
        // facility chosen but no date, only etDate gets an error and the time and event name are
        // not checked.
        if (tvFacility.getText().toString().equals("")){
            tvFacility.setError(getString(R.string.toast_error_please_choose_facility));
        }
        else if (etDate.getText().toString().equals("")){
            etDate.setError(getString(R.string.toast_error_please_select_date));
        }
        else if (etTime.getText().toString().equals("")){
            etTime.setError(getString(R.string.toast_error_please_select_time));
        }
        else if (etEventName.getText().toString().equals("")){
            etEventName.setError(getString(R.string.toast_error_please_fill_event_name));
        }
        else if (cbTermCondition.isChecked() == false){
            Toast.makeText(getActivity(), getString(R.string.tv_error_please_checked_term_condition), Toast.LENGTH_SHORT).show();
        }
        else {
            // Set Data Billing Local
            AddBillingModel addBillingModel = new AddBillingModel(nameBilling, subPrice, price,
                    qty, requestPriceId, "");
            addBillingModelList.add(addBillingModel);

            String tenantId = "";

            // A stored tenant id takes priority; the profile's tenant id is used only when the
            // preference is null or empty.
            if (ixnotorPreference.getTenantId() != null && !ixnotorPreference.getTenantId().equals("")){
                tenantId = ixnotorPreference.getTenantId();
            }else {
                tenantId = dataProfileResponse.getTenantId();
            }

            CreateInquiryBillingConfirmFragment createInquiryBillingConfirmFragment = new CreateInquiryBillingConfirmFragment();
            Bundle bundle = new Bundle();
            bundle.putString("inquiryType", inquiryType);
            bundle.putString("inquiryDetailId", "5");
            bundle.putString("via", "mobile");
            bundle.putString("tenantId", tenantId);
            bundle.putString("description", etNotes.getText().toString());
            bundle.putString("requesterName", dataProfileResponse.getFullName());
            bundle.putString("requesterPhone", dataProfileResponse.getPhone());
            bundle.putString("eventName", etEventName.getText().toString());
            bundle.putString("eventDescription", etNotes.getText().toString());
            bundle.putString("eventDate", date);
            bundle.putString("facilityId", tvFacility.getTag().toString());
            // Seconds are appended to the picked times, so a start of 09:00 is sent as 09:00:00.
            bundle.putString("startTime", startTime + ":00");
            bundle.putString("endTime", endTime + ":00");

            // The host must be CreateInquiryActivity; any other activity makes this cast throw.
            createInquiryBillingConfirmFragment.setArguments(bundle);
            ((CreateInquiryActivity) getActivity()).replaceFragment(createInquiryBillingConfirmFragment);
        }
    }

    @OnClick(R.id.relative_background)
    void relativeBackgroundClick(){
        enableUi();
    }

    /**
     * Hides the overlay that holds the facility list and lets the form scroll again. It runs on a
     * background tap and after a facility is chosen.
     */
    private void enableUi(){
        relativeBackground.setEnabled(false);
        relativeBackground.setVisibility(View.GONE);
        nestedScrollView.setEnabled(true);
    }

    /**
     * Shows the overlay and stops the form from scrolling while the facility list is open.
     */
    private void disableUi(){
        relativeBackground.setEnabled(true);
        relativeBackground.setVisibility(View.VISIBLE);
        nestedScrollView.setEnabled(false);
    }


    @OnClick(R.id.et_date)
    void etDateClick(){
        // A facility is required first, because the picker needs that facility's id and booking
        // rules.
        if (tvFacility.getText().toString().equals("")){
            Toast.makeText(getActivity(), getString(R.string.toast_error_please_choose_facility), Toast.LENGTH_SHORT).show();
            tvFacility.setError(getString(R.string.toast_error_please_choose_facility));
        }else {
            Intent intent = new Intent(getActivity(), SelectDateFacilityBookingActivity.class);
            intent.putExtra("inquiryType", inquiryType);
            intent.putExtra("facilityName", tvFacility.getText().toString());
            intent.putExtra("facilityId", tvFacility.getTag().toString());
            intent.putExtra("minDayBooking", minDayBooking);
            intent.putExtra("maxDayBooking", maxDayBooking);
            intent.putExtra("minTimeSlot", minTimeSlot);
            intent.putExtra("operationalHourMin", operationalHourMin);
            intent.putExtra("operationalHourMax", operationalHourMax);
            intent.putExtra("maxTimeSlot", maxTimeSlot);
            intent.putExtra("dayActive", dayActive);
            // Request code 15 is the one onActivityResult matches to read the chosen date and
            // times.
            startActivityForResult(intent, 15);
        }
    }


    @OnClick(R.id.linear_add_item_needed)
    void linearAddItemNeededClick(){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        final View view = getLayoutInflater().inflate(R.layout.dialog_add_item_facility, null);
        alertDialogBuilder.setView(view);
        final AlertDialog dialog = alertDialogBuilder.create();
        dialog.setCancelable(false);

        TextInputEditText etItemName = view.findViewById(R.id.et_item_name);
        TextInputEditText etQuantity = view.findViewById(R.id.et_quantity);
        TextInputEditText etUnit = view.findViewById(R.id.et_unit);
        Button btnSubmit = view.findViewById(R.id.btn_submit);
        ImageView ivClose = view.findViewById(R.id.iv_close);

        dialog.show();

        // Each submit appends one item with zero price and request-price id "0". The list is then
        // shown through a newly set adapter, and the dialog closes.
        btnSubmit.setOnClickListener(v -> {
            AddBillingModel addBillingModel = new AddBillingModel(
                    etItemName.getText().toString(),
                    " 0",
                    " 0",
                    etQuantity.getText().toString(),
                    "0",
                    etUnit.getText().toString()
            );
            addBillingModelList.add(addBillingModel);

            rvItemNeeded.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            rvItemNeeded.setLayoutManager(linearLayoutManager);
            AddInquiryItemFacilityAdapter addInquiryItemFacilityAdapter = new AddInquiryItemFacilityAdapter();
            rvItemNeeded.setAdapter(addInquiryItemFacilityAdapter);
            dialog.dismiss();
        });

        ivClose.setOnClickListener(v -> {
            dialog.dismiss();
        });

    }


    /**
     * Runs on both checking and unchecking. Only a check opens the terms dialog; the else branch
     * handles unchecking, including the reset done when a new facility is picked.
     */
    @OnCheckedChanged(R.id.cb_term_condition)
    void cbTermConditionClick(){
        if (cbTermCondition.isChecked()){
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
            final View view = getLayoutInflater().inflate(R.layout.dialog_term_and_condition, null);
            alertDialogBuilder.setView(view);
            final AlertDialog dialog = alertDialogBuilder.create();
            dialog.setCancelable(false);

            WebView webView = view.findViewById(R.id.web_view);
            Button btnSubmit = view.findViewById(R.id.btn_submit);
            ProgressBar progressBar = view.findViewById(R.id.progress_bar);
            dialog.show();
            progressBar.setVisibility(View.VISIBLE);
            // The spinner is hidden when the page finishes. On a load error it is shown again
            // along with a no-connection message.
            webView.setWebViewClient(new WebViewClient(){
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return false;
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description,
                                            String failingUrl) {
                    progressBar.setVisibility(View.VISIBLE);
                    ixnotorFunction.showMessage(getString(R.string.tv_term_amp_condition),
                            getString(R.string.tv_you_are_not_connected_to_internet));
                }
            });
            // The terms are HTML text with no base URL. Before a facility is picked this string is
            // empty.
            webView.loadDataWithBaseURL(null, termAndCondition,
                    "text/html", "utf-8", null);

            btnSubmit.setOnClickListener(v -> {
                dialog.dismiss();
            });
        }
        else {
            cbTermCondition.setChecked(false);
        }
    }

    /**
     * Opens the overlay list. The selection callback stores the facility's billing values and
     * rules, then resets dependent inputs and closes the overlay.
     */
    @OnClick(R.id.tv_facility)
    void tvFacilityClick(){
        disableUi();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvFacility.setLayoutManager(linearLayoutManager);
        AddInquiryFacilityBookingAdapter addInquiryFacilityBookingAdapter = new AddInquiryFacilityBookingAdapter(
                dataFacilityListResponseList, response -> {
            tvFacility.setText(response.getFacilityName());
            tvFacility.setTag(response.getFacilityId());
            tvPriceFacility.setText(getString(R.string.tv_rate_rp) + " " +
                    IxnotorFunction.setCurrencyFormat(response.getPrice()) + " " + getString(R.string.tv_hour));
            nameBilling = response.getFacilityName();
            requestPriceId = response.getRequestPriceId();
            subPrice = IxnotorFunction.setCurrencyFormat(response.getPrice());
            price = IxnotorFunction.setCurrencyFormat(response.getPrice());
            qty = "1";

            termAndCondition = response.getTermAndCondition();
            minDayBooking = response.getMinDayBooking();
            maxDayBooking = response.getMaxDayBooking();
            minTimeSlot = response.getMinTimeSlot();
            maxTimeSlot = response.getMaxTimeSlot();
            operationalHourMin = response.getOperationalHoursMin();
            operationalHourMax = response.getOperationalHoursMax();
            dayActive = response.getOperationDays();

            // Unchecking means the new facility's terms must be accepted again, and clearing date
            // and time forces a new pick under the new rules.
            cbTermCondition.setChecked(false);

            etDate.setText("");
            etTime.setText("");

            enableUi();
        });
        rvFacility.setAdapter(addInquiryFacilityBookingAdapter);
        // The adapter shows whatever dataFacilityListResponseList holds at this moment, so an
        // empty list gives an empty overlay.
        addInquiryFacilityBookingAdapter.notifyDataSetChanged();
    }

    /**
     * The progress dialog cannot be cancelled and is dismissed in both callbacks, so the screen
     * stays blocked until the request ends.
     */
    private void setFacilityListApi(){
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.tv_please_wait));
        progressDialog.show();

        IxnotorApp.getApiIxnotor().facilityListApi(
                "Bearer " + ixnotorPreference.getToken(),
                "application/json", "1").enqueue(new Callback<FacilityListResponse>() {
            @Override
            public void onResponse(Call<FacilityListResponse> call, Response<FacilityListResponse> response) {
                progressDialog.dismiss();
                // Exceptions raised while handling the reply, such as a null body, are logged and
                // then ignored without any message to the user.
                try {
                    if (response.isSuccessful()){
                        if (response.body().isSuccess()){
                            ixnotorPreference.saveFacilityBooking(response.body());
                            loadFacilityList(response.body().getDataFacilityListResponseList());
                        }else {
                            ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_facility_list),
                                    response.body().getMessage());
                        }
                    }else {
                        // Call error
                        ixnotorFunction.errorFailed(getString(R.string.title_error_facility_list), response.code());
                    }
                }catch (Exception e){
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<FacilityListResponse> call, Throwable t) {
                progressDialog.dismiss();
                IxnotorLog.printStackTrace(t);
                if (!isAdded()) {
                    return;
                }
                ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_facility_list),
                        getString(R.string.null_server));
            }
        });
    }

    /**
     * The list is cleared and refilled in place rather than replaced, so an adapter already
     * holding this list reference sees the new items.
     */
    final void loadFacilityList(List<DataFacilityListResponse> dataFacilityListResponses){
        dataFacilityListResponseList.clear();
        dataFacilityListResponseList.addAll(dataFacilityListResponses);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is left unchecked, so any return from request 15 that carries data
        // overwrites the facility, date and times.
        if (requestCode == 15 && data != null){
            date = data.getStringExtra("date");
            String dateFormat = data.getStringExtra("dateFormat");
            startTime = data.getStringExtra("startTime");
            endTime = data.getStringExtra("endTime");
            tvFacility.setText(data.getStringExtra("facilityName"));
            tvFacility.setTag(data.getStringExtra("facilityId"));
            endTime = data.getStringExtra("endTime");
            etDate.setText(dateFormat);
            // With an empty start time the field is cleared; otherwise it shows a range such as
            // "09:00 - 11:00".
            if (startTime.equals(""))
                etTime.setText("");
            else
                etTime.setText(startTime + " - " + endTime);
        }
    }


}
