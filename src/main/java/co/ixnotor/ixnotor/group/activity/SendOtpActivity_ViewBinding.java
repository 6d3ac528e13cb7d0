/*
 * Binds SendOtpActivity's code field, resend link, countdown label and title to their layout
 * views. It routes clicks on the resend link, back icon and next button to tvResendCodeClick,
 * ivBackClick and btnNextClick. Every lookup is required, so a missing id or wrong view type
 * throws during binding, with the description naming the member. unbind detaches the three
 * listeners and clears the fields, and a second call throws.
 */
package co.ixnotor.ixnotor.group.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

import com.google.android.material.textfield.TextInputEditText;

public class SendOtpActivity_ViewBinding implements Unbinder {
    private SendOtpActivity target;

    private View tvResendCodeView;
    private View ivBackView;
    private View btnNextView;

    /**
     * Binding starts from the decor view, so setContentView must already have run, as it does in
     * onCreate.
     */
    public SendOtpActivity_ViewBinding(SendOtpActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SendOtpActivity_ViewBinding(final SendOtpActivity target, View source) {
        this.target = target;

        View view;
        target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_otp, "field 'etVerificationCode'", TextInputEditText.class);
        // The resend link is both a field and a click target, so the raw view is also kept in
        // tvResendCodeView, where unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.tv_resend_code, "field 'tvResendCode' and method 'tvResendCodeClick'");
        target.tvResendCode = Utils.castView(view, R.id.tv_resend_code, "field 'tvResendCode'", TextView.class);
        tvResendCodeView = view;
        // The debouncing listener ignores repeat taps until the next frame, which keeps a quick
        // double tap from sending two resend requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvResendCodeClick();
            }
        });
        target.tvResendCodeCount = Utils.findRequiredViewAsType(source, R.id.tv_resend_code_count, "field 'tvResendCodeCount'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'ivBackClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivBackClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'btnNextClick'");
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnNextClick();
            }
        });
    }

    @Override
    public void unbind() {
        SendOtpActivity target = this.target;
        // Clearing target before the views means a repeated unbind throws here instead of calling
        // setOnClickListener on a null field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etVerificationCode = null;
        target.tvResendCode = null;
        target.tvResendCodeCount = null;
        target.tvTitle = null;

        tvResendCodeView.setOnClickListener(null);
        tvResendCodeView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
    }
}
