/*
 * Connects a CommunityFeedsActivity to the views of its layout and later disconnects it. The
 * constructor finds each required view under a root view, stores it into the activity's fields,
 * and attaches debounced click listeners that call the activity's handler methods. Every view that
 * gets a listener is also kept in a private field here, so that unbind can remove that listener
 * later. unbind may run once after construction: it clears the activity's view fields and every
 * listener, and a second call throws. Some handlers are shared: the sort card and the dialog card
 * both call cardSortClick, and the background layout and close icon both call ivCloseClick.
 */
package co.ixnotor.ixnotor.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

/**
 * Holds the bound activity and the views that have listeners, from construction until unbind; a
 * null target means unbind has already run.
 */
public class CommunityFeedsActivity_ViewBinding implements Unbinder {
    private CommunityFeedsActivity target;

    /**
     * Each field below keeps a view with a click listener so unbind can remove it; three more such
     * fields are declared after the constructor.
     */
    private View view7f0a020e;
    private View view7f0a00a7;
    private View view7f0a02fc;
    private View view7f0a0261;
    private View view7f0a0262;
    private View view7f0a0235;
    private View view7f0a022d;
    private View view7f0a025a;

    /**
     * Searches from the activity window's decor view, so the activity's content must already be
     * set when this runs, or the required lookups fail.
     */
    public CommunityFeedsActivity_ViewBinding(CommunityFeedsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredView throws if an id is absent under source, so every id listed here must exist
     * in the layout. The description string passed with each lookup names the field or method, so
     * a failure reports which binding broke.
     */
    public CommunityFeedsActivity_ViewBinding(final CommunityFeedsActivity target, View source) {
        this.target = target;

        View view;
        // The view is looked up once, then cast for the field. castView throws if it is not a
        // LinearLayout. The uncast reference is kept for the listener.
        view = Utils.findRequiredView(source, R.id.linear_add_new_feeds, "field 'linearAddNewFeeds' and method 'linearAddNewFeedsClick'");
        target.linearAddNewFeeds = Utils.castView(view, R.id.linear_add_new_feeds, "field 'linearAddNewFeeds'", LinearLayout.class);
        view7f0a020e = view;
        // DebouncingOnClickListener ignores further clicks until its reset runs on a later
        // main-thread pass, so a quick double tap calls linearAddNewFeedsClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.linearAddNewFeedsClick();
            }
        });
        // Views without a handler use findRequiredViewAsType, which finds and casts in one step.
        // They are not kept here because unbind has no listener to remove from them.
        target.swipeRefreshCommunityFeed = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_community_feed, "field 'swipeRefreshCommunityFeed'", SwipeRefreshLayout.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nestedScrollView'", NestedScrollView.class);
        target.rvCommunityFeeds = Utils.findRequiredViewAsType(source, R.id.rv_community_feeds, "field 'rvCommunityFeeds'", RecyclerView.class);
        // cardSort opens the same handler that card_dialog uses further down, so either card
        // toggles sorting through cardSortClick.
        view = Utils.findRequiredView(source, R.id.card_sort, "field 'cardSort' and method 'cardSortClick'");
        target.cardSort = Utils.castView(view, R.id.card_sort, "field 'cardSort'", CardView.class);
        view7f0a00a7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cardSortClick();
            }
        });
        target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.progressLoadMore = Utils.findRequiredViewAsType(source, R.id.progress_load_more, "field 'progressLoadMore'", ProgressBar.class);
        // Tapping this background layout runs ivCloseClick, the same handler as the iv_close icon
        // below, so either one closes through the same path.
        view = Utils.findRequiredView(source, R.id.relative_background, "field 'relativeBackground' and method 'ivCloseClick'");
        target.relativeBackground = Utils.castView(view, R.id.relative_background, "field 'relativeBackground'", RelativeLayout.class);
        view7f0a02fc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivCloseClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_sort_all_post, "field 'linearSortAllPost' and method 'linearSortAllPostClick'");
        target.linearSortAllPost = Utils.castView(view, R.id.linear_sort_all_post, "field 'linearSortAllPost'", LinearLayout.class);
        view7f0a0261 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.linearSortAllPostClick();
            }
        });
        // Each dialog row follows the same pattern: a clickable LinearLayout with its own handler,
        // then a TextView label bound as a plain field.
        target.tvSortAllPostDialog = Utils.findRequiredViewAsType(source, R.id.tv_sort_all_post_dialog, "field 'tvSortAllPostDialog'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linear_sort_me, "field 'linearSortMe' and method 'linearSortMeClick'");
        target.linearSortMe = Utils.castView(view, R.id.linear_sort_me, "field 'linearSortMe'", LinearLayout.class);
        view7f0a0262 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.linearSortMeClick();
            }
        });
        target.tvSortMeDialog = Utils.findRequiredViewAsType(source, R.id.tv_sort_me_dialog, "field 'tvSortMeDialog'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linear_edit_post, "field 'linearEditPost' and method 'linearEditPostClick'");
        target.linearEditPost = Utils.castView(view, R.id.linear_edit_post, "field 'linearEditPost'", LinearLayout.class);
        view7f0a0235 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.linearEditPostClick();
            }
        });
        target.tvEditPostDialog = Utils.findRequiredViewAsType(source, R.id.tv_edit_post_dialog, "field 'tvEditPostDialog'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linear_delete_post, "field 'linearDeletePost' and method 'linearDeletePostClick'");
        target.linearDeletePost = Utils.castView(view, R.id.linear_delete_post, "field 'linearDeletePost'", LinearLayout.class);
        view7f0a022d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.linearDeletePostClick();
            }
        });
        target.tvDeletePostDialog = Utils.findRequiredViewAsType(source, R.id.tv_delete_post_dialog, "field 'tvDeletePostDialog'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linear_report_post, "field 'linearReportPost' and method 'linearReportPostClick'");
        target.linearReportPost = Utils.castView(view, R.id.linear_report_post, "field 'linearReportPost'", LinearLayout.class);
        view7f0a025a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.linearReportPostClick();
            }
        });
        target.tvReportPostDialog = Utils.findRequiredViewAsType(source, R.id.tv_report_post_dialog, "field 'tvReportPostDialog'", TextView.class);
        // card_dialog has a listener but no field on the activity, so this object holds the only
        // reference to it.
        view = Utils.findRequiredView(source, R.id.card_dialog, "method 'cardSortClick'");
        view7f0a00a2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cardSortClick();
            }
        });
        // Like card_dialog, iv_close and iv_back are bound only for their click handlers and are
        // reached only through the fields kept here.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'ivCloseClick'");
        view7f0a01a9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivCloseClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'ivBackClick'");
        view7f0a01a2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivBackClick();
            }
        });
    }

    /**
     * These three fields are assigned in the constructor even though they are declared after it.
     * In Java, instance fields are all initialised before the constructor body runs, so the order
     * does not matter.
     */
    private View view7f0a00a2;

    private View view7f0a01a9;

    private View view7f0a01a2;

    @Override
    public void unbind() {
        // target is copied to a local and the field is cleared before any other work. A second
        // unbind then fails at the guard instead of repeating the teardown.
        CommunityFeedsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point, the activity's bound view fields read as null. Code that touches them
        // after unbind must check for null or it will fail.
        target.linearAddNewFeeds = null;
        target.swipeRefreshCommunityFeed = null;
        target.nestedScrollView = null;
        target.rvCommunityFeeds = null;
        target.cardSort = null;
        target.tvSort = null;
        target.progressBar = null;
        target.progressLoadMore = null;
        target.relativeBackground = null;
        target.linearSortAllPost = null;
        target.tvSortAllPostDialog = null;
        target.linearSortMe = null;
        target.tvSortMeDialog = null;
        target.linearEditPost = null;
        target.tvEditPostDialog = null;
        target.linearDeletePost = null;
        target.tvDeletePostDialog = null;
        target.linearReportPost = null;
        target.tvReportPostDialog = null;

        // Each anonymous listener holds the activity. Removing the listeners before dropping the
        // views means no view is left still pointing at the activity through its click listener.
        view7f0a020e.setOnClickListener(null);
        view7f0a020e = null;
        view7f0a00a7.setOnClickListener(null);
        view7f0a00a7 = null;
        view7f0a02fc.setOnClickListener(null);
        view7f0a02fc = null;
        view7f0a0261.setOnClickListener(null);
        view7f0a0261 = null;
        view7f0a0262.setOnClickListener(null);
        view7f0a0262 = null;
        view7f0a0235.setOnClickListener(null);
        view7f0a0235 = null;
        view7f0a022d.setOnClickListener(null);
        view7f0a022d = null;
        view7f0a025a.setOnClickListener(null);
        view7f0a025a = null;
        // The three views bound only for their handlers are released last, in the same way as the
        // others.
        view7f0a00a2.setOnClickListener(null);
        view7f0a00a2 = null;
        view7f0a01a9.setOnClickListener(null);
        view7f0a01a9 = null;
        view7f0a01a2.setOnClickListener(null);
        view7f0a01a2 = null;
    }
}
