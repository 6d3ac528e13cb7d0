/*
 * Connects the views of a facility-booking inquiry layout to the fields and click handlers of its
 * fragment, and later disconnects them. The constructor looks up each view by resource id inside
 * the given root view and assigns it to the matching fragment field. For six of those views it
 * also attaches a listener that calls the fragment's handler method. The fragment must not use
 * those fields or handlers after unbind() runs. unbind() clears every field and listener, and it
 * may be called only once per instance.
 */
package co.ixnotor.ixnotor.fragment.createinquiry;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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

public class CreateInquiryFacilityBookingFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views; it is set to null by unbind(), and that null later
   * signals a second unbind() call.
   */
  private CreateInquiryFacilityBookingFragment target;

  /**
   * Views that carry listeners are kept here, apart from the target's fields, so unbind() can
   * still remove their listeners after it has cleared the fragment's fields.
   */
  private View tvFacilityView;

  private View linearAddItemNeededView;

  private View etDateView;

  private View cbTermConditionView;

  private View btnSubmitInquiryView;

  private View relativeBackgroundView;

  /**
   * The source is the root view to search. Each required lookup throws if the id is missing or the
   * view has the wrong type, and the quoted field text is used in that error message.
   */
  public CreateInquiryFacilityBookingFragment_ViewBinding(
      final CreateInquiryFacilityBookingFragment target, View source) {
    this.target = target;

    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_facility, "field 'tvFacility' and method 'tvFacilityClick'");
    target.tvFacility = Utils.castView(view, R.id.tv_facility, "field 'tvFacility'", TextView.class);
    tvFacilityView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so the handler does not run twice on a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvFacilityClick();
      }
    });
    target.tvPriceFacility = Utils.findRequiredViewAsType(source, R.id.tv_price_facility, "field 'tvPriceFacility'", TextView.class);
    target.rvItemNeeded = Utils.findRequiredViewAsType(source, R.id.rv_item_needed, "field 'rvItemNeeded'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.linear_add_item_needed, "field 'linearAddItemNeeded' and method 'linearAddItemNeededClick'");
    target.linearAddItemNeeded = Utils.castView(view, R.id.linear_add_item_needed, "field 'linearAddItemNeeded'", LinearLayout.class);
    linearAddItemNeededView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearAddItemNeededClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_date, "field 'etDate' and method 'etDateClick'");
    target.etDate = Utils.castView(view, R.id.et_date, "field 'etDate'", TextInputEditText.class);
    etDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.etDateClick();
      }
    });
    target.etTime = Utils.findRequiredViewAsType(source, R.id.et_time, "field 'etTime'", TextInputEditText.class);
    target.etNotes = Utils.findRequiredViewAsType(source, R.id.et_notes, "field 'etNotes'", TextInputEditText.class);
    target.etEventName = Utils.findRequiredViewAsType(source, R.id.et_event_name, "field 'etEventName'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.cb_term_condition, "field 'cbTermCondition' and method 'cbTermConditionClick'");
    target.cbTermCondition = Utils.castView(view, R.id.cb_term_condition, "field 'cbTermCondition'", CheckBox.class);
    cbTermConditionView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.cbTermConditionClick();
      }
    });
    target.rvFacility = Utils.findRequiredViewAsType(source, R.id.rv_facility, "field 'rvFacility'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit_inquiry, "field 'btnSubmitInquiry' and method 'btnSubmitInquiryClick'");
    target.btnSubmitInquiry = Utils.castView(view, R.id.btn_submit_inquiry, "field 'btnSubmitInquiry'", Button.class);
    btnSubmitInquiryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSubmitInquiryClick();
      }
    });
    // Tapping the background layout calls relativeBackgroundClick on the fragment.
    view = Utils.findRequiredView(source, R.id.relative_background, "field 'relativeBackground' and method 'relativeBackgroundClick'");
    target.relativeBackground = Utils.castView(view, R.id.relative_background, "field 'relativeBackground'", RelativeLayout.class);
    relativeBackgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.relativeBackgroundClick();
      }
    });
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    CreateInquiryFacilityBookingFragment target = this.target;
    // A second call fails here because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment does not keep its destroyed view tree alive after
    // unbinding.
    target.tvCategory = null;
    target.tvFacility = null;
    target.tvPriceFacility = null;
    target.rvItemNeeded = null;
    target.linearAddItemNeeded = null;
    target.etDate = null;
    target.etTime = null;
    target.etNotes = null;
    target.etEventName = null;
    target.cbTermCondition = null;
    target.rvFacility = null;
    target.btnSubmitInquiry = null;
    target.relativeBackground = null;
    target.nestedScrollView = null;

    tvFacilityView.setOnClickListener(null);
    tvFacilityView = null;
    linearAddItemNeededView.setOnClickListener(null);
    linearAddItemNeededView = null;
    etDateView.setOnClickListener(null);
    etDateView = null;
    ((CompoundButton) cbTermConditionView).setOnCheckedChangeListener(null);
    cbTermConditionView = null;
    btnSubmitInquiryView.setOnClickListener(null);
    btnSubmitInquiryView = null;
    relativeBackgroundView.setOnClickListener(null);
    relativeBackgroundView = null;
  }
}
