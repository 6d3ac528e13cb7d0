/*
 * Lists the user's visitor history from one authenticated GET request. It shows an empty-state
 * panel when the list is empty, supports pull-to-refresh, and has a button that opens
 * AddVisitorActivity. Each load shows a blocking progress dialog, which either callback dismisses
 * before it touches the views.
 */
package co.ixnotor.ixnotor.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.adapter.HistoryVisitorAdapter;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.cloud.response.historyvisitor.HistoryVisitorResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HistoryVisitorActivity extends IxnotorActivity {

    @BindView(R.id.rv_history_visitor)
    RecyclerView rvHistoryVisitor;
    @BindView(R.id.loading_load_history_visitor)
    ProgressBar loadingLoadHistoryVisitor;
    @BindView(R.id.linear_empty)
    LinearLayout linearEmpty;
    @BindView(R.id.swipe_layout_visitor)
    SwipeRefreshLayout swipeLayoutVisitor;

    private IxnotorPreference ixnotorPreference;
    IxnotorFunction ixnotorFunction;
    /**
     * One dialog instance is created in onCreate and reused for every load, both the first one and
     * each pull-to-refresh.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_visitor);
        ButterKnife.bind(this);

        ixnotorPreference = new IxnotorPreference(this);
        ixnotorFunction = new IxnotorFunction(this);
        progressDialog = new ProgressDialog(this);

        // The first load starts as soon as the views are bound; later loads come only from the
        // swipe gesture.
        getHistoryVisitor();
        swipeLayoutVisitor.setOnRefreshListener(() -> {
            // The swipe spinner is stopped at once because the blocking progress dialog shows
            // progress instead.
            swipeLayoutVisitor.setRefreshing(false);
            getHistoryVisitor();
        });
    }

    @OnClick(R.id.btn_add_visitor)
    void btnAddVisitor() {
        // Nothing reloads when the user returns from this screen; a newly added visitor appears
        // only after a pull-to-refresh.
        Intent i = new Intent(this, AddVisitorActivity.class);
        startActivity(i);
    }

    private void getHistoryVisitor() {
        showProgressDialog();

        Call<HistoryVisitorResponse> call = getApiIxnotor().historyVisitorApi("Bearer " +
                ixnotorPreference.getToken(), "application/json");
        call.enqueue(new Callback<HistoryVisitorResponse>() {
            @Override
            public void onResponse(@NonNull Call<HistoryVisitorResponse> call, @NonNull Response<HistoryVisitorResponse> response) {
                // Dismissed before the reply is inspected, so the dialog closes even if handling
                // the reply later throws.
                hideProgressDialog();

                try {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            // An empty list swaps the list for the empty panel; a list with
                            // entries does the opposite. Either way, exactly one of the two is
                            // visible.
                            if (response.body().getDataCountHistoryVisitorResponse().getDataHistoryVisitorResponseList().isEmpty()) {
                                linearEmpty.setVisibility(View.VISIBLE);
                                rvHistoryVisitor.setVisibility(View.GONE);
                            } else {
                                linearEmpty.setVisibility(View.GONE);
                                rvHistoryVisitor.setVisibility(View.VISIBLE);

                                // A new layout manager and a new adapter are built on every
                                // successful load, which replaces the previous rows completely.
                                LinearLayoutManager layoutManager = new LinearLayoutManager(HistoryVisitorActivity.this);
                                rvHistoryVisitor.setLayoutManager(layoutManager);

                                HistoryVisitorAdapter historyVisitorAdapter = new HistoryVisitorAdapter(
                                        response.body().getDataCountHistoryVisitorResponse().getDataHistoryVisitorResponseList(),
                                        HistoryVisitorActivity.this
                                );
                                rvHistoryVisitor.setAdapter(historyVisitorAdapter);
                                historyVisitorAdapter.notifyDataSetChanged();
                            }
                        } else {
                            ixnotorFunction.showMessage(HistoryVisitorActivity.this, getString(R.string.title_error_history_visitor), response.body().getMessage());
                        }
                    } else {
                        ixnotorFunction.errorFailed(getString(R.string.title_error_history_visitor), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                    ixnotorFunction.showMessage(HistoryVisitorActivity.this, getString(R.string.title_error_history_visitor), getString(R.string.null_server));
                }
            }

            @Override
            public void onFailure(@NonNull Call<HistoryVisitorResponse> call, @NonNull Throwable t) {
                hideProgressDialog();
                IxnotorLog.printStackTrace(t);
                ixnotorFunction.showMessage(HistoryVisitorActivity.this, getString(R.string.title_error_history_visitor), getString(R.string.null_server));
            }
        });
    }

    @OnClick(R.id.iv_back)
    void ivBackClick() {
        finish();
    }

    private void showProgressDialog() {
        // Non-cancelable, so the back key cannot close the dialog while a request is still in
        // flight.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.tv_please_wait));
        progressDialog.show();
    }

    final void hideProgressDialog() {
        progressDialog.dismiss();
    }
}
