/*
 * Screen that starts an inquiry and first shows the selected unit, or the profile's unit when none
 * is selected. It then reads the formPage intent extra to choose which step appears first. Four
 * codes open a specific form fragment directly, passing on the inquiry type and name as arguments.
 * Any other code fetches the inquiry type list for the tenant, stores it in preferences and opens
 * the first step. Steps are stacked with replaceFragment, and the back handlers pop a step or
 * close the screen according to the back stack count.
 */
package co.ixnotor.ixnotor.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.fragment.createinquiry.CreateInquiryDailyNeedFragment;
import co.ixnotor.ixnotor.fragment.createinquiry.CreateInquiryFacilityBookingFragment;
import co.ixnotor.ixnotor.fragment.createinquiry.CreateInquiryFirstStepFragment;
import co.ixnotor.ixnotor.fragment.createinquiry.CreateInquiryHouseKeepingFragment;
import co.ixnotor.ixnotor.fragment.createinquiry.CreateInquirySecondStepFragment;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.base.util.IxnotorFragment;
import co.ixnotor.cloud.response.addinquirystepone.AddInquiryResponse;
import co.ixnotor.cloud.response.profile.DataProfileResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateInquiryActivity extends IxnotorActivity implements IxnotorFragment.FragmentInteractionListener {
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.frame_layout_create_inquiry)
    FrameLayout frameLayoutCreateInquiry;
    @BindView(R.id.toolbar_main)
    Toolbar toolbarMain;

    private ProgressDialog progressDialog;
    private IxnotorPreference ixnotorPreference;
    private IxnotorFunction ixnotorFunction;
    /**
     * Profile read from preferences in onCreate; it supplies the unit label and the fallback
     * tenant id used by getAddInquiry.
     */
    private DataProfileResponse dataProfileResponse;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IxnotorFunction.setFullScreen(CreateInquiryActivity.this);
        setContentView(R.layout.activity_create_inquiry);
        ButterKnife.bind(this);
        ixnotorPreference = new IxnotorPreference(CreateInquiryActivity.this);
        ixnotorFunction = new IxnotorFunction(CreateInquiryActivity.this);
        progressDialog = new ProgressDialog(CreateInquiryActivity.this);

        // Must be loaded before the unit text is set and before getAddInquiry runs, because both
        // read it.
        dataProfileResponse = ixnotorPreference.getDataProfile();

        // A unit selected and stored in preferences takes priority over the unit in the profile.
        if (ixnotorPreference.getUnitSelected() == null) {
            tvUnit.setText(dataProfileResponse.getUnit());
        } else {
            tvUnit.setText(ixnotorPreference.getUnitSelected());
        }

        // Each numbered case below skips the type fetch and the first step, so its fragment
        // becomes the first back stack entry and back from it closes the screen.
        String formPage = getIntent().getStringExtra("formPage");

        switch (formPage){
            case "13":
                CreateInquirySecondStepFragment createInquirySecondStepFragment = new CreateInquirySecondStepFragment();
                Bundle arguments = new Bundle();
                // Passes the type id and name from the intent to the fragment unchanged.
                arguments.putString("inquiryType", getIntent().getStringExtra("inquiryType"));
                arguments.putString("inquiryTypeName", getIntent().getStringExtra("inquiryTypeName"));
                createInquirySecondStepFragment.setArguments(arguments);
                replaceFragment(createInquirySecondStepFragment);
                break;
            case "4":
                CreateInquiryHouseKeepingFragment createInquiryHouseKeepingFragment = new CreateInquiryHouseKeepingFragment();
                Bundle bundle = new Bundle();
                bundle.putString("inquiryType", getIntent().getStringExtra("inquiryType"));
                bundle.putString("inquiryTypeName", getIntent().getStringExtra("inquiryTypeName"));
                createInquiryHouseKeepingFragment.setArguments(bundle);
                replaceFragment(createInquiryHouseKeepingFragment);
                break;
            case "9":
                CreateInquiryFacilityBookingFragment createInquiryFacilityBookingFragment = new CreateInquiryFacilityBookingFragment();
                Bundle facilityBooking = new Bundle();
                facilityBooking.putString("inquiryType", getIntent().getStringExtra("inquiryType"));
                facilityBooking.putString("inquiryTypeName", getIntent().getStringExtra("inquiryTypeName"));
                createInquiryFacilityBookingFragment.setArguments(facilityBooking);
                replaceFragment(createInquiryFacilityBookingFragment);
                break;
            case "12":
                CreateInquiryDailyNeedFragment createInquiryDailyNeedFragment = new CreateInquiryDailyNeedFragment();
                Bundle dailyNeed = new Bundle();
                dailyNeed.putString("inquiryType", getIntent().getStringExtra("inquiryType"));
                dailyNeed.putString("inquiryTypeName", getIntent().getStringExtra("inquiryTypeName"));
                // Only the daily need case adds editItem, and sets it to "0".
                dailyNeed.putString("editItem", "0");
                createInquiryDailyNeedFragment.setArguments(dailyNeed);
                replaceFragment(createInquiryDailyNeedFragment);
                break;
            // Any value not listed above fetches the type list before anything is shown.
            default:
                getAddInquiry();
                break;
        }

    }

    private void showProgressDialog() {
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.tv_please_wait));
        progressDialog.show();
    }

    @Override
    public void onFragmentInteraction(boolean fragmentExist, boolean fragmentIsVisible) {
    }

    /**
     * Every step is added to the back stack under the same name, so the back handlers tell entries
     * apart only by their count.
     */
    public void replaceFragment(Fragment fragment){
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_layout_create_inquiry, fragment)
                .addToBackStack(CreateInquiryActivity.class.getName())
                .commit();
    }

    private void hideProgressDialog() {
        progressDialog.dismiss();
    }

    private void getAddInquiry() {
        showProgressDialog();
        String bearer = "Bearer " + ixnotorPreference.getToken();
        String tenantId;
        // The tenant id stored in preferences is used when it is neither null nor empty; otherwise
        // the profile's tenant id is sent.
        if (ixnotorPreference.getTenantId() != null && !ixnotorPreference.getTenantId().equals("")) {
            tenantId = ixnotorPreference.getTenantId();
        } else {
            tenantId = dataProfileResponse.getTenantId();
        }
        getApiIxnotor().addInquiryApi(bearer, "application/json", false, tenantId).enqueue(new Callback<AddInquiryResponse>() {
            @Override
            public void onResponse(Call<AddInquiryResponse> call, Response<AddInquiryResponse> response) {
                // Dismissed before any branch, so the dialog never stays up after a reply.
                hideProgressDialog();
                try {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            // The whole body is stored as received, and this happens before the
                            // first step fragment is shown.
                            ixnotorPreference.saveAddInquiry(response.body());
                            replaceFragment(new CreateInquiryFirstStepFragment());
                        } else {
                            ixnotorFunction.showMessage(CreateInquiryActivity.this, getString(R.string.title_error_add_inquiry),
                                    response.body().getMessage());
                        }
                    } else {
                        // Non-2xx replies pass only the HTTP status code on to errorFailed.
                        ixnotorFunction.errorFailed(getString(R.string.title_error_add_inquiry), response.code());
                    }
                } catch (Exception e) {
                    // Any exception while reading the reply, such as a null body, is only logged
                    // and leaves the frame empty.
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<AddInquiryResponse> call, Throwable t) {
                hideProgressDialog();
                IxnotorLog.printStackTrace(t);
                // Reached when no HTTP reply is obtained or it cannot be converted; a generic
                // server message is shown.
                ixnotorFunction.showMessage(CreateInquiryActivity.this,
                        getString(R.string.title_error_add_inquiry),
                        getString(R.string.null_server));
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void ivBackClick() {
        // More than one entry pops one step; at a count of 1 the screen closes rather than leaving
        // the frame empty.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1){
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Unlike ivBackClick, at exactly three entries back closes the whole screen. For example,
        // after first, second and third steps (count 3) it finishes, while at count 2 it returns
        // to the first step.
        if (getSupportFragmentManager().getBackStackEntryCount() == 3) {
            finish();
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 1){
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }
}
