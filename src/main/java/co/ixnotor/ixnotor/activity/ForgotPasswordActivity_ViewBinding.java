/*
 * Connects ForgotPasswordActivity's bound fields to views in the layout and routes clicks and the
 * checkbox change to its handler methods. The constructor finds each required view by id, casts it
 * into the target's field and, for views with a handler, keeps a reference and installs a
 * listener. unbind reverses this by nulling the target's fields and detaching the listeners. The
 * constructor needs the content view to be set already, and unbind can succeed only once.
 */
package co.ixnotor.ixnotor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

import com.google.android.material.textfield.TextInputEditText;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private ForgotPasswordActivity target;

  /**
   * References to views with listeners, kept so unbind can detach them after the target's fields
   * are nulled.
   */
  private View tvTowerView;
  private View tvFloorView;
  private View tvUnitView;
  private View cbPrivacyPolicyView;
  private View btnSubmitView;
  private View relativeBackgroundView;
  private View ivBackView;

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    // Uses the window's decor view as the search root, which covers the whole content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_tower, "field 'tvTower' and method 'tvTowerClick'");
    target.tvTower = Utils.castView(view, R.id.tv_tower, "field 'tvTower'", TextView.class);
    tvTowerView = view;
    // The debouncing listener stops rapid repeated taps from each reaching tvTowerClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvTowerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_floor, "field 'tvFloor' and method 'tvFloorClick'");
    target.tvFloor = Utils.castView(view, R.id.tv_floor, "field 'tvFloor'", TextView.class);
    tvFloorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvFloorClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unit, "field 'tvUnit' and method 'tvUnitClick'");
    target.tvUnit = Utils.castView(view, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    tvUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvUnitClick();
      }
    });
    // Fields with no handler are found and cast in one step and are not kept for unbinding.
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", TextInputEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.cb_privacy_policy, "field 'cbPrivacyPolicy' and method 'cbPrivacyPolicyChecked'");
    target.cbPrivacyPolicy = Utils.castView(view, R.id.cb_privacy_policy, "field 'cbPrivacyPolicy'", CheckBox.class);
    cbPrivacyPolicyView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.cbPrivacyPolicyChecked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'btnSubmitClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSubmitClick();
      }
    });
    target.rvTower = Utils.findRequiredViewAsType(source, R.id.rv_tower, "field 'rvTower'", RecyclerView.class);
    target.rvFloor = Utils.findRequiredViewAsType(source, R.id.rv_floor, "field 'rvFloor'", RecyclerView.class);
    target.rvUnit = Utils.findRequiredViewAsType(source, R.id.rv_unit, "field 'rvUnit'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.relative_background, "field 'relativeBackground' and method 'relativeBackgroundClick'");
    target.relativeBackground = Utils.castView(view, R.id.relative_background, "field 'relativeBackground'", RelativeLayout.class);
    relativeBackgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.relativeBackgroundClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'ivBackClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBackClick();
      }
    });
    target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nestedScroll'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // A second call fails fast instead of acting on views that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the target is marked unbound even though
    // later steps still run.
    this.target = null;

    target.tvTower = null;
    target.tvFloor = null;
    target.tvUnit = null;
    target.etEmail = null;
    target.etPhone = null;
    target.cbPrivacyPolicy = null;
    target.btnSubmit = null;
    target.rvTower = null;
    target.rvFloor = null;
    target.rvUnit = null;
    target.relativeBackground = null;
    target.ivBack = null;
    target.nestedScroll = null;

    // Each stored view drops its listener so it no longer calls back into the activity.
    tvTowerView.setOnClickListener(null);
    tvTowerView = null;
    tvFloorView.setOnClickListener(null);
    tvFloorView = null;
    tvUnitView.setOnClickListener(null);
    tvUnitView = null;
    ((CompoundButton) cbPrivacyPolicyView).setOnCheckedChangeListener(null);
    cbPrivacyPolicyView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    relativeBackgroundView.setOnClickListener(null);
    relativeBackgroundView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
