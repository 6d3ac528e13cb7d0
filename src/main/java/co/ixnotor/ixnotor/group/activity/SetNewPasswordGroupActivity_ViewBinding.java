/*
 * Connects the password screen's fields and click handlers to the views under a given root, and
 * unbind releases them again. The constructor looks up each view by id, stores the four eye icons,
 * the title and the two text fields into the activity, and attaches debounced click listeners that
 * call the activity's handler methods. The listened-to views are also kept here so unbind can
 * remove their listeners.
 */
package co.ixnotor.ixnotor.group.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

public class SetNewPasswordGroupActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private SetNewPasswordGroupActivity target;

  private View ivNewEyesOffView;
  private View ivNewEyesOnView;
  private View ivConfirmEyesOffView;
  private View ivConfirmEyesOnView;
  /**
   * The back and next views have no field in the activity; they are held only so their listeners
   * can be removed.
   */
  private View ivBackView;
  private View btnNextView;

  public SetNewPasswordGroupActivity_ViewBinding(SetNewPasswordGroupActivity target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public SetNewPasswordGroupActivity_ViewBinding(final SetNewPasswordGroupActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field so a missing view or wrong type can be reported.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_new_eyes_off, "field 'ivNewEyesOff' and method 'ivNewEyesOffClick'");
    target.ivNewEyesOff = Utils.castView(view, R.id.iv_new_eyes_off, "field 'ivNewEyesOff'", ImageView.class);
    ivNewEyesOffView = view;
    // DebouncingOnClickListener ignores further clicks for a short interval after one is handled,
    // which keeps a double tap from firing a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivNewEyesOffClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_new_eyes_on, "field 'ivNewEyesOn' and method 'ivNewEyesOnClick'");
    target.ivNewEyesOn = Utils.castView(view, R.id.iv_new_eyes_on, "field 'ivNewEyesOn'", ImageView.class);
    ivNewEyesOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivNewEyesOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_confirm_eyes_off, "field 'ivConfirmEyesOff' and method 'ivConfirmEyesOffClick'");
    target.ivConfirmEyesOff = Utils.castView(view, R.id.iv_confirm_eyes_off, "field 'ivConfirmEyesOff'", ImageView.class);
    ivConfirmEyesOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivConfirmEyesOffClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_confirm_eyes_on, "field 'ivConfirmEyesOn' and method 'ivConfirmEyesOnClick'");
    target.ivConfirmEyesOn = Utils.castView(view, R.id.iv_confirm_eyes_on, "field 'ivConfirmEyesOn'", ImageView.class);
    ivConfirmEyesOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivConfirmEyesOnClick();
      }
    });
    // The back icon is bound only for its click.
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
    SetNewPasswordGroupActivity target = this.target;
    // Unbinding twice throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etNewPassword = null;
    target.etConfirmPassword = null;
    target.ivNewEyesOff = null;
    target.ivNewEyesOn = null;
    target.ivConfirmEyesOff = null;
    target.ivConfirmEyesOn = null;

    // Clearing each listener drops the view's reference to the activity through the anonymous
    // listener.
    ivNewEyesOffView.setOnClickListener(null);
    ivNewEyesOffView = null;
    ivNewEyesOnView.setOnClickListener(null);
    ivNewEyesOnView = null;
    ivConfirmEyesOffView.setOnClickListener(null);
    ivConfirmEyesOffView = null;
    ivConfirmEyesOnView.setOnClickListener(null);
    ivConfirmEyesOnView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
