/*
 * Sets a HelpdeskFragment's three view fields from the inflated layout by id, throwing at once if
 * any is missing or of the wrong type, and clears them again in unbind.
 */
package co.ixnotor.ixnotor.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

/**
 * Connects HelpdeskFragment's list, its pull-to-refresh and its empty text to the views in the inflated
 * layout.
 */
public class HelpdeskFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the guard in unbind uses it to reject a second call.
   */
  private HelpdeskFragment target;

  public HelpdeskFragment_ViewBinding(HelpdeskFragment target, View source) {
    this.target = target;

    target.swipeLayoutHelpdesk = Utils.findRequiredViewAsType(source, R.id.swipe_layout_helpdesk, "field 'swipeLayoutHelpdesk'", SwipeRefreshLayout.class);
    target.rvHelpdesk = Utils.findRequiredViewAsType(source, R.id.rv_helpdesk, "field 'rvHelpdesk'", RecyclerView.class);
    target.tvEmptyHelpdesk = Utils.findRequiredViewAsType(source, R.id.tv_empty_helpdesk, "field 'tvEmptyHelpdesk'", TextView.class);
  }

  @Override
  public void unbind() {
    HelpdeskFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the old view tree be collected while the fragment object lives on.
    target.swipeLayoutHelpdesk = null;
    target.rvHelpdesk = null;
    target.tvEmptyHelpdesk = null;
  }
}
