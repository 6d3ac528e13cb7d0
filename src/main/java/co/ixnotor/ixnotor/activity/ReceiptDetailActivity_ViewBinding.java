/*
 * Connects the receipt-detail screen's views to fields of ReceiptDetailActivity and wires the back
 * icon to its ivBackClick handler. The one-argument constructor looks views up under the activity
 * window's decor view, while the two-argument form accepts any root view. unbind reverses the work
 * by clearing each bound field and the back icon's listener. It can succeed only once, because a
 * second call finds target already null and throws.
 */
package co.ixnotor.ixnotor.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

public class ReceiptDetailActivity_ViewBinding implements Unbinder {
  private ReceiptDetailActivity target;

  /**
   * Kept so unbind can detach the click listener, since the back icon has no field on the
   * activity.
   */
  private View ivBackView;

  public ReceiptDetailActivity_ViewBinding(ReceiptDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReceiptDetailActivity_ViewBinding(ReceiptDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception quoting the given description if the id is missing or the
    // view is not of the stated class. A layout lacking any of these views therefore stops binding
    // at that line.
    target.swipeLayoutReceiptDetail = Utils.findRequiredViewAsType(source, R.id.swipe_layout_receipt_detail, "field 'swipeLayoutReceiptDetail'", SwipeRefreshLayout.class);
    target.tvWoNumber = Utils.findRequiredViewAsType(source, R.id.tv_wo_number, "field 'tvWoNumber'", TextView.class);
    target.tvReceiptName = Utils.findRequiredViewAsType(source, R.id.tv_receipt_name, "field 'tvReceiptName'", TextView.class);
    target.tvIssued = Utils.findRequiredViewAsType(source, R.id.tv_issued, "field 'tvIssued'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.linearBillingDetail = Utils.findRequiredViewAsType(source, R.id.linear_billing_detail, "field 'linearBillingDetail'", LinearLayout.class);
    target.rvBillingDetail = Utils.findRequiredViewAsType(source, R.id.rv_billing_detail, "field 'rvBillingDetail'", RecyclerView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.linearPaymentMethod = Utils.findRequiredViewAsType(source, R.id.linear_payment_method, "field 'linearPaymentMethod'", LinearLayout.class);
    target.rvPaymentHistory = Utils.findRequiredViewAsType(source, R.id.rv_payment_history, "field 'rvPaymentHistory'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'ivBackClick'");
    ivBackView = view;
    // The debouncing listener drops further clicks that arrive before it re-enables itself, so a
    // quick double tap reaches ivBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    ReceiptDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call throw instead of running the
    // clearing a second time.
    this.target = null;

    target.swipeLayoutReceiptDetail = null;
    target.tvWoNumber = null;
    target.tvReceiptName = null;
    target.tvIssued = null;
    target.tvStatus = null;
    target.linearBillingDetail = null;
    target.rvBillingDetail = null;
    target.tvTotal = null;
    target.linearPaymentMethod = null;
    target.rvPaymentHistory = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
