/*
 * Shows the KliknClean service-type dashboard. On creation it stores the merchant link, code and
 * key passed in the Intent, copies contact details from the saved profile, and picks a default
 * tenant and unit if none is saved. It then requests the service types from the server and fills a
 * two-column grid with them, keeping a blocking progress dialog up while the call runs. The back
 * icon closes the screen and the order icon opens OrderListActivity.
 */
package co.ixnotor.ixnotor.activity.kliknclean;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.adapter.kliknclean.ServiceTypeAdapter;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.cloud.response.kliknclean.servicetype.ServiceTypeResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashboardKliknCleanActivity extends IxnotorActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_dashboard)
    RecyclerView rvDashboard;
    private ProgressDialog progressDialog;
    private IxnotorFunction ixnotorFunction;
    private IxnotorPreference ixnotorPreference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen mode is set before setContentView. Binding comes after it, because the bound
        // views exist only once the layout is inflated.
        IxnotorFunction.setFullScreen(this);
        setContentView(R.layout.activity_dashboard_klikn_clean);
        ButterKnife.bind(this);
        ixnotorPreference = new IxnotorPreference(this);
        ixnotorFunction = new IxnotorFunction(this);
        progressDialog = new ProgressDialog(this);
        ixnotorPreference.saveMerchantUrlLink(getIntent().getStringExtra("merchantUrlLink"));
        ixnotorPreference.saveMerchantCode(getIntent().getStringExtra("merchantCode"));
        ixnotorPreference.saveMerchantKey(getIntent().getStringExtra("merchantKey"));
        ixnotorPreference.saveEmailTenant(ixnotorPreference.getDataProfile().getEmail());
        ixnotorPreference.saveFullNameTenant(ixnotorPreference.getDataProfile().getFullName());
        ixnotorPreference.savePhoneTenant(ixnotorPreference.getDataProfile().getPhone());
        // A default tenant is chosen only when none is stored (null or empty), and it comes from
        // the profile's first unit entry. If the profile has no units, the index lookup throws and
        // the exception is only logged, leaving tenant and unit unset.
        try {
            if (ixnotorPreference.getTenantId() == null || ixnotorPreference.getTenantId().equals("")) {
                ixnotorPreference.saveTenantId(ixnotorPreference.getDataProfile().getUnitProfileResponses().get(0).getTenantId());
                ixnotorPreference.saveUnitSelected(ixnotorPreference.getDataProfile().getUnitProfileResponses().get(0).getUnit());
            }
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
        tvTitle.setText("KliknClean");
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        rvDashboard.setLayoutManager(manager);
        rvDashboard.setItemAnimator(new DefaultItemAnimator());
        // Reads the three extras from the Intent again rather than from preferences, so a missing
        // extra goes into the request as null.
        getServiceTypeKliknClean(getIntent().getStringExtra("merchantUrlLink"), getIntent().getStringExtra("merchantCode"),
                getIntent().getStringExtra("merchantKey"));
    }

    private void getServiceTypeKliknClean(String merchantUrlLink,
                                          String merchantCode,
                                          String merchantKey) {
        // The user cannot dismiss the dialog, so it stays up until one of the callback paths below
        // dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.tv_please_wait));
        progressDialog.show();
        // The stored token is sent as a bearer header. The call runs asynchronously, and Retrofit
        // delivers its callbacks on the main thread.
        getApiIxnotor().serviceTypeListApi("Bearer " + ixnotorPreference.getToken(), "application/json",
                merchantCode, merchantKey, merchantUrlLink).enqueue(new Callback<ServiceTypeResponse>() {
            @Override
            public void onResponse(Call<ServiceTypeResponse> call, Response<ServiceTypeResponse> response) {
                // Dismissed first so the dialog closes even if reading the body throws.
                progressDialog.dismiss();
                try {
                    // Failure has two levels. A non-2xx HTTP code goes to errorFailed with that
                    // code, while a 2xx reply whose body reports isSuccess false shows the
                    // server's message. A missing body throws inside the try and is only logged.
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            ServiceTypeAdapter adapter = new ServiceTypeAdapter(DashboardKliknCleanActivity.this,
                                    response.body().getDataServiceTypeResponseList());
                            rvDashboard.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        } else {
                            ixnotorFunction.showMessage(DashboardKliknCleanActivity.this, getString(R.string.title_error_service_type),
                                    response.body().getMessage());
                        }
                    } else {
                        ixnotorFunction.errorFailed(getString(R.string.title_error_service_type), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<ServiceTypeResponse> call, Throwable t) {
                // Reached on network or conversion failure: the error is logged and a generic
                // server message is shown instead of a list.
                progressDialog.dismiss();
                IxnotorLog.printStackTrace(t);
                ixnotorFunction.showMessage(DashboardKliknCleanActivity.this, getString(R.string.title_error_service_type),
                        getString(R.string.null_server));
            }
        });
    }

    @OnClick(R.id.iv_back)
    void ivBackClick() {
        finish();
    }

    @OnClick(R.id.iv_order)
    void ivOrderClick() {
        Intent mIntent = new Intent(this, OrderListActivity.class);
        startActivity(mIntent);
    }
}
