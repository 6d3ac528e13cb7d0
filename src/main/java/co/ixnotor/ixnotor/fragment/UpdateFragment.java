/*
 * Fetches the tenant's update notifications and lists them, with a blocking progress dialog during
 * each request. onCreateView binds views, reads preferences and the stored profile, adjusts
 * MainActivity's toolbar only when hosted there, then loads the list; pull-to-refresh reloads it.
 * getUpdateList chooses the tenant id, shows the dialog and enqueues the request; both callback
 * paths dismiss the dialog before anything else. A "401" status in the body leads to a re-login
 * prompt rather than a plain error.
 */
package co.ixnotor.ixnotor.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.MainActivity;
import co.ixnotor.ixnotor.adapter.UpdateNotificationAdapter;
import co.ixnotor.base.IxnotorApp;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorFragment;
import co.ixnotor.cloud.response.profile.DataProfileResponse;
import co.ixnotor.cloud.response.update.UpdateResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The updates section of MainActivity (also a tab of the property detail screen): the tenant's
 * update notifications from the backend. A tap opens the inquiry the update is about.
 */
public class UpdateFragment extends IxnotorFragment {

    @BindView(R.id.swipe_layout_update)
    SwipeRefreshLayout swipeLayoutUpdate;
    @BindView(R.id.rv_update)
    RecyclerView rvUpdate;
    @BindView(R.id.tv_empty_update)
    TextView tvEmptyUpdate;

    private IxnotorPreference ixnotorPreference;
    private IxnotorFunction ixnotorFunction;
    private DataProfileResponse dataProfileResponse;
    /**
     * One dialog per view creation, reused for every load.
     */
    private ProgressDialog progressDialog;

    public UpdateFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_update, container, false);
        ButterKnife.bind(this, view);
        ixnotorPreference = new IxnotorPreference(getActivity());
        ixnotorFunction = new IxnotorFunction(getActivity());
        dataProfileResponse = ixnotorPreference.getDataProfile();
        progressDialog = new ProgressDialog(getActivity());

        // In MainActivity the toolbar shows the section's title; as a tab the host has its own.
        if (getActivity() instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) getActivity();
            mainActivity.tvTitle.setVisibility(View.VISIBLE);
            mainActivity.tvTitle.setText(getString(R.string.tv_menu_update));
            mainActivity.ivAddInquiry.setVisibility(View.GONE);
            mainActivity.relativeHelpdesk.setVisibility(View.GONE);
            mainActivity.relativeVisitor.setVisibility(View.GONE);
        }

        rvUpdate.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The pull indicator stops at once because the progress dialog covers the wait.
        swipeLayoutUpdate.setOnRefreshListener(() -> {
            swipeLayoutUpdate.setRefreshing(false);
            getUpdateList();
        });

        getUpdateList();
        return view;
    }

    private void getUpdateList() {
        String tenantId;
        // Same rule as the receipts section: a non-empty stored tenant id wins, otherwise the
        // profile's is used; null is checked before equals so a missing id cannot throw.
        if (ixnotorPreference.getTenantId() != null && !ixnotorPreference.getTenantId().equals("")) {
            tenantId = ixnotorPreference.getTenantId();
        } else {
            tenantId = dataProfileResponse.getTenantId();
        }

        // Not cancelable, so the user cannot dismiss it while the request is pending; only the
        // callbacks dismiss it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.tv_please_wait));
        progressDialog.show();
        IxnotorApp.getApiIxnotor().updateListApi("Bearer " + ixnotorPreference.getToken(), "application/json", tenantId)
                .enqueue(new Callback<UpdateResponse>() {
                    @Override
                    public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> response) {
                        // Dismissed outside the try so the dialog goes away even if handling the
                        // body throws.
                        progressDialog.dismiss();
                        try {
                            if (response.isSuccessful()) {
                                if (response.body().isSuccess()) {
                                    // A fresh adapter is attached and then filled through
                                    // addItems; only the empty text is toggled, and the list stays
                                    // visible alongside it when the reply is empty.
                                    UpdateNotificationAdapter adapter = new UpdateNotificationAdapter(getActivity());
                                    rvUpdate.setAdapter(adapter);
                                    adapter.addItems(response.body().getDetailUpdateResponseList());
                                    tvEmptyUpdate.setVisibility(response.body().getDetailUpdateResponseList().isEmpty() ? View.VISIBLE : View.GONE);
                                } else if ("401".equals(response.body().getStatus())) {
                                    ixnotorFunction.showMessageReLogin(getString(R.string.title_error_update), response.body().getMessage());
                                } else {
                                    ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_update), response.body().getMessage());
                                }
                            } else {
                                ixnotorFunction.errorFailed(getString(R.string.title_error_update), response.code());
                            }
                        } catch (Exception e) {
                            IxnotorLog.printStackTrace(e);
                        }
                    }

                    @Override
                    public void onFailure(Call<UpdateResponse> call, Throwable t) {
                        // A failed request still dismisses the dialog and shows a generic server
                        // message; the list keeps what the last successful load put there.
                        progressDialog.dismiss();
                        IxnotorLog.printStackTrace(t);
                        try {
                            ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_update), getString(R.string.null_server));
                        } catch (Exception e) {
                            IxnotorLog.printStackTrace(e);
                        }
                    }
                });
    }
}
