/*
 * Connects PaymentMethodActivity to its layout. It finds the two RecyclerViews, the totals
 * container and the four total labels under a root view, checks each one's type, and stores them
 * in the activity's package-private fields. Taps on the back icon are routed to ivBackClick
 * through a debouncing listener. unbind clears every field and the listener once, and throws if
 * called again. The fields are assigned before onCreate goes on to use rvPaymentSummary and
 * tvTotalPayment, which is why ButterKnife.bind must run right after setContentView.
 */
package co.ixnotor.ixnotor.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

public class PaymentMethodActivity_ViewBinding implements Unbinder {
  private PaymentMethodActivity target;

  private View ivBackView;

  public PaymentMethodActivity_ViewBinding(PaymentMethodActivity target) {
    // With no root given, the activity window's decor view is used, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentMethodActivity_ViewBinding(final PaymentMethodActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, naming the field, if the id is missing or the view is not of
    // the expected class.
    target.rvPaymentSummary = Utils.findRequiredViewAsType(source, R.id.rv_payment_summary, "field 'rvPaymentSummary'", RecyclerView.class);
    target.linearDetailTotal = Utils.findRequiredViewAsType(source, R.id.linear_detail_total, "field 'linearDetailTotal'", LinearLayout.class);
    target.tvTotalBilling = Utils.findRequiredViewAsType(source, R.id.tv_total_billing, "field 'tvTotalBilling'", TextView.class);
    target.tvTotalPaid = Utils.findRequiredViewAsType(source, R.id.tv_total_paid, "field 'tvTotalPaid'", TextView.class);
    target.tvTotalOutstanding = Utils.findRequiredViewAsType(source, R.id.tv_total_outstanding, "field 'tvTotalOutstanding'", TextView.class);
    target.tvTotalPayment = Utils.findRequiredViewAsType(source, R.id.tv_total_payment, "field 'tvTotalPayment'", TextView.class);
    target.rvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.rv_payment_method, "field 'rvPaymentMethod'", RecyclerView.class);
    // The back icon has no field of its own; the view is kept only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'ivBackClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    PaymentMethodActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the views once unbind is called.
    target.rvPaymentSummary = null;
    target.linearDetailTotal = null;
    target.tvTotalBilling = null;
    target.tvTotalPaid = null;
    target.tvTotalOutstanding = null;
    target.tvTotalPayment = null;
    target.rvPaymentMethod = null;

    // Removing the listener drops the inner class that holds a reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
