/*
 * Connects a CodeOtpActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields, and attaches debounced click listeners that forward to the
 * activity's handler methods. unbind reverses this: it nulls the activity's fields and detaches
 * every listener, so neither side keeps the other reachable. A binding can be unbound only once.
 */
package co.ixnotor.ixnotor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

public class CodeOtpActivity_ViewBinding implements Unbinder {
  private CodeOtpActivity target;

  /**
   * These holders keep each view that carries a listener, so unbind can detach it later. They
   * include iv_back and btn_login, which the activity has no field for.
   */
  private View ivEyesOffView;

  private View ivEyesOnView;

  private View tvResendPasswordView;

  private View ivBackView;

  private View btnLoginView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public CodeOtpActivity_ViewBinding(CodeOtpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CodeOtpActivity_ViewBinding(final CodeOtpActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes the lookup fail, and the quoted description
    // names the field in the error.
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is an ImageView before it is stored.
    view = Utils.findRequiredView(source, R.id.iv_eyes_off, "field 'ivEyesOff' and method 'ivEyesOffClick'");
    target.ivEyesOff = Utils.castView(view, R.id.iv_eyes_off, "field 'ivEyesOff'", ImageView.class);
    ivEyesOffView = view;
    // The debouncing listener suppresses rapid repeat clicks, so the activity handler does not
    // fire twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivEyesOffClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eyes_on, "field 'ivEyesOn' and method 'ivEyesOnClick'");
    target.ivEyesOn = Utils.castView(view, R.id.iv_eyes_on, "field 'ivEyesOn'", ImageView.class);
    ivEyesOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivEyesOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_resend_password, "field 'tvResendPassword' and method 'tvResendPasswordClick'");
    target.tvResendPassword = Utils.castView(view, R.id.tv_resend_password, "field 'tvResendPassword'", TextView.class);
    tvResendPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvResendPasswordClick();
      }
    });
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.tvMinutes = Utils.findRequiredViewAsType(source, R.id.tv_minutes, "field 'tvMinutes'", TextView.class);
    target.tvHours = Utils.findRequiredViewAsType(source, R.id.tv_hours, "field 'tvHours'", TextView.class);
    target.linearCountDown = Utils.findRequiredViewAsType(source, R.id.linear_count_down, "field 'linearCountDown'", LinearLayout.class);
    // iv_back and btn_login are click targets only; no activity field receives them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'ivBackClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'btnLoginClick'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnLoginClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied and cleared before anything else, so a second unbind call fails the
    // null check instead of touching stale views.
    CodeOtpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEmail = null;
    target.etPassword = null;
    target.ivEyesOff = null;
    target.ivEyesOn = null;
    target.tvResendPassword = null;
    target.tvSecond = null;
    target.tvMinutes = null;
    target.tvHours = null;
    target.linearCountDown = null;

    // Detaching each listener stops the anonymous classes from calling into the activity, and
    // nulling the holder leaves the binding with no views.
    ivEyesOffView.setOnClickListener(null);
    ivEyesOffView = null;
    ivEyesOnView.setOnClickListener(null);
    ivEyesOnView = null;
    tvResendPasswordView.setOnClickListener(null);
    tvResendPasswordView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
