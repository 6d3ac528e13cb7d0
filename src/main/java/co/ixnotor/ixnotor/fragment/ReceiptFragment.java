/*
 * Loads the tenant's receipts from the backend and lists them, with a progress bar while the
 * request runs and an empty-state text when none come back. onCreateView binds the views, reads
 * preferences and the stored profile, sets MainActivity's toolbar and starts the first load;
 * pull-to-refresh starts it again. getReceiptList picks the tenant id and enqueues the request,
 * and its callback swaps list and empty text or shows an error dialog.
 */
package co.ixnotor.ixnotor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.MainActivity;
import co.ixnotor.ixnotor.adapter.ReceiptAdapter;
import co.ixnotor.base.IxnotorApp;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorFragment;
import co.ixnotor.cloud.response.profile.DataProfileResponse;
import co.ixnotor.cloud.response.receiptlist.ReceiptListResponse;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The receipts section: the tenant's receipts from the backend; a tap opens ReceiptDetailActivity.
 */
public class ReceiptFragment extends IxnotorFragment {

    @BindView(R.id.swipe_layout_receipt)
    SwipeRefreshLayout swipeLayoutReceipt;
    @BindView(R.id.progress_bar_receipt)
    ProgressBar progressBarReceipt;
    @BindView(R.id.rv_receipt)
    RecyclerView rvReceipt;
    @BindView(R.id.tv_empty_receipt)
    TextView tvEmptyReceipt;

    private IxnotorPreference ixnotorPreference;
    private IxnotorFunction ixnotorFunction;
    /**
     * Profile snapshot taken once in onCreateView; its tenant id is the fallback when no unit has
     * been chosen.
     */
    private DataProfileResponse dataProfileResponse;

    public ReceiptFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_receipt, container, false);
        getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.colorWhite));
        ButterKnife.bind(this, view);

        ixnotorPreference = new IxnotorPreference(getActivity());
        ixnotorFunction = new IxnotorFunction(getActivity());
        dataProfileResponse = ixnotorPreference.getDataProfile();

        ((MainActivity) Objects.requireNonNull(getActivity())).tvTitle.setVisibility(View.VISIBLE);
        ((MainActivity) Objects.requireNonNull(getActivity())).tvTitle.setText(getString(R.string.tv_menu_receipt));
        ((MainActivity) Objects.requireNonNull(getActivity())).ivAddInquiry.setVisibility(View.GONE);
        ((MainActivity) Objects.requireNonNull(getActivity())).relativeHelpdesk.setVisibility(View.GONE);
        ((MainActivity) Objects.requireNonNull(getActivity())).relativeVisitor.setVisibility(View.GONE);

        rvReceipt.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvReceipt.setItemAnimator(new DefaultItemAnimator());

        getReceiptList();
        // The pull indicator is stopped at once; the progress bar shown by getReceiptList marks
        // the reload instead.
        swipeLayoutReceipt.setOnRefreshListener(() -> {
            swipeLayoutReceipt.setRefreshing(false);
            getReceiptList();
        });
        return view;
    }

    private void getReceiptList() {
        progressBarReceipt.setVisibility(View.VISIBLE);
        // A non-empty stored tenant id from the chosen unit wins, otherwise the profile's is used;
        // for example, stored "" and profile "T1" sends "T1".
        String tenantId = ixnotorPreference.getTenantId() == null || ixnotorPreference.getTenantId().equals("") ? dataProfileResponse.getTenantId() : ixnotorPreference.getTenantId();
        // The token goes in a Bearer header; enqueue returns at once and Retrofit on Android
        // delivers the callback on the main thread, where views may be touched.
        IxnotorApp.getApiIxnotor().receiptListApi("Bearer " + ixnotorPreference.getToken(), "application/json", tenantId)
                .enqueue(new Callback<ReceiptListResponse>() {
                    @Override
                    public void onResponse(Call<ReceiptListResponse> call, Response<ReceiptListResponse> response) {
                        // Any exception while reading the body or updating views is only logged,
                        // leaving the screen as it was at that point.
                        try {
                            progressBarReceipt.setVisibility(View.GONE);
                            // Three outcomes: HTTP success with the success flag set fills the
                            // list, success with the flag cleared shows the server's message, and
                            // any other HTTP status goes to errorFailed with its code.
                            if (response.isSuccessful()) {
                                if (response.body().isSuccess()) {
                                    if (response.body().getDataReceiptListResponseList().isEmpty()) {
                                        tvEmptyReceipt.setVisibility(View.VISIBLE);
                                        rvReceipt.setVisibility(View.GONE);
                                    } else {
                                        tvEmptyReceipt.setVisibility(View.GONE);
                                        rvReceipt.setVisibility(View.VISIBLE);
                                        // A new adapter replaces the old one on every load, so the
                                        // list holds exactly the latest reply.
                                        ReceiptAdapter receiptAdapter = new ReceiptAdapter(getActivity(), response.body().getDataReceiptListResponseList());
                                        rvReceipt.setAdapter(receiptAdapter);
                                        receiptAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_receipt_list), response.body().getMessage());
                                }
                            } else {
                                ixnotorFunction.errorFailed(getString(R.string.title_error_receipt_list), response.code());
                            }
                        } catch (Exception e) {
                            IxnotorLog.printStackTrace(e);
                        }
                    }

                    @Override
                    public void onFailure(Call<ReceiptListResponse> call, Throwable t) {
                        // A failed request hides the bar and shows a generic server message; the
                        // list and empty text keep their previous state.
                        IxnotorLog.printStackTrace(t);
                        try {
                            progressBarReceipt.setVisibility(View.GONE);
                            ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_receipt_list), getString(R.string.null_server));
                        } catch (Exception e) {
                            IxnotorLog.printStackTrace(e);
                        }
                    }
                });
    }
}
