/*
 * Loads announcements page by page into an AnnouncementAdapter. reload resets the adapter and
 * paging state and requests page 1. The scroll listener's loadMoreItems requests the page held in
 * page. Each answer appends its items and either advances page or marks the last page. The fields
 * isLoading, isLastPage and page are shared by the scroll listener, reload and both network
 * callbacks. Each successful page is saved in the preferences, and a failed request with nothing
 * shown falls back to the saved copy.
 */
package co.ixnotor.ixnotor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.MainActivity;
import co.ixnotor.ixnotor.adapter.AnnouncementAdapter;
import co.ixnotor.base.IxnotorApp;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorFragment;
import co.ixnotor.base.util.PaginationLinearScrollListener;
import co.ixnotor.cloud.response.announcement.AnnouncementResponse;
import co.ixnotor.cloud.response.profile.DataProfileResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The announcements section of MainActivity (also a tab of the property detail screen): the
 * property's announcements from the backend, page by page as the list scrolls. A tap opens
 * AnnouncementDetailActivity. Offline, the last page read is shown from the preferences.
 */
public class AnnouncementFragment extends IxnotorFragment {

    @BindView(R.id.swipe_layout_announcement)
    SwipeRefreshLayout swipeLayoutAnnouncement;
    @BindView(R.id.rv_announcement)
    RecyclerView rvAnnouncement;
    @BindView(R.id.loading_load_announcement)
    ProgressBar loadingLoadAnnouncement;
    @BindView(R.id.tv_empty_announcement)
    TextView tvEmptyAnnouncement;

    private IxnotorPreference ixnotorPreference;
    private IxnotorFunction ixnotorFunction;
    private DataProfileResponse dataProfileResponse;
    private AnnouncementAdapter announcementAdapter;
    /**
     * Raised before each request and cleared in both callbacks; the scroll listener reads it
     * through isLoading().
     */
    private boolean isLoading = false;
    /**
     * Set when the server's current page equals its last page, or when the saved copy is shown
     * offline; only reload clears it.
     */
    private boolean isLastPage = false;
    /**
     * Holds the next page to request, not the last one received: loadDataAnnouncement sets it to
     * the current page plus one.
     */
    private int page = 1;

    public AnnouncementFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_announcement, container, false);
        ButterKnife.bind(this, view);
        // Supplies the token, tenant id and saved list used by every request below.
        ixnotorPreference = new IxnotorPreference(getActivity());
        ixnotorFunction = new IxnotorFunction(getActivity());
        // Read once here; getTenantId falls back to this profile's tenant id, so a profile saved
        // later is not seen by this fragment.
        dataProfileResponse = ixnotorPreference.getDataProfile();

        // In MainActivity the toolbar shows the section's title; as a tab the host has its own.
        if (getActivity() instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) getActivity();
            mainActivity.tvTitle.setVisibility(View.VISIBLE);
            mainActivity.tvTitle.setText(getString(R.string.tv_menu_announcement));
            mainActivity.ivAddInquiry.setVisibility(View.GONE);
            mainActivity.relativeHelpdesk.setVisibility(View.GONE);
            mainActivity.relativeVisitor.setVisibility(View.GONE);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvAnnouncement.setLayoutManager(linearLayoutManager);
        announcementAdapter = new AnnouncementAdapter(getActivity());
        rvAnnouncement.setAdapter(announcementAdapter);
        rvAnnouncement.addOnScrollListener(new PaginationLinearScrollListener(linearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                // Raised before the call, so the listener's isLoading() reports true until a
                // callback clears it.
                isLoading = true;
                getAnnouncement(page);
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });

        // A pull starts again from the first page.
        swipeLayoutAnnouncement.setOnRefreshListener(() -> {
            // The swipe spinner is hidden at once; progress is shown by loadingLoadAnnouncement
            // during the request instead.
            swipeLayoutAnnouncement.setRefreshing(false);
            reload();
        });

        // The first load goes through the same reset as a pull, so both start from a fresh adapter
        // at page 1.
        reload();
        return view;
    }

    private void reload() {
        // A fresh adapter drops every item already shown, so page 1 is never appended after older
        // pages.
        announcementAdapter = new AnnouncementAdapter(getActivity());
        rvAnnouncement.setAdapter(announcementAdapter);
        page = 1;
        isLastPage = false;
        isLoading = true;
        getAnnouncement(page);
    }

    private String getTenantId() {
        // A null or empty preference value falls back to the profile's tenant id.
        if (ixnotorPreference.getTenantId() == null || ixnotorPreference.getTenantId().equals("")) {
            return dataProfileResponse.getTenantId();
        }
        return ixnotorPreference.getTenantId();
    }

    private void getAnnouncement(int pageNumber) {
        loadingLoadAnnouncement.setVisibility(View.VISIBLE);
        // The page number is sent as a string with the bearer token and tenant id. Retrofit
        // delivers enqueue callbacks on Android's main thread, so they can touch views directly.
        IxnotorApp.getApiIxnotor().announcementApi("Bearer " + ixnotorPreference.getToken(), "application/json",
                String.valueOf(pageNumber), getTenantId()).enqueue(new Callback<AnnouncementResponse>() {
            @Override
            public void onResponse(Call<AnnouncementResponse> call, Response<AnnouncementResponse> response) {
                loadingLoadAnnouncement.setVisibility(View.GONE);
                // Cleared before the body is checked, so an error answer still lets a later scroll
                // request again.
                isLoading = false;
                // Any exception while reading the body, such as a null body or null page fields,
                // is only logged.
                try {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            // Each successful page is saved before display; onFailure reads the
                            // saved page back with getAnnouncementList.
                            ixnotorPreference.saveAnnouncementList(response.body());
                            loadDataAnnouncement(response.body());
                        } else if ("401".equals(response.body().getStatus())) {
                            ixnotorFunction.showMessageReLogin(getString(R.string.title_error_announcement), response.body().getMessage());
                        } else {
                            ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_announcement), response.body().getMessage());
                        }
                    } else {
                        // A non-2xx HTTP answer passes its code to errorFailed.
                        ixnotorFunction.errorFailed(getString(R.string.title_error_announcement), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<AnnouncementResponse> call, Throwable t) {
                loadingLoadAnnouncement.setVisibility(View.GONE);
                isLoading = false;
                IxnotorLog.printStackTrace(t);
                try {
                    // With no network the list falls back to the last page read.
                    if (announcementAdapter.getItemCount() == 0 && ixnotorPreference.getAnnouncementList() != null) {
                        // The saved copy is treated as final, so scrolling requests no more pages
                        // offline, even if loadDataAnnouncement moves page forward.
                        isLastPage = true;
                        loadDataAnnouncement(ixnotorPreference.getAnnouncementList());
                    }
                    // The no-server message appears on every failure, whether or not the saved
                    // list was used.
                    ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_announcement), getString(R.string.null_server));
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            }
        });
    }

    private void loadDataAnnouncement(AnnouncementResponse data) {
        // Always appends; only reload empties the adapter.
        announcementAdapter.addItems(data.getDataAnnouncementResponse().getSubDataAnnouncementList());
        // The page numbers are compared with equals, so their values decide. For example, current
        // 2 and last 3 sets page to 3, while current 3 and last 3 ends paging.
        if (data.getDataAnnouncementResponse().getCurrentPage().equals(data.getDataAnnouncementResponse().getLastPage())) {
            isLastPage = true;
        } else {
            page = data.getDataAnnouncementResponse().getCurrentPage() + 1;
        }
        // The empty text shows only if the adapter holds no items after appending, for example
        // when the first page is empty.
        tvEmptyAnnouncement.setVisibility(announcementAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
