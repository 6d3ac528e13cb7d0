/*
 * Wires CreateAccountGroupActivity's fields and handlers to its layout. It finds the two inputs
 * and the title by id, gives the privacy checkbox a checked-change listener, and gives Next and
 * Back debouncing click listeners. unbind clears them all and throws if called a second time.
 */
package co.ixnotor.ixnotor.group.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

import com.google.android.material.textfield.TextInputEditText;

public class CreateAccountGroupActivity_ViewBinding implements Unbinder {
  private CreateAccountGroupActivity target;

  /**
   * Kept so unbind can remove the checked-change listener after the activity's checkbox field has
   * been cleared.
   */
  private View cbPrivacyPolicyView;

  private View btnNextView;

  private View ivBackView;

  public CreateAccountGroupActivity_ViewBinding(CreateAccountGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateAccountGroupActivity_ViewBinding(final CreateAccountGroupActivity target,
      View source) {
    this.target = target;

    View view;
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", TextInputEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextInputEditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_privacy_policy, "field 'cbPrivacyPolicy' and method 'cbPrivacyPolicyChecked'");
    target.cbPrivacyPolicy = Utils.castView(view, R.id.cb_privacy_policy, "field 'cbPrivacyPolicy'", CheckBox.class);
    cbPrivacyPolicyView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.cbPrivacyPolicyChecked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'btnNextClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnNextClick();
      }
    });
    // Bound only to a method, so the activity gets no field for this view.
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
    CreateAccountGroupActivity target = this.target;
    // Guards against a second unbind, since the view references below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEmail = null;
    target.etPhone = null;
    target.tvTitle = null;
    target.cbPrivacyPolicy = null;
    target.btnNext = null;

    ((CompoundButton) cbPrivacyPolicyView).setOnCheckedChangeListener(null);
    cbPrivacyPolicyView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
