/*
 * Connects VisitorDetailActivity's annotated fields and click handlers to the views in its
 * inflated layout, and later detaches them. The constructor looks up each required view by id,
 * casts it to the field's type and assigns it; a missing or wrongly typed view fails with the
 * given field description. Four clickable views also get listeners that forward to the activity's
 * handler methods. unbind clears every field and removes those listeners, and it may run only
 * once.
 */
package co.ixnotor.ixnotor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class VisitorDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, which also marks the bindings as cleared.
   */
  private VisitorDetailActivity target;

  /**
   * Clickable views kept only so that unbind can remove their listeners.
   */
  private View view2131362210;

  private View view2131362277;

  private View view2131361910;

  private View view2131361906;

  public VisitorDetailActivity_ViewBinding(VisitorDetailActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public VisitorDetailActivity_ViewBinding(final VisitorDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNameVisitor = Utils.findRequiredViewAsType(source, R.id.tv_name_visitor, "field 'tvNameVisitor'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // Looked up untyped first because the same view serves both as the field and as the listener
    // host; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.iv_user, "field 'ivUser' and method 'ivUserClick'");
    target.ivUser = Utils.castView(view, R.id.iv_user, "field 'ivUser'", CircleImageView.class);
    view2131362277 = view;
    // The debouncing wrapper limits rapid repeated taps from reaching the handler; the click goes
    // to the activity captured as the final target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivUserClick();
      }
    });
    target.tvBlacklist = Utils.findRequiredViewAsType(source, R.id.tv_blacklist, "field 'tvBlacklist'", TextView.class);
    target.linearBlacklist = Utils.findRequiredViewAsType(source, R.id.linear_blacklist, "field 'linearBlacklist'", LinearLayout.class);
    target.linearAction = Utils.findRequiredViewAsType(source, R.id.linear_action, "field 'linearAction'", LinearLayout.class);
    target.linearVisitDetail = Utils.findRequiredViewAsType(source, R.id.linear_visit_detail, "field 'linearVisitDetail'", LinearLayout.class);
    target.linearEstimation = Utils.findRequiredViewAsType(source, R.id.linear_estimation, "field 'linearEstimation'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'btnDeleteClick'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    view2131361910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnDeleteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_check_out, "field 'btnCheckOut' and method 'btnCheckOutClick'");
    target.btnCheckOut = Utils.castView(view, R.id.btn_check_out, "field 'btnCheckOut'", Button.class);
    view2131361906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCheckOutClick();
      }
    });
    target.tvAddBy = Utils.findRequiredViewAsType(source, R.id.tv_add_by, "field 'tvAddBy'", TextView.class);
    target.tvPhoneNumberVisitor = Utils.findRequiredViewAsType(source, R.id.tv_phone_number_visitor, "field 'tvPhoneNumberVisitor'", TextView.class);
    target.tvVehicleNumber = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_number, "field 'tvVehicleNumber'", TextView.class);
    target.tvIdentityNumber = Utils.findRequiredViewAsType(source, R.id.tv_identity_number, "field 'tvIdentityNumber'", TextView.class);
    target.tvNumberOfPeople = Utils.findRequiredViewAsType(source, R.id.tv_number_of_people, "field 'tvNumberOfPeople'", TextView.class);
    target.tvVisitReason = Utils.findRequiredViewAsType(source, R.id.tv_visit_reason, "field 'tvVisitReason'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCheckIn = Utils.findRequiredViewAsType(source, R.id.tv_check_in, "field 'tvCheckIn'", TextView.class);
    target.tvCheckOut = Utils.findRequiredViewAsType(source, R.id.tv_check_out, "field 'tvCheckOut'", TextView.class);
    // The back icon has a handler but no field, so it is looked up without any cast.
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
    VisitorDetailActivity target = this.target;
    // A second unbind fails loudly here instead of clearing fields on an activity that is already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call hits the guard above.
    this.target = null;

    target.tvTitle = null;
    target.tvNameVisitor = null;
    target.tvStatus = null;
    target.ivUser = null;
    target.tvBlacklist = null;
    target.linearBlacklist = null;
    target.linearAction = null;
    target.linearVisitDetail = null;
    target.linearEstimation = null;
    target.btnDelete = null;
    target.btnCheckOut = null;
    target.tvAddBy = null;
    target.tvPhoneNumberVisitor = null;
    target.tvVehicleNumber = null;
    target.tvIdentityNumber = null;
    target.tvNumberOfPeople = null;
    target.tvVisitReason = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tvCheckIn = null;
    target.tvCheckOut = null;

    // Listeners are removed so that, after unbinding, the views no longer reach the activity
    // through the anonymous listener classes.
    view2131362277.setOnClickListener(null);
    view2131362277 = null;
    view2131361910.setOnClickListener(null);
    view2131361910 = null;
    view2131361906.setOnClickListener(null);
    view2131361906 = null;
    view2131362210.setOnClickListener(null);
    view2131362210 = null;
  }
}
