/*
 * Connects PaymentContDownActivity to its layout. It finds the OK button, the time label and the
 * back icon under a root view and stores the first two in the activity's fields. Taps on the OK
 * button and the back icon are routed to the matching handler methods through debouncing
 * listeners. unbind reverses this once: it clears the fields and the listeners, and a second call
 * throws.
 */
package co.ixnotor.ixnotor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

public class PaymentContDownActivity_ViewBinding implements Unbinder {
  private PaymentContDownActivity target;

  private View btnOkeView;
  private View ivBackView;

  public PaymentContDownActivity_ViewBinding(PaymentContDownActivity target) {
    // With no root given, the activity window's decor view is used as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentContDownActivity_ViewBinding(final PaymentContDownActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout; the text names the field and
    // the method that need this view.
    view = Utils.findRequiredView(source, R.id.btn_oke, "field 'btnOke' and method 'btnOkeClick'");
    target.btnOke = Utils.castView(view, R.id.btn_oke, "field 'btnOke'", Button.class);
    btnOkeView = view;
    // DebouncingOnClickListener passes the tap to doClick, which forwards it to the activity's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnOkeClick();
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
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
    PaymentContDownActivity target = this.target;
    // target doubles as the bound flag, so unbind can run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOke = null;
    target.tvTime = null;

    // Removing the listeners drops the inner classes that hold a reference to the activity.
    btnOkeView.setOnClickListener(null);
    btnOkeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
