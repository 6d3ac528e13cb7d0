/*
 * Shows one order's status: onCreate reads the order id from the launching intent and loads the
 * order detail, and swipe-to-refresh loads it again. getOrderDetail fills in the order code, the
 * service name and a progress-log list from the response. The cancel button posts a cancel request
 * and closes the screen when the body reports code 200. Both requests share one progress dialog,
 * shown before each request and dismissed in each callback, and both read the merchant link, code,
 * key and tenant phone from the stored preferences.
 */
package co.ixnotor.ixnotor.activity.kliknclean;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.adapter.kliknclean.StatusOrderAdapter;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.cloud.response.GeneralKliknCleanResponse;
import co.ixnotor.cloud.response.kliknclean.orderdetail.OrderDetailResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderStatusActivity extends IxnotorActivity {

    @BindView(R.id.swipe_layout_order_detail) SwipeRefreshLayout swipeLayoutOrderDetail;
    @BindView(R.id.tv_order_id) TextView tvOrderId;
    @BindView(R.id.tv_order_service_type) TextView tvOrderServiceType;
    @BindView(R.id.rv_progress_log) RecyclerView rvProgressLog;
    @BindView(R.id.progress_bar) ProgressBar progressBar;
    @BindView(R.id.card_bottom_menu) CardView cardBottomMenu;
    @BindView(R.id.btn_cancel) Button btnCancel;

    private ProgressDialog progressDialog;
    private IxnotorPreference ixnotorPreference;
    private IxnotorFunction ixnotorFunction;
    private String status = "";
    private String orderId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IxnotorFunction.setFullScreen(this);
        setContentView(R.layout.activity_order_status);
        ButterKnife.bind(this);

        ixnotorPreference = new IxnotorPreference(this);
        ixnotorFunction = new IxnotorFunction(this);
        progressDialog = new ProgressDialog(this);

        // getStringExtra returns null when the orderId extra is missing, which replaces the empty
        // default; refresh and cancel both reuse this value.
        orderId = getIntent().getStringExtra("orderId");
        LinearLayoutManager progressLogLayoutManager = new LinearLayoutManager(this);
        rvProgressLog.setLayoutManager(progressLogLayoutManager);

        swipeLayoutOrderDetail.setOnRefreshListener(() -> {
            // The swipe spinner is stopped at once because the modal progress dialog shown by
            // getOrderDetail gives the busy feedback instead.
            swipeLayoutOrderDetail.setRefreshing(false);
            getOrderDetail(ixnotorPreference.getMerchantUrlLink(), ixnotorPreference.getMerchantCode(),
                    ixnotorPreference.getMerchantKey(), ixnotorPreference.getPhoneTenant(), orderId);
        });
        // The first load runs right away with the same preference values the refresh uses.
        getOrderDetail(ixnotorPreference.getMerchantUrlLink(), ixnotorPreference.getMerchantCode(),
                ixnotorPreference.getMerchantKey(), ixnotorPreference.getPhoneTenant(), orderId);
    }

    /**
     * The callers pass the merchant code as apiKey and the merchant key as tokenAccess; all five
     * values go into the API call alongside the bearer token.
     */
    private void getOrderDetail(String urlApi, String apiKey, String tokenAccess,
                                String phoneNumber, String orderId) {
        // Not cancelable, so back or an outside tap cannot dismiss it while the request runs; each
        // callback dismisses it first.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.tv_please_wait));
        progressDialog.show();

        // Goes through the IXNOTOR API with the saved bearer token; the merchant URL travels as a
        // plain argument.
        getApiIxnotor().detailOrderKliknCleanApi("Bearer "+ixnotorPreference.getToken(),
                "application/json", apiKey, tokenAccess, urlApi, phoneNumber, orderId)
                .enqueue(new Callback<OrderDetailResponse>() {
            @Override
            public void onResponse(Call<OrderDetailResponse> call, Response<OrderDetailResponse> response) {
                progressDialog.dismiss();
                try {
                    // There are three outcomes: HTTP success with the success flag fills the
                    // screen, HTTP success without it shows the server's message, and any other
                    // status is reported by its code.
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            // A successful load hides the bottom menu card.
                            cardBottomMenu.setVisibility(View.GONE);

                            // Shows KLIK plus the first five characters of the order code, so code
                            // AB12345XYZ gives KLIKAB123. A code shorter than five characters
                            // throws StringIndexOutOfBoundsException, which the catch below logs
                            // while the views keep their earlier text.
                            tvOrderId.setText("KLIK"+response.body().getDataOrderDetailResponse().
                                    getOrderCode().substring(0, 5));
                            tvOrderServiceType.setText(response.body().getDataOrderDetailResponse().
                                    getServiceName());

                            // A fresh layout manager is attached on each load, replacing the one
                            // set in onCreate.
                            LinearLayoutManager progressLogLayoutManager = new LinearLayoutManager(OrderStatusActivity.this);
                            rvProgressLog.setLayoutManager(progressLogLayoutManager);
                            // The adapter is rebuilt from this response's history list, so a
                            // refresh replaces the old log rather than appending to it.
                            StatusOrderAdapter adapter = new StatusOrderAdapter(OrderStatusActivity.this,
                                    response.body().getDataOrderDetailResponse().getHistoryOrderStatusResponseList());
                            rvProgressLog.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }
                        else {
                            ixnotorFunction.showMessage(OrderStatusActivity.this, getString(R.string.title_error_order_detail), response.body().getMessage());
                        }
                    }
                    else {
                        ixnotorFunction.errorFailed(getString(R.string.title_error_order_detail), response.code());
                    }
                } catch (Exception e) {
                    // Any exception while handling the response, such as a null body or detail
                    // object, is only logged, so the screen stays as it was with the dialog
                    // already dismissed.
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<OrderDetailResponse> call, Throwable t) {
                // Reached when no HTTP response arrives at all; a generic server message is shown
                // instead of a status code.
                progressDialog.dismiss();
                IxnotorLog.printStackTrace(t);
                ixnotorFunction.showMessage(OrderStatusActivity.this, getString(R.string.title_error_order_detail), getString(R.string.null_server));
            }
        });
    }

    @OnClick(R.id.iv_back) void ivBackClick() {
        finish();
    }

    /**
     * A tap posts the cancel at once, using the orderId read in onCreate.
     */
    @OnClick(R.id.btn_cancel) void btnCancelClick() {
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.tv_please_wait));
        progressDialog.show();

        // Calls the merchant's own KliknClean endpoint rather than the IXNOTOR API, and sends no
        // bearer token.
        getApiKliknClean(ixnotorPreference.getMerchantUrlLink()).cancelOrderApi(
                ixnotorPreference.getMerchantCode(), ixnotorPreference.getMerchantKey(),
                ixnotorPreference.getPhoneTenant(), orderId).enqueue(new Callback<GeneralKliknCleanResponse>() {
            @Override
            public void onResponse(Call<GeneralKliknCleanResponse> call, Response<GeneralKliknCleanResponse> response) {
                progressDialog.dismiss();
                try {
                    if (response.isSuccessful()) {
                        // Success is decided by the code field inside the body, not only by the
                        // HTTP status; a code of 200 there closes this screen.
                        if (response.body().getCode() == 200) {
                            finish();
                        }
                        else {
                            // On a rejected cancel the body's message is shown, as on the detail screen.
                            ixnotorFunction.showMessage(OrderStatusActivity.this, getString(R.string.title_error_cancel_order), response.body().getMessage());
                        }
                    }
                    else {
                        // A non-2xx HTTP status is handed to errorFailed along with its code.
                        ixnotorFunction.errorFailed(getString(R.string.title_error_cancel_order), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<GeneralKliknCleanResponse> call, Throwable t) {
                progressDialog.dismiss();
                IxnotorLog.printStackTrace(t);
                ixnotorFunction.showMessage(OrderStatusActivity.this, getString(R.string.title_error_cancel_order), getString(R.string.null_server));
            }
        });
    }
}
