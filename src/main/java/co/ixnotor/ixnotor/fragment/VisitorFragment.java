/*
 * Shows two backend lists for the current token, expected visitors and blacklisted ones, each with
 * its own empty-state text, inside one pull-to-refresh layout. onCreateView binds views, switches
 * MainActivity's toolbar to the visitor icons and wires them, but loads no data itself. onResume
 * and pull-to-refresh each start both requests, which run independently and may finish in either
 * order. Only the upcoming request drives the shared progress bar, so the bar can vanish while the
 * blacklist is still loading.
 */
package co.ixnotor.ixnotor.fragment;

import android.content.Intent;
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
import co.ixnotor.ixnotor.activity.AddVisitorActivity;
import co.ixnotor.ixnotor.activity.HistoryVisitorActivity;
import co.ixnotor.ixnotor.activity.MainActivity;
import co.ixnotor.ixnotor.adapter.BlacklistAdapter;
import co.ixnotor.ixnotor.adapter.UpComingAdapter;
import co.ixnotor.base.IxnotorApp;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorFragment;
import co.ixnotor.cloud.response.visitor.VisitorResponse;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The visitors section: the tenant's expected guests and blacklist from the backend. The toolbar's
 * add icon opens AddVisitorActivity and its history icon HistoryVisitorActivity. Both lists reload
 * whenever the section comes back to the front, so a visitor just added or deleted shows at once.
 */
public class VisitorFragment extends IxnotorFragment {

    @BindView(R.id.swipe_layout_visitor)
    SwipeRefreshLayout swipeLayoutVisitor;
    @BindView(R.id.progress_bar_visitor)
    ProgressBar progressBarVisitor;
    @BindView(R.id.rv_up_coming)
    RecyclerView rvUpComing;
    @BindView(R.id.tv_empty_up_coming)
    TextView tvEmptyUpComing;
    @BindView(R.id.rv_blacklist)
    RecyclerView rvBlacklist;
    @BindView(R.id.tv_empty_blacklist)
    TextView tvEmptyBlacklist;

    /**
     * Both are created in onCreateView, which runs before onResume, so the request methods always
     * find them set.
     */
    private IxnotorPreference ixnotorPreference;
    private IxnotorFunction ixnotorFunction;

    public VisitorFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_visitor, container, false);
        // Sets the status bar to white for this section; getActivity() is used here before the
        // checked cast below, so the fragment must already be attached.
        getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.colorWhite));
        ButterKnife.bind(this, view);

        ixnotorPreference = new IxnotorPreference(getActivity());
        ixnotorFunction = new IxnotorFunction(getActivity());

        MainActivity mainActivity = (MainActivity) Objects.requireNonNull(getActivity());
        mainActivity.tvTitle.setVisibility(View.VISIBLE);
        mainActivity.tvTitle.setText(getString(R.string.tv_menu_visitor));
        mainActivity.ivAddInquiry.setVisibility(View.GONE);
        mainActivity.relativeHelpdesk.setVisibility(View.GONE);
        // The receipts, updates and my-property sections hide this group again when they are
        // shown.
        mainActivity.relativeVisitor.setVisibility(View.VISIBLE);
        mainActivity.ivAddVisitor.setOnClickListener(v -> startActivity(new Intent(getActivity(), AddVisitorActivity.class)));
        mainActivity.ivHistoryVisitor.setOnClickListener(v -> startActivity(new Intent(getActivity(), HistoryVisitorActivity.class)));

        rvUpComing.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvUpComing.setItemAnimator(new DefaultItemAnimator());
        // Nested scrolling is off for both lists, so a scrolling parent layout moves them together
        // instead of each list scrolling on its own.
        rvUpComing.setNestedScrollingEnabled(false);
        rvBlacklist.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvBlacklist.setItemAnimator(new DefaultItemAnimator());
        rvBlacklist.setNestedScrollingEnabled(false);

        // Pulling reloads both lists; the pull indicator stops at once and only the progress bar
        // shows the upcoming request.
        swipeLayoutVisitor.setOnRefreshListener(() -> {
            swipeLayoutVisitor.setRefreshing(false);
            getUpComingVisitor();
            getBlacklistVisitor();
        });
        return view;
    }

    /**
     * onResume also runs after the first onCreateView, so the initial load happens here and
     * onCreateView needs no load call of its own.
     */
    @Override
    public void onResume() {
        super.onResume();
        getUpComingVisitor();
        getBlacklistVisitor();
    }

    private void getUpComingVisitor() {
        progressBarVisitor.setVisibility(View.VISIBLE);
        // Unlike receipts and updates, no tenant id is sent; only the Bearer token and content
        // type go with the request.
        IxnotorApp.getApiIxnotor().upComingVisitorApi("Bearer " + ixnotorPreference.getToken(), "application/json")
                .enqueue(new Callback<VisitorResponse>() {
                    @Override
                    public void onResponse(Call<VisitorResponse> call, Response<VisitorResponse> response) {
                        try {
                            // Hidden before any branch, so the bar goes away on every reply, error
                            // statuses included.
                            progressBarVisitor.setVisibility(View.GONE);
                            if (response.isSuccessful()) {
                                // Success flag true fills or empties the list, false shows the
                                // server's message, and a non-2xx HTTP status goes to errorFailed
                                // with its code.
                                if (response.body().isSuccess()) {
                                    // An empty reply hides the list behind the empty text; the
                                    // previous adapter stays attached but hidden.
                                    if (response.body().getDataVisitorResponseList().isEmpty()) {
                                        tvEmptyUpComing.setVisibility(View.VISIBLE);
                                        rvUpComing.setVisibility(View.GONE);
                                    } else {
                                        tvEmptyUpComing.setVisibility(View.GONE);
                                        rvUpComing.setVisibility(View.VISIBLE);
                                        // Each reply gets a new adapter holding exactly that
                                        // reply's visitors, so rows from an earlier load do not
                                        // linger.
                                        UpComingAdapter upComingAdapter = new UpComingAdapter(response.body().getDataVisitorResponseList(), getActivity());
                                        rvUpComing.setAdapter(upComingAdapter);
                                        upComingAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_visitor_list), response.body().getMessage());
                                }
                            } else {
                                ixnotorFunction.errorFailed(getString(R.string.title_error_visitor_list), response.code());
                            }
                        } catch (Exception e) {
                            IxnotorLog.printStackTrace(e);
                        }
                    }

                    @Override
                    public void onFailure(Call<VisitorResponse> call, Throwable t) {
                        // A failed request hides the bar and shows a generic server message; both
                        // lists keep their previous contents.
                        IxnotorLog.printStackTrace(t);
                        try {
                            progressBarVisitor.setVisibility(View.GONE);
                            ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_visitor_list), getString(R.string.null_server));
                        } catch (Exception e) {
                            IxnotorLog.printStackTrace(e);
                        }
                    }
                });
    }

    /**
     * Works like getUpComingVisitor but for the blacklist, and never touches the progress bar, so
     * this load is not shown as pending.
     */
    private void getBlacklistVisitor() {
        IxnotorApp.getApiIxnotor().blacklistVisitorApi("Bearer " + ixnotorPreference.getToken(), "application/json")
                .enqueue(new Callback<VisitorResponse>() {
                    @Override
                    public void onResponse(Call<VisitorResponse> call, Response<VisitorResponse> response) {
                        try {
                            if (response.isSuccessful()) {
                                if (response.body().isSuccess()) {
                                    if (response.body().getDataVisitorResponseList().isEmpty()) {
                                        tvEmptyBlacklist.setVisibility(View.VISIBLE);
                                        rvBlacklist.setVisibility(View.GONE);
                                    } else {
                                        tvEmptyBlacklist.setVisibility(View.GONE);
                                        rvBlacklist.setVisibility(View.VISIBLE);
                                        BlacklistAdapter blacklistAdapter = new BlacklistAdapter(response.body().getDataVisitorResponseList(), getActivity());
                                        rvBlacklist.setAdapter(blacklistAdapter);
                                        blacklistAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    // The blacklist error title tells the user which of the two
                                    // parallel requests failed; one refresh can raise a dialog for
                                    // each.
                                    ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_blacklist_list), response.body().getMessage());
                                }
                            } else {
                                ixnotorFunction.errorFailed(getString(R.string.title_error_blacklist_list), response.code());
                            }
                        } catch (Exception e) {
                            IxnotorLog.printStackTrace(e);
                        }
                    }

                    @Override
                    public void onFailure(Call<VisitorResponse> call, Throwable t) {
                        // Only logs and shows a message; there is no progress bar to hide on this
                        // path.
                        IxnotorLog.printStackTrace(t);
                        try {
                            ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_blacklist_list), getString(R.string.null_server));
                        } catch (Exception e) {
                            IxnotorLog.printStackTrace(e);
                        }
                    }
                });
    }
}
