/*
 * Butter Knife view binding for InformationPropertyActivity. Two views are bound only as fields.
 * The four menu rows are each found once, cast to RelativeLayout for the activity's field, and
 * given a debounced listener that calls the matching click method. The back icon gets a listener
 * only. unbind clears all six fields and all five listeners, and a second call throws.
 */
package co.ixnotor.ixnotor.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

public class InformationPropertyActivity_ViewBinding implements Unbinder {
  private InformationPropertyActivity target;

  private View relativeAboutPropertyView;

  private View relativeHouseRulesView;

  private View relativeEmergencyProcedureView;

  private View relativeEmergencyContactView;

  private View ivBackView;

  public InformationPropertyActivity_ViewBinding(InformationPropertyActivity target) {
    // The decor view holds the content only after setContentView, so this constructor must come
    // after it.
    this(target, target.getWindow().getDecorView());
  }

  public InformationPropertyActivity_ViewBinding(final InformationPropertyActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    // The description names both the field and the method, so a missing id produces an error that
    // mentions both uses.
    view = Utils.findRequiredView(source, R.id.relative_about_property, "field 'relativeAboutProperty' and method 'relativeAboutPropertyClick'");
    // castView throws if the found view is not a RelativeLayout, so the layout type and the field
    // type have to match.
    target.relativeAboutProperty = Utils.castView(view, R.id.relative_about_property, "field 'relativeAboutProperty'", RelativeLayout.class);
    // The binding keeps its own reference because unbind nulls the activity's field before
    // removing listeners.
    relativeAboutPropertyView = view;
    // Debouncing drops rapid repeat taps, so a double tap starts AboutPropertyActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.relativeAboutPropertyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_house_rules, "field 'relativeHouseRules' and method 'relativeHouseRulesClick'");
    target.relativeHouseRules = Utils.castView(view, R.id.relative_house_rules, "field 'relativeHouseRules'", RelativeLayout.class);
    relativeHouseRulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.relativeHouseRulesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_emergency_procedure, "field 'relativeEmergencyProcedure' and method 'relativeEmergencyProcedureClick'");
    target.relativeEmergencyProcedure = Utils.castView(view, R.id.relative_emergency_procedure, "field 'relativeEmergencyProcedure'", RelativeLayout.class);
    relativeEmergencyProcedureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.relativeEmergencyProcedureClick();
      }
    });
    // This row's click builds its dialog from cached contacts, which the activity shows only when
    // that list is non-empty.
    view = Utils.findRequiredView(source, R.id.relative_emergency_contact, "field 'relativeEmergencyContact' and method 'relativeEmergencyContactClick'");
    target.relativeEmergencyContact = Utils.castView(view, R.id.relative_emergency_contact, "field 'relativeEmergencyContact'", RelativeLayout.class);
    relativeEmergencyContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.relativeEmergencyContactClick();
      }
    });
    // The back icon is bound for its click only and has no field on the activity.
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
    InformationPropertyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail at the check above.
    this.target = null;

    // Fields are cleared before listeners, but the stored view references stay valid, so the
    // detaching below still works.
    target.tvTitle = null;
    target.swipeRefresh = null;
    target.relativeAboutProperty = null;
    target.relativeHouseRules = null;
    target.relativeEmergencyProcedure = null;
    target.relativeEmergencyContact = null;

    // Detaching each listener releases the anonymous class that captured the activity, so the
    // views no longer keep it reachable.
    relativeAboutPropertyView.setOnClickListener(null);
    relativeAboutPropertyView = null;
    relativeHouseRulesView.setOnClickListener(null);
    relativeHouseRulesView = null;
    relativeEmergencyProcedureView.setOnClickListener(null);
    relativeEmergencyProcedureView = null;
    relativeEmergencyContactView.setOnClickListener(null);
    relativeEmergencyContactView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
