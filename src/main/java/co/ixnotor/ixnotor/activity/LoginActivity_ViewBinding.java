/*
 * Connects LoginActivity's fields and click handlers to its layout. The constructor finds each
 * view by id, assigns typed references into the activity's fields, and attaches a debouncing click
 * listener, which drops rapid repeat clicks, to the five clickable views; each listener calls the
 * matching activity method. Views that have a field and a handler are found once and then cast, so
 * both share one lookup. unbind may run only once: it drops the target first, nulls every field
 * and then removes each listener.
 */
package co.ixnotor.ixnotor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These five references exist only so unbind can detach the listeners attached in the
   * constructor.
   */
  private View view7f0a01b3;

  private View view7f0a045a;

  private View view7f0a01b4;

  private View view7f0a0075;

  private View view7f0a0079;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.tvLoginKet = Utils.findRequiredViewAsType(source, R.id.tv_login_ket, "field 'tvLoginKet'", TextView.class);
    target.tvPasswordKet = Utils.findRequiredViewAsType(source, R.id.tv_password_ket, "field 'tvPasswordKet'", TextView.class);
    // The description names both the field and the method so a missing view reports both; castView
    // then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_forgot_password, "field 'tvForgotPassword' and method 'tvForgotPasswordClickClick'");
    target.tvForgotPassword = Utils.castView(view, R.id.tv_forgot_password, "field 'tvForgotPassword'", TextView.class);
    view7f0a045a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvForgotPasswordClickClick();
      }
    });
    // Plain fields with no click handler.
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_eyes_off, "field 'ivEyesOff' and method 'ivEyesOffClick'");
    target.ivEyesOff = Utils.castView(view, R.id.iv_eyes_off, "field 'ivEyesOff'", ImageView.class);
    view7f0a01b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivEyesOffClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eyes_on, "field 'ivEyesOn' and method 'ivEyesOnClick'");
    target.ivEyesOn = Utils.castView(view, R.id.iv_eyes_on, "field 'ivEyesOn'", ImageView.class);
    view7f0a01b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivEyesOnClick();
      }
    });
    target.ivCopyright = Utils.findRequiredViewAsType(source, R.id.iv_copyright, "field 'ivCopyright'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_create_account, "field 'btnCreateAccount' and method 'btnCreateAccountClick'");
    target.btnCreateAccount = Utils.castView(view, R.id.btn_create_account, "field 'btnCreateAccount'", Button.class);
    view7f0a0075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCreateAccountClick();
      }
    });
    // The login button has a handler but no field in the activity, so only the listener reference
    // is kept.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'btnLoginClick'");
    view7f0a0079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnLoginClick();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeated call fails here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoginKet = null;
    target.tvPasswordKet = null;
    target.tvForgotPassword = null;
    target.etEmail = null;
    target.etPassword = null;
    target.ivEyesOff = null;
    target.ivEyesOn = null;
    target.ivCopyright = null;
    target.btnCreateAccount = null;

    // Listeners are removed from the held views, since the activity fields for these views are
    // already null.
    view7f0a045a.setOnClickListener(null);
    view7f0a045a = null;
    view7f0a01b3.setOnClickListener(null);
    view7f0a01b3 = null;
    view7f0a01b4.setOnClickListener(null);
    view7f0a01b4 = null;
    view7f0a0075.setOnClickListener(null);
    view7f0a0075 = null;
    view7f0a0079.setOnClickListener(null);
    view7f0a0079 = null;
  }
}
