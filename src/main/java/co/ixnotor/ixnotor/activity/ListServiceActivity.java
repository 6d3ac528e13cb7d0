/*
 * Loads the tenant's merchants and shows them as a service list. onCreate binds the views and
 * creates the preference, helper and progress dialog objects before calling getMerchantAll,
 * because the request and its callbacks use all of them. The response callback hides both loaders,
 * then either hands the merchant list to loadDataMerchant or shows a titled error.
 * loadDataMerchant keeps only entries with no scope type, copies them into a reused field list and
 * installs a new ServiceAdapter over it.
 */
package co.ixnotor.ixnotor.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.adapter.ServiceAdapter;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.cloud.response.webviewmerchant.DataAdsMerchantResponse;
import co.ixnotor.cloud.response.webviewmerchant.WebViewAdsMerchantResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListServiceActivity extends IxnotorActivity {
    @BindView(R.id.rv_service)
    RecyclerView rvService;
    @BindView(R.id.loading_load_service)
    ProgressBar loadingLoadPromos;
    private IxnotorPreference ixnotorPreference;
    private ProgressDialog progressDialog;
    private IxnotorFunction ixnotorFunction;
    /**
     * Reused on every load and cleared first, so entries from an earlier response never remain;
     * this same list instance is the one given to the adapter.
     */
    private final List<DataAdsMerchantResponse> dataAdsDashboardResponseListTemp = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_service);
        ButterKnife.bind(this);
        ixnotorPreference = new IxnotorPreference(this);
        ixnotorFunction = new IxnotorFunction(this);
        progressDialog = new ProgressDialog(this);
        getMerchantAll();
    }

    private void getMerchantAll() {
        showProgressDialog();
        loadingLoadPromos.setVisibility(View.VISIBLE);
        // The stored tenant id is used when it is non-null and non-empty; otherwise the id from
        // the saved profile is sent.
        String tenantID;
        if (ixnotorPreference.getTenantId() != null) {
            if (!ixnotorPreference.getTenantId().equals("")) {
                tenantID = ixnotorPreference.getTenantId();
            } else {
                tenantID = ixnotorPreference.getDataProfile().getTenantId();
            }
        } else {
            tenantID = ixnotorPreference.getDataProfile().getTenantId();
        }
        // enqueue runs the request asynchronously, and on Android Retrofit delivers these
        // callbacks on the main thread, which is why they can change views directly.
        getApiIxnotor().webViewMerchantAllApi("Bearer " + ixnotorPreference.getToken(), "application/json", tenantID).enqueue(new Callback<WebViewAdsMerchantResponse>() {
            @Override
            public void onResponse(Call<WebViewAdsMerchantResponse> call, Response<WebViewAdsMerchantResponse> response) {
                // Both loaders are hidden before branching, so they clear on every outcome that
                // reaches a response.
                hideProgressDialog();
                loadingLoadPromos.setVisibility(View.GONE);
                // Any exception here, such as a null body on a success code or a null merchant
                // list, is only logged and the list stays as it was.
                try {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            // A missing data wrapper is skipped silently, with no message.
                            if (response.body().getDataWebViewAdsDashboardResponse() != null) {
                                loadDataMerchant(response.body().getDataWebViewAdsDashboardResponse().getDataAdsDashboardResponseList());
                            }
                        } else {
                            ixnotorFunction.showMessage(ListServiceActivity.this, getString(R.string.title_error_merhant_all), response.body().getMessage());
                        }
                    } else {
                        // Non-2xx status: the helper receives the HTTP code instead of a server
                        // message.
                        ixnotorFunction.errorFailed(getString(R.string.title_error_merhant_all), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<WebViewAdsMerchantResponse> call, Throwable t) {
                // Network or conversion failure: no response exists, so a generic server message
                // is shown.
                hideProgressDialog();
                IxnotorLog.printStackTrace(t);
                loadingLoadPromos.setVisibility(View.GONE);
                ixnotorFunction.showMessage(ListServiceActivity.this, getString(R.string.title_error_merhant_all), getString(R.string.null_server));
            }
        });
    }

    /**
     * Keeps entries whose scope type is null or empty; e.g. three entries with scope types null,
     * "x" and empty keep the first and third, in their original order. The list argument must be
     * non-null.
     */
    private void loadDataMerchant(List<DataAdsMerchantResponse> dataAdsDashboardResponseList) {
        dataAdsDashboardResponseListTemp.clear();
        for (int i = 0; i < dataAdsDashboardResponseList.size(); i++) {
            // The null test comes first so equals is never called on a null scope type.
            if (dataAdsDashboardResponseList.get(i).getScopeType() == null || dataAdsDashboardResponseList.get(i).getScopeType().equals("")) {
                // A new object with the same twelve fields is added rather than the received
                // entry.
                DataAdsMerchantResponse dataAdsMerchantResponse = new DataAdsMerchantResponse(dataAdsDashboardResponseList.get(i).getId(),
                        dataAdsDashboardResponseList.get(i).getMerchantName(),
                        dataAdsDashboardResponseList.get(i).getMerchantUrl(),
                        dataAdsDashboardResponseList.get(i).getDescription(),
                        dataAdsDashboardResponseList.get(i).getLogo(),
                        dataAdsDashboardResponseList.get(i).getOrder(),
                        dataAdsDashboardResponseList.get(i).getMerchantCodeForApi(),
                        dataAdsDashboardResponseList.get(i).getMerchantKeyForApi(),
                        dataAdsDashboardResponseList.get(i).getMerchantUrlForApi(),
                        dataAdsDashboardResponseList.get(i).getScopeType(),
                        dataAdsDashboardResponseList.get(i).getCreatedAt(),
                        dataAdsDashboardResponseList.get(i).getUpdatedAt());
                dataAdsDashboardResponseListTemp.add(dataAdsMerchantResponse);
            }
        }
        // A new layout manager and adapter are installed on each load, replacing any previous
        // adapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(ListServiceActivity.this);
        rvService.setLayoutManager(layoutManager);
        ServiceAdapter adapter = new ServiceAdapter(ListServiceActivity.this, dataAdsDashboardResponseListTemp);
        rvService.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Reached through the binding's debounced listener on the back icon; it closes this screen.
     */
    @OnClick(R.id.iv_back)
    void ivBackClick() {
        finish();
    }

    private void showProgressDialog() {
        // Not cancelable, so the user cannot dismiss it before a callback hides it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.tv_please_wait));
        progressDialog.show();
    }

    private void hideProgressDialog() {
        progressDialog.dismiss();
    }
}
