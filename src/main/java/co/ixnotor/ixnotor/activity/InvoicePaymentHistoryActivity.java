/*
 * Shows the payment history of one invoice, whose id arrives as the "invoiceId" intent extra.
 * onCreate binds the views and creates the preference, helper and dialog objects, then fetches the
 * history once and again on every swipe-to-refresh. getPaymentHistory shows a blocking progress
 * dialog and sends an authenticated request. Its callback dismisses the dialog first and then does
 * one of three things: it hands a non-empty list to loadDataPaymentHistory, clears the list when
 * the server returns no rows, or shows an error message.
 */
package co.ixnotor.ixnotor.activity;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.adapter.InvoicePaidPaymentHistoryAdapter;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.cloud.response.paymenthistory.DataPaymentHistoryResponse;
import co.ixnotor.cloud.response.paymenthistory.PaymentHistoryResponse;
import co.ixnotor.cloud.response.profile.DataProfileResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvoicePaymentHistoryActivity extends IxnotorActivity {

    @BindView(R.id.swipe_refresh_layout_payment_history)
    SwipeRefreshLayout swipeRefreshLayoutPaymentHistory;
    @BindView(R.id.rv_payment_history)
    RecyclerView rvPaymentHistory;

    private IxnotorPreference ixnotorPreference;
    private DataProfileResponse dataProfileResponse;
    private IxnotorFunction ixnotorFunction;
    private ProgressDialog progressDialog;

    /**
     * Overwritten in onCreate; getStringExtra returns null when the extra is absent, and that null
     * is then sent with the request.
     */
    private String invoiceId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IxnotorFunction.setFullScreen(this);
        setContentView(R.layout.activity_invoice_payment_history);
        ButterKnife.bind(this);
        ixnotorPreference = new IxnotorPreference(this);
        dataProfileResponse = ixnotorPreference.getDataProfile();
        ixnotorFunction = new IxnotorFunction(this);
        progressDialog = new ProgressDialog(this);
        // Kept in a field so the refresh listener below re-requests the same invoice.
        invoiceId = getIntent().getStringExtra("invoiceId");
        getPaymentHistory(invoiceId);

        swipeRefreshLayoutPaymentHistory.setOnRefreshListener(() -> {
            // The swipe spinner is stopped at once because the modal progress dialog shown by
            // getPaymentHistory signals the loading instead.
            swipeRefreshLayoutPaymentHistory.setRefreshing(false);
            getPaymentHistory(invoiceId);
        });
    }

    @OnClick(R.id.iv_back)
    void ivBackClick() {
        finish();
    }

    /**
     * Not cancelable, so the user cannot dismiss it while the request is in flight; it is closed
     * only by hideProgressDialog in the callback.
     */
    private void showProgressDialog() {
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.tv_please_wait));
        progressDialog.show();
    }

    private void hideProgressDialog(){
        progressDialog.dismiss();
    }

    /**
     * Sends the token from preferences as a Bearer header. The asynchronous callback either fills
     * the list, clears it or reports an error, and the progress dialog is closed on every path.
     */
    private void getPaymentHistory(String invoiceId) {
        showProgressDialog();
        getApiIxnotor().paymentHistoryApi("Bearer " + ixnotorPreference.getToken(), "application/json", invoiceId)
                .enqueue(new Callback<PaymentHistoryResponse>() {
                    @Override
                    public void onResponse(Call<PaymentHistoryResponse> call, Response<PaymentHistoryResponse> response) {
                        // Dismissed before the body is examined, so the dialog closes even when
                        // parsing below throws.
                        hideProgressDialog();
                        // A null body or a null list makes one of the calls below throw; the catch
                        // logs it and shows the generic server message.
                        try {
                            if (response.isSuccessful()) {
                                if(response.body().isSuccess()) {
                                    // An empty list removes the current adapter, so a refresh that
                                    // returns nothing clears the rows shown before.
                                    if(!response.body().getDataPaymentHistoryResponseList().isEmpty()) {
                                        loadDataPaymentHistory(response.body().getDataPaymentHistoryResponseList());
                                    } else {
                                        rvPaymentHistory.setAdapter(null);
                                    }
                                } else {
                                    ixnotorFunction.showMessage(InvoicePaymentHistoryActivity.this, getString(R.string.title_error_payment_history), response.body().getMessage());
                                }
                            } else ixnotorFunction.errorFailed(getString(R.string.title_error_payment_history), response.code());
                        } catch (Exception e) {
                            IxnotorLog.printStackTrace(e);
                            ixnotorFunction.showMessage(InvoicePaymentHistoryActivity.this, getString(R.string.title_error_payment_history), getString(R.string.null_server));
                        }
                    }

                    @Override
                    public void onFailure(Call<PaymentHistoryResponse> call, Throwable t) {
                        // Reached for network-level failures, where there is no HTTP response to
                        // inspect.
                        hideProgressDialog();
                        IxnotorLog.printStackTrace(t);
                        ixnotorFunction.showMessage(InvoicePaymentHistoryActivity.this, getString(R.string.title_error_payment_history), getString(R.string.null_server));
                    }
                });
    }

    /**
     * Builds a new layout manager and a new adapter on every call, so a refresh replaces the
     * previous rows instead of appending to them.
     */
    private void loadDataPaymentHistory(List<DataPaymentHistoryResponse> dataPaymentHistoryResponseList) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvPaymentHistory.setLayoutManager(linearLayoutManager);
        rvPaymentHistory.setItemAnimator(new DefaultItemAnimator());
        // Nested scrolling is turned off on the list.
        rvPaymentHistory.setNestedScrollingEnabled(false);
        InvoicePaidPaymentHistoryAdapter invoicePaidPaymentHistoryAdapter = new InvoicePaidPaymentHistoryAdapter(this, dataPaymentHistoryResponseList);
        rvPaymentHistory.setAdapter(invoicePaidPaymentHistoryAdapter);
        invoicePaidPaymentHistoryAdapter.notifyDataSetChanged();
    }
}
