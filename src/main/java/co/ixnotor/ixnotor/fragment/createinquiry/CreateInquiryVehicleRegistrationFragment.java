/*
 * Collects a vehicle-registration inquiry from the user, posts it to the backend, and on success
 * hands off to the next step of the inquiry flow. onCreateView reads the inquiry type from the
 * arguments, clears the service-type and detail selections, and fetches vehicle types into
 * preferences if none are cached. Tapping the service-type field shows an overlay list built from
 * the cached vehicle types; picking one fetches detail types and hides every input. Tapping the
 * detail field lists the cached detail types, and the chosen id decides which inputs appear and
 * whether the tenant's vehicles are loaded. Submit validates per detail id, builds the request,
 * and on success swaps in CreateInquiryThreeStepFragment through the host CreateInquiryActivity.
 */
package co.ixnotor.ixnotor.fragment.createinquiry;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.CreateInquiryActivity;
import co.ixnotor.ixnotor.adapter.AddInquiryDetailTypeAdapter;
import co.ixnotor.ixnotor.adapter.AddInquiryServiceTypeVehicleAdapter;
import co.ixnotor.ixnotor.adapter.AddInquiryVehicleAdapter;
import co.ixnotor.base.IxnotorApp;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorFragment;
import co.ixnotor.cloud.request.createinquiry.vehicleregistration.CreateInquiryVehicleRegistrationRequest;
import co.ixnotor.cloud.response.addinquirydetailtype.AddInquiryDetailTypeResponse;
import co.ixnotor.cloud.response.addinquirydetailtype.DataAddInquiryDetailTypeResponse;
import co.ixnotor.cloud.response.createinquiry.CreateInquiryResponse;
import co.ixnotor.cloud.response.profile.DataProfileResponse;
import co.ixnotor.cloud.response.vehiclebytenant.DataVehicleByTenantResponse;
import co.ixnotor.cloud.response.vehiclebytenant.VehicleByTenantResponse;
import co.ixnotor.cloud.response.vehicletype.DataVehicleTypeResponse;
import co.ixnotor.cloud.response.vehicletype.VehicleTypeResponse;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Current choices live in view tags rather than fields. tvServiceType's tag holds the lower-cased
 * service name and tvDetail's tag holds the detail type id. An empty-string tag means nothing is
 * chosen yet, and submit relies on that.
 */
public class CreateInquiryVehicleRegistrationFragment extends IxnotorFragment {

    /**
     * Overlay behind the picker list. While it is visible and enabled it covers the form, and
     * tapping it closes the picker through enableUi.
     */
    @BindView(R.id.relative_background)
    RelativeLayout relativeBackground;
    /**
     * Scrolling is switched off while a picker is open and back on when it closes.
     */
    @BindView(R.id.nested_scroll)
    NestedScrollView nestedScrollView;

    /**
     * Preference store for the token, tenant id, profile, cached vehicle types and cached detail
     * types. It is created in onCreateView, so every click handler and API call here depends on
     * onCreateView having run first.
     */
    private IxnotorPreference ixnotorPreference;
    private IxnotorFunction ixnotorFunction;
    /**
     * Profile snapshot read once in onCreateView. Submit takes the customer name, the phone and
     * the fallback tenant id from it, not from a fresh read.
     */
    private DataProfileResponse dataProfileResponse;

    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.tv_service_type)
    TextView tvServiceType;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.et_vehicle_model)
    TextInputEditText etVehicleModel;
    @BindView(R.id.et_vehicle_color)
    TextInputEditText etVehicleColor;
    @BindView(R.id.et_vehicle_plat_number)
    TextInputEditText etVehiclePlatNumber;
    @BindView(R.id.et_notes)
    TextInputEditText etNotes;
    /**
     * One RecyclerView serves both the service-type list and the detail-type list. Whichever
     * picker ran last replaces the layout manager and adapter.
     */
    @BindView(R.id.rv_service_type)
    RecyclerView rvServiceType;
    @BindView(R.id.rv_vehicle)
    RecyclerView rvVehicle;

    @BindView(R.id.layout_vehicle_model)
    TextInputLayout layoutVehicleModel;
    @BindView(R.id.layout_vehicle_color)
    TextInputLayout layoutVehicleColor;
    @BindView(R.id.layout_vehicle_plat_number)
    TextInputLayout layoutVehiclePlatNumber;
    @BindView(R.id.linear_billing_detail)
    LinearLayout linearBillingDetail;
    @BindView(R.id.linear_vehicle)
    LinearLayout linearVehicle;
    @BindView(R.id.rv_billing_detail)
    RecyclerView rvBillingDetail;
    @BindView(R.id.btn_submit_inquiry)
    Button btnSubmitInquiry;
    @BindView(R.id.layout_notes)
    TextInputLayout layoutNotes;

    /**
     * Request type id taken from the arguments. It is sent to the detail-type endpoint and as
     * inquiryType on submit. It becomes null if the argument is missing.
     */
    private String inquiryType = "";

    @BindView(R.id.layout_new_vehicle_plat_number)
    TextInputLayout layoutNewVehiclePlatNumber;
    @BindView(R.id.layout_old_plat_number)
    TextInputLayout layoutOldPlatNumber;
    @BindView(R.id.et_new_vehicle_plat_number)
    TextInputEditText ettNewVehiclePlatNumber;
    @BindView(R.id.et_old_plat_number)
    public TextInputEditText etOldPlatNumber;

    /**
     * Static, so it is shared by every instance and outlives this fragment. Nothing in this class
     * writes to it. Submit for detail ids "71" and "70" requires it to be non-empty and reads only
     * element 0.
     */
    public static List<DataVehicleByTenantResponse> dataVehicleByTenantResponseTemp = new ArrayList<>();

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them. Inputs
     * arrive through the arguments bundle instead.
     */
    public CreateInquiryVehicleRegistrationFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_inquiry_vehicle_registration, container, false);

        // Binding must come before any @BindView field is touched, including the setText calls
        // below.
        ButterKnife.bind(this, view);

        ixnotorPreference = new IxnotorPreference(getActivity());
        ixnotorFunction = new IxnotorFunction(getActivity());
        dataProfileResponse = ixnotorPreference.getDataProfile();

        // getArguments() must not be null here, so the fragment has to be created with a bundle or
        // this throws.
        inquiryType = getArguments().getString("inquiryType");
        String inquiryTypeName = getArguments().getString("inquiryTypeName");

        // The category is shown only if both the id and the display name are non-null and
        // non-empty. Otherwise both tag and text fall back to "-", for example when the name alone
        // is missing.
        if (inquiryType != null && !inquiryType.equals("") && inquiryTypeName != null && !inquiryTypeName.equals("")) {
            tvCategory.setTag(inquiryType);
            tvCategory.setText(inquiryTypeName);
        } else {
            tvCategory.setTag("-");
            tvCategory.setText("-");
        }

        // Tags are reset to "" rather than null. Submit calls getTag().toString() and compares it
        // with "", which needs a non-null tag.
        tvServiceType.setText("");
        tvServiceType.setTag("");
        tvDetail.setText("");
        tvDetail.setTag("");

        // Prefetch so that the first tap on the service-type field already finds vehicle types in
        // the cache.
        if (ixnotorPreference.getVehicleType() == null) {
            getVehicleType();
        }

        return view;
    }
    
    @OnClick(R.id.relative_background)
    void relativeBackgroundClick() {
        enableUi();
    }

    /**
     * Hides and disables the overlay so it stops taking clicks, and gives scrolling back to the
     * form. It runs on an overlay tap and after any item is picked.
     */
    private void enableUi() {
        relativeBackground.setEnabled(false);
        relativeBackground.setVisibility(View.GONE);
        nestedScrollView.setEnabled(true);
    }

    /**
     * Opposite of enableUi. Both pickers call it first, so the overlay is up before the list is
     * filled.
     */
    private void disableUi() {
        relativeBackground.setEnabled(true);
        relativeBackground.setVisibility(View.VISIBLE);
        nestedScrollView.setEnabled(false);
    }

    @OnClick(R.id.tv_service_type)
    void tvServiceTypeClick() {
        disableUi();

        // If no vehicle types are cached, this tap only starts the fetch and builds no list. A
        // later tap shows the list once the response has been saved.
        if (ixnotorPreference.getVehicleType() == null) {
            getVehicleType();
        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            rvServiceType.setLayoutManager(linearLayoutManager);
            AddInquiryServiceTypeVehicleAdapter addInquiryServiceTypeVehicleAdapter = new AddInquiryServiceTypeVehicleAdapter(ixnotorPreference.getVehicleType().getDataVehicleTypeResponseList(), new AddInquiryServiceTypeVehicleAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(DataVehicleTypeResponse dataVehicleTypeResponse) {
                    tvServiceType.setText(dataVehicleTypeResponse.getName());
                    // The tag stores the name in lower case, for example "Car" becomes "car". That
                    // value is sent as typeName when loading the tenant's vehicles and as
                    // requestTypeName on submit.
                    tvServiceType.setTag(dataVehicleTypeResponse.getName().toLowerCase());
                    enableUi();
                    // Each new service-type pick fetches detail types again and overwrites the
                    // cached list that tvDetailClick reads.
                    getInquiryDetailType(inquiryType);
                    // The earlier detail choice and every dependent input are cleared and hidden.
                    // The user must then pick a detail again, and that pick decides which inputs
                    // return.
                    tvDetail.setText("");
                    tvDetail.setTag("");
                    layoutVehicleModel.setVisibility(View.GONE);
                    layoutVehicleColor.setVisibility(View.GONE);
                    layoutVehiclePlatNumber.setVisibility(View.GONE);
                    layoutNotes.setVisibility(View.GONE);
                    linearVehicle.setVisibility(View.GONE);
                    layoutOldPlatNumber.setVisibility(View.GONE);
                    layoutNewVehiclePlatNumber.setVisibility(View.GONE);
                }
            });
            rvServiceType.setAdapter(addInquiryServiceTypeVehicleAdapter);
            addInquiryServiceTypeVehicleAdapter.notifyDataSetChanged();

        }
    }

    @OnClick(R.id.tv_detail)
    void tvDetailClick() {
        disableUi();

        // Same cache-or-fetch pattern as the service-type picker, using the detail-type cache
        // filled by getInquiryDetailType.
        if (ixnotorPreference.getInquiryDetailType() == null) {
            getInquiryDetailType(inquiryType);
        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            rvServiceType.setLayoutManager(linearLayoutManager);
            // Writes each cached type name to standard output. The list shown to the user is not
            // affected.
            for (int i = 0; i < ixnotorPreference.getInquiryDetailType().getDataAddInquiryDetailTypeResponseList().size(); i++) {
                System.out.println("DATA " + ixnotorPreference.getInquiryDetailType().getDataAddInquiryDetailTypeResponseList().get(i).getTypeName());
            }
            AddInquiryDetailTypeAdapter addInquiryDetailTypeAdapter = new AddInquiryDetailTypeAdapter(ixnotorPreference.getInquiryDetailType().getDataAddInquiryDetailTypeResponseList(), new AddInquiryDetailTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(DataAddInquiryDetailTypeResponse dataAddInquiryDetailTypeResponse) {
                    tvDetail.setText(dataAddInquiryDetailTypeResponse.getTypeName());
                    // The tag takes the detail type id string, which the switch below and
                    // btnSubmitInquiryClick both compare against.
                    tvDetail.setTag(dataAddInquiryDetailTypeResponse.getRequestDetailTypeId());
                    enableUi();
                    // Each of the three ids shows its own set of inputs. Any other id matches no
                    // case, so visibility stays as the service-type pick left it, with everything
                    // hidden.
                    switch (dataAddInquiryDetailTypeResponse.getRequestDetailTypeId()) {
                        // Shows model, colour, plate and notes, and hides the vehicle list, so no
                        // tenant vehicle is loaded.
                        case "72":
                            layoutVehicleModel.setVisibility(View.VISIBLE);
                            layoutVehicleColor.setVisibility(View.VISIBLE);
                            layoutVehiclePlatNumber.setVisibility(View.VISIBLE);
                            layoutNotes.setVisibility(View.VISIBLE);
                            linearVehicle.setVisibility(View.GONE);
                            layoutOldPlatNumber.setVisibility(View.GONE);
                            layoutNewVehiclePlatNumber.setVisibility(View.GONE);
                            break;
                        // Shows the vehicle list plus model, colour, plate and notes, then loads
                        // the tenant's vehicles for the chosen service type.
                        case "71":
                            linearVehicle.setVisibility(View.VISIBLE);
                            layoutNotes.setVisibility(View.VISIBLE);
                            layoutVehicleModel.setVisibility(View.VISIBLE);
                            layoutVehicleColor.setVisibility(View.VISIBLE);
                            layoutVehiclePlatNumber.setVisibility(View.VISIBLE);
                            layoutOldPlatNumber.setVisibility(View.GONE);
                            layoutNewVehiclePlatNumber.setVisibility(View.GONE);
                            // The service-type tag is the lower-cased name set by the service-type
                            // picker. It is only meaningful if a service type was chosen before
                            // this detail.
                            getVehicleByTenant(tvServiceType.getTag().toString());
                            break;
                        // Shows only the vehicle list and notes, hides every vehicle text field,
                        // then loads the tenant's vehicles.
                        case "70":
                            linearVehicle.setVisibility(View.VISIBLE);
                            layoutNotes.setVisibility(View.VISIBLE);
                            layoutNewVehiclePlatNumber.setVisibility(View.GONE);
                            layoutOldPlatNumber.setVisibility(View.GONE);
                            layoutVehicleColor.setVisibility(View.GONE);
                            layoutVehicleModel.setVisibility(View.GONE);
                            layoutVehiclePlatNumber.setVisibility(View.GONE);
                            getVehicleByTenant(tvServiceType.getTag().toString());
                            break;
                    }
                }
            });
            rvServiceType.setAdapter(addInquiryDetailTypeAdapter);
            addInquiryDetailTypeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Fetches vehicle types behind a non-cancelable progress dialog and saves them to preferences.
     * A successful HTTP reply whose body reports success is saved. A body reporting failure shows
     * the body's message. A non-2xx reply goes to errorFailed with the status code.
     */
    private void getVehicleType() {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.tv_please_wait));
        progressDialog.show();
        // The token is sent as a Bearer authorization value alongside a JSON content type and a
        // fixed "1" argument.
        IxnotorApp.getApiIxnotor().vehicleTypeApi("Bearer " + ixnotorPreference.getToken(), "application/json", "1")
                .enqueue(new Callback<VehicleTypeResponse>() {
                    @Override
                    public void onResponse(Call<VehicleTypeResponse> call, Response<VehicleTypeResponse> response) {
                        progressDialog.dismiss();
                        // Any exception while handling the reply, such as a null body, is logged
                        // and swallowed, so the dialog is already dismissed and nothing else
                        // changes.
                        try {
                            if (response.isSuccessful()) {
                                if (response.body().isSuccess()) {
                                    ixnotorPreference.saveVehicleType(response.body());
                                } else {
                                    ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_vehicle_type), response.body().getMessage());
                                }
                            } else {
                                ixnotorFunction.errorFailed(getString(R.string.title_error_vehicle_type), response.code());
                            }
                        } catch (Exception e) {
                            IxnotorLog.printStackTrace(e);
                        }
                    }

                    @Override
                    public void onFailure(Call<VehicleTypeResponse> call, Throwable t) {
                        progressDialog.dismiss();
                        IxnotorLog.printStackTrace(t);
                        // When the network call fails, getActivity and getString need the fragment
                        // to still be attached. If it was detached before the callback arrived,
                        // the message is skipped.
                        if (!isAdded()) {
                            return;
                        }
                        ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_vehicle_type), getString(R.string.null_server));
                    }
                });
    }

    /**
     * Loads the current tenant's vehicles for the given lower-cased service type name and binds
     * them to rvVehicle with a fresh adapter on each call. Any earlier list is replaced.
     */
    private void getVehicleByTenant(String typeName) {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.tv_please_wait));
        progressDialog.show();

        String tenantId = "";

        // A non-empty tenant id in preferences wins. Otherwise the id comes from the stored
        // profile, read again here rather than from the snapshot field.
        if (ixnotorPreference.getTenantId() != null && !ixnotorPreference.getTenantId().equals("")) {
            tenantId = ixnotorPreference.getTenantId();
        } else {
            tenantId = ixnotorPreference.getDataProfile().getTenantId();
        }

        IxnotorApp.getApiIxnotor().vehicleByTenantApi("Bearer " + ixnotorPreference.getToken(), "application/json", tenantId, typeName)
                .enqueue(new Callback<VehicleByTenantResponse>() {
                    @Override
                    public void onResponse(Call<VehicleByTenantResponse> call, Response<VehicleByTenantResponse> response) {
                        progressDialog.dismiss();
                        try {
                            if (response.isSuccessful()) {
                                if (response.body().isSuccess()) {
                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                                    rvVehicle.setLayoutManager(linearLayoutManager);
                                    // The adapter gets the response list directly. Picking a
                                    // vehicle is handled inside AddInquiryVehicleAdapter, not in
                                    // this class.
                                    AddInquiryVehicleAdapter addInquiryVehicleAdapter = new AddInquiryVehicleAdapter(getActivity(), response.body().getDataVehicleByTenantResponseList());
                                    rvVehicle.setAdapter(addInquiryVehicleAdapter);
                                    addInquiryVehicleAdapter.notifyDataSetChanged();
                                } else {
                                    ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_vehicle_by_tenant), response.body().getMessage());
                                }
                            } else {
                                ixnotorFunction.errorFailed(getString(R.string.title_error_vehicle_by_tenant), response.code());
                            }
                        } catch (Exception e) {
                            IxnotorLog.printStackTrace(e);
                        }
                    }

                    @Override
                    public void onFailure(Call<VehicleByTenantResponse> call, Throwable t) {
                        progressDialog.dismiss();
                        IxnotorLog.printStackTrace(t);
                        if (!isAdded()) {
                            return;
                        }
                        ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_vehicle_by_tenant), getString(R.string.null_server));
                    }
                });
    }

    /**
     * Fetches the detail types for a request type id and caches them in preferences, using the
     * same three-way reply handling as getVehicleType. The detail picker reads this cache on its
     * next tap.
     */
    private void getInquiryDetailType(String requestTypeId) {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.tv_please_wait));
        progressDialog.show();
        IxnotorApp.getApiIxnotor().addInquiryDetailTypeApi("Bearer " + ixnotorPreference.getToken(), "application/json", requestTypeId)
                .enqueue(new Callback<AddInquiryDetailTypeResponse>() {
                    @Override
                    public void onResponse(Call<AddInquiryDetailTypeResponse> call, Response<AddInquiryDetailTypeResponse> response) {
                        progressDialog.dismiss();
                        try {
                            if (response.isSuccessful()) {
                                if (response.body().isSuccess()) {
                                    ixnotorPreference.saveInquiryDetailType(response.body());
                                } else {
                                    ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_inquiry_detail_type), response.body().getMessage());
                                }
                            } else {
                                ixnotorFunction.errorFailed(getString(R.string.title_error_inquiry_detail_type), response.code());
                            }
                        } catch (Exception e) {
                            IxnotorLog.printStackTrace(e);
                        }
                    }

                    @Override
                    public void onFailure(Call<AddInquiryDetailTypeResponse> call, Throwable t) {
                        progressDialog.dismiss();
                        IxnotorLog.printStackTrace(t);
                        if (!isAdded()) {
                            return;
                        }
                        ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_inquiry_detail_type), getString(R.string.null_server));
                    }
                });
    }

    /**
     * Validates the form according to the chosen detail id and sends one create request. Checks
     * run in order and stop at the first failure, so one tap shows at most one error.
     */
    @OnClick(R.id.btn_submit_inquiry)
    void btnSubmitInquiryClick() {
        try {

            // Tenant id resolution matches getVehicleByTenant, except the fallback uses the
            // profile snapshot taken in onCreateView.
            String tenantId = "";

            if (ixnotorPreference.getTenantId() != null && !ixnotorPreference.getTenantId().equals("")) {
                tenantId = ixnotorPreference.getTenantId();
            } else {
                tenantId = dataProfileResponse.getTenantId();
            }

            // The dialog is built here but only shown inside createInquiryVehicleRegistration, so
            // a failed validation never shows a spinner.
            final ProgressDialog progressDialog = new ProgressDialog(getActivity());
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getString(R.string.tv_please_wait));

            // The service type must be chosen first, then the detail. Both are detected through
            // the empty-string tags set in onCreateView and by the service-type picker.
            if (tvServiceType.getTag().toString().equals("")) {
                Toast.makeText(getActivity(), getString(R.string.tv_error_please_choose_service_type), Toast.LENGTH_SHORT).show();
            } else if (tvDetail.getTag().toString().equals("")) {
                Toast.makeText(getActivity(), getString(R.string.tv_error_please_choose_detail), Toast.LENGTH_SHORT).show();
            } else if (tvDetail.getTag().toString().equals("72")) {
                if (etVehicleModel.getText().toString().equals("")) {
                    etVehicleModel.setError(getString(R.string.tv_error_please_fill_content));
                } else if (etVehicleColor.getText().toString().equals("")) {
                    etVehicleColor.setError(getString(R.string.tv_error_please_fill_content));
                } else if (etVehiclePlatNumber.getText().toString().equals("")) {
                    etVehiclePlatNumber.setError(getString(R.string.tv_error_please_fill_content));
                } else {
                    createInquiryVehicleRegistration(progressDialog,
                            new CreateInquiryVehicleRegistrationRequest(inquiryType,//inquiryType
                                    tvDetail.getTag().toString(),//typeDetailId
                                    tenantId,//tenantId
                                    etNotes.getText().toString(),//notes
                                    "mobile", //source
                                    dataProfileResponse.getFullName(), //customerName
                                    dataProfileResponse.getPhone(), //customerPhone
                                    tvServiceType.getTag().toString(), //requestTypeName
                                    etVehicleModel.getText().toString(), //vehicleModel
                                    etVehicleColor.getText().toString(), //vehicleColor
                                    null, //vehiclePlatNumber
                                    etVehiclePlatNumber.getText().toString(), //vehicleNewPlateNumberRequest
                                    null)); //customerVehicleId
                }
            } else if (tvDetail.getTag().toString().equals("71")) {
                if (dataVehicleByTenantResponseTemp.isEmpty()) {
                    Toast.makeText(getActivity(), "Please choose your vehicle", Toast.LENGTH_SHORT).show();
                } else if (etVehicleModel.getText().toString().equals("")) {
                    etVehicleModel.setError(getString(R.string.tv_error_please_fill_content));
                } else if (etVehicleColor.getText().toString().equals("")) {
                    etVehicleColor.setError(getString(R.string.tv_error_please_fill_content));
                } else if (etVehiclePlatNumber.getText().toString().equals("")) {
                    etVehiclePlatNumber.setError(getString(R.string.tv_error_please_fill_content));
                } else {
                    createInquiryVehicleRegistration(progressDialog,
                            new CreateInquiryVehicleRegistrationRequest(inquiryType,//inquiryType
                                    tvDetail.getTag().toString(),//typeDetailId
                                    tenantId,//tenantId
                                    etNotes.getText().toString(),//notes
                                    "mobile", //source
                                    dataProfileResponse.getFullName(), //customerName
                                    dataProfileResponse.getPhone(), //customerPhone
                                    tvServiceType.getTag().toString(), //requestTypeName
                                    etVehicleModel.getText().toString(), //vehicleModel
                                    etVehicleColor.getText().toString(), //vehicleColor
                                    dataVehicleByTenantResponseTemp.get(0).getPlatNumber(), //vehiclePlatNumber
                                    etVehiclePlatNumber.getText().toString(), //vehicleNewPlateNumberRequest
                                    dataVehicleByTenantResponseTemp.get(0).getId())); //customerVehicleId
                }
            } else if (tvDetail.getTag().toString().equals("70")) {
                if (dataVehicleByTenantResponseTemp.isEmpty()) {
                    Toast.makeText(getActivity(), "Please choose your vehicle", Toast.LENGTH_SHORT).show();
                } else if (etNotes.getText().toString().equals("")) {
                    etNotes.setError(getString(R.string.tv_error_please_fill_content));
                } else {
                    createInquiryVehicleRegistration(progressDialog,
                            new CreateInquiryVehicleRegistrationRequest(inquiryType,//inquiryType
                                    tvDetail.getTag().toString(),//typeDetailId
                                    tenantId,//tenantId
                                    etNotes.getText().toString(), //notes
                                    "mobile", //source
                                    dataProfileResponse.getFullName(), //customerName
                                    dataProfileResponse.getPhone(), //customerPhone
                                    tvServiceType.getTag().toString(), //requestTypeName
                                    etVehicleModel.getText().toString(),//vehicleModel
                                    etVehicleColor.getText().toString(),//vehicleColor
                                    null,//vehiclePlatNumber
                                    etVehiclePlatNumber.getText().toString(), //vehicleNewPlateNumberRequest
                                    dataVehicleByTenantResponseTemp.get(0).getId()));//customerVehicleId
                }
            }
        } catch (Exception exception) {
            IxnotorLog.printStackTrace(exception);
        }
    }

    /**
     * Shows the caller's dialog, posts the request and dismisses the dialog on either callback. On
     * success it passes the new request id, tenant id and needPaid flag to
     * CreateInquiryThreeStepFragment as string arguments.
     */
    private void createInquiryVehicleRegistration(ProgressDialog progressDialog, CreateInquiryVehicleRegistrationRequest request) {
        progressDialog.show();
        IxnotorApp.getApiIxnotor().createInquiryVehicleRegistrationApi("Bearer " + ixnotorPreference.getToken(), "application/json", request)
                .enqueue(new Callback<CreateInquiryResponse>() {
                    @Override
                    public void onResponse(Call<CreateInquiryResponse> call, Response<CreateInquiryResponse> response) {
                        progressDialog.dismiss();
                        try {
                            if (response.isSuccessful()) {
                                if (response.body().isSuccess()) {
                                    CreateInquiryThreeStepFragment createInquiryThreeStepFragment = new CreateInquiryThreeStepFragment();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("inquiryId", response.body().getDataCreateInquiryResponse().getRequestId());
                                    bundle.putString("tenantId", response.body().getDataCreateInquiryResponse().getTenantId());
                                    bundle.putString("needPaid", response.body().getDataCreateInquiryResponse().getNeedPaid());
                                    createInquiryThreeStepFragment.setArguments(bundle);
                                    ((CreateInquiryActivity) getActivity()).replaceFragment(createInquiryThreeStepFragment);
                                } else {
                                    // A body that reports failure shows the server's message,
                                    // while a non-2xx status is reported through errorFailed with
                                    // the code. In both cases the user stays on this form with
                                    // their input intact.
                                    ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_create_inquiry), response.body().getMessage());
                                }
                            } else {
                                ixnotorFunction.errorFailed(getString(R.string.title_error_create_inquiry), response.code());
                            }
                        } catch (Exception e) {
                            IxnotorLog.printStackTrace(e);
                        }
                    }

                    @Override
                    public void onFailure(Call<CreateInquiryResponse> call, Throwable t) {
                        progressDialog.dismiss();
                        IxnotorLog.printStackTrace(t);
                        // Same detached-fragment guard as the other calls, since getString and
                        // getActivity need an attached fragment when the failure arrives.
                        if (!isAdded()) {
                            return;
                        }
                        ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_create_inquiry), getString(R.string.null_server));
                    }
                });
    }

}
