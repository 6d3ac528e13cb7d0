/*
 * Wires a BillingFragment to its inflated layout: the constructor fills seven view fields by id
 * and routes taps on the pay button to btnPayClick, and unbind reverses both. Each lookup throws
 * at once if the id is missing or the view has the wrong type, naming the quoted field or method
 * in the message.
 */
package co.ixnotor.ixnotor.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

/**
 * Binds BillingFragment's views and its pay button by id and releases them in unbind.
 */
public class BillingFragment_ViewBinding implements Unbinder {
    private BillingFragment target;

    /**
     * Kept only so unbind can detach the click listener, since the fragment has no field for the
     * button.
     */
    private View btnPayView;

    @UiThread
    public BillingFragment_ViewBinding(final BillingFragment target, View source) {
        this.target = target;

        View view;
        target.swipeLayoutBilling = Utils.findRequiredViewAsType(source, R.id.swipe_layout_billing, "field 'swipeLayoutBilling'", SwipeRefreshLayout.class);
        target.progressBarBilling = Utils.findRequiredViewAsType(source, R.id.progress_bar_billing, "field 'progressBarBilling'", ProgressBar.class);
        target.rvUnpaidInvoice = Utils.findRequiredViewAsType(source, R.id.rv_unpaid_invoice, "field 'rvUnpaidInvoice'", RecyclerView.class);
        target.tvEmptyUnpaidInvoice = Utils.findRequiredViewAsType(source, R.id.tv_empty_unpaid_invoice, "field 'tvEmptyUnpaidInvoice'", TextView.class);
        target.rvPaidInvoice = Utils.findRequiredViewAsType(source, R.id.rv_paid_invoice, "field 'rvPaidInvoice'", RecyclerView.class);
        target.tvEmptyPaidInvoice = Utils.findRequiredViewAsType(source, R.id.tv_empty_paid_invoice, "field 'tvEmptyPaidInvoice'", TextView.class);
        target.tvTotalPayment = Utils.findRequiredViewAsType(source, R.id.tv_total_payment, "field 'tvTotalPayment'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_pay, "method 'btnPayClick'");
        btnPayView = view;
        // ButterKnife's debouncing listener drops a second tap that arrives before the first is
        // handled, so one press cannot start payment twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnPayClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BillingFragment target = this.target;
        // Calling unbind twice throws, because target is already null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeLayoutBilling = null;
        target.progressBarBilling = null;
        target.rvUnpaidInvoice = null;
        target.tvEmptyUnpaidInvoice = null;
        target.rvPaidInvoice = null;
        target.tvEmptyPaidInvoice = null;
        target.tvTotalPayment = null;

        // Removing the listener stops the button from holding the anonymous listener, which refers
        // to the fragment.
        btnPayView.setOnClickListener(null);
        btnPayView = null;
    }
}
