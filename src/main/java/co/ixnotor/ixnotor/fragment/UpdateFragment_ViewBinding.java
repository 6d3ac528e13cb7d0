/*
 * Fills UpdateFragment's list, pull-to-refresh and empty-text fields from the inflated layout and
 * nulls them again in unbind. The binding holds the fragment only until unbind, and a second call
 * throws IllegalStateException.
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
 * Connects UpdateFragment's list, its pull-to-refresh and its empty text to the views in the
 * inflated layout.
 */
public class UpdateFragment_ViewBinding implements Unbinder {
  private UpdateFragment target;

  public UpdateFragment_ViewBinding(UpdateFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type throws here, with the field's name in the message.
    target.swipeLayoutUpdate = Utils.findRequiredViewAsType(source, R.id.swipe_layout_update, "field 'swipeLayoutUpdate'", SwipeRefreshLayout.class);
    target.rvUpdate = Utils.findRequiredViewAsType(source, R.id.rv_update, "field 'rvUpdate'", RecyclerView.class);
    target.tvEmptyUpdate = Utils.findRequiredViewAsType(source, R.id.tv_empty_update, "field 'tvEmptyUpdate'", TextView.class);
  }

  @Override
  public void unbind() {
    UpdateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayoutUpdate = null;
    target.rvUpdate = null;
    target.tvEmptyUpdate = null;
  }
}
