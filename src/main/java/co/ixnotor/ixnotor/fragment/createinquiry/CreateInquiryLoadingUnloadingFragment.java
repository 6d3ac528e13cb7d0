/*
 * Fragment holding the loading/unloading inquiry form: category, service type, person in charge,
 * date and time, notes, and a list of items. onCreateView fills the category from the arguments.
 * Tapping the service type shows an overlay list built from the cached inquiry data. The add-item
 * dialog appends to a static list, which is sent with the rest of the form when it is submitted.
 * Submit checks the fields in a fixed order and posts a request with Retrofit. On success it
 * empties the item list and hands the new request's ids to CreateInquiryThreeStepFragment through
 * the host activity.
 */
package co.ixnotor.ixnotor.fragment.createinquiry;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.CreateInquiryActivity;
import co.ixnotor.ixnotor.adapter.AddInquiryItemLoadingUnloadingAdapter;
import co.ixnotor.ixnotor.adapter.AddInquiryLoadingUnloadingAdapter;
import co.ixnotor.base.IxnotorApp;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorFragment;
import co.ixnotor.cloud.request.createinquiry.loadingunloading.CreateInquiryLoadingUnloadingRequest;
import co.ixnotor.cloud.response.addinquirystepone.DataAddInquiryResponse;
import co.ixnotor.cloud.response.addinquirystepone.InquiryDetailAddInquiryResponse;
import co.ixnotor.cloud.response.createinquiry.CreateInquiryResponse;
import co.ixnotor.cloud.response.profile.DataProfileResponse;
import co.ixnotor.local.AddItemListLoadingUnloadingModel;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Views are injected by ButterKnife.bind in onCreateView, so every bound field is null before that
 * call.
 */
public class CreateInquiryLoadingUnloadingFragment extends IxnotorFragment {

    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.tv_service_type)
    TextView tvServiceType;
    @BindView(R.id.et_person_in_charge)
    TextInputEditText etPersonInCharge;
    @BindView(R.id.et_person_in_charge_id_number)
    TextInputEditText etPersonInChargeIdNumber;
    @BindView(R.id.et_person_in_charge_phone_number)
    TextInputEditText etPersonInChargePhoneNumber;
    @BindView(R.id.et_date)
    TextInputEditText etDate;
    @BindView(R.id.et_time)
    TextInputEditText etTime;
    @BindView(R.id.et_notes)
    TextInputEditText etNotes;
    @BindView(R.id.rv_item_list)
    RecyclerView rvItemList;
    @BindView(R.id.btn_submit_inquiry)
    Button btnSubmitInquiry;
    @BindView(R.id.rv_service_type)
    RecyclerView rvServiceType;
    @BindView(R.id.relative_background)
    RelativeLayout relativeBackground;
    @BindView(R.id.nested_scroll)
    NestedScrollView nestedScrollView;
    @BindView(R.id.linear_add_item_list)
    LinearLayout linearAddItemList;

    /**
     * Both helpers are created from the activity in onCreateView and reused by the click handlers.
     */
    private IxnotorPreference ixnotorPreference;
    private IxnotorFunction ixnotorFunction;
    /**
     * Profile read from preferences; it supplies the requester name and phone, and the tenant id
     * when preferences hold none.
     */
    private DataProfileResponse dataProfileResponse;
    /**
     * Static, so the item list is shared by every instance and outlives the fragment; it is
     * emptied after a successful submit and when a new instance of the form is created.
     */
    public static List<AddItemListLoadingUnloadingModel> addItemListLoadingUnloadingModelList = new ArrayList<>();

    /**
     * Category id taken from the arguments; it filters the service list and is the first value in
     * the request.
     */
    private String inquiryType = "";

    /**
     * Reused backing list for the service-type adapter; it is refilled on each open.
     */
    private List<InquiryDetailAddInquiryResponse> inquiryDetailAddInquiry = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new form starts with an empty item list; a restored one keeps its items.
        if (savedInstanceState == null) {
            addItemListLoadingUnloadingModelList.clear();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching it, because the fragment manager adds it to
        // container.
        View view = inflater.inflate(R.layout.fragment_create_inquiry_loading_unloading, container, false);
        ButterKnife.bind(this, view);

        ixnotorPreference = new IxnotorPreference(getActivity());
        ixnotorFunction = new IxnotorFunction(getActivity());

        dataProfileResponse = ixnotorPreference.getDataProfile();

        // Arguments must be set before the fragment is shown; a null bundle would throw here.
        inquiryType = getArguments().getString("inquiryType");
        String inquiryTypeName = getArguments().getString("inquiryTypeName");
        // Both id and name must be non-empty; otherwise "-" is shown and used as the tag.
        if (inquiryType != null && !inquiryType.equals("") && inquiryTypeName!= null && !inquiryTypeName.equals("")) {
            tvCategory.setTag(inquiryType);
            tvCategory.setText(inquiryTypeName);
        }else{
            tvCategory.setTag("-");
            tvCategory.setText("-");
        }

        return view;
    }

    @OnClick(R.id.tv_service_type)
    void tvServiceTypeClick(){
        // Shows the overlay and disables scrolling of the form while the service list is open.
        disableUi();

        // Cleared first so that opening the picker twice does not list each service twice.
        inquiryDetailAddInquiry.clear();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvServiceType.setLayoutManager(linearLayoutManager);

        // The details of every cached category whose id equals inquiryType are appended; if none
        // match, the picker opens empty.
        for (DataAddInquiryResponse dataAddInquiryResponse : ixnotorPreference.getAddInquiry().getDataAddInquiryResponseList()){
            if (dataAddInquiryResponse.getId().equals(inquiryType)){
                inquiryDetailAddInquiry.addAll(dataAddInquiryResponse.getInquiryDetailAddInquiryResponseList());
            }
        }

        // A pick shows the service name and stores its id as the tag. btnSubmitInquiryClick reads
        // that tag back, then the overlay is closed.
        AddInquiryLoadingUnloadingAdapter addInquiryLoadingUnloadingAdapter = new AddInquiryLoadingUnloadingAdapter(inquiryDetailAddInquiry, inquiryDetailAddInquiryResponse -> {
            tvServiceType.setText(inquiryDetailAddInquiryResponse.getServiceName());
            tvServiceType.setTag(inquiryDetailAddInquiryResponse.getServiceId());
            enableUi();
        });
        rvServiceType.setAdapter(addInquiryLoadingUnloadingAdapter);
        addInquiryLoadingUnloadingAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.linear_add_item_list)
    void linearAddItemListClick(){
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        View view = getLayoutInflater().inflate(R.layout.dialog_add_item_list, null);
        dialog.setView(view);

        final AlertDialog dialog1 = dialog.create();
        // Not cancelable, so the dialog closes only through the close icon or the submit button.
        dialog1.setCancelable(false);

        TextInputEditText etItemName = view.findViewById(R.id.et_item_name);
        TextInputEditText etQuantity = view.findViewById(R.id.et_quantity);
        TextInputEditText etDescription = view.findViewById(R.id.et_description);
        Button btnSubmit = view.findViewById(R.id.btn_submit);
        Spinner spinnerCondition = view.findViewById(R.id.spinner_condition);
        ImageView ivClose = view.findViewById(R.id.iv_close);

        dialog1.show();

        // The two condition labels; whichever one is selected is stored as text on the item.
        final String[] text = {getString(R.string.item_list_new), getString(R.string.item_list_used) };
        ArrayAdapter adapter = new ArrayAdapter<>(getActivity(), R.layout.item_list_condition, text);
        adapter.setDropDownViewResource(R.layout.dialog_list_condition);
        spinnerCondition.setAdapter(adapter);

        btnSubmit.setOnClickListener(v -> {
            // Values are taken as typed, quantity included, as strings, and no dialog field is
            // checked for emptiness.
            AddItemListLoadingUnloadingModel addItemListLoadingUnloadingModel = new AddItemListLoadingUnloadingModel(etItemName.getText().toString(),
                    etQuantity.getText().toString(), etDescription.getText().toString(), spinnerCondition.getSelectedItem().toString());
            // Appended to the static list, which the submit request sends in full.
            addItemListLoadingUnloadingModelList.add(addItemListLoadingUnloadingModel);

            // The list is shown and given a fresh layout manager and adapter after each added
            // item.
            rvItemList.setVisibility(View.VISIBLE);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            rvItemList.setLayoutManager(linearLayoutManager);

            AddInquiryItemLoadingUnloadingAdapter addInquiryItemLoadingUnloadingAdapter = new AddInquiryItemLoadingUnloadingAdapter();
            rvItemList.setAdapter(addInquiryItemLoadingUnloadingAdapter);

            dialog1.dismiss();
        });

        ivClose.setOnClickListener(v -> dialog1.dismiss());
    }

    @OnClick(R.id.relative_background)
    void relativeBackgroundClick(){
        // Tapping the dimmed overlay closes the service picker without changing the current
        // selection.
        enableUi();
    }

    /**
     * Hides and disables the overlay and re-enables the form's scroll view; disableUi below does
     * the reverse.
     */
    private void enableUi(){
        relativeBackground.setEnabled(false);
        relativeBackground.setVisibility(View.GONE);

        nestedScrollView.setEnabled(true);
    }

    private void disableUi(){
        relativeBackground.setEnabled(true);
        relativeBackground.setVisibility(View.VISIBLE);

        nestedScrollView.setEnabled(false);
    }

    @OnClick(R.id.et_date)
    void etPreferredDateClick(){
        // The date helper is given the time field and submit button as well as the date field.
        ixnotorFunction.showDatePickerAndTime(etDate, etTime, btnSubmitInquiry);
    }

    @OnClick(R.id.et_time)
    void etPreferredTimeClick(){
        // The time can only be picked once a date has been chosen
        if (!etDate.getText().toString().equals("")){
            // With an empty date field the tap is ignored and no picker opens.
            ixnotorFunction.showTimePicker(etTime, btnSubmitInquiry);
        }
    }

    @OnClick(R.id.btn_submit_inquiry)
    void btnSubmitInquiryClick(){
        // Fields are checked in order and only the first empty one gets an error per tap. For
        // example, with a service chosen but no person in charge, only etPersonInCharge is
        // flagged. The item list is not checked, so an empty list is submitted as is.
        if (tvServiceType.getText().toString().equals("")){
            tvServiceType.setError(getString(R.string.tv_error_please_choose_service_type));
        }else if (etPersonInCharge.getText().toString().equals("")){
            etPersonInCharge.setError(getString(R.string.tv_error_please_fill_content));
        }else if (etPersonInChargeIdNumber.getText().toString().equals("")){
            etPersonInChargeIdNumber.setError(getString(R.string.tv_error_please_fill_content));
        }else if (etPersonInChargePhoneNumber.getText().toString().equals("")){
            etPersonInChargePhoneNumber.setError(getString(R.string.tv_error_please_fill_content));
        }else if (etDate.getText().toString().equals("")){
            etDate.setError(getString(R.string.tv_error_please_fill_content));
        }else if (etTime.getText().toString().equals("")){
            etTime.setError(getString(R.string.tv_error_please_fill_content));
        }else if (etNotes.getText().toString().equals("")){
            etNotes.setError(getString(R.string.tv_error_please_fill_content));
        }else {
            // Non-cancelable progress dialog; both onResponse and onFailure dismiss it.
            final ProgressDialog progressDialog = new ProgressDialog(getActivity());
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getString(R.string.tv_please_wait));
            progressDialog.show();

            String tenantId;
            // A non-empty tenant id in preferences wins; otherwise the profile's tenant id is
            // used.
            if (ixnotorPreference.getTenantId() != null && !ixnotorPreference.getTenantId().equals("")) {
                tenantId = ixnotorPreference.getTenantId();
            }else{
                tenantId = dataProfileResponse.getTenantId();
            }

            // The schedule string joins the reformatted date, a space, the picked time and ":00".
            // A time of "14:30" ends as "14:30:00". "mobile" is sent as a fixed value.
            CreateInquiryLoadingUnloadingRequest createInquiryLoadingUnloadingRequest = new CreateInquiryLoadingUnloadingRequest(inquiryType, tvServiceType.getTag().toString(),
                    tenantId, etNotes.getText().toString(), "mobile", dataProfileResponse.getFullName(), dataProfileResponse.getPhone(), etPersonInCharge.getText().toString(),
                    IxnotorFunction.changeDefaultFormatDate(etDate.getText().toString()) + " " + etTime.getText().toString() + ":00", etPersonInChargeIdNumber.getText().toString(), etPersonInChargePhoneNumber.getText().toString(),
                    addItemListLoadingUnloadingModelList);

            // The stored token is sent as a Bearer header and the call is queued asynchronously;
            // on Android, Retrofit runs the callbacks on the main thread.
            IxnotorApp.getApiIxnotor().createInquiryLoadingUnloadingApi("Bearer " + ixnotorPreference.getToken(), "application/json", createInquiryLoadingUnloadingRequest)
                    .enqueue(new Callback<CreateInquiryResponse>() {
                        @Override
                        public void onResponse(Call<CreateInquiryResponse> call, Response<CreateInquiryResponse> response) {
                            progressDialog.dismiss();
                            try{
                                if (response.isSuccessful()){
                                    // Assumes a non-null body. A null body or missing data throws
                                    // into the catch below, which only logs it.
                                    if (response.body().isSuccess()){
                                        // Items are cleared only on success, so after an error
                                        // they remain for another try.
                                        addItemListLoadingUnloadingModelList.clear();

                                        // The next step receives the request id, tenant id and
                                        // needPaid flag. The host must be CreateInquiryActivity,
                                        // or the cast fails and is only logged.
                                        CreateInquiryThreeStepFragment createInquiryThreeStepFragment = new CreateInquiryThreeStepFragment();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("inquiryId", response.body().getDataCreateInquiryResponse().getRequestId());
                                        bundle.putString("tenantId", response.body().getDataCreateInquiryResponse().getTenantId());
                                        bundle.putString("needPaid", response.body().getDataCreateInquiryResponse().getNeedPaid());
                                        createInquiryThreeStepFragment.setArguments(bundle);

                                        ((CreateInquiryActivity) getActivity()).replaceFragment(createInquiryThreeStepFragment);
                                    }else{
                                        ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_create_inquiry), response.body().getMessage());
                                    }
                                }else{
                                    // A non-2xx reply passes its HTTP status code to the shared
                                    // error handler.
                                    ixnotorFunction.errorFailed(getString(R.string.title_error_create_inquiry), response.code());
                                }
                            }catch (Exception e){
                                // Any exception here, including one from a detached fragment, is
                                // logged and no message reaches the user.
                                IxnotorLog.printStackTrace(e);
                            }
                        }

                        @Override
                        public void onFailure(Call<CreateInquiryResponse> call, Throwable t) {
                            progressDialog.dismiss();
                            IxnotorLog.printStackTrace(t);
                            // The fragment may already be detached when the call fails;
                            // getActivity and getString would then be unusable, so the message is
                            // skipped.
                            if (!isAdded()) {
                                return;
                            }
                            ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_create_inquiry), getString(R.string.null_server));
                        }
                    });
        }
    }
}
