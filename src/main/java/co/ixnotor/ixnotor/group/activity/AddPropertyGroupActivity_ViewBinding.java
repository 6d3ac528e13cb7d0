/*
 * Wires AddPropertyGroupActivity's annotated fields and click handlers to its layout, and undoes
 * that wiring. The constructor finds each view by id under the source view, stores it in the
 * activity's package-visible field, and sets a debouncing click listener that calls the matching
 * handler. It keeps its own reference to every clicked view so unbind can remove the listeners
 * after the activity's fields are cleared. unbind may run only once.
 */
package co.ixnotor.ixnotor.group.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

public class AddPropertyGroupActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes it the marker that bindings are already cleared.
   */
  private AddPropertyGroupActivity target;

  /**
   * One reference per clicked view. iv_back and iv_close have no field in the activity, so these
   * references are the only way to reach their listeners when unbinding.
   */
  private View linearAddPropertyClickView;

  private View btnNextClickView;

  private View tvPropertyNameClickView;

  private View tvTowerClickView;

  private View tvFloorClickView;

  private View tvUnitClickView;

  private View btnSubmitClickView;

  private View ivBackClickView;

  private View ivCloseClickView;

  public AddPropertyGroupActivity_ViewBinding(AddPropertyGroupActivity target) {
    // Uses the window's decor view as the search root, so every view in the content layout can be
    // found. This works only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public AddPropertyGroupActivity_ViewBinding(final AddPropertyGroupActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field, so the exception thrown for a missing or wrongly
    // typed view says which binding failed.
    target.rvAddProperty = Utils.findRequiredViewAsType(source, R.id.rv_add_property, "field 'rvAddProperty'", RecyclerView.class);
    // A single lookup serves both the field and its listener, so both refer to the same view
    // instance.
    view = Utils.findRequiredView(source, R.id.linear_add_property, "field 'linearAddProperty' and method 'linearAddPropertyClick'");
    target.linearAddProperty = Utils.castView(view, R.id.linear_add_property, "field 'linearAddProperty'", LinearLayout.class);
    linearAddPropertyClickView = view;
    // The debouncing listener drops extra clicks that arrive before the current click has been
    // handled, so a fast double tap calls linearAddPropertyClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearAddPropertyClick();
      }
    });
    // Bound as a field only, with no listener, because the activity just changes its visibility.
    target.cardViewBtnNext = Utils.findRequiredViewAsType(source, R.id.card_view_btn_next, "field 'cardViewBtnNext'", CardView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'btnNextClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnNextClick();
      }
    });
    target.relativeBackground = Utils.findRequiredViewAsType(source, R.id.relative_background, "field 'relativeBackground'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_property_name, "field 'tvPropertyName' and method 'tvPropertyNameClick'");
    target.tvPropertyName = Utils.castView(view, R.id.tv_property_name, "field 'tvPropertyName'", TextView.class);
    tvPropertyNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvPropertyNameClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tower, "field 'tvTower' and method 'tvTowerClick'");
    target.tvTower = Utils.castView(view, R.id.tv_tower, "field 'tvTower'", TextView.class);
    tvTowerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvTowerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_floor, "field 'tvFloor' and method 'tvFloorClick'");
    target.tvFloor = Utils.castView(view, R.id.tv_floor, "field 'tvFloor'", TextView.class);
    tvFloorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvFloorClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unit, "field 'tvUnit' and method 'tvUnitClick'");
    target.tvUnit = Utils.castView(view, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    tvUnitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvUnitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'btnSubmitClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSubmitClick();
      }
    });
    // Bound only to a method, so there is no castView and no field assignment.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'ivBackClick'");
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'ivCloseClick'");
    ivCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddPropertyGroupActivity target = this.target;
    // A second call throws instead of failing later on the already nulled view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity no longer points at views of a layout that has been
    // torn down.
    target.rvAddProperty = null;
    target.linearAddProperty = null;
    target.cardViewBtnNext = null;
    target.btnNext = null;
    target.relativeBackground = null;
    target.tvPropertyName = null;
    target.tvTower = null;
    target.tvFloor = null;
    target.tvUnit = null;
    target.btnSubmit = null;

    // Each listener holds the final target, so removing it stops the view from keeping the
    // activity reachable.
    linearAddPropertyClickView.setOnClickListener(null);
    linearAddPropertyClickView = null;
    btnNextClickView.setOnClickListener(null);
    btnNextClickView = null;
    tvPropertyNameClickView.setOnClickListener(null);
    tvPropertyNameClickView = null;
    tvTowerClickView.setOnClickListener(null);
    tvTowerClickView = null;
    tvFloorClickView.setOnClickListener(null);
    tvFloorClickView = null;
    tvUnitClickView.setOnClickListener(null);
    tvUnitClickView = null;
    btnSubmitClickView.setOnClickListener(null);
    btnSubmitClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    ivCloseClickView.setOnClickListener(null);
    ivCloseClickView = null;
  }
}
