/*
 * Looks up the six views VisitorFragment uses in the inflated layout and stores them in the
 * fragment's fields: a swipe-refresh container, a progress bar, and two lists that each have an
 * empty-state text. unbind() later nulls those same fields. The constructor must be given a layout
 * that holds every one of these ids, and unbind() may follow it only once.
 */
package co.ixnotor.ixnotor.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

/**
 * Binds VisitorFragment's views by id and releases them in unbind.
 */
public class VisitorFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); a null here is how a second unbind() is detected.
     */
    private VisitorFragment target;

    @UiThread
    public VisitorFragment_ViewBinding(VisitorFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given type, and the
        // quoted field name goes into the message, so a layout change fails here rather than
        // later.
        target.swipeLayoutVisitor = Utils.findRequiredViewAsType(source, R.id.swipe_layout_visitor, "field 'swipeLayoutVisitor'", SwipeRefreshLayout.class);
        target.progressBarVisitor = Utils.findRequiredViewAsType(source, R.id.progress_bar_visitor, "field 'progressBarVisitor'", ProgressBar.class);
        target.rvUpComing = Utils.findRequiredViewAsType(source, R.id.rv_up_coming, "field 'rvUpComing'", RecyclerView.class);
        target.tvEmptyUpComing = Utils.findRequiredViewAsType(source, R.id.tv_empty_up_coming, "field 'tvEmptyUpComing'", TextView.class);
        target.rvBlacklist = Utils.findRequiredViewAsType(source, R.id.rv_blacklist, "field 'rvBlacklist'", RecyclerView.class);
        target.tvEmptyBlacklist = Utils.findRequiredViewAsType(source, R.id.tv_empty_blacklist, "field 'tvEmptyBlacklist'", TextView.class);
    }

    /**
     * Subclasses that override unbind must call this one, or the six fields stay set.
     */
    @Override
    @CallSuper
    public void unbind() {
        VisitorFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeLayoutVisitor = null;
        target.progressBarVisitor = null;
        target.rvUpComing = null;
        target.tvEmptyUpComing = null;
        target.rvBlacklist = null;
        target.tvEmptyBlacklist = null;
    }
}
