/*
 * Attaches a PayInvoiceInputPhoneNumberActivity's bound fields to views in its layout and routes
 * clicks on the pay and back views to btnPayNowClick and ivBackClick. unbind clears those fields,
 * detaches both listeners, and throws if run a second time.
 */
package co.ixnotor.ixnotor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

public class PayInvoiceInputPhoneNumberActivity_ViewBinding implements Unbinder {
  private PayInvoiceInputPhoneNumberActivity target;

  /**
   * Pay button, kept so unbind can remove its listener.
   */
  private View view7f0a0083;

  /**
   * Back view, bound only for its click; the activity stores no field for it.
   */
  private View view7f0a01a2;

  public PayInvoiceInputPhoneNumberActivity_ViewBinding(PayInvoiceInputPhoneNumberActivity target) {
    // Lookups start at the decor view, which is why the activity binds after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public PayInvoiceInputPhoneNumberActivity_ViewBinding(final PayInvoiceInputPhoneNumberActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTotalPayment = Utils.findRequiredViewAsType(source, R.id.tv_total_payment, "field 'tvTotalPayment'", TextView.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    // A missing id throws IllegalStateException with this description, so a layout mismatch fails
    // during onCreate.
    view = Utils.findRequiredView(source, R.id.btn_pay_now, "field 'btnPayNow' and method 'btnPayNowClick'");
    target.btnPayNow = Utils.castView(view, R.id.btn_pay_now, "field 'btnPayNow'", Button.class);
    view7f0a0083 = view;
    // Debounced to keep a quick double tap from starting two payment requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnPayNowClick();
      }
    });
    target.linearNotes = Utils.findRequiredViewAsType(source, R.id.linear_note, "field 'linearNotes'", LinearLayout.class);
    target.tvNotes = Utils.findRequiredViewAsType(source, R.id.tv_notes, "field 'tvNotes'", TextView.class);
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
    PayInvoiceInputPhoneNumberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first; a later call sees null and throws.
    this.target = null;

    target.tvTitle = null;
    target.tvTotalPayment = null;
    target.etPhoneNumber = null;
    target.btnPayNow = null;
    target.linearNotes = null;
    target.tvNotes = null;

    // Dropping the listeners removes the handlers' hold on the activity.
    view7f0a0083.setOnClickListener(null);
    view7f0a0083 = null;
    view7f0a01a2.setOnClickListener(null);
    view7f0a01a2 = null;
  }
}
