/*
 * Looks up the three views InquiriesFragment needs in its inflated layout and writes them into the
 * fragment's fields. unbind clears those fields again and may run only once per binding.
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
 * Connects InquiriesFragment's list, its pull-to-refresh and its empty text to the views in the inflated
 * layout.
 */
public class InquiriesFragment_ViewBinding implements Unbinder {
  private InquiriesFragment target;

  /**
   * Each lookup throws with the field's name if the id is missing or the view has another type, so
   * a layout change shows up on the first bind.
   */
  public InquiriesFragment_ViewBinding(InquiriesFragment target, View source) {
    this.target = target;

    target.swipeLayoutInquiries = Utils.findRequiredViewAsType(source, R.id.swipe_layout_inquiries, "field 'swipeLayoutInquiries'", SwipeRefreshLayout.class);
    target.rvInquiries = Utils.findRequiredViewAsType(source, R.id.rv_inquiries, "field 'rvInquiries'", RecyclerView.class);
    target.tvEmptyInquiries = Utils.findRequiredViewAsType(source, R.id.tv_empty_inquiries, "field 'tvEmptyInquiries'", TextView.class);
  }

  @Override
  public void unbind() {
    InquiriesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayoutInquiries = null;
    target.rvInquiries = null;
    target.tvEmptyInquiries = null;
  }
}
