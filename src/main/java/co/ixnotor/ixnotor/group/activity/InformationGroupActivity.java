/*
 * Shows an information screen whose rows for about property, house rules, emergency procedure and
 * emergency contacts appear or hide according to data cached in IxnotorPreference. initView checks
 * each cached item, hides the row and asks IxnotorFunction to fetch it when it is absent, and runs
 * again on pull-to-refresh. Row clicks open AboutPropertyActivity, open OpenPdfFileActivity with a
 * file URL, or show a dialog that lists contact names and then offers to dial the matching number.
 */
package co.ixnotor.ixnotor.group.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.AboutPropertyActivity;
import co.ixnotor.ixnotor.activity.OpenPdfFileActivity;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.cloud.response.profile.DataProfileResponse;

public class InformationGroupActivity extends IxnotorActivity {

    private IxnotorPreference ixnotorPreference;
    private IxnotorFunction ixnotorFunction;
    private ProgressDialog progressDialog;
    private DataProfileResponse dataProfileResponse;
    @BindView(R.id.relative_about_property)
    RelativeLayout relativeAboutProperty;
    @BindView(R.id.relative_house_rules)
    RelativeLayout relativeHouseRules;
    @BindView(R.id.relative_emergency_procedure)
    RelativeLayout relativeEmergencyProcedure;
    @BindView(R.id.relative_emergency_contact)
    RelativeLayout relativeEmergencyContact;
    private String phoneEmergency;
    @BindView(R.id.swipe_layout_information)
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IxnotorFunction.setFullScreen(this);
        setContentView(R.layout.activity_information_group);
        ButterKnife.bind(this);
        ixnotorPreference = new IxnotorPreference(this);
        ixnotorFunction = new IxnotorFunction(this);
        progressDialog = new ProgressDialog(this);
        dataProfileResponse = ixnotorPreference.getDataProfile();

        // initView sets visibility on the bound rows and reads ixnotorPreference, so it runs only
        // after ButterKnife.bind and the helpers are set up.
        initView();

        // Uses the tenant id stored in preferences unless it is null or empty, in which case the
        // profile's tenant id is used instead.
        String tenantId = ixnotorPreference.getTenantId() != null && !ixnotorPreference.getTenantId().equals("") ? ixnotorPreference.getTenantId() : dataProfileResponse.getTenantId();

        // A pull requests the emergency contacts again, stops the spinner at once and reruns
        // initView, which works from whatever the preferences hold at that moment and requests
        // anything still missing.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            ixnotorFunction.getEmergencyContact("Information");
            swipeRefreshLayout.setRefreshing(false);
            initView();
        });
    }

    /**
     * A view set to GONE gets no clicks, so hiding a row while its cached data is null keeps the
     * click handlers below, which dereference that data, from running.
     */
    private void initView() {
        if (ixnotorPreference.getEmergencyContact() == null) {
            ixnotorFunction.getEmergencyContact("Information");
            relativeEmergencyContact.setVisibility(View.GONE);
        } else {
            relativeEmergencyContact.setVisibility(View.VISIBLE);
            // An empty cached list is handled like a missing one: the row is hidden and a new
            // fetch is requested, so no empty contact dialog can be opened.
            if (ixnotorPreference.getEmergencyContact().getEmergencyContactLists().isEmpty()) {
                ixnotorFunction.getEmergencyContact("Information");
                relativeEmergencyContact.setVisibility(View.GONE);
            }
        }
        if (ixnotorPreference.getHouseRules() == null) {
            relativeHouseRules.setVisibility(View.GONE);
            // House rules and emergency procedure both come from getApartmentApi with the stored
            // token and differ only in the string key.
            ixnotorFunction.getApartmentApi(ixnotorPreference.getToken(), "house-rules");
        } else {
            relativeHouseRules.setVisibility(View.VISIBLE);
        }
        if (ixnotorPreference.getEmergencyProcedure() == null) {
            relativeEmergencyProcedure.setVisibility(View.GONE);
            ixnotorFunction.getApartmentApi(ixnotorPreference.getToken(), "emergency-procedure");
        } else {
            relativeEmergencyProcedure.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.iv_back)
    void ivBackClick() {
        finish();
    }


    @OnClick(R.id.relative_about_property)
    void relativeAboutPropertyClick() {
        Intent aboutProperty = new Intent(this, AboutPropertyActivity.class);
        aboutProperty.putExtra("MyProperty", "NO_SAAS");
        startActivity(aboutProperty);
    }

    @OnClick(R.id.relative_house_rules)
    void relativeHouseRulesClick() {
        Intent openPdfFile = new Intent(this, OpenPdfFileActivity.class);
        openPdfFile.putExtra("openPdfTitle", "houseRule");
        // The PDF location is the host_files string with the cached file name appended, and each
        // document uses its own extra key paired with its openPdfTitle value.
        openPdfFile.putExtra("fileHouseRule", getString(R.string.host_files) + ixnotorPreference.getHouseRules().getFile());
        startActivity(openPdfFile);
    }

    @OnClick(R.id.relative_emergency_procedure)
    void relativeEmergencyProcedureClick() {
        Intent openPdfFile = new Intent(this, OpenPdfFileActivity.class);
        openPdfFile.putExtra("openPdfTitle", "emergencyProcedure");
        openPdfFile.putExtra("fileEmergencyProcedure", getString(R.string.host_files) + ixnotorPreference.getEmergencyProcedure().getFile());
        startActivity(openPdfFile);
    }

    @OnClick(R.id.relative_emergency_contact)
    void relativeEmergencyContactClick() {
        // Names and phones are filled in the same loop, so position i in one adapter always
        // matches position i in the other, and the clicked name's index picks its phone.
        final ArrayAdapter<String> nameAdapter = new ArrayAdapter<>(this, android.R.layout.select_dialog_item);
        final ArrayAdapter<String> phoneAdapter = new ArrayAdapter<>(this, android.R.layout.select_dialog_item);
        for (int i = 0; i < ixnotorPreference.getEmergencyContact().getEmergencyContactLists().size(); i++) {
            nameAdapter.add(ixnotorPreference.getEmergencyContact().getEmergencyContactLists().get(i).getName());
            phoneAdapter.add(ixnotorPreference.getEmergencyContact().getEmergencyContactLists().get(i).getPhone());
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setAdapter(nameAdapter, (dialog, which) -> {
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            // The number is kept in a field because the positive-button lambda reads it later,
            // after the plus-prefix adjustment below.
            phoneEmergency = phoneAdapter.getItem(which);
            // An empty phone string stays as it is.
            String firstNumber = phoneEmergency.isEmpty() ? "" : String.valueOf(phoneEmergency.charAt(0));
            // Numbers without a leading '+' or '0' are treated as international
            if (!firstNumber.contains("+") && !firstNumber.contains("0") && phoneEmergency.length() >= 4) {
                // For example, "6591234567" becomes "+6591234567", "0812345" and "+62812" are left
                // unchanged, and "911" is left unchanged because it is shorter than four
                // characters.
                phoneEmergency = "+" + phoneEmergency;
            }
            alert.setMessage(phoneEmergency)
                    .setNegativeButton(getString(R.string.btn_cancel), (dialog1, which1) -> {

                    })
                    .setPositiveButton(getString(R.string.btn_call), (dialog1, which1) -> {
                        // ACTION_DIAL opens the dialer with the number filled in and does not
                        // place the call itself.
                        Intent callIntent = new Intent(Intent.ACTION_DIAL);
                        callIntent.setData(Uri.parse("tel:" + phoneEmergency));
                        startActivity(callIntent);
                    });
            AlertDialog dialog2 = alert.create();
            dialog2.show();
        });
        builder.show();
    }


}
