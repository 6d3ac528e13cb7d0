/*
 * Loads the tenant's helpdesk tickets into one list each time the section resumes or is pulled to
 * refresh. onCreateView binds the views, reads the stored preferences and profile, and sets
 * MainActivity's toolbar for this section, including the add button that opens
 * CreateHelpdeskActivity. getHelpdeskList then blocks the screen with a non-cancelable progress
 * dialog, sends one authorised request and, on success, replaces the list's adapter with one built
 * from the reply.
 */
package co.ixnotor.ixnotor.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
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
import co.ixnotor.ixnotor.activity.CreateHelpdeskActivity;
import co.ixnotor.ixnotor.activity.MainActivity;
import co.ixnotor.ixnotor.adapter.HelpdeskListAdapter;
import co.ixnotor.base.IxnotorApp;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorFragment;
import co.ixnotor.cloud.response.helpdesklist.HelpdeskListResponse;
import co.ixnotor.cloud.response.profile.DataProfileResponse;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The helpdesk section of MainActivity: the tenant's helpdesk tickets from the backend. A tap opens
 * HelpdeskDetailActivity; the toolbar's add button opens CreateHelpdeskActivity.
 */
public class HelpdeskFragment extends IxnotorFragment {

    @BindView(R.id.swipe_layout_helpdesk)
    SwipeRefreshLayout swipeLayoutHelpdesk;
    @BindView(R.id.rv_helpdesk)
    RecyclerView rvHelpdesk;
    @BindView(R.id.tv_empty_helpdesk)
    TextView tvEmptyHelpdesk;

    private IxnotorPreference ixnotorPreference;
    private IxnotorFunction ixnotorFunction;
    /**
     * Profile snapshot read once in onCreateView; its tenant id is the fallback when no tenant id
     * is stored.
     */
    private DataProfileResponse dataProfileResponse;
    /**
     * One dialog, created with the view and reused by every load.
     */
    private ProgressDialog progressDialog;

    public HelpdeskFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_helpdesk, container, false);
        ButterKnife.bind(this, view);
        ixnotorPreference = new IxnotorPreference(getActivity());
        ixnotorFunction = new IxnotorFunction(getActivity());
        dataProfileResponse = ixnotorPreference.getDataProfile();
        progressDialog = new ProgressDialog(getActivity());

        // Throws a NullPointerException if the fragment has no activity, and the cast needs
        // MainActivity as host.
        MainActivity mainActivity = (MainActivity) Objects.requireNonNull(getActivity());
        mainActivity.tvTitle.setVisibility(View.VISIBLE);
        mainActivity.tvTitle.setText(getString(R.string.tv_menu_help_desk));
        mainActivity.ivAddInquiry.setVisibility(View.GONE);
        // Shows the helpdesk toolbar group and hides the inquiry add button and visitor group that
        // other sections may have shown.
        mainActivity.relativeHelpdesk.setVisibility(View.VISIBLE);
        mainActivity.relativeVisitor.setVisibility(View.GONE);
        // Set again on every onCreateView, replacing whatever listener the button had.
        mainActivity.ivAddHelpdesk.setOnClickListener(v -> startActivity(new Intent(getActivity(), CreateHelpdeskActivity.class)));

        rvHelpdesk.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipeLayoutHelpdesk.setOnRefreshListener(() -> {
            // The swipe spinner is stopped at once because the progress dialog covers the load.
            swipeLayoutHelpdesk.setRefreshing(false);
            getHelpdeskList();
        });
        return view;
    }

    /**
     * Loads again each time the section comes back, so a change made on a detail or create screen
     * shows at once.
     */
    @Override
    public void onResume() {
        super.onResume();
        getHelpdeskList();
    }

    private void getHelpdeskList() {
        String tenantId;
        // A stored tenant id wins; null or "" falls back to the profile's. Example: stored null
        // and profile "T3" sends "T3".
        if (ixnotorPreference.getTenantId() != null && !ixnotorPreference.getTenantId().equals("")) {
            tenantId = ixnotorPreference.getTenantId();
        } else {
            tenantId = dataProfileResponse.getTenantId();
        }

        // The back key cannot close the dialog; only the callbacks below dismiss it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.tv_please_wait));
        progressDialog.show();
        IxnotorApp.getApiIxnotor().helpdeskListApi("Bearer " + ixnotorPreference.getToken(), "application/json", tenantId)
                .enqueue(new Callback<HelpdeskListResponse>() {
                    @Override
                    public void onResponse(Call<HelpdeskListResponse> call, Response<HelpdeskListResponse> response) {
                        // Dismissed outside the try, so the dialog closes even when handling the
                        // body throws.
                        progressDialog.dismiss();
                        try {
                            if (response.isSuccessful()) {
                                // Both HTTP success and the body's own success flag are needed
                                // before the list is replaced.
                                if (response.body().isSuccess()) {
                                    // A new adapter on each load, built on the reply's list.
                                    HelpdeskListAdapter adapter = new HelpdeskListAdapter(getActivity(), response.body().getDataHelpdeskListResponseList());
                                    rvHelpdesk.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();
                                    // Only the empty text toggles; the RecyclerView stays visible,
                                    // just with no rows.
                                    tvEmptyHelpdesk.setVisibility(response.body().getDataHelpdeskListResponseList().isEmpty() ? View.VISIBLE : View.GONE);
                                } else {
                                    ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_helpdesk_list), response.body().getMessage());
                                }
                            } else {
                                // Non-2xx reply: only the HTTP status code goes to errorFailed.
                                ixnotorFunction.errorFailed(getString(R.string.title_error_helpdesk_list), response.code());
                            }
                        } catch (Exception e) {
                            IxnotorLog.printStackTrace(e);
                        }
                    }

                    @Override
                    public void onFailure(Call<HelpdeskListResponse> call, Throwable t) {
                        // Runs when no HTTP reply came back; the dialog closes and a fixed text
                        // from R.string.null_server is shown.
                        progressDialog.dismiss();
                        IxnotorLog.printStackTrace(t);
                        try {
                            ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_helpdesk_list), getString(R.string.null_server));
                        } catch (Exception e) {
                            IxnotorLog.printStackTrace(e);
                        }
                    }
                });
    }
}
