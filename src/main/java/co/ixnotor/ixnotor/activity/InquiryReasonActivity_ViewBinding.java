/*
 * Connects InquiryReasonActivity's annotated fields and click handlers to the views of its layout,
 * and later removes that connection. The constructor looks up each required view by id, stores it
 * in the target's field and attaches a debouncing click listener that forwards to the matching
 * handler. The five clicked views are also kept here, so unbind can remove their listeners after
 * the target's fields are cleared. unbind may run only once per instance.
 */
package co.ixnotor.ixnotor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

public class InquiryReasonActivity_ViewBinding implements Unbinder {
    private InquiryReasonActivity target;

    private View view2131361901;
    private View view2131361927;
    private View view2131361926;
    private View view2131361928;
    private View view2131362210;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set, as ButterKnife.bind does after setContentView.
     */
    public InquiryReasonActivity_ViewBinding(InquiryReasonActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InquiryReasonActivity_ViewBinding(final InquiryReasonActivity target, View source) {
        this.target = target;

        View view;
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
        target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
        // Each view is looked up once and used for both the field and the listener. The quoted
        // text names the field and the method so that a missing or wrongly typed view can be
        // reported.
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'cancelInquiryApi'");
        target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
        view2131361901 = view;
        // DebouncingOnClickListener ignores a further click that arrives before the first one's
        // handling completes, which limits double submission of the same request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancelInquiryApi();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_reject_billing, "field 'btnRejectBilling' and method 'rejectBillingApi'");
        target.btnRejectBilling = Utils.castView(view, R.id.btn_reject_billing, "field 'btnRejectBilling'", Button.class);
        view2131361926 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rejectBillingApi();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_request_reschedule, "field 'btnRequestReschedule' and method 'requestRescheduleApi'");
        target.btnRequestReschedule = Utils.castView(view, R.id.btn_request_reschedule, "field 'btnRequestReschedule'", Button.class);
        view2131361928 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.requestRescheduleApi();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_reject_work, "field 'btnRejectWork' and method 'rejectWorkApi'");
        target.btnRejectWork = Utils.castView(view, R.id.btn_reject_work, "field 'btnRejectWork'", Button.class);
        view2131361927 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rejectWorkApi();
            }
        });
        // The back arrow has a click handler but no field in the activity, so only its view is
        // kept here.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'ivBackClick'");
        view2131362210 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivBackClick();
            }
        });
    }

    @Override
    public void unbind() {
        InquiryReasonActivity target = this.target;
        // A second call throws, because target is set to null right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvReason = null;
        target.etReason = null;
        target.btnCancel = null;
        target.btnRejectBilling = null;
        target.btnRequestReschedule = null;
        target.btnRejectWork = null;

        // Removing the listeners stops the views from keeping the activity reachable through the
        // anonymous listener classes.
        view2131361901.setOnClickListener(null);
        view2131361901 = null;
        view2131361926.setOnClickListener(null);
        view2131361926 = null;
        view2131361928.setOnClickListener(null);
        view2131361928 = null;
        view2131361927.setOnClickListener(null);
        view2131361927 = null;
        view2131362210.setOnClickListener(null);
        view2131362210 = null;
    }
}
