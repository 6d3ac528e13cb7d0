/*
 * Connects InvoicePaymentHistoryActivity's fields and back button to its layout, as ButterKnife's
 * generated binders do. The constructor looks each view up under a root view, assigns the swipe
 * layout and the list, and attaches a debounced click listener to the back button that calls
 * ivBackClick. unbind undoes all of this and may run only once.
 */
package co.ixnotor.ixnotor.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

public class InvoicePaymentHistoryActivity_ViewBinding implements Unbinder {
  private InvoicePaymentHistoryActivity target;

  /**
   * Holds the back button so unbind can detach its listener.
   */
  private View view7f0a01a2;

  public InvoicePaymentHistoryActivity_ViewBinding(InvoicePaymentHistoryActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run, as it
    // does before ButterKnife.bind in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public InvoicePaymentHistoryActivity_ViewBinding(final InvoicePaymentHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has a different type; the message
    // names the field.
    target.swipeRefreshLayoutPaymentHistory = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout_payment_history, "field 'swipeRefreshLayoutPaymentHistory'", SwipeRefreshLayout.class);
    target.rvPaymentHistory = Utils.findRequiredViewAsType(source, R.id.rv_payment_history, "field 'rvPaymentHistory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'ivBackClick'");
    view7f0a01a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    InvoicePaymentHistoryActivity target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayoutPaymentHistory = null;
    target.rvPaymentHistory = null;

    view7f0a01a2.setOnClickListener(null);
    view7f0a01a2 = null;
  }
}
