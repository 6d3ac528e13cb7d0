/*
 * Shows one receipt fetched by id: header fields plus two lists, billing items and payment
 * history. Pull-to-refresh repeats the same request. One progress dialog, created in onCreate, is
 * shown before each request and hidden in both callbacks. The activity registers for connectivity
 * changes in onCreate and removes itself in onDestroy. While offline, refresh is disabled and an
 * indefinite snackbar is shown.
 */
package co.ixnotor.ixnotor.activity;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.adapter.ReceiptBillingAdapter;
import co.ixnotor.ixnotor.adapter.ReceiptPaymentHistoryAdapter;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.cloud.response.profile.DataProfileResponse;
import co.ixnotor.cloud.response.receiptdetail.DataReceiptDetailResponse;
import co.ixnotor.cloud.response.receiptdetail.ReceiptDetailResponse;

import com.google.android.material.snackbar.Snackbar;
import com.treebo.internetavailabilitychecker.InternetAvailabilityChecker;
import com.treebo.internetavailabilitychecker.InternetConnectivityListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReceiptDetailActivity extends IxnotorActivity implements InternetConnectivityListener {
    @BindView(R.id.tv_wo_number)
    TextView tvWoNumber;
    @BindView(R.id.tv_receipt_name)
    TextView tvReceiptName;
    @BindView(R.id.tv_issued)
    TextView tvIssued;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.rv_billing_detail)
    RecyclerView rvBillingDetail;
    @BindView(R.id.rv_payment_history)
    RecyclerView rvPaymentHistory;
    @BindView(R.id.linear_billing_detail)
    LinearLayout linearBillingDetail;
    @BindView(R.id.linear_payment_method)
    LinearLayout linearPaymentMethod;
    @BindView(R.id.swipe_layout_receipt_detail)
    SwipeRefreshLayout swipeLayoutReceiptDetail;

    /**
     * Kept so a later "connected" event can dismiss the most recent offline snackbar.
     */
    private Snackbar snackbar;
    private InternetAvailabilityChecker internetAvailabilityChecker;
    /**
     * Single instance shared by all requests, so overlapping refreshes reuse the same dialog.
     */
    private ProgressDialog progressDialog;
    private Call<ReceiptDetailResponse> receiptDetailCall;
    private IxnotorPreference ixnotorPreference;
    private IxnotorFunction ixnotorFunction;
    DataProfileResponse dataProfileResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView.
        IxnotorFunction.setFullScreen(this);
        setContentView(R.layout.activity_receipt_detail);
        ButterKnife.bind(this);
        ixnotorFunction = new IxnotorFunction(this);
        ixnotorPreference = new IxnotorPreference(this);
        progressDialog = new ProgressDialog(this);

        dataProfileResponse = ixnotorPreference.getDataProfile();

        // A shared checker instance. Registering this activity makes it receive
        // onInternetConnectivityChanged until it is removed in onDestroy.
        internetAvailabilityChecker = InternetAvailabilityChecker.getInstance();
        internetAvailabilityChecker.addInternetConnectivityListener(this);

        // Captured once, so every refresh asks for the same receipt.
        String receiptId = getIntent().getStringExtra("receiptId");
        getReceiptDetail(receiptId);

        // The swipe spinner is stopped at once because the progress dialog already shows the
        // request in progress.
        swipeLayoutReceiptDetail.setOnRefreshListener(() -> {
            swipeLayoutReceiptDetail.setRefreshing(false);
            getReceiptDetail(receiptId);
        });
    }

    @OnClick(R.id.iv_back)
    void ivBackClick() {
        finish();
    }

    /**
     * woId receives the receipt id passed from onCreate or from refresh.
     */
    private void getReceiptDetail(String woId) {
        showProgressDialog();
        receiptDetailCall = getApiIxnotor().receiptDetailApi("Bearer " + ixnotorPreference.getToken(), "application/json", woId);
        receiptDetailCall.enqueue(new Callback<ReceiptDetailResponse>() {
            @Override
            public void onResponse(Call<ReceiptDetailResponse> call, Response<ReceiptDetailResponse> response) {
                // Dismissed before parsing, so the dialog closes even if reading the body throws.
                hideProgressDialog();
                try {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            if (response.body().getDataReceiptDetailResponse() != null) {
                                // With a null data object the screen keeps whatever it showed
                                // before.
                                loadDataReceiptDetail(response.body().getDataReceiptDetailResponse());
                            }
                        } else {
                            ixnotorFunction.showMessage(ReceiptDetailActivity.this, getString(R.string.title_error_receipt_detail), response.body().getMessage());
                        }
                    } else {
                        ixnotorFunction.errorFailed(getString(R.string.title_error_receipt_detail), response.code());
                    }

                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<ReceiptDetailResponse> call, Throwable t) {
                if (call.isCanceled()) {
                    return;
                }
                hideProgressDialog();
                IxnotorLog.printStackTrace(t);
                ixnotorFunction.showMessage(ReceiptDetailActivity.this, getString(R.string.title_error_receipt_detail), getString(R.string.null_server));
            }
        });
    }

    private void loadDataReceiptDetail(DataReceiptDetailResponse dataReceiptDetailResponse) {
        // For example, a woNumber of "123" is shown as "ID : 123".
        tvWoNumber.setText("ID : " + dataReceiptDetailResponse.getDetailResponse().getWoNumber());
        tvReceiptName.setText(dataReceiptDetailResponse.getDetailResponse().getRequestTypeName());
        // The issued label string is joined directly to createdAt, with no separator added here.
        tvIssued.setText(getString(R.string.tv_issued_data) + dataReceiptDetailResponse.getDetailResponse().getCreatedAt());
        tvStatus.setText(dataReceiptDetailResponse.getDetailResponse().getReceiptStatus());
        tvTotal.setText(dataReceiptDetailResponse.getDetailResponse().getTotalAmount());

        // Each RecyclerView gets its own LayoutManager, because one instance cannot be attached to
        // two lists.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvBillingDetail.setLayoutManager(linearLayoutManager);
        // Nested scrolling is turned off so the list leaves scrolling to its parent instead of
        // scrolling on its own.
        rvBillingDetail.setNestedScrollingEnabled(false);
        rvBillingDetail.setItemAnimator(new DefaultItemAnimator());
        // A new adapter on every load means a refresh fully replaces both lists instead of
        // appending.
        ReceiptBillingAdapter receiptBillingAdapter = new ReceiptBillingAdapter(dataReceiptDetailResponse.getInquiryBillingItemResponseList());
        rvBillingDetail.setAdapter(receiptBillingAdapter);
        receiptBillingAdapter.notifyDataSetChanged();

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        rvPaymentHistory.setLayoutManager(linearLayoutManager1);
        rvPaymentHistory.setNestedScrollingEnabled(false);
        rvPaymentHistory.setItemAnimator(new DefaultItemAnimator());
        ReceiptPaymentHistoryAdapter receiptPaymentHistoryAdapter = new ReceiptPaymentHistoryAdapter(this, dataReceiptDetailResponse.getPaymentHistoryResponseList());
        rvPaymentHistory.setAdapter(receiptPaymentHistoryAdapter);
        receiptPaymentHistoryAdapter.notifyDataSetChanged();

    }

    /**
     * Connected: refresh is re-enabled and any offline snackbar is dismissed. Disconnected:
     * refresh is disabled and a new snackbar is shown.
     */
    private void showSnackBarConnection(boolean isConnected) {
        if (isConnected) {
            swipeLayoutReceiptDetail.setEnabled(true);
            if (snackbar != null) {
                snackbar.dismiss();
            }
        } else {
            swipeLayoutReceiptDetail.setEnabled(false);

            String message = getString(R.string.snack_bar_error_network_offline);
            // The snackbar is indefinite, so it stays until reconnection or until its dismiss
            // action is tapped. The empty handler relies on the snackbar closing itself when its
            // action is clicked.
            snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_INDEFINITE)
                    .setAction(getString(R.string.snack_bar_dismiss), view -> {

                    });

            View sbView = snackbar.getView();
            // The library's message view is found by its id and its text set to white.
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.WHITE);
            snackbar.show();
        }
    }

    private void showProgressDialog() {
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.tv_please_wait));
        progressDialog.show();
    }

    private void hideProgressDialog() {
        progressDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        if (receiptDetailCall != null) {
            receiptDetailCall.cancel();
        }
        progressDialog.dismiss();
        super.onDestroy();
        // Any failure while unregistering is logged so that destruction still completes.
        try {
            internetAvailabilityChecker.removeInternetConnectivityChangeListener(this);
        } catch (Exception ex) {
            IxnotorLog.printStackTrace(ex);
        }
    }

    @Override
    public void onInternetConnectivityChanged(boolean isConnected) {
        showSnackBarConnection(isConnected);
    }
}
