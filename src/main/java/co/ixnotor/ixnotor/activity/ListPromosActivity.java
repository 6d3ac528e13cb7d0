/*
 * Lists promotions returned by the web-view ads endpoint. onCreate sends a single request with no
 * refresh. getPromosMerchantAll shows both a modal progress dialog and an inline ProgressBar, and
 * hides both as soon as either callback runs. A successful body goes to loadDataPromos, which
 * unwraps the nested data object to reach the list and installs a PromoAdapter; any other outcome
 * shows an error message.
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
import co.ixnotor.ixnotor.adapter.PromoAdapter;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.cloud.response.webviewadsdashboard.WebViewAdsDashboardResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListPromosActivity extends IxnotorActivity {

    @BindView(R.id.rv_promos)
    RecyclerView rvPromos;
    @BindView(R.id.loading_load_promos)
    ProgressBar loadingLoadPromos;

    private IxnotorPreference ixnotorPreference;
    /**
     * Package-private rather than private, unlike the other fields.
     */
    IxnotorFunction ixnotorFunction;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_promos);
        ButterKnife.bind(this);

        ixnotorPreference = new IxnotorPreference(this);
        ixnotorFunction = new IxnotorFunction(this);
        progressDialog = new ProgressDialog(this);
        getPromosMerchantAll();
    }

    private void getPromosMerchantAll() {
        showProgressDialog();
        // Both loading indicators are shown together and hidden together in each callback.
        loadingLoadPromos.setVisibility(View.VISIBLE);
        getApiIxnotor().webViewAdsDetailListApi("Bearer " + ixnotorPreference.getToken(), "application/json")
                .enqueue(new Callback<WebViewAdsDashboardResponse>() {
                    @Override
                    public void onResponse(Call<WebViewAdsDashboardResponse> call, Response<WebViewAdsDashboardResponse> response) {
                        hideProgressDialog();
                        // Hidden before the body is examined, so the indicators close even when
                        // parsing throws.
                        loadingLoadPromos.setVisibility(View.GONE);
                        try {
                            if (response.isSuccessful()) {
                                // A successful body whose data object or list is null makes
                                // loadDataPromos throw; that exception is caught below, logged
                                // and reported to the user.
                                if(response.body().isSuccess()) {
                                    loadDataPromos(response.body());
                                } else {
                                    ixnotorFunction.showMessage(ListPromosActivity.this, getString(R.string.title_error_merhant_all), response.body().getMessage());
                                }
                            } else ixnotorFunction.errorFailed(getString(R.string.title_error_merhant_all), response.code());
                        } catch (Exception e) {
                            // Any exception in the success path ends here and shows the generic
                            // server message.
                            IxnotorLog.printStackTrace(e);
                            ixnotorFunction.showMessage(ListPromosActivity.this, getString(R.string.title_error_merhant_all), getString(R.string.null_server));
                        }
                    }

                    @Override
                    public void onFailure(Call<WebViewAdsDashboardResponse> call, Throwable t) {
                        // On a network-level failure both indicators are hidden before the error
                        // message is shown.
                        hideProgressDialog();
                        IxnotorLog.printStackTrace(t);
                        loadingLoadPromos.setVisibility(View.GONE);
                        ixnotorFunction.showMessage(ListPromosActivity.this, getString(R.string.title_error_merhant_all), getString(R.string.null_server));
                    }
                });
    }

    /**
     * Reaches the list through two levels, the response's data object and then its list, and wraps
     * it in a new PromoAdapter on each call.
     */
    final void loadDataPromos(WebViewAdsDashboardResponse webViewAdsDashboardResponse) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvPromos.setLayoutManager(linearLayoutManager);
        PromoAdapter promoAdapter = new PromoAdapter(this, webViewAdsDashboardResponse.getDataWebViewAdsDashboardResponse().getDataAdsDashboardResponseList());
        rvPromos.setAdapter(promoAdapter);
        promoAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.iv_back)
    void ivBackClick() {
        finish();
    }

    /**
     * Not cancelable, so only hideProgressDialog in a callback closes it.
     */
    private void showProgressDialog() {
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.tv_please_wait));
        progressDialog.show();
    }

    final void hideProgressDialog(){
        progressDialog.dismiss();
    }
}
