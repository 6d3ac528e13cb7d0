/*
 * Wires the views of an AddVisitorActivity to its fields and routes their events to its handler
 * methods, all in the constructor, and undoes both in unbind. Every lookup is required, so a
 * layout that lacks one of these ids fails at bind time with the quoted description naming the
 * field or method. Views that carry a listener are also kept in this object's own fields. unbind
 * needs them to detach those listeners after the target's references are cleared, and the back and
 * contact views have no target field at all.
 */
package co.ixnotor.ixnotor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

public class AddVisitorActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null here to detect a second call.
   */
  private AddVisitorActivity target;

  /**
   * Holds the guest radio button so unbind can remove its checked-change listener. The other view
   * fields below do the same for their own listeners.
   */
  private View view7f0a02f6;

  private View view7f0a02f4;

  private View view7f0a0440;

  private View view7f0a04db;

  private View view7f0a019e;

  private View view7f0a0090;

  private View view7f0a01a2;

  private View view7f0a01ac;

  public AddVisitorActivity_ViewBinding(AddVisitorActivity target) {
    // Binds against the whole window decor view, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddVisitorActivity_ViewBinding(final AddVisitorActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rb_guest, "field 'rbGuest' and method 'rbGuestChecked'");
    target.rbGuest = Utils.castView(view, R.id.rb_guest, "field 'rbGuest'", RadioButton.class);
    view7f0a02f6 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.rbGuestChecked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_blacklist, "field 'rbBlacklist' and method 'rbBlacklistChecked'");
    target.rbBlacklist = Utils.castView(view, R.id.rb_blacklist, "field 'rbBlacklist'", RadioButton.class);
    view7f0a02f4 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.rbBlacklistChecked();
      }
    });
    target.linearAddBlacklist = Utils.findRequiredViewAsType(source, R.id.linear_add_blacklist, "field 'linearAddBlacklist'", LinearLayout.class);
    target.linearAddVisitor = Utils.findRequiredViewAsType(source, R.id.linear_add_visitor, "field 'linearAddVisitor'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'tvDateClick'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    view7f0a0440 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been handed
    // back to the main thread's queue, so a rapid double tap calls tvDateClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvDateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'tvTimeClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    view7f0a04db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvTimeClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etVisitorName = Utils.findRequiredViewAsType(source, R.id.et_visitor_name, "field 'etVisitorName'", EditText.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.etVehicleNumber = Utils.findRequiredViewAsType(source, R.id.et_vehicle_number, "field 'etVehicleNumber'", EditText.class);
    target.etNumberOfPeople = Utils.findRequiredViewAsType(source, R.id.et_number_of_people, "field 'etNumberOfPeople'", EditText.class);
    target.etVisitReason = Utils.findRequiredViewAsType(source, R.id.et_visit_reason, "field 'etVisitReason'", EditText.class);
    target.etBlacklistName = Utils.findRequiredViewAsType(source, R.id.et_blacklist_name, "field 'etBlacklistName'", EditText.class);
    target.etBlacklistReason = Utils.findRequiredViewAsType(source, R.id.et_blacklist_reason, "field 'etBlacklistReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add_photo, "field 'ivAddImage' and method 'addPhotoClick'");
    target.ivAddImage = Utils.castView(view, R.id.iv_add_photo, "field 'ivAddImage'", ImageView.class);
    view7f0a019e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addPhotoClick();
      }
    });
    target.rvAddImage = Utils.findRequiredViewAsType(source, R.id.rv_add_image, "field 'rvAddImage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'btnSubmitClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view7f0a0090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnSubmitClick();
      }
    });
    // The back view is looked up only for its click handler. No field on the target receives it,
    // so this binding's reference is the only handle used to detach the listener later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'ivBackClick'");
    view7f0a01a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_contact, "method 'ivContactClick'");
    view7f0a01ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivContactClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is nulled first. A second unbind call then
    // hits the null check and throws instead of clearing again.
    AddVisitorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer holds its views, and any later use of these
    // fields inside the activity sees null.
    target.rbGuest = null;
    target.rbBlacklist = null;
    target.linearAddBlacklist = null;
    target.linearAddVisitor = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.etVisitorName = null;
    target.etPhoneNumber = null;
    target.etVehicleNumber = null;
    target.etNumberOfPeople = null;
    target.etVisitReason = null;
    target.etBlacklistName = null;
    target.etBlacklistReason = null;
    target.ivAddImage = null;
    target.rvAddImage = null;
    target.btnSubmit = null;

    ((CompoundButton) view7f0a02f6).setOnCheckedChangeListener(null);
    view7f0a02f6 = null;
    ((CompoundButton) view7f0a02f4).setOnCheckedChangeListener(null);
    view7f0a02f4 = null;
    view7f0a0440.setOnClickListener(null);
    view7f0a0440 = null;
    view7f0a04db.setOnClickListener(null);
    view7f0a04db = null;
    view7f0a019e.setOnClickListener(null);
    view7f0a019e = null;
    view7f0a0090.setOnClickListener(null);
    view7f0a0090 = null;
    view7f0a01a2.setOnClickListener(null);
    view7f0a01a2 = null;
    view7f0a01ac.setOnClickListener(null);
    view7f0a01ac = null;
  }
}
