/*
 * Connects the view fields and click handlers of InvoiceDetailActivity to a layout and later
 * releases them. A constructor looks up each required view by id, checks its type and assigns it
 * to the activity's package-private field. It also attaches debouncing click listeners that call
 * btnPayNowClick and ivBackClick, and unbind reverses this by nulling every field and detaching
 * the listeners. The binding holds the target and the two clickable views between these steps, so
 * unbind may run only once per binding.
 */
package co.ixnotor.ixnotor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

public class InvoiceDetailActivity_ViewBinding implements Unbinder {
  private InvoiceDetailActivity target;

  private View btnPayNowView;

  private View ivBackView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * when this is constructed.
   */
  public InvoiceDetailActivity_ViewBinding(InvoiceDetailActivity target){
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException, naming the quoted field or method, when a required
   * id is missing or its view has the wrong class. A layout change that drops or retypes one of
   * these ids therefore fails at bind time rather than later.
   */
  public InvoiceDetailActivity_ViewBinding(InvoiceDetailActivity target, View source){
    this.target = target;

    target.swipeLayoutInvoiceDetail = Utils.findRequiredViewAsType(source, R.id.swipe_layout_invoice_detail,
            "field 'swipeLayoutInvoiceDetail'", SwipeRefreshLayout.class);

    target.linearInvoiceNumber = Utils.findRequiredViewAsType(source,
            R.id.linear_invoice_number, "field 'linearInvoiceNumber'", LinearLayout.class);
    target.tvInvoiceNumber = Utils.findRequiredViewAsType(source,
            R.id.tv_invoice_number, "field 'tvInvoiceNumber'", TextView.class);
    target.tvInvoiceName = Utils.findRequiredViewAsType(source,
            R.id.tv_invoice_name, "field 'tvInvoiceName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source,
            R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvBillTo = Utils.findRequiredViewAsType(source,
            R.id.tv_bill_to, "field 'tvBillTo'", TextView.class);

    target.linearInvoiceOutstanding = Utils.findRequiredViewAsType(source, R.id.linear_invoice_outstanding,
            "field 'linearInvoiceOutstanding'", LinearLayout.class);
    target.tvInvoiceOutstanding = Utils.findRequiredViewAsType(source,
            R.id.tv_invoice_outstanding, "field 'tvInvoiceOutstanding'", TextView.class);

    target.linearStatus = Utils.findRequiredViewAsType(source,
            R.id.linear_status, "field 'linearStatus'", LinearLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source,
            R.id.tv_status, "field 'tvStatus'", TextView.class);

    //invoice billing item
    target.linearInvoiceBillingItem = Utils.findRequiredViewAsType(source,
            R.id.linear_invoice_billing_item, "field 'linearInvoiceBillingItem'", LinearLayout.class);
    target.tvTitleInvoiceBillingItem = Utils.findRequiredViewAsType(source,
            R.id.tv_title_invoice_billing_item, "field 'tvTitleInvoiceBillingItem'", TextView.class);
    target.rvInvoiceBillingItem = Utils.findRequiredViewAsType(source,
            R.id.rv_invoice_billing_item, "field 'rvInvoiceBillingItem'", RecyclerView.class);
    target.tvSubTotalInvoiceBillingItem = Utils.findRequiredViewAsType(source,
            R.id.tv_sub_total_invoice_billing_item, "field 'tvSubTotalInvoiceBillingItem'", TextView.class);

    //admin billing
    target.linearAdminBilling = Utils.findRequiredViewAsType(source,
            R.id.linear_admin_billing, "field 'linearAdminBilling'", LinearLayout.class);
    target.rvAdminBilling = Utils.findRequiredViewAsType(source,
            R.id.rv_admin_billing, "field 'rvAdminBilling'", RecyclerView.class);

    //other billing
    target.linearOtherBilling = Utils.findRequiredViewAsType(source,
            R.id.linear_other_billing, "field 'linearOtherBilling'", LinearLayout.class);
    target.tvTitleOtherBilling = Utils.findRequiredViewAsType(source,
            R.id.tv_title_other_billing, "field 'tvTitleOtherBilling'", TextView.class);
    target.rvOtherBilling = Utils.findRequiredViewAsType(source,
            R.id.rv_other_billing, "field 'rvOtherBilling'", RecyclerView.class);
    target.tvTotalOtherBilling = Utils.findRequiredViewAsType(source,
            R.id.tv_total_other_billing, "field 'tvTotalOtherBilling'", TextView.class);

    //payment history
    target.linearPaymentHistory = Utils.findRequiredViewAsType(source,
            R.id.linear_payment_history, "field 'linearPaymentHistory'", LinearLayout.class);
    target.rvPaymentHistory = Utils.findRequiredViewAsType(source,
            R.id.rv_payment_history, "field 'rvPaymentHistory'", RecyclerView.class);

    //for pay now
    target.linearPayNow = Utils.findRequiredViewAsType(source,
            R.id.linear_pay_now, "field 'linearPayNow'", LinearLayout.class);

    View view;
    // The pay-now button is both a field and a click target, so it is found once, cast for the
    // field, and kept in btnPayNowView for listener removal in unbind.
    view = Utils.findRequiredView(source, R.id.btn_pay_now,
            "field 'btnPayNow' and method 'btnPayNowClick'");
    target.btnPayNow = Utils.castView(view, R.id.btn_pay_now, "field 'btnPayNow'", Button.class);
    btnPayNowView = view;
    // The debouncing listener ignores further clicks until the main thread has processed the
    // current one, limiting duplicate PaymentMethodActivity launches from a fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.btnPayNowClick();
      }
    });

    // The back arrow has only a click method and no field, so the view is kept solely to detach
    // its listener later.
    view = Utils.findRequiredView(source, R.id.iv_back,
            "method 'ivBackClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.ivBackClick();
      }
    });

  }

  @Override
  public void unbind() {
    InvoiceDetailActivity target = this.target;
    // A second unbind call finds target already null and throws, so the owner must call unbind
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as spent before the fields are released.
    this.target = null;

    // Nulling each field drops the activity's references to the view tree, so no view field may be
    // used after unbind.
    target.swipeLayoutInvoiceDetail = null;

    target.linearInvoiceNumber = null;
    target.tvInvoiceNumber = null;
    target.tvInvoiceName = null;
    target.tvDate = null;
    target.tvBillTo = null;

    target.linearInvoiceOutstanding = null;
    target.tvInvoiceOutstanding = null;

    target.linearStatus = null;
    target.tvStatus = null;

    //invoice billing item
    target.linearInvoiceBillingItem = null;
    target.tvTitleInvoiceBillingItem = null;
    target.rvInvoiceBillingItem = null;
    target.tvSubTotalInvoiceBillingItem = null;

    //admin billing
    target.linearAdminBilling = null;
    target.rvAdminBilling = null;

    //other billing
    target.linearOtherBilling = null;
    target.tvTitleOtherBilling = null;
    target.rvOtherBilling = null;
    target.tvTotalOtherBilling = null;

    //payment history
    target.linearPaymentHistory = null;
    target.rvPaymentHistory = null;

    target.linearPayNow = null;
    target.btnPayNow = null;

    // Each listener captures target, so removing them keeps the activity from staying reachable
    // through its views.
    btnPayNowView.setOnClickListener(null);
    btnPayNowView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
