/*
 * Information menu for one property, offering rows for the about page, house rules, emergency
 * procedure and emergency contacts. onCreate reads the title and tenantId extras and calls
 * initView. initView decides from cached contacts whether the contact row is shown, then starts
 * two aboutApartmentApi requests, one per slug. Their callbacks store file paths in houseRules and
 * emergencyProcedure and reveal the matching rows; the click handlers later build intents from
 * those stored paths. A swipe refresh runs initView again, so every request is repeated.
 */
package co.ixnotor.ixnotor.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.cloud.response.aboutapartment.AboutApartmentResponse;
import co.ixnotor.cloud.response.profile.DataProfileResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InformationPropertyActivity extends IxnotorActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.relative_about_property)
    RelativeLayout relativeAboutProperty;
    @BindView(R.id.relative_house_rules)
    RelativeLayout relativeHouseRules;
    @BindView(R.id.relative_emergency_procedure)
    RelativeLayout relativeEmergencyProcedure;
    @BindView(R.id.relative_emergency_contact)
    RelativeLayout relativeEmergencyContact;

    private IxnotorFunction ixnotorFunction;
    private IxnotorPreference ixnotorPreference;
    private ProgressDialog progressDialog;
    private DataProfileResponse dataProfileResponse;
    /**
     * houseRules and emergencyProcedure start empty and are filled only by getApartmentSaasApi.
     * phoneEmergency holds the number picked in the contact dialog so that the call button's
     * lambda can read it later.
     */
    private String tenantId = "", houseRules = "", emergencyProcedure = "",
    phoneEmergency;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IxnotorFunction.setFullScreen(this);
        setContentView(R.layout.activity_information_property);
        ButterKnife.bind(this);
        ixnotorPreference = new IxnotorPreference(this);
        ixnotorFunction = new IxnotorFunction(this);
        progressDialog = new ProgressDialog(this);
        dataProfileResponse = ixnotorPreference.getDataProfile();
        tvTitle.setText(getIntent().getStringExtra("title"));
        // getStringExtra returns null when the extra is absent, which replaces the empty default;
        // that null is then passed unchanged to the API.
        tenantId = getIntent().getStringExtra("tenantId");
        initView();
        // The refresh spinner is stopped at once instead of waiting for the requests; the progress
        // dialogs started by initView show the loading state instead.
        swipeRefresh.setOnRefreshListener(() -> {
            ixnotorFunction.getEmergencyContact("Information");
            swipeRefresh.setRefreshing(false);
            initView();
        });
    }

    private void initView(){
        // The contact row is shown only when the cached contact list exists and is non-empty. When
        // there is nothing cached, a fetch is requested and the row hidden. This method does not
        // re-check after that fetch, so the row can appear only on a later initView, such as a
        // swipe refresh.
        if (ixnotorPreference.getEmergencyContact() == null){
            ixnotorFunction.getEmergencyContact("Information");
            relativeEmergencyContact.setVisibility(View.GONE);
        }
        else {
           relativeEmergencyContact.setVisibility(View.VISIBLE);
           if (ixnotorPreference.getEmergencyContact().getEmergencyContactLists().isEmpty()){
               ixnotorFunction.getEmergencyContact("Information");
               relativeEmergencyContact.setVisibility(View.GONE);
           }
        }
        // Both requests run at the same time, each with its own progress dialog; slug tells the
        // shared callback which row to update.
        getApartmentSaasApi("house-rules",tenantId);
        getApartmentSaasApi("emergency-procedure",tenantId);
    }

    @OnClick(R.id.iv_back)
    void ivBackClick() { finish(); }

    @OnClick(R.id.relative_about_property)
    void relativeAboutPropertyClick(){
        Intent i = new Intent(this, AboutPropertyActivity.class);
        // "NO_SAAS" and the tenant id are handed over as extras exactly as they are here.
        i.putExtra("MyProperty","NO_SAAS");
        i.putExtra("tenantId",tenantId);
        startActivity(i);
    }

    @OnClick(R.id.relative_house_rules)
    void relativeHouseRulesClick(){
        Intent intent = new Intent(this, OpenPdfFileActivity.class);
        intent.putExtra("openPdfTitle","houseRule");
        // houseRules is appended to the portal host setting. It holds a value only after the
        // house-rules reply carried a non-empty file, which is also when this row is made visible.
        intent.putExtra("fileHouseRule",getString(R.string.host_portal)+houseRules);
        startActivity(intent);
    }

    @OnClick(R.id.relative_emergency_procedure)
    void relativeEmergencyProcedureClick(){
        Intent intent = new Intent(this, OpenPdfFileActivity.class);
        intent.putExtra("openPdfTitle","emergencyProcedure");
        // Same pattern as house rules, but with a different extra key that OpenPdfFileActivity
        // uses to tell the two documents apart.
        intent.putExtra("fileEmergencyProcedure",getString(R.string.host_portal)+emergencyProcedure);
        startActivity(intent);
    }

    @OnClick(R.id.relative_emergency_contact)
    void relativeEmergencyContactClick(){
        // Two adapters filled in the same order keep names and phones aligned by index: the dialog
        // shows names, and the tapped position which picks the phone from the other adapter.
        ArrayAdapter<String> arrayAdapterName = new ArrayAdapter<>(this, android.R.layout.select_dialog_item);
        ArrayAdapter<String> arrayAdapterPhone = new ArrayAdapter<>(this, android.R.layout.select_dialog_item);
        // Only reachable when the row is visible, which initView allows only for a non-null,
        // non-empty cached list.
        for (int i = 0; i < ixnotorPreference.getEmergencyContact().getEmergencyContactLists().size(); i++){
            arrayAdapterName.add(ixnotorPreference.getEmergencyContact().getEmergencyContactLists().get(i).getName());
            arrayAdapterPhone.add(ixnotorPreference.getEmergencyContact().getEmergencyContactLists().get(i).getPhone());
        }

        AlertDialog.Builder builderSingle = new AlertDialog.Builder(this);
        builderSingle.setAdapter(arrayAdapterName, (dialog, which) -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            phoneEmergency = arrayAdapterPhone.getItem(which);
            String defaultPrefix = phoneEmergency.isEmpty() ? "" : String.valueOf(phoneEmergency.charAt(0));
            // Numbers without a leading "+" or "0" are treated as international and get a "+" prefix
            if (!defaultPrefix.contains("+") && !defaultPrefix.contains("0") &&
                    phoneEmergency.length() >= 4)
            {
                // For example 12345 becomes +12345, while 0211, +44 and 123 (under four
                // characters) are left as they are.
                phoneEmergency = "+"+phoneEmergency;
            }
            builder.setMessage(phoneEmergency)
                    .setNegativeButton(getString(R.string.btn_cancel), (dialog1, which1) -> {

                    })
                    .setPositiveButton(getString(R.string.btn_call), (dialog12, which12) -> {
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still places the call, so no call permission is needed.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + phoneEmergency));
                        startActivity(intent);
                    });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        });
        builderSingle.show();
    }

    /**
     * Fetches one document record for the given slug and tenant. The local ProgressDialog hides
     * the field of the same name, so each of the two parallel calls dismisses only its own dialog.
     */
    public void getApartmentSaasApi(String slug,String tenant){
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.tv_please_wait));
        progressDialog.show();
        getApiIxnotor().aboutApartmentApi("Bearer "+ixnotorPreference.getToken(),"application/json",slug,tenant).enqueue(new Callback<AboutApartmentResponse>() {
            @Override
            public void onResponse(Call<AboutApartmentResponse> call, Response<AboutApartmentResponse> response) {
                progressDialog.dismiss();
                try {
                    if (response.isSuccessful()){
                        if (response.body().isSuccess()){
                            // Any slug other than "house-rules" falls into the emergency-procedure
                            // branch.
                            if (slug.equals("house-rules")){
                                // A null or empty file hides the row and leaves the stored path as
                                // it was.
                                if (response.body().getDataAboutApartmentResponse().getFile() != null &&
                                        !response.body().getDataAboutApartmentResponse().getFile().equals("")){
                                    houseRules = response.body().getDataAboutApartmentResponse().getFile();
                                            relativeHouseRules.setVisibility(View.VISIBLE);
                                        }else {
                                    relativeHouseRules.setVisibility(View.GONE);
                                }
                            }else {
                                if (response.body().getDataAboutApartmentResponse().getFile() != null&&
                                        !response.body().getDataAboutApartmentResponse().getFile().equals("")){
                                    emergencyProcedure = response.body().getDataAboutApartmentResponse().getFile();
                                    relativeEmergencyProcedure.setVisibility(View.VISIBLE);
                                }else {
                                    relativeEmergencyProcedure.setVisibility(View.GONE);
                                }
                            }
                        }else {
                            // A reply with success false shows its message only when its status
                            // string is not "200".
                            if (!response.body().getStatus().equals("200")){
                                ixnotorFunction.showMessage(InformationPropertyActivity.this,getString(R.string.title_error_appartment_info),response.body().getMessage());
                            }
                        }
                    }else {
                        // A non-2xx HTTP status goes to errorFailed with the code.
                        ixnotorFunction.errorFailed(getString(R.string.title_error_appartment_info),response.code());
                    }
                }catch (Exception e){
                    // Exceptions while reading the body, such as a null body or null data object,
                    // are only logged.
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<AboutApartmentResponse> call, Throwable t) {
                // Each request fails on its own, so when both fail the error message is shown
                // twice.
                progressDialog.dismiss();
                IxnotorLog.printStackTrace(t);
                ixnotorFunction.showMessage(InformationPropertyActivity.this,getString(R.string.title_error_appartment_info),getString(R.string.null_server));
            }
        });
    }

}
