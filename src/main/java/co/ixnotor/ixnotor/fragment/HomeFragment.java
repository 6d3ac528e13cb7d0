/*
 * Drives the home dashboard for the signed-in user. It fetches the profile and uses its flags to
 * show or hide the pandemic, ads, survey, community-feed and outstanding-invoice sections.
 * initMain then starts the announcement, inquiry-count and inquiry-tile requests. Each request
 * uses Retrofit's enqueue and updates the views in its callback, and four of them (profile, tiles,
 * counts, announcements) also save their response in IxnotorPreference, which a rebuilt view (once
 * firstTime is false) and the offline path read instead of the network. The tenant id sent is the
 * saved one, or the profile's when none is saved, so picking another unit re-runs the whole chain
 * for that tenant.
 */
package co.ixnotor.ixnotor.fragment;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.AddCommunityFeedActivity;
import co.ixnotor.ixnotor.activity.CommunityFeedsActivity;
import co.ixnotor.ixnotor.activity.ListPromosActivity;
import co.ixnotor.ixnotor.activity.MainActivity;
import co.ixnotor.ixnotor.activity.SeeMorePandemicActivity;
import co.ixnotor.ixnotor.adapter.AnnouncementAdapter;
import co.ixnotor.ixnotor.adapter.BannerHomeAdapter;
import co.ixnotor.ixnotor.adapter.ChangePropertyAdapter;
import co.ixnotor.ixnotor.adapter.HighLightFeedsAdapter;
import co.ixnotor.ixnotor.adapter.HomeCreateInquiryStepOneAdapter;
import co.ixnotor.base.IxnotorApp;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.AutoScrollViewPager;
import co.ixnotor.base.util.IxnotorFragment;
import co.ixnotor.base.util.PaginationLinearScrollListener;
import co.ixnotor.base.util.SurveyMonkeyFragment;
import co.ixnotor.base.util.Version;
import co.ixnotor.cloud.response.addinquirystepone.AddInquiryResponse;
import co.ixnotor.cloud.response.addinquirystepone.DataAddInquiryResponse;
import co.ixnotor.cloud.response.announcement.AnnouncementResponse;
import co.ixnotor.cloud.response.countinquiry.CountInquiryResponse;
import co.ixnotor.cloud.response.feedlist.ListFeedsResponse;
import co.ixnotor.cloud.response.profile.DataProfileResponse;
import co.ixnotor.cloud.response.profile.ProfileResponse;
import co.ixnotor.cloud.response.webviewadsdashboard.WebViewAdsDashboardResponse;

import com.google.android.material.snackbar.Snackbar;
import com.treebo.internetavailabilitychecker.InternetAvailabilityChecker;
import com.treebo.internetavailabilitychecker.InternetConnectivityListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.relex.circleindicator.CircleIndicator;
import me.relex.circleindicator.CircleIndicator2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment registers itself with the shared connectivity checker in onCreateView and removes
 * itself in onDestroy; between those, each connectivity change is routed to
 * showSnackBarConnection.
 */
public class HomeFragment extends IxnotorFragment implements InternetConnectivityListener {

    @BindView(R.id.linear_inquiry_count)
    LinearLayout linearInquiryCount;
    @BindView(R.id.progress_bar_inquiry_count)
    ProgressBar progressBarInquiryCount;
    @BindView(R.id.tv_total_invoice)
    TextView tvTotalInvoice;
    @BindView(R.id.tv_inquiry_count_inquiry)
    TextView tvInquiryCountInquiry;
    @BindView(R.id.nested_scroll)
    NestedScrollView nestedScrollHome;
    @BindView(R.id.card_view_pandemic)
    CardView cardViewPandemic;
    /**
     * Preference store holding the token, tenant id, selected unit and saved profile, plus the
     * saved responses that are replayed when the view is rebuilt or the device is offline.
     */
    IxnotorPreference ixnotorPreference;
    @BindView(R.id.rv_unit)
    RecyclerView rvUnit;
    /**
     * Backdrop shown behind the unit picker list; disableUi shows it and enableUi hides it again.
     */
    @BindView(R.id.relative_background)
    RelativeLayout relativeBackground;
    @BindView(R.id.tv_see_other_community_feeds)
    TextView tvSeeOtherCommunityFeeds;
    @BindView(R.id.swipe_layout_home)
    SwipeRefreshLayout swipeLayoutHome;
    @BindView(R.id.progress_bar_global)
    ProgressBar progressBarGlobal;
    @BindView(R.id.card_view_total_out_standing)
    CardView cardViewTotalOutStanding;
    @BindView(R.id.card_view_survey_monkey)
    CardView cardViewSurveyMonkey;
    @BindView(R.id.iv_add_new_feed)
    ImageView ivAddNewFeed;
    @BindView(R.id.rv_community_feeds)
    RecyclerView rvCommunityFeeds;
    @BindView(R.id.progress_community_feeds)
    ProgressBar progressCommunityFeeds;
    @BindView(R.id.btn_see_more_pandemic)
    Button btnSeeMorePandemic;
    @BindView(R.id.rv_inquiry)
    RecyclerView rvInquiry;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.progress_bar_inquiry)
    ProgressBar progressBarInquiry;
    @BindView(R.id.linear_community_feeds_empty)
    LinearLayout linearCommunityFeedsEmpty;
    @BindView(R.id.linear_community_feeds)
    LinearLayout linearCommunityFeeds;
    @BindView(R.id.linear_community_feeds_not_empty)
    LinearLayout linearCommunityFeedsNotEmpty;
    @BindView(R.id.circle_indicator_community_feeds)
    CircleIndicator2 circleIndicatorCommunityFeeds;
    @BindView(R.id.progress_bar_promo)
    ProgressBar progressBarPromo;
    @BindView(R.id.circle_indicator_promos)
    CircleIndicator circleIndicatorPromos;
    @BindView(R.id.linear_ads)
    LinearLayout linearAds;
    @BindView(R.id.tv_see_other_promos)
    TextView tvSeeOtherPromos;
    IxnotorFunction ixnotorFunction;
    /**
     * Process-wide checker instance, kept in a field so onDestroy can unregister this fragment
     * from it.
     */
    private InternetAvailabilityChecker internetAvailabilityChecker;
    /**
     * The last offline snackbar, kept so the next "connected" callback can dismiss it; each
     * offline event replaces it with a new one.
     */
    private Snackbar snackbar;
    /**
     * Tile list behind the inquiry grid. The final list object is cleared and refilled in place by
     * getAddInquiry, and the same list is handed to the new adapter when the view is rebuilt.
     */
    private final List<DataAddInquiryResponse> dataAddInquiryResponseList = new ArrayList<>();
    /**
     * Profile used for section flags, the survey key, the e-mail sent with property events and the
     * fallback tenant id; first read from preferences in onCreateView, then replaced by each
     * successful getProfile.
     */
    private DataProfileResponse dataProfileResponse;
    private AnnouncementAdapter announcementAdapter;
    @BindView(R.id.rv_announcement)
    RecyclerView rvAnnouncement;
    @BindView(R.id.loading_load_announcement)
    ProgressBar loadingLoadAnnouncement;
    @BindView(R.id.tv_unit_info)
    TextView tvUnitInfo;
    /**
     * Pagination state shared by the announcement scroll listener, getAnnouncement and
     * loadDataAnnouncement; page is the next page to request, starting at 1.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private int page = 1;
    /**
     * Stays true until the first successful announcement response. The fragment instance can
     * outlive its view, so a later onCreateView on the same instance sees false and rebuilds from
     * saved responses instead of fetching the profile again.
     */
    private boolean firstTime = true;
    @BindView(R.id.rv_dashboard_ads)
    AutoScrollViewPager rvDashboardAds;
    /**
     * Heading above the announcements; loadDataAnnouncement and getAnnouncement decide its
     * visibility from the announcement data and the pandemic and survey cards.
     */
    @BindView(R.id.tv_feed)
    TextView tvFeeds;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
    ) {
        View view = inflater.inflate(
                R.layout.fragment_home, container, false
        );
        // The host activity is cast to MainActivity below, so this fragment expects to live inside
        // it.
        getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        ButterKnife.bind(this, view);
        ixnotorPreference = new IxnotorPreference(getActivity());
        ixnotorFunction = new IxnotorFunction(getActivity());
        dataProfileResponse = ixnotorPreference.getDataProfile();
        nestedScrollHome.setFillViewport(true);

        ((MainActivity) getActivity()).tvTitle.setVisibility(View.GONE);

        //check connectivity receiver
        internetAvailabilityChecker = InternetAvailabilityChecker.getInstance();
        // Registered on every view creation; the matching removal happens only in onDestroy.
        internetAvailabilityChecker.addInternetConnectivityListener(this);

        if (firstTime) {
            // The tenant id saved in preferences wins; when it is null or empty, the profile's own
            // tenant id is used instead. The same choice is repeated before every tenant-scoped
            // request in this class, so saving a new tenant id redirects all of them.
            String tenantId = ixnotorPreference.getTenantId() == null || ixnotorPreference.getTenantId().equals("") ? dataProfileResponse.getTenantId() : ixnotorPreference.getTenantId();
            // Only a first-time view fetches the profile; its success path ends in initMain, which
            // starts the remaining dashboard requests.
            getProfile(ixnotorPreference.getToken(), tenantId);
        } else {
            // The new view's lists get the kept tiles and a new announcement adapter.
            rvInquiry.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            rvInquiry.setAdapter(new HomeCreateInquiryStepOneAdapter(getActivity(), getActivity(), dataAddInquiryResponseList));
            rvAnnouncement.setLayoutManager(new LinearLayoutManager(getActivity()));
            announcementAdapter = new AnnouncementAdapter(getActivity());
            rvAnnouncement.setAdapter(announcementAdapter);
            // Counts and announcements come from the copies saved by the last successful
            // responses, so no request is made on this path.
            loadCountInquiry(ixnotorPreference.getCountInquiry());
            loadDataAnnouncement(ixnotorPreference.getAnnouncementList());
        }

        // Pull-to-refresh re-runs the full chain: profile, section flags, then everything initMain
        // starts.
        swipeLayoutHome.setOnRefreshListener(() -> {
            String tenantId = ixnotorPreference.getTenantId() == null || ixnotorPreference.getTenantId().equals("") ? dataProfileResponse.getTenantId() : ixnotorPreference.getTenantId();
            getProfile(ixnotorPreference.getToken(), tenantId);
            // The swipe spinner is stopped at once; getProfile shows the global progress bar for
            // the actual wait.
            swipeLayoutHome.setRefreshing(false);
        });

        // Also repeated in onResume, so a newer version reported by the saved profile prompts
        // again on each return to this screen.
        checkVersion();

        return view;
    }

    /**
     * Runs after each successful profile fetch. It labels the selected unit, stores the profile's
     * language settings, restarts the announcement list, requests the inquiry counts and the
     * inquiry tiles, and records the unit type. getProfile calls it last, after the section cards
     * have their visibility, which the announcement heading logic later reads.
     */
    final void initMain() {
        try {
            String unitInfo;
            // Both branches log the same property event; they differ only in the unit part of the
            // label, which is the unit picked earlier, or the profile's unit when none has been
            // picked.
            if (ixnotorPreference.getUnitSelected() == null) {
                ixnotorFunction.firebaseProperty("click_property", getActivity(), "Maple Court", dataProfileResponse.getEmail());

                unitInfo = "Maple Court" + "." + dataProfileResponse.getUnit();
            } else {
                ixnotorFunction.firebaseProperty("click_property", getActivity(), "Maple Court", dataProfileResponse.getEmail());
                unitInfo = "Maple Court" + "." + ixnotorPreference.getUnitSelected();
            }
            // Labels longer than 30 characters are cut to their first 30 and given "...", so a
            // 35-character label is shown as 33 characters.
            if (unitInfo.length() > 30) {
                tvUnitInfo.setText(unitInfo.substring(0, 30) + "...");
                tvUnit.setText(unitInfo.substring(0, 30) + "...");
            } else {
                tvUnitInfo.setText(unitInfo);
                tvUnit.setText(unitInfo);
            }

            // Both views carry the same text and both open the unit picker when clicked; only
            // tvUnitInfo is left visible.
            tvUnit.setVisibility(View.GONE);
            tvUnitInfo.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            // A failure while building the label is only logged; language saving and the requests
            // below still run.
            IxnotorLog.printStackTrace(e);
        }

        // The language settings are saved from the profile just fetched.
        ixnotorPreference.saveSetIsoLanguage(dataProfileResponse.getLanguageIsoCode());

        ixnotorPreference.saveSetLanguage(dataProfileResponse.getLanguageId());

        // Resolved once here and passed to getCountInquiry; initAnnouncement and getAddInquiry
        // resolve it again themselves.
        String tenantId = ixnotorPreference.getTenantId() == null || ixnotorPreference.getTenantId().equals("") ? dataProfileResponse.getTenantId() : ixnotorPreference.getTenantId();
        initAnnouncement();

        getCountInquiry(tenantId);

        getAddInquiry();

        // The unit type is taken from the first unit in the profile only when none has been saved,
        // so later refreshes and unit switches keep the first value.
        if (ixnotorPreference.getUnitType() == null) {
            ixnotorPreference.saveUnitType(dataProfileResponse.getUnitProfileResponses().get(0).getTypeId());
        }

        ixnotorFunction.getDataCleaningUnit("4", ixnotorPreference.getUnitType());

    }


    /**
     * Compares the hard-coded app version with the latest Android version in the saved profile.
     * When there is no saved profile, nothing happens; any failure, such as a version string that
     * Version cannot handle, is logged and no dialog appears.
     */
    void checkVersion() {
        try {
            if (ixnotorPreference.getDataProfile() != null) {
                Version appVersion = new Version("2.0.30");
                Version latestVersion = new Version(ixnotorPreference.getDataProfile().getLatestAndroidVer());
                String packageName = getActivity().getPackageName();

                // compareTo below zero means the installed version is older than the one the
                // server reports, which triggers a dialog that cannot be dismissed without
                // pressing OK.
                if (appVersion.compareTo(latestVersion) < 0) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                    alertDialogBuilder.setMessage(R.string.message_dialog_update)
                            .setCancelable(false)
                            .setPositiveButton("OK", (dialog, which) -> {
                                try {
                                    // The market: scheme opens the store app directly; when no
                                    // activity handles it, ActivityNotFoundException leads to the
                                    // web store page for the same package.
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                                } catch (ActivityNotFoundException anfe) {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
                                }
                            });

                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                }
            }
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
    }

    /**
     * Fetches the profile for the given token and tenant, saves it, applies its section flags and
     * then calls initMain. The flags are read from the response, so each refresh can show or hide
     * sections.
     */
    public void getProfile(String tokenIxnotor, String tenantId) {
        progressBarGlobal.setVisibility(View.VISIBLE);
        final Call<ProfileResponse> getProfile = IxnotorApp.getApiIxnotor().profileApi("Bearer " + tokenIxnotor
                , "application/json", tenantId);

        getProfile.enqueue(new Callback<ProfileResponse>() {
            @Override
            public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                progressBarGlobal.setVisibility(View.GONE);
                try {
                    // requireNonNull makes a missing body throw; the catch below only logs it, so
                    // no message is shown in that case. A body that reports failure goes to
                    // errorFailed with the HTTP code.
                    if (Objects.requireNonNull(response.body()).isSuccess()) {
                        if (response.body().getDataProfileResponse() != null) {
                            ixnotorPreference.saveProfile(response.body().getDataProfileResponse());
                            dataProfileResponse = response.body().getDataProfileResponse();
                            // The pandemic card is shown for any non-null value other than "0";
                            // the ads and community-feed flags below use the same rule.
                            if (response.body().getDataProfileResponse().getPandemic() != null && !response.body().getDataProfileResponse().getPandemic().equals("0")) {
                                cardViewPandemic.setVisibility(View.VISIBLE);
                            } else {
                                cardViewPandemic.setVisibility(View.GONE);
                            }

                            if (response.body().getDataProfileResponse().getWebViewAds() != null && !response.body().getDataProfileResponse().getWebViewAds().equals("0")) {
                                // The ads section is shown right away but getPromosDashboard hides
                                // it again if the server returns no banners.
                                getPromosDashboard();
                                linearAds.setVisibility(View.VISIBLE);
                            } else {
                                linearAds.setVisibility(View.GONE);
                            }

                            // The survey card needs a non-empty survey key. It is then visible
                            // only while the survey flag is null, empty or "0": flag "0" shows the
                            // card, while flag "1" hides it.
                            if (response.body().getDataProfileResponse().getKeySurveyMonkey() != null && !response.body().getDataProfileResponse().getKeySurveyMonkey().equals("")) {
                                if (response.body().getDataProfileResponse().getSurveyMonkey() != null && !response.body().getDataProfileResponse().getSurveyMonkey().equals("") && !response.body().getDataProfileResponse().getSurveyMonkey().equals("0")) {
                                    cardViewSurveyMonkey.setVisibility(View.GONE);

                                } else {
                                    cardViewSurveyMonkey.setVisibility(View.VISIBLE);
                                }
                            } else {
                                cardViewSurveyMonkey.setVisibility(View.GONE);
                            }

                            if (response.body().getDataProfileResponse().getCommunityFeeds() != null && !response.body().getDataProfileResponse().getCommunityFeeds().equals("0")) {
                                linearCommunityFeeds.setVisibility(View.VISIBLE);
                                getFeedList();

                            } else {
                                linearCommunityFeeds.setVisibility(View.GONE);
                            }

                            // The outstanding-invoice card appears only for the exact value "1";
                            // null and every other value hide it.
                            if (response.body().getDataProfileResponse().getEnableInvoice() == null) {
                                cardViewTotalOutStanding.setVisibility(View.GONE);
                            } else if (response.body().getDataProfileResponse().getEnableInvoice().equals("1")) {
                                cardViewTotalOutStanding.setVisibility(View.VISIBLE);
                            } else {
                                cardViewTotalOutStanding.setVisibility(View.GONE);
                            }

                            initMain();
                        } else {
                            ixnotorFunction.showMessage(getString(R.string.title_error_profile), response.body().getMessage());
                        }
                    } else {
                        ixnotorFunction.errorFailed(getString(R.string.title_error_profile), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable t) {
                progressBarGlobal.setVisibility(View.GONE);
                IxnotorLog.printStackTrace(t);
                // getString needs the fragment to be attached, so a response that arrives after it
                // is detached is only logged; the same guard appears in the other failure
                // callbacks.
                if (!isAdded()) {
                    return;
                }
                ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_profile),
                        getString(R.string.null_server));
            }
        });
    }

    /**
     * Loads the first page of community feeds (empty search text, page 1) into a horizontal
     * carousel that snaps one card at a time. It is called from getProfile and again from
     * onResume, so the same RecyclerView is set up many times.
     */
    final void getFeedList() {
        progressCommunityFeeds.setVisibility(View.GONE);

        String tenantId = ixnotorPreference.getTenantId() == null || ixnotorPreference.getTenantId().equals("") ? dataProfileResponse.getTenantId() : ixnotorPreference.getTenantId();

        final Call<ListFeedsResponse> feedListApi = IxnotorApp.getApiIxnotor().feedsListApi("Bearer " + ixnotorPreference.getToken()
                , "application/json", "", tenantId, 1);

        feedListApi.enqueue(new Callback<ListFeedsResponse>() {
            @Override
            public void onResponse(Call<ListFeedsResponse> call, Response<ListFeedsResponse> response) {
                progressCommunityFeeds.setVisibility(View.GONE);
                try {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            // A null or empty list switches to the empty-state layout instead of
                            // the carousel.
                            if (response.body().getDataPageFeedResponse().getDataListFeedsResponseList() != null && !response.body().getDataPageFeedResponse().getDataListFeedsResponseList().isEmpty()) {
                                linearCommunityFeedsEmpty.setVisibility(View.GONE);
                                linearCommunityFeedsNotEmpty.setVisibility(View.VISIBLE);

                                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);

                                rvCommunityFeeds.setLayoutManager(layoutManager);
                                rvCommunityFeeds.setItemAnimator(new DefaultItemAnimator());
                                rvCommunityFeeds.setNestedScrollingEnabled(false);
                                HighLightFeedsAdapter feedsAdapter = new HighLightFeedsAdapter(response.body().getDataPageFeedResponse().getDataListFeedsResponseList(), getActivity());
                                rvCommunityFeeds.setAdapter(feedsAdapter);
                                feedsAdapter.notifyDataSetChanged();

                                PagerSnapHelper snapHelper = new PagerSnapHelper();
                                // attachToRecyclerView throws when an OnFlingListener is already
                                // set, so the listener left by the previous snap helper must be
                                // removed before each reattachment.
                                rvCommunityFeeds.setOnFlingListener(null);
                                snapHelper.attachToRecyclerView(rvCommunityFeeds);

                                System.out.println("----- : " + response.body().getDataPageFeedResponse().getDataListFeedsResponseList().size());
                                // The indicator is bound to the same snap helper so its dots
                                // follow the snapped card.
                                circleIndicatorCommunityFeeds.attachToRecyclerView(rvCommunityFeeds, snapHelper);
                            } else {
                                linearCommunityFeedsEmpty.setVisibility(View.VISIBLE);
                                linearCommunityFeedsNotEmpty.setVisibility(View.GONE);
                            }
                        } else {
                            // A "401" status in the body asks the user to log in again; any other
                            // failure status shows the server's message. The other requests in
                            // this class handle the body status the same way.
                            if (response.body().getStatus().equals("401")) {
                                ixnotorFunction.showMessageReLogin(getString(R.string.title_error_community_feeds_list), response.body().getMessage());
                            } else {
                                ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_community_feeds_list), response.body().getMessage());
                            }
                        }
                    } else {
                        // Non-2xx HTTP responses go to errorFailed with the status code instead of
                        // reading the body.
                        ixnotorFunction.errorFailed(getString(R.string.title_error_community_feeds_list), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);

                }
            }

            @Override
            public void onFailure(Call<ListFeedsResponse> call, Throwable t) {
                progressCommunityFeeds.setVisibility(View.GONE);
                IxnotorLog.printStackTrace(t);
                if (!isAdded()) {
                    return;
                }
                ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_community_feeds_list),
                        getString(R.string.null_server));
            }
        });
    }

    /**
     * Shows the backdrop and fills the unit picker from the units in the saved profile. Choosing a
     * unit updates the activity's unit label, stores the unit and its tenant id, hides the
     * backdrop and refetches the profile, which reloads the whole dashboard for that tenant.
     */
    @OnClick({R.id.tv_unit_info, R.id.tv_unit})
    void tvUnitClick() {
        disableUi();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvUnit.setLayoutManager(layoutManager);
        rvUnit.setItemAnimator(new DefaultItemAnimator());

        ChangePropertyAdapter changePropertyAdapter = new ChangePropertyAdapter(ixnotorPreference.getDataProfile().getUnitProfileResponses(),
                response -> {

                    ((MainActivity) Objects.requireNonNull(getActivity())).tvUnit.setText(response.getUnit());

                    ixnotorFunction.firebaseProperty("click_property", getActivity(), "Maple Court", dataProfileResponse.getEmail());

                    ixnotorPreference.saveUnitSelected(response.getUnit());

                    // Saved before the tenant id is resolved below, so the refetch uses the chosen
                    // unit's tenant unless that id is empty, in which case the profile's tenant id
                    // is used.
                    ixnotorPreference.saveTenantId(response.getTenantId());

                    enableUi();

                    String tenantId = ixnotorPreference.getTenantId() == null || ixnotorPreference.getTenantId().equals("") ? dataProfileResponse.getTenantId() : ixnotorPreference.getTenantId();
                    getProfile(ixnotorPreference.getToken(), tenantId);
                });

        rvUnit.setAdapter(changePropertyAdapter);
        changePropertyAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_see_other_community_feeds)
    void tvSeeOtherCommunityFeedsClick() {
        ixnotorFunction.fireBaseLog("click_see_all_feeds", getActivity());
        startActivity(new Intent(getActivity(), CommunityFeedsActivity.class));
    }

    /**
     * Only shows the backdrop; the picker list is filled by tvUnitClick.
     */
    @OnClick(R.id.linear_switch_unit)
    void linearSwitchUnitClick() {
        disableUi();
    }

    /**
     * Tapping the backdrop or the property switch closes the picker without changing the unit.
     */
    @OnClick({R.id.relative_background, R.id.linear_switch_property})
    void relativeBackgroundClick() {
        enableUi();
    }

    /**
     * Hides and disables the backdrop so the dashboard under it can be used again.
     */
    private void enableUi() {
        relativeBackground.setEnabled(false);
        relativeBackground.setVisibility(View.GONE);
    }

    /**
     * Shows and enables the backdrop that sits behind the unit picker.
     */
    private void disableUi() {
        relativeBackground.setEnabled(true);
        relativeBackground.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btn_see_more_pandemic)
    void btnSeeMorePandemicClick() {
        startActivity(new Intent(getActivity(), SeeMorePandemicActivity.class));
    }

    @OnClick(R.id.btn_take_survey)
    void btnTakeSurveyClick() {
        // The survey card is visible only when the profile has a non-empty survey key, and that
        // key is what is passed here.
        SurveyMonkeyFragment.startActivity(getActivity(), dataProfileResponse.getKeySurveyMonkey());
    }

    /**
     * Builds the inquiry tile grid from the server's inquiry types plus fixed tiles chosen by
     * profile flags. The full response is saved before any filtering, and the filtered tiles are
     * then rebuilt in the shared list.
     */
    private void getAddInquiry() {
        progressBarInquiry.setVisibility(View.GONE);
        rvInquiry.setVisibility(View.VISIBLE);

        String tenantId = ixnotorPreference.getTenantId() == null || ixnotorPreference.getTenantId().equals("") ? dataProfileResponse.getTenantId() : ixnotorPreference.getTenantId();

        final Call<AddInquiryResponse> addInquiryApi = IxnotorApp.getApiIxnotor().addInquiryApi("Bearer " + ixnotorPreference.getToken()
                , "application/json", false, tenantId);

        addInquiryApi.enqueue(new Callback<AddInquiryResponse>() {
            @Override
            public void onResponse(Call<AddInquiryResponse> call, Response<AddInquiryResponse> response) {
                progressBarInquiry.setVisibility(View.GONE);
                rvInquiry.setVisibility(View.VISIBLE);
                try {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {

                            ixnotorPreference.saveAddInquiry(response.body());

                            // Clearing first keeps repeated refreshes from duplicating tiles in
                            // the reused list.
                            dataAddInquiryResponseList.clear();

                            for (DataAddInquiryResponse inquiryResponse : response.body().getDataAddInquiryResponseList()) {
                                // Only active entries whose id is one of the four listed values
                                // are kept, in server order. For example, active "4", active "7"
                                // and inactive "13" leave only "4".
                                if (inquiryResponse.getIsActive().equals("1") && !inquiryResponse.getId().equals("24")) {
                                    if (inquiryResponse.getId().equals("13") || inquiryResponse.getId().equals("4") || inquiryResponse.getId().equals("9") || inquiryResponse.getId().equals("12")) {
                                        dataAddInquiryResponseList.add(inquiryResponse);
                                    }
                                }

                            }

                            // Each fixed tile below is added after the server types, so the grid
                            // order is: server types, KliknClean, Service, Visitor, Helpdesk, then
                            // More. A null kliknclean, webViewMerchant or visitorManagement flag
                            // counts as off.
                            if ("1".equals(dataProfileResponse.getKliknclean())) {
                                // The KliknClean tile needs the merchant data with a non-null API
                                // URL, merchant code and merchant key, in addition to the flag.
                                if (dataProfileResponse.getKlikCleanMerchantResponse() != null) {
                                    if (dataProfileResponse.getKlikCleanMerchantResponse().getApiUrl() != null
                                            && dataProfileResponse.getKlikCleanMerchantResponse().getMerchantCode() != null
                                            && dataProfileResponse.getKlikCleanMerchantResponse().getMerchantKey() != null) {
                                        DataAddInquiryResponse dataAddInquiryResponseKliknClean = new DataAddInquiryResponse("kliknclean", "KliknClean", "", "", "1", null, null);
                                        dataAddInquiryResponseList.add(dataAddInquiryResponseKliknClean);
                                    }
                                }
                            }

                            if ("1".equals(dataProfileResponse.getWebViewMerchant())) {
                                DataAddInquiryResponse dataAddInquiryResponseService = new DataAddInquiryResponse("service", "Service", "", "", "1", null, null);
                                dataAddInquiryResponseList.add(dataAddInquiryResponseService);
                            }
                            if ("1".equals(dataProfileResponse.getVisitorManagement())) {
                                DataAddInquiryResponse dataAddInquiryResponseVisitor = new DataAddInquiryResponse("visitor", "Visitor", "", "", "1", null, null);
                                dataAddInquiryResponseList.add(dataAddInquiryResponseVisitor);
                            }
                            // Unlike the other flags, a null helpdesk flag counts as on, so the
                            // tile is hidden only for a non-null value other than "1".
                            if (dataProfileResponse.getHelpdesk() == null || dataProfileResponse.getHelpdesk().equals("1")) {
                                DataAddInquiryResponse dataAddInquiryResponseHelpdesk = new DataAddInquiryResponse("helpdesk", "Helpdesk", "", "", "1", null, null);
                                dataAddInquiryResponseList.add(dataAddInquiryResponseHelpdesk);
                            }

                            DataAddInquiryResponse dataAddInquiryResponseMore = new DataAddInquiryResponse("more", "More...", "", "", "1", null, null);
                            dataAddInquiryResponseList.add(dataAddInquiryResponseMore);

                            // Four tiles per row: two kept server types plus Helpdesk and More
                            // make one full row, and one more tile starts a second row.
                            GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
                            rvInquiry.setLayoutManager(manager);
                            rvInquiry.setItemAnimator(new DefaultItemAnimator());

                            HomeCreateInquiryStepOneAdapter compoundListAddInquiriesAdapter = new HomeCreateInquiryStepOneAdapter(getActivity(), getActivity(), dataAddInquiryResponseList);
                            rvInquiry.setAdapter(compoundListAddInquiriesAdapter);
                            compoundListAddInquiriesAdapter.notifyDataSetChanged();
                        } else {
                            if (response.body().getStatus().equals("401")) {
                                ixnotorFunction.showMessageReLogin(getString(R.string.title_error_add_inquiry), response.body().getMessage());
                            } else {
                                ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_add_inquiry), response.body().getMessage());
                            }
                        }
                    } else {
                        ixnotorFunction.errorFailed(getString(R.string.title_error_add_inquiry), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<AddInquiryResponse> call, Throwable t) {
                progressBarInquiry.setVisibility(View.GONE);
                rvInquiry.setVisibility(View.VISIBLE);
                IxnotorLog.printStackTrace(t);
                if (!isAdded()) {
                    return;
                }
                ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_add_inquiry),
                        getString(R.string.null_server));
            }
        });
    }

    @OnClick(R.id.tv_see_other_promos)
    void tvSeeOtherPromosClick() {
        startActivity(new Intent(getActivity(), ListPromosActivity.class));
    }

    @OnClick(R.id.iv_add_new_feed)
    void ivAddNewFeedClick() {
        ixnotorFunction.fireBaseLog("click_add_newsfeed_dashboard", getActivity());

        Intent intent = new Intent(getActivity(), AddCommunityFeedActivity.class);
        // The "from" extra tells AddCommunityFeedActivity that it is opened to create a feed.
        intent.putExtra("from", "Create");
        startActivity(intent);
    }

    /**
     * Fetches the dashboard banners, which are not tenant-scoped, and binds them to the
     * auto-scrolling pager. It is only called when the profile's ads flag is on.
     */
    final void getPromosDashboard() {
        progressBarPromo.setVisibility(View.GONE);
        rvDashboardAds.setVisibility(View.VISIBLE);
        circleIndicatorPromos.setVisibility(View.VISIBLE);
        Call<WebViewAdsDashboardResponse> dashboardResponseCall = IxnotorApp.getApiIxnotor().webViewAdsDashboardApi("Bearer " + ixnotorPreference.getToken()
                , "application/json");

        dashboardResponseCall.enqueue(new Callback<WebViewAdsDashboardResponse>() {
            @Override
            public void onResponse(Call<WebViewAdsDashboardResponse> call, Response<WebViewAdsDashboardResponse> response) {
                progressBarPromo.setVisibility(View.GONE);
                rvDashboardAds.setVisibility(View.VISIBLE);
                circleIndicatorPromos.setVisibility(View.VISIBLE);
                try {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            // An empty banner list hides the whole ads section, overriding the
                            // visibility getProfile set.
                            if (response.body().getDataWebViewAdsDashboardResponse().getDataAdsDashboardResponseList().isEmpty()) {
                                linearAds.setVisibility(View.GONE);
                            } else {
                                // Pages advance every 3000 ms and wrap from the last banner back
                                // to the first, with a 30-pixel gap between pages.
                                rvDashboardAds.startAutoScroll();
                                rvDashboardAds.setInterval(3000);
                                rvDashboardAds.setCycle(true);
                                rvDashboardAds.setPageMargin(30);
                                BannerHomeAdapter bannerHomeAdapter = new BannerHomeAdapter(Objects.requireNonNull(getActivity()), Objects.requireNonNull(response.body()).getDataWebViewAdsDashboardResponse().getDataAdsDashboardResponseList());
                                rvDashboardAds.setAdapter(bannerHomeAdapter);
                                // Bound after the adapter is set so the indicator can count its
                                // pages.
                                circleIndicatorPromos.setViewPager(rvDashboardAds);
                            }
                        } else {
                            if (response.body().getStatus().equals("401")) {
                                ixnotorFunction.showMessageReLogin(getString(R.string.title_error_promos), response.body().getMessage());
                            } else {
                                ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_promos), response.body().getMessage());
                            }
                        }
                    } else {
                        ixnotorFunction.errorFailed(getString(R.string.title_error_promos), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<WebViewAdsDashboardResponse> call, Throwable t) {
                progressBarPromo.setVisibility(View.GONE);
                rvDashboardAds.setVisibility(View.VISIBLE);
                circleIndicatorPromos.setVisibility(View.VISIBLE);
                IxnotorLog.printStackTrace(t);
                if (!isAdded()) {
                    return;
                }
                ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_promos),
                        getString(R.string.null_server));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The version check and the feed list repeat on each resume, using the last profile
        // fetched.
        checkVersion();
        // Uses the same rule as getProfile: a non-null flag other than "0" shows the section and
        // reloads the carousel.
        if (dataProfileResponse.getCommunityFeeds() != null && !dataProfileResponse.getCommunityFeeds().equals("0")) {
            linearCommunityFeeds.setVisibility(View.VISIBLE);
            getFeedList();
        } else {
            linearCommunityFeeds.setVisibility(View.GONE);
        }
    }

    /**
     * Resets the announcement list with a new adapter and page 1, adds a pagination listener and
     * requests the first page. initMain calls it on every profile refresh, and each call adds
     * another scroll listener to the same RecyclerView.
     */
    private void initAnnouncement() {
        try {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            rvAnnouncement.setLayoutManager(linearLayoutManager);

            announcementAdapter = new AnnouncementAdapter(getActivity());
            rvAnnouncement.setAdapter(announcementAdapter);
            // A new, empty list starts again from the first page.
            page = 1;
            isLastPage = false;

            // The listener calls loadMoreItems near the end of the list only while isLoading and
            // isLastPage are both false, based on the two overrides below.
            rvAnnouncement.addOnScrollListener(new PaginationLinearScrollListener(linearLayoutManager) {
                @Override
                protected void loadMoreItems() {
                    // isLoading is set before the delayed request and cleared in
                    // loadDataAnnouncement or on a failed request. This stops the scroll listener from firing again while
                    // a page is in flight.
                    isLoading = true;
                    if (!isLastPage) {
                        String tenantId = ixnotorPreference.getTenantId() == null || ixnotorPreference.getTenantId().equals("") ? dataProfileResponse.getTenantId() : ixnotorPreference.getTenantId();
                        // The 200 ms delay postpones the request, and page is read when the
                        // delayed task runs, so it holds the value that loadDataAnnouncement last
                        // advanced it to.
                        new Handler().postDelayed(() -> getAnnouncement(page, tenantId), 200);
                    }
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
            String tenantId = ixnotorPreference.getTenantId() == null || ixnotorPreference.getTenantId().equals("") ? dataProfileResponse.getTenantId() : ixnotorPreference.getTenantId();
            // The first page is requested directly rather than waiting for a scroll.
            getAnnouncement(page, tenantId);
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
    }

    /**
     * Appends a page of announcements, advances the page counter and decides whether the
     * announcement heading is shown. It is called with fresh responses and, on view rebuild, with
     * the saved copy.
     */
    private void loadDataAnnouncement(AnnouncementResponse data) {
        try {
            // Cleared before anything else so the scroll listener may ask for more again, even if
            // the data turns out unusable.
            isLoading = false;
            if (data != null) {
                if (data.isSuccess()) {
                    announcementAdapter.addItems(data.getDataAnnouncementResponse().getSubDataAnnouncementList());

                    // Matching current and last page ends pagination: currentPage 2 with lastPage
                    // 5 sets page to 3, while currentPage 5 with lastPage 5 sets isLastPage.
                    if (data.getDataAnnouncementResponse().getCurrentPage().equals(data.getDataAnnouncementResponse().getLastPage())) {
                        isLastPage = true;
                    } else {
                        // The next page is the one after currentPage.
                        page = data.getDataAnnouncementResponse().getCurrentPage() + 1;
                    }
                }
            }
            System.out.println("SOut Data Announcement = : " + data.getDataAnnouncementResponse());
            // The heading is shown when there are announcements, or otherwise when the pandemic or
            // survey card is visible; with no announcements and neither card, it is hidden.
            if (data.getDataAnnouncementResponse() == null) {
                if (cardViewPandemic.getVisibility() == View.VISIBLE) {
                    tvFeeds.setVisibility(View.VISIBLE);
                } else if (cardViewSurveyMonkey.getVisibility() == View.VISIBLE) {
                    tvFeeds.setVisibility(View.VISIBLE);
                } else {
                    tvFeeds.setVisibility(View.GONE);
                }
            } else {
                if (data.getDataAnnouncementResponse().getSubDataAnnouncementList().isEmpty()) {
                    if (cardViewPandemic.getVisibility() == View.VISIBLE) {
                        tvFeeds.setVisibility(View.VISIBLE);
                    } else if (cardViewSurveyMonkey.getVisibility() == View.VISIBLE) {
                        tvFeeds.setVisibility(View.VISIBLE);
                    } else {
                        tvFeeds.setVisibility(View.GONE);
                    }
                } else {
                    tvFeeds.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            // Any failure above falls back to the card-based rule for the heading.
            IxnotorLog.printStackTrace(e);
            if (cardViewPandemic.getVisibility() == View.VISIBLE) {
                tvFeeds.setVisibility(View.VISIBLE);
            } else if (cardViewSurveyMonkey.getVisibility() == View.VISIBLE) {
                tvFeeds.setVisibility(View.VISIBLE);
            } else {
                tvFeeds.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Writes the active-inquiry total and the outstanding amount. AS adds the new and reschedule
     * counts, IP adds the seven other status counts, and the total shown is their sum: new 2,
     * reschedule 1 and in-progress 3 give AS 3, IP 3 and " 6 ".
     */
    private void loadCountInquiry(CountInquiryResponse data) {
        try {
            int AS = data.getDataCountInquiryResponse().getByStatusResponse().getNewStatus() +
                    data.getDataCountInquiryResponse().getByStatusResponse().getReschedule();
            int IP = data.getDataCountInquiryResponse().getByStatusResponse().getInProgress() +
                    data.getDataCountInquiryResponse().getByStatusResponse().getConfirmed() +
                    data.getDataCountInquiryResponse().getByStatusResponse().getAssigned() +
                    data.getDataCountInquiryResponse().getByStatusResponse().getProcess() +
                    data.getDataCountInquiryResponse().getByStatusResponse().getReceived() +
                    data.getDataCountInquiryResponse().getByStatusResponse().getInspection() +
                    data.getDataCountInquiryResponse().getByStatusResponse().getWorkDone();

            // A null amount shows a fixed zero; any other value is shown as the server formatted
            // it, between spaces and followed by the outstanding label.
            if (data.getDataCountInquiryResponse().getOutStanding() == null) {
                tvTotalInvoice.setText(" Rp 0 " + getString(R.string.tv_outstanding));
            } else if (data.getDataCountInquiryResponse().getOutStanding().equals("Rp 0")) {
                tvTotalInvoice.setText(" " + data.getDataCountInquiryResponse().getOutStanding()
                        + " " + getString(R.string.tv_outstanding));
            } else {
                tvTotalInvoice.setText(" " + data.getDataCountInquiryResponse().getOutStanding()
                        + " " + getString(R.string.tv_outstanding));
            }
            tvInquiryCountInquiry.setText(" " + (IP + AS) + " " + getString(R.string.tv_active_inquiries));
        } catch (Exception e) {
            // Missing count data is only logged, and both texts keep whatever they showed before.
            IxnotorLog.printStackTrace(e);
        }
    }

    @OnClick(R.id.iv_menu)
    void ivMenuClick() {
        // Without a host activity a new MainActivity is started with the "startMain" extra;
        // otherwise the host's drawer opens. The two handlers below follow the same pattern but
        // ask the presenter to show the billing or inquiries screen.
        if (getActivity() == null) {
            Intent intent = new Intent(getActivity(), MainActivity.class);
            intent.putExtra("startMain", "");
            startActivity(intent);
        } else {
            ((MainActivity) getActivity()).drawerLayout.openDrawer(GravityCompat.START);
        }
    }

    @OnClick(R.id.linear_total_outstanding)
    void linearTotalOutStandingClick() {
        if (getActivity() == null) {
            Intent intent = new Intent(getActivity(), MainActivity.class);
            intent.putExtra("startMain", "");
            startActivity(intent);
        } else {
            ((MainActivity) getActivity()).presenter.replaceFragmentBilling();
        }
    }

    @OnClick(R.id.linear_active)
    void linearActiveClick() {
        if (getActivity() == null) {
            Intent intent = new Intent(getActivity(), MainActivity.class);
            intent.putExtra("startMain", "");
            startActivity(intent);
        } else {
            ((MainActivity) getActivity()).presenter.replaceFragmentInquiries();
        }
    }

    /**
     * Handles connectivity changes. Reconnecting removes the offline snackbar, re-enables
     * pull-to-refresh and refetches the profile, which restarts the whole dashboard. Going offline
     * disables refresh, shows the saved counts if any and shows an indefinite snackbar.
     */
    private void showSnackBarConnection(boolean isConnected) {
        if (isConnected) {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            swipeLayoutHome.setEnabled(true);
            String tenantId = ixnotorPreference.getTenantId() == null || ixnotorPreference.getTenantId().equals("") ? dataProfileResponse.getTenantId() : ixnotorPreference.getTenantId();
            getProfile(ixnotorPreference.getToken(), tenantId);
        } else {
            swipeLayoutHome.setEnabled(false);

            // Only the counts are replayed from preferences here; the other sections keep what
            // they last showed.
            if (ixnotorPreference.getCountInquiry() != null) {
                loadCountInquiry(ixnotorPreference.getCountInquiry());
            }

            String message = getString(R.string.snack_bar_error_network_offline);
            // LENGTH_INDEFINITE keeps the snackbar until it is dismissed; its action only
            // re-enables pull-to-refresh and does not refetch anything.
            snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content),
                    message, Snackbar.LENGTH_INDEFINITE)
                    .setAction(getString(R.string.snack_bar_dismiss), view -> swipeLayoutHome.setEnabled(true));

            View view1 = snackbar.getView();
            TextView txtv = view1.findViewById(R.id.snackbar_text);
            // The snackbar's text view is looked up by its library id so the message can be drawn
            // in white.
            txtv.setTextColor(Color.WHITE);
            snackbar.show();
        }
    }

    /**
     * Requests the inquiry counts for the given tenant. On success they are displayed and then
     * saved, so the offline path and a rebuilt view can show them later.
     */
    private void getCountInquiry(String tenantId) {
        progressBarInquiryCount.setVisibility(View.GONE);
        linearInquiryCount.setVisibility(View.VISIBLE);

        Call<CountInquiryResponse> dataInquiryResponseCall = IxnotorApp.getApiIxnotor().countInquiryApi("Bearer " + ixnotorPreference.getToken(),
                "application/json", tenantId);

        dataInquiryResponseCall.enqueue(new Callback<CountInquiryResponse>() {
            @Override
            public void onResponse(Call<CountInquiryResponse> call, Response<CountInquiryResponse> response) {
                progressBarInquiryCount.setVisibility(View.GONE);
                linearInquiryCount.setVisibility(View.VISIBLE);
                try {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            loadCountInquiry(response.body());

                            ixnotorPreference.saveCountInquiry(response.body());
                        } else {
                            // A body that reports failure resets both texts to zero before the
                            // message is shown, so stale counts from an earlier tenant do not
                            // remain.
                            tvTotalInvoice.setText(" Rp 0 " + getString(R.string.tv_outstanding));
                            tvInquiryCountInquiry.setText(" 0 " + getString(R.string.tv_active_inquiries));
                            if (response.body().getStatus().equals("401")) {
                                ixnotorFunction.showMessageReLogin(getString(R.string.title_error_count_inquiry), response.body().getMessage());
                            } else {
                                ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_count_inquiry), response.body().getMessage());
                            }
                        }
                    } else {
                        ixnotorFunction.errorFailed(getString(R.string.title_error_count_inquiry), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<CountInquiryResponse> call, Throwable t) {
                progressBarInquiryCount.setVisibility(View.GONE);
                linearInquiryCount.setVisibility(View.VISIBLE);
                IxnotorLog.printStackTrace(t);
                if (!isAdded()) {
                    return;
                }
                // A failure message containing "SSL" gets a fixed connection-reset text.
                if (t.getMessage() != null && t.getMessage().contains("SSL")) {
                    ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_count_inquiry),
                            "Ops, SSL aborted : ERR_CONNECTION_RESET\nConnection reset by peer");
                } else {
                    ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_count_inquiry),
                            getString(R.string.null_server));
                }
            }
        });
    }

    /**
     * Requests one page of announcements for the tenant. The page number is sent as a string, and
     * success both saves and appends the page.
     */
    private void getAnnouncement(int page, String tenantId) {
        loadingLoadAnnouncement.setVisibility(View.GONE);

        Call<AnnouncementResponse> announcementResponseCall = IxnotorApp.getApiIxnotor().announcementApi("Bearer " + ixnotorPreference.getToken(),
                "application/json", String.valueOf(page), tenantId);

        announcementResponseCall.enqueue(new Callback<AnnouncementResponse>() {
            @Override
            public void onResponse(Call<AnnouncementResponse> call, Response<AnnouncementResponse> response) {
                loadingLoadAnnouncement.setVisibility(View.GONE);
                try {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            // The saved copy is what a rebuilt view replays; firstTime is cleared
                            // only after this succeeds, so until then a rebuilt view fetches the
                            // profile again.
                            ixnotorPreference.saveAnnouncementList(response.body());

                            loadDataAnnouncement(response.body());

                            firstTime = false;
                        } else {
                            if (response.body().getStatus().equals("401")) {
                                ixnotorFunction.showMessageReLogin(getString(R.string.title_error_announcement), response.body().getMessage());
                            } else if (!response.body().getStatus().equals("200")) {
                                ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_announcement), response.body().getMessage());
                            } else {
                                if (cardViewPandemic.getVisibility() == View.VISIBLE) {
                                    tvFeeds.setVisibility(View.VISIBLE);
                                } else if (cardViewSurveyMonkey.getVisibility() == View.VISIBLE) {
                                    tvFeeds.setVisibility(View.VISIBLE);
                                } else {
                                    tvFeeds.setVisibility(View.GONE);
                                }
                            }
                        }
                    } else {
                        ixnotorFunction.errorFailed(getString(R.string.title_error_announcement), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<AnnouncementResponse> call, Throwable t) {
                IxnotorLog.printStackTrace(t);
                loadingLoadAnnouncement.setVisibility(View.GONE);
                // Clearing the flag lets a later scroll request the same page again, since page
                // was not advanced.
                isLoading = false;
                if (!isAdded()) {
                    return;
                }
                if (t.getMessage() != null && t.getMessage().contains("SSL")) {
                    ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_announcement),
                            "Ops, SSL aborted : ERR_CONNECTION_RESET\nConnection reset by peer");
                } else {
                    ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_announcement),
                            getString(R.string.null_server));
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // The checker is a shared singleton, so without removal it would keep this fragment
            // and keep calling it after destruction; a failure here is only logged.
            internetAvailabilityChecker.removeInternetConnectivityChangeListener(this);
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
    }

    @Override
    public void onInternetConnectivityChanged(boolean isConnected) {
        showSnackBarConnection(isConnected);
    }
}
