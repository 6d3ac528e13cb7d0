/*
 * Connects a PayInvoiceActivity to its layout. The constructor fetches views from the given root
 * by id, casts each to its field's declared type and stores it in the activity, covering status,
 * payment totals, a countdown, instructions, payment-method and attachment sections. Three views
 * also get click handlers that forward to btnPayNowClick, btnAttachProofOfTransferClick and
 * ivBackClick on the activity. Those three views are also kept in this object so unbind can detach
 * their listeners after clearing the activity's fields, and unbind throws if the binding was
 * already cleared.
 */
package co.ixnotor.ixnotor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

public class PayInvoiceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null first in unbind; a null value afterwards marks the binding as spent.
   */
  private PayInvoiceActivity target;

  /**
   * Holds the pay-now button only so unbind can remove its listener.
   */
  private View view7f0a0083;

  /**
   * Holds the attach-proof-of-transfer button for the same purpose.
   */
  private View view7f0a006b;

  /**
   * Back view. The activity has no field for it, so this is the only reference kept for listener
   * removal.
   */
  private View view7f0a01a2;

  public PayInvoiceActivity_ViewBinding(PayInvoiceActivity target) {
    // Uses the decor view as the lookup root, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  public PayInvoiceActivity_ViewBinding(final PayInvoiceActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws IllegalStateException with the quoted field
    // description if the id is missing or the view is not of the requested class, so any layout
    // mismatch surfaces here.
    target.linearStatus = Utils.findRequiredViewAsType(source, R.id.linear_status, "field 'linearStatus'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.rvPaymentSummary = Utils.findRequiredViewAsType(source, R.id.rv_payment_summary, "field 'rvPaymentSummary'", RecyclerView.class);
    target.linearDetailTotal = Utils.findRequiredViewAsType(source, R.id.linear_detail_total, "field 'linearDetailTotal'", LinearLayout.class);
    target.tvTotalBilling = Utils.findRequiredViewAsType(source, R.id.tv_total_billing, "field 'tvTotalBilling'", TextView.class);
    target.tvTotalPaid = Utils.findRequiredViewAsType(source, R.id.tv_total_paid, "field 'tvTotalPaid'", TextView.class);
    target.tvTotalOutstanding = Utils.findRequiredViewAsType(source, R.id.tv_total_outstanding, "field 'tvTotalOutstanding'", TextView.class);
    target.tvTotalPayment = Utils.findRequiredViewAsType(source, R.id.tv_total_payment, "field 'tvTotalPayment'", TextView.class);
    target.linearCountdown = Utils.findRequiredViewAsType(source, R.id.linear_countdown, "field 'linearCountdown'", LinearLayout.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinutes = Utils.findRequiredViewAsType(source, R.id.tv_minutes, "field 'tvMinutes'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.linearPaymentInstruction = Utils.findRequiredViewAsType(source, R.id.linear_payment_instruction, "field 'linearPaymentInstruction'", LinearLayout.class);
    target.tvPaymentInstruction = Utils.findRequiredViewAsType(source, R.id.tv_payment_instruction, "field 'tvPaymentInstruction'", TextView.class);
    target.linearDisclaimer = Utils.findRequiredViewAsType(source, R.id.linear_disclaimer, "field 'linearDisclaimer'", LinearLayout.class);
    target.linearDetailTotalXendit = Utils.findRequiredViewAsType(source, R.id.linear_detail_total_xendit, "field 'linearDetailTotalXendit'", LinearLayout.class);
    target.tvTotalXendit = Utils.findRequiredViewAsType(source, R.id.tv_total_xendit, "field 'tvTotalXendit'", TextView.class);
    target.tvAdminFee = Utils.findRequiredViewAsType(source, R.id.tv_admin_fee, "field 'tvAdminFee'", TextView.class);
    target.tvTotalPaymentXendit = Utils.findRequiredViewAsType(source, R.id.tv_total_payment_xendit, "field 'tvTotalPaymentXendit'", TextView.class);
    // Fetched untyped first so the same view can both be cast into btnPayNow and receive a
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_pay_now, "field 'btnPayNow' and method 'btnPayNowClick'");
    target.btnPayNow = Utils.castView(view, R.id.btn_pay_now, "field 'btnPayNow'", Button.class);
    view7f0a0083 = view;
    // Debounced so a fast double tap is kept from calling btnPayNowClick twice in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnPayNowClick();
      }
    });
    target.linearPaymentMethodXendit = Utils.findRequiredViewAsType(source, R.id.linear_payment_method_xendit, "field 'linearPaymentMethodXendit'", LinearLayout.class);
    target.linearPayNow = Utils.findRequiredViewAsType(source, R.id.linear_pay_now, "field 'linearPayNow'", LinearLayout.class);
    target.rvPaymentMethodXendit = Utils.findRequiredViewAsType(source, R.id.rv_payment_method_xendit, "field 'rvPaymentMethodXendit'", RecyclerView.class);
    target.linearTotalPayment = Utils.findRequiredViewAsType(source, R.id.linear_total_payment, "field 'linearTotalPayment'", LinearLayout.class);
    target.tvDisclaimer = Utils.findRequiredViewAsType(source, R.id.tv_disclaimer, "field 'tvDisclaimer'", TextView.class);
    target.linearAttachment = Utils.findRequiredViewAsType(source, R.id.linear_attachment, "field 'linearAttachment'", LinearLayout.class);
    target.linearAttachmentContent = Utils.findRequiredViewAsType(source, R.id.linear_attachment_content, "field 'linearAttachmentContent'", LinearLayout.class);
    target.tvNoAttachment = Utils.findRequiredViewAsType(source, R.id.tv_no_attachment, "field 'tvNoAttachment'", TextView.class);
    target.rvAttachment = Utils.findRequiredViewAsType(source, R.id.rv_attachment, "field 'rvAttachment'", RecyclerView.class);
    target.linearAttachProofOfTransfer = Utils.findRequiredViewAsType(source, R.id.linear_attach_proof_of_transfer, "field 'linearAttachProofOfTransfer'", LinearLayout.class);
    // Same pattern as the pay button: one lookup feeds both the typed field and the stored
    // listener view.
    view = Utils.findRequiredView(source, R.id.btn_attach_proof_of_transfer, "field 'btnAttachProofOfTransfer' and method 'btnAttachProofOfTransferClick'");
    target.btnAttachProofOfTransfer = Utils.castView(view, R.id.btn_attach_proof_of_transfer, "field 'btnAttachProofOfTransfer'", Button.class);
    view7f0a006b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnAttachProofOfTransferClick();
      }
    });
    // Bound only for its click. No field is assigned, so the description names just the method.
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
    PayInvoiceActivity target = this.target;
    // A second unbind call throws because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even if the activity object itself stays
    // reachable.
    target.linearStatus = null;
    target.tvTitle = null;
    target.tvStatus = null;
    target.rvPaymentSummary = null;
    target.linearDetailTotal = null;
    target.tvTotalBilling = null;
    target.tvTotalPaid = null;
    target.tvTotalOutstanding = null;
    target.tvTotalPayment = null;
    target.linearCountdown = null;
    target.tvHour = null;
    target.tvMinutes = null;
    target.tvSecond = null;
    target.linearPaymentInstruction = null;
    target.tvPaymentInstruction = null;
    target.linearDisclaimer = null;
    target.linearDetailTotalXendit = null;
    target.tvTotalXendit = null;
    target.tvAdminFee = null;
    target.tvTotalPaymentXendit = null;
    target.btnPayNow = null;
    target.linearPaymentMethodXendit = null;
    target.linearPayNow = null;
    target.rvPaymentMethodXendit = null;
    target.linearTotalPayment = null;
    target.tvDisclaimer = null;
    target.linearAttachment = null;
    target.linearAttachmentContent = null;
    target.tvNoAttachment = null;
    target.rvAttachment = null;
    target.linearAttachProofOfTransfer = null;
    target.btnAttachProofOfTransfer = null;

    // Removing the listeners breaks the views' reference to the activity through the anonymous
    // handlers.
    view7f0a0083.setOnClickListener(null);
    view7f0a0083 = null;
    view7f0a006b.setOnClickListener(null);
    view7f0a006b = null;
    view7f0a01a2.setOnClickListener(null);
    view7f0a01a2 = null;
  }
}
