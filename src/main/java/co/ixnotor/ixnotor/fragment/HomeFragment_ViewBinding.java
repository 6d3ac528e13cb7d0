/*
 * Connects HomeFragment to its inflated layout. The constructor looks up each required view by id,
 * stores it in the matching fragment field, and attaches debounced click listeners that forward to
 * the fragment's click methods. Views that carry a listener are also kept in this object's own
 * fields so that unbind can detach them. unbind is meant to run once, after the constructor: it
 * clears every fragment field and listener the constructor set, and a second call throws.
 */
package co.ixnotor.ixnotor.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;
import co.ixnotor.base.util.AutoScrollViewPager;

import me.relex.circleindicator.CircleIndicator;
import me.relex.circleindicator.CircleIndicator2;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs. A null value afterwards marks the binding as cleared.
   */
  private HomeFragment target;

  /**
   * Each of these thirteen fields keeps a view that received a click listener, so unbind can
   * remove that listener. Views bound only as fragment fields need no entry here.
   */
  private View tvUnitView;
  private View tvUnitInfoView;
  private View tvSeeOtherPromosView;
  private View cardViewTotalOutStandingView;
  private View btnSeeMorePandemicView;
  private View relativeBackgroundView;
  private View rvUnitView;
  private View tvSeeOtherCommunityFeedsView;
  private View ivAddNewFeedView;
  private View ivCloseView;
  private View btnTakeSurveyView;
  private View ivMenuView;
  private View cardViewActiveInquiryView;

  /**
   * Runs on the UI thread. source must be the root view that contains every id used below, because
   * any missing id makes the lookup throw, with the quoted field and method names in the message.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for every view that needs both a field cast and a listener, so each such view is
    // found once and then cast.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_unit, "field 'tvUnit' and method 'tvUnitClick'");
    // castView checks the found view against the expected class, so a layout whose tv_unit is not
    // a TextView fails here rather than at first use.
    target.tvUnit = Utils.castView(view, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    tvUnitView = view;
    // Clicks pass through DebouncingOnClickListener, which drops repeated taps that arrive in
    // quick succession before doClick forwards to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvUnitClick();
      }
    });
    // tv_unit_info reuses tvUnitClick, so tapping either the unit text or its info text triggers
    // the same handler.
    view = Utils.findRequiredView(source, R.id.tv_unit_info, "field 'tvUnitInfo' and method 'tvUnitClick'");
    target.tvUnitInfo = Utils.castView(view, R.id.tv_unit_info, "field 'tvUnitInfo'", TextView.class);
    tvUnitInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvUnitClick();
      }
    });
    // Views without a click handler go through findRequiredViewAsType, which finds and casts in
    // one call and leaves nothing to store for unbind.
    target.swipeLayoutHome = Utils.findRequiredViewAsType(source, R.id.swipe_layout_home, "field 'swipeLayoutHome'", SwipeRefreshLayout.class);
    target.progressBarPromo = Utils.findRequiredViewAsType(source, R.id.progress_bar_promo, "field 'progressBarPromo'", ProgressBar.class);
    target.nestedScrollHome = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nestedScrollHome'", NestedScrollView.class);
    target.linearAds = Utils.findRequiredViewAsType(source, R.id.linear_ads, "field 'linearAds'", LinearLayout.class);
    // rvDashboardAds is typed as AutoScrollViewPager, so the layout's rv_dashboard_ads must be
    // that class whatever its id suggests.
    target.rvDashboardAds = Utils.findRequiredViewAsType(source, R.id.rv_dashboard_ads, "field 'rvDashboardAds'", AutoScrollViewPager.class);
    target.progressBarInquiryCount = Utils.findRequiredViewAsType(source, R.id.progress_bar_inquiry_count, "field 'progressBarInquiryCount'", ProgressBar.class);
    target.linearInquiryCount = Utils.findRequiredViewAsType(source, R.id.linear_inquiry_count, "field 'linearInquiryCount'", LinearLayout.class);
    target.circleIndicatorPromos = Utils.findRequiredViewAsType(source, R.id.circle_indicator_promos, "field 'circleIndicatorPromos'", CircleIndicator.class);
    view = Utils.findRequiredView(source, R.id.tv_see_other_promos, "field 'tvSeeOtherPromos' and method 'tvSeeOtherPromosClick'");
    target.tvSeeOtherPromos = Utils.castView(view, R.id.tv_see_other_promos, "field 'tvSeeOtherPromos'", TextView.class);
    tvSeeOtherPromosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSeeOtherPromosClick();
      }
    });
    // The card view itself carries the click and forwards it to linearTotalOutStandingClick. The
    // card is also exposed to the fragment as a field.
    view = Utils.findRequiredView(source, R.id.card_view_total_out_standing, "field 'cardViewTotalOutStanding' and method 'linearTotalOutStandingClick'");
    target.cardViewTotalOutStanding = Utils.castView(view, R.id.card_view_total_out_standing, "field 'cardViewTotalOutStanding'", CardView.class);
    cardViewTotalOutStandingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearTotalOutStandingClick();
      }
    });
    target.tvTotalInvoice = Utils.findRequiredViewAsType(source, R.id.tv_total_invoice, "field 'tvTotalInvoice'", TextView.class);
    target.tvInquiryCountInquiry = Utils.findRequiredViewAsType(source, R.id.tv_inquiry_count_inquiry, "field 'tvInquiryCountInquiry'", TextView.class);
    target.tvFeeds = Utils.findRequiredViewAsType(source, R.id.tv_feed, "field 'tvFeeds'", TextView.class);
    target.cardViewPandemic = Utils.findRequiredViewAsType(source, R.id.card_view_pandemic, "field 'cardViewPandemic'", CardView.class);
    target.cardViewSurveyMonkey = Utils.findRequiredViewAsType(source, R.id.card_view_survey_monkey, "field 'cardViewSurveyMonkey'", CardView.class);
    target.rvAnnouncement = Utils.findRequiredViewAsType(source, R.id.rv_announcement, "field 'rvAnnouncement'", RecyclerView.class);
    target.progressBarInquiry = Utils.findRequiredViewAsType(source, R.id.progress_bar_inquiry, "field 'progressBarInquiry'", ProgressBar.class);
    target.rvInquiry = Utils.findRequiredViewAsType(source, R.id.rv_inquiry, "field 'rvInquiry'", RecyclerView.class);
    target.loadingLoadAnnouncement = Utils.findRequiredViewAsType(source, R.id.loading_load_announcement, "field 'loadingLoadAnnouncement'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_see_more_pandemic, "field 'btnSeeMorePandemic' and method 'btnSeeMorePandemicClick'");
    target.btnSeeMorePandemic = Utils.castView(view, R.id.btn_see_more_pandemic, "field 'btnSeeMorePandemic'", Button.class);
    btnSeeMorePandemicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSeeMorePandemicClick();
      }
    });
    // relative_background and iv_close, which is bound further down, both call
    // relativeBackgroundClick, so tapping either one runs the same handler.
    view = Utils.findRequiredView(source, R.id.relative_background, "field 'relativeBackground' and method 'relativeBackgroundClick'");
    target.relativeBackground = Utils.castView(view, R.id.relative_background, "field 'relativeBackground'", RelativeLayout.class);
    relativeBackgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.relativeBackgroundClick();
      }
    });
    // The click listener is set on the RecyclerView rv_unit itself, not on its items, and forwards
    // to linearSwitchUnitClick.
    view = Utils.findRequiredView(source, R.id.rv_unit, "field 'rvUnit' and method 'linearSwitchUnitClick'");
    target.rvUnit = Utils.castView(view, R.id.rv_unit, "field 'rvUnit'", RecyclerView.class);
    rvUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearSwitchUnitClick();
      }
    });
    target.linearCommunityFeeds = Utils.findRequiredViewAsType(source, R.id.linear_community_feeds, "field 'linearCommunityFeeds'", LinearLayout.class);
    target.progressCommunityFeeds = Utils.findRequiredViewAsType(source, R.id.progress_community_feeds, "field 'progressCommunityFeeds'", ProgressBar.class);
    target.linearCommunityFeedsEmpty = Utils.findRequiredViewAsType(source, R.id.linear_community_feeds_empty, "field 'linearCommunityFeedsEmpty'", LinearLayout.class);
    target.linearCommunityFeedsNotEmpty = Utils.findRequiredViewAsType(source, R.id.linear_community_feeds_not_empty, "field 'linearCommunityFeedsNotEmpty'", LinearLayout.class);
    target.rvCommunityFeeds = Utils.findRequiredViewAsType(source, R.id.rv_community_feeds, "field 'rvCommunityFeeds'", RecyclerView.class);
    target.circleIndicatorCommunityFeeds = Utils.findRequiredViewAsType(source, R.id.circle_indicator_community_feeds, "field 'circleIndicatorCommunityFeeds'", CircleIndicator2.class);
    view = Utils.findRequiredView(source, R.id.tv_see_other_community_feeds, "field 'tvSeeOtherCommunityFeeds' and method 'tvSeeOtherCommunityFeedsClick'");
    target.tvSeeOtherCommunityFeeds = Utils.castView(view, R.id.tv_see_other_community_feeds, "field 'tvSeeOtherCommunityFeeds'", TextView.class);
    tvSeeOtherCommunityFeedsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSeeOtherCommunityFeedsClick();
      }
    });
    // The add-feed icon is both a fragment field and a click source, so it is stored here for
    // unbind as well.
    view = Utils.findRequiredView(source, R.id.iv_add_new_feed, "field 'ivAddNewFeed' and method 'ivAddNewFeedClick'");
    target.ivAddNewFeed = Utils.castView(view, R.id.iv_add_new_feed, "field 'ivAddNewFeed'", ImageView.class);
    ivAddNewFeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivAddNewFeedClick();
      }
    });
    target.progressBarGlobal = Utils.findRequiredViewAsType(source, R.id.progress_bar_global, "field 'progressBarGlobal'", ProgressBar.class);
    // From here on, ids are bound only for clicks. No fragment field is set, and each view is kept
    // only so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'relativeBackgroundClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.relativeBackgroundClick();
      }
    });
    // btn_take_survey forwards to btnTakeSurveyClick, while the survey card that contains it is
    // bound above only as a field.
    view = Utils.findRequiredView(source, R.id.btn_take_survey, "method 'btnTakeSurveyClick'");
    btnTakeSurveyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnTakeSurveyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu, "method 'ivMenuClick'");
    ivMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivMenuClick();
      }
    });
    // card_view_active_inquiry carries only linearActiveClick. Unlike the outstanding card, it is
    // not exposed to the fragment as a field.
    view = Utils.findRequiredView(source, R.id.card_view_active_inquiry, "method 'linearActiveClick'");
    cardViewActiveInquiryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearActiveClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // The field is copied to a local and nulled before any clearing, so a second unbind call
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each fragment field drops the fragment's references to the views, so the view tree
    // can be released while the fragment object lives on. Code that reads these fields after
    // unbind gets null.
    target.tvUnit = null;
    target.tvUnitInfo = null;
    target.swipeLayoutHome = null;
    target.progressBarPromo = null;
    target.nestedScrollHome = null;
    target.linearAds = null;
    target.rvDashboardAds = null;
    target.progressBarInquiryCount = null;
    target.linearInquiryCount = null;
    target.circleIndicatorPromos = null;
    target.tvSeeOtherPromos = null;
    target.cardViewTotalOutStanding = null;
    target.tvTotalInvoice = null;
    target.tvInquiryCountInquiry = null;
    target.tvFeeds = null;
    target.cardViewPandemic = null;
    target.cardViewSurveyMonkey = null;
    target.rvAnnouncement = null;
    target.progressBarInquiry = null;
    target.rvInquiry = null;
    target.loadingLoadAnnouncement = null;
    target.btnSeeMorePandemic = null;
    target.relativeBackground = null;
    target.rvUnit = null;
    target.linearCommunityFeeds = null;
    target.progressCommunityFeeds = null;
    target.linearCommunityFeedsEmpty = null;
    target.linearCommunityFeedsNotEmpty = null;
    target.rvCommunityFeeds = null;
    target.circleIndicatorCommunityFeeds = null;
    target.tvSeeOtherCommunityFeeds = null;
    target.ivAddNewFeed = null;
    target.progressBarGlobal = null;

    // Listeners must be removed explicitly. They captured the constructor's target parameter, not
    // this.target, so without this step a click after unbind would still reach the fragment.
    tvUnitView.setOnClickListener(null);
    tvUnitView = null;
    tvUnitInfoView.setOnClickListener(null);
    tvUnitInfoView = null;
    tvSeeOtherPromosView.setOnClickListener(null);
    tvSeeOtherPromosView = null;
    cardViewTotalOutStandingView.setOnClickListener(null);
    cardViewTotalOutStandingView = null;
    btnSeeMorePandemicView.setOnClickListener(null);
    btnSeeMorePandemicView = null;
    relativeBackgroundView.setOnClickListener(null);
    relativeBackgroundView = null;
    rvUnitView.setOnClickListener(null);
    rvUnitView = null;
    tvSeeOtherCommunityFeedsView.setOnClickListener(null);
    tvSeeOtherCommunityFeedsView = null;
    ivAddNewFeedView.setOnClickListener(null);
    ivAddNewFeedView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    btnTakeSurveyView.setOnClickListener(null);
    btnTakeSurveyView = null;
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
    cardViewActiveInquiryView.setOnClickListener(null);
    cardViewActiveInquiryView = null;
  }
}
