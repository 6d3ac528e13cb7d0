/*
 * Loads the tenant's inquiries into one list each time the section resumes or is pulled to
 * refresh. onCreateView binds the views, reads stored preferences and the profile, and sets
 * MainActivity's toolbar for this section, where the add-inquiry button is shown and wired to
 * CreateInquiryActivity. getInquiryList shows a non-cancelable progress dialog, sends one
 * authorised request for the tenant and, on success, attaches a new adapter built from the reply.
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
import co.ixnotor.ixnotor.activity.CreateInquiryActivity;
import co.ixnotor.ixnotor.activity.MainActivity;
import co.ixnotor.ixnotor.adapter.InquiryListAdapter;
import co.ixnotor.base.IxnotorApp;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorFragment;
import co.ixnotor.cloud.response.inquirylist.InquiryListResponse;
import co.ixnotor.cloud.response.profile.DataProfileResponse;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The inquiries section of MainActivity: the tenant's inquiries from the backend. A tap opens
 * InquiryDetailActivity; the toolbar's add button starts a new inquiry in CreateInquiryActivity.
 */
public class InquiriesFragment extends IxnotorFragment {

    @BindView(R.id.swipe_layout_inquiries)
    SwipeRefreshLayout swipeLayoutInquiries;
    @BindView(R.id.rv_inquiries)
    RecyclerView rvInquiries;
    @BindView(R.id.tv_empty_inquiries)
    TextView tvEmptyInquiries;

    private IxnotorPreference ixnotorPreference;
    private IxnotorFunction ixnotorFunction;
    /**
     * Profile snapshot read once; its tenant id is only used when the stored one is null or empty.
     */
    private DataProfileResponse dataProfileResponse;
    /**
     * Created once with the view and reused by each load.
     */
    private ProgressDialog progressDialog;

    public InquiriesFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inquiries, container, false);
        ButterKnife.bind(this, view);
        ixnotorPreference = new IxnotorPreference(getActivity());
        ixnotorFunction = new IxnotorFunction(getActivity());
        dataProfileResponse = ixnotorPreference.getDataProfile();
        progressDialog = new ProgressDialog(getActivity());

        // Throws if the fragment has no activity; the cast needs MainActivity as host.
        MainActivity mainActivity = (MainActivity) Objects.requireNonNull(getActivity());
        mainActivity.tvTitle.setVisibility(View.VISIBLE);
        mainActivity.tvTitle.setText(getString(R.string.tv_menu_inquiries));
        // This section shows the add-inquiry button, while the helpdesk and visitor groups are
        // hidden.
        mainActivity.ivAddInquiry.setVisibility(View.VISIBLE);
        mainActivity.relativeHelpdesk.setVisibility(View.GONE);
        mainActivity.relativeVisitor.setVisibility(View.GONE);
        // An empty formPage makes CreateInquiryActivity start with the choice of inquiry type.
        mainActivity.ivAddInquiry.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), CreateInquiryActivity.class);
            intent.putExtra("formPage", "");
            startActivity(intent);
        });

        rvInquiries.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Pull-to-refresh stops its own spinner at once, since the progress dialog marks the load.
        swipeLayoutInquiries.setOnRefreshListener(() -> {
            swipeLayoutInquiries.setRefreshing(false);
            getInquiryList();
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
        getInquiryList();
    }

    private void getInquiryList() {
        String tenantId;
        // A stored tenant id wins; null or "" falls back to the profile's. Example: a stored "T9"
        // is sent even when the profile holds another id.
        if (ixnotorPreference.getTenantId() != null && !ixnotorPreference.getTenantId().equals("")) {
            tenantId = ixnotorPreference.getTenantId();
        } else {
            tenantId = dataProfileResponse.getTenantId();
        }

        // The back key cannot close the dialog; only the callbacks below dismiss it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.tv_please_wait));
        progressDialog.show();
        IxnotorApp.getApiIxnotor().inquiryListApi("Bearer " + ixnotorPreference.getToken(), "application/json", tenantId)
                .enqueue(new Callback<InquiryListResponse>() {
                    @Override
                    public void onResponse(Call<InquiryListResponse> call, Response<InquiryListResponse> response) {
                        // Dismissed before the try, so it closes even if building the list throws.
                        progressDialog.dismiss();
                        // Any exception, including a NullPointerException from a null body, is
                        // logged and swallowed.
                        try {
                            if (response.isSuccessful()) {
                                // Needs the body's own success flag as well as HTTP success.
                                if (response.body().isSuccess()) {
                                    // A new adapter on each load; the old one is dropped.
                                    InquiryListAdapter adapter = new InquiryListAdapter(getActivity(), response.body().getDataInquiryListResponseList());
                                    rvInquiries.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();
                                    // Only the empty text changes; the RecyclerView stays visible
                                    // with no rows.
                                    tvEmptyInquiries.setVisibility(response.body().getDataInquiryListResponseList().isEmpty() ? View.VISIBLE : View.GONE);
                                } else {
                                    // Server refused: its own message is shown under the
                                    // inquiry-list error title.
                                    ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_inquiry_list), response.body().getMessage());
                                }
                            } else {
                                // Non-2xx reply: only the status code goes to errorFailed.
                                ixnotorFunction.errorFailed(getString(R.string.title_error_inquiry_list), response.code());
                            }
                        } catch (Exception e) {
                            IxnotorLog.printStackTrace(e);
                        }
                    }

                    @Override
                    public void onFailure(Call<InquiryListResponse> call, Throwable t) {
                        // No HTTP reply arrived; the dialog closes and a fixed text from
                        // R.string.null_server is shown.
                        progressDialog.dismiss();
                        IxnotorLog.printStackTrace(t);
                        try {
                            ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_inquiry_list), getString(R.string.null_server));
                        } catch (Exception e) {
                            IxnotorLog.printStackTrace(e);
                        }
                    }
                });
    }
}
