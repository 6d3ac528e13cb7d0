/*
 * Connects a CreateInquiryVehicleRegistrationFragment to the views of its inflated layout and
 * later detaches it. The constructor looks up each required view by id in the source view, casts
 * it to the field's type and stores it on the fragment. For four of those views it also installs a
 * debouncing click listener that forwards to a method on the fragment. unbind may run only once,
 * after the constructor: it nulls every view field on the fragment, then clears the four listeners
 * and the view references kept for them, so the fragment no longer holds the view hierarchy.
 */
package co.ixnotor.ixnotor.fragment.createinquiry;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class CreateInquiryVehicleRegistrationFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private CreateInquiryVehicleRegistrationFragment target;

  /**
   * The four View fields keep the clickable views so unbind can remove their listeners even after
   * the fragment's own fields have been cleared.
   */
  private View tvServiceTypeView;

  private View tvDetailView;

  private View btnSubmitInquiryView;

  private View relativeBackgroundView;

  public CreateInquiryVehicleRegistrationFragment_ViewBinding(
      final CreateInquiryVehicleRegistrationFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes the lookup fail with an error naming the field
    // from the description string.
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    // For clickable views the lookup and the cast are separate steps, so the uncast view can be
    // kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_service_type, "field 'tvServiceType' and method 'tvServiceTypeClick'");
    target.tvServiceType = Utils.castView(view, R.id.tv_service_type, "field 'tvServiceType'", TextView.class);
    tvServiceTypeView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap
    // reaches tvServiceTypeClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvServiceTypeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'tvDetailClick'");
    target.tvDetail = Utils.castView(view, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    tvDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvDetailClick();
      }
    });
    // The plain fields from here on get no listener and so need no View field of their own; unbind
    // only nulls them.
    target.linearVehicle = Utils.findRequiredViewAsType(source, R.id.linear_vehicle, "field 'linearVehicle'", LinearLayout.class);
    target.rvVehicle = Utils.findRequiredViewAsType(source, R.id.rv_vehicle, "field 'rvVehicle'", RecyclerView.class);
    target.linearBillingDetail = Utils.findRequiredViewAsType(source, R.id.linear_billing_detail, "field 'linearBillingDetail'", LinearLayout.class);
    target.rvBillingDetail = Utils.findRequiredViewAsType(source, R.id.rv_billing_detail, "field 'rvBillingDetail'", RecyclerView.class);
    target.layoutVehicleModel = Utils.findRequiredViewAsType(source, R.id.layout_vehicle_model, "field 'layoutVehicleModel'", TextInputLayout.class);
    target.etVehicleModel = Utils.findRequiredViewAsType(source, R.id.et_vehicle_model, "field 'etVehicleModel'", TextInputEditText.class);
    target.layoutVehicleColor = Utils.findRequiredViewAsType(source, R.id.layout_vehicle_color, "field 'layoutVehicleColor'", TextInputLayout.class);
    target.etVehicleColor = Utils.findRequiredViewAsType(source, R.id.et_vehicle_color, "field 'etVehicleColor'", TextInputEditText.class);
    target.layoutVehiclePlatNumber = Utils.findRequiredViewAsType(source, R.id.layout_vehicle_plat_number, "field 'layoutVehiclePlatNumber'", TextInputLayout.class);
    target.etVehiclePlatNumber = Utils.findRequiredViewAsType(source, R.id.et_vehicle_plat_number, "field 'etVehiclePlatNumber'", TextInputEditText.class);
    target.layoutOldPlatNumber = Utils.findRequiredViewAsType(source, R.id.layout_old_plat_number, "field 'layoutOldPlatNumber'", TextInputLayout.class);
    target.etOldPlatNumber = Utils.findRequiredViewAsType(source, R.id.et_old_plat_number, "field 'etOldPlatNumber'", TextInputEditText.class);
    target.layoutNewVehiclePlatNumber = Utils.findRequiredViewAsType(source, R.id.layout_new_vehicle_plat_number, "field 'layoutNewVehiclePlatNumber'", TextInputLayout.class);
    target.ettNewVehiclePlatNumber = Utils.findRequiredViewAsType(source, R.id.et_new_vehicle_plat_number, "field 'ettNewVehiclePlatNumber'", TextInputEditText.class);
    target.layoutNotes = Utils.findRequiredViewAsType(source, R.id.layout_notes, "field 'layoutNotes'", TextInputLayout.class);
    target.etNotes = Utils.findRequiredViewAsType(source, R.id.et_notes, "field 'etNotes'", TextInputEditText.class);
    target.rvServiceType = Utils.findRequiredViewAsType(source, R.id.rv_service_type, "field 'rvServiceType'", RecyclerView.class);
    // Taps on the submit button go to btnSubmitInquiryClick through the same debounced listener,
    // and the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_submit_inquiry, "field 'btnSubmitInquiry' and method 'btnSubmitInquiryClick'");
    target.btnSubmitInquiry = Utils.castView(view, R.id.btn_submit_inquiry, "field 'btnSubmitInquiry'", Button.class);
    btnSubmitInquiryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSubmitInquiryClick();
      }
    });
    // The RelativeLayout found by relative_background is clickable as well, and its taps reach
    // relativeBackgroundClick.
    view = Utils.findRequiredView(source, R.id.relative_background, "field 'relativeBackground' and method 'relativeBackgroundClick'");
    target.relativeBackground = Utils.castView(view, R.id.relative_background, "field 'relativeBackground'", RelativeLayout.class);
    relativeBackgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.relativeBackgroundClick();
      }
    });
    // The id nested_scroll differs from the field name; the binding goes by the id.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local lets the field be nulled first while the fields below are still
    // cleared through the local.
    CreateInquiryVehicleRegistrationFragment target = this.target;
    // A null target means unbind already ran, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set by the constructor is nulled so the fragment does not keep views from a
    // destroyed layout alive.
    target.tvCategory = null;
    target.tvServiceType = null;
    target.tvDetail = null;
    target.linearVehicle = null;
    target.rvVehicle = null;
    target.linearBillingDetail = null;
    target.rvBillingDetail = null;
    target.layoutVehicleModel = null;
    target.etVehicleModel = null;
    target.layoutVehicleColor = null;
    target.etVehicleColor = null;
    target.layoutVehiclePlatNumber = null;
    target.etVehiclePlatNumber = null;
    target.layoutOldPlatNumber = null;
    target.etOldPlatNumber = null;
    target.layoutNewVehiclePlatNumber = null;
    target.ettNewVehiclePlatNumber = null;
    target.layoutNotes = null;
    target.etNotes = null;
    target.rvServiceType = null;
    target.btnSubmitInquiry = null;
    target.relativeBackground = null;
    target.nestedScrollView = null;

    // Listeners are removed through the kept views, because the fragment's fields above are
    // already null; each kept view is then dropped.
    tvServiceTypeView.setOnClickListener(null);
    tvServiceTypeView = null;
    tvDetailView.setOnClickListener(null);
    tvDetailView = null;
    btnSubmitInquiryView.setOnClickListener(null);
    btnSubmitInquiryView = null;
    relativeBackgroundView.setOnClickListener(null);
    relativeBackgroundView = null;
  }
}
