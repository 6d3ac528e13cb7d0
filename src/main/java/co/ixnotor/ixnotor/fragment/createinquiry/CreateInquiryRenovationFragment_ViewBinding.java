/*
 * Connects a CreateInquiryRenovationFragment's view fields and click handlers to the views of an
 * inflated layout, then releases them again. The constructor looks up each required view by id
 * under the given root and casts it to the field's type. For five of those views it also attaches
 * a ButterKnife debouncing click listener that calls a handler method on the fragment, and it
 * keeps those five views in its own fields. unbind() must run at most once after construction: it
 * nulls every fragment field and removes the five listeners, and a second call throws.
 */
package co.ixnotor.ixnotor.fragment.createinquiry;

import android.view.View;
import android.widget.Button;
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

/**
 * Implements Unbinder so the fragment can hold this object and call unbind() when its views are
 * torn down.
 */
public class CreateInquiryRenovationFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); that null is how a repeated unbind() is detected.
   */
  private CreateInquiryRenovationFragment target;

  /**
   * Only views that received a click listener are kept here, so unbind() can detach those
   * listeners; the other views need no cleanup beyond nulling the fragment's fields.
   */
  private View tvServiceTypeView;
  private View etDateStartView;
  private View etDateFinishView;
  private View btnSubmitInquiryView;
  private View relativeBackgroundView;

  /**
   * source is the root view searched for every id; each lookup fails with an exception whose
   * message includes the quoted description if the id is absent.
   */
  public CreateInquiryRenovationFragment_ViewBinding(CreateInquiryRenovationFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType does the lookup and the cast to TextView in one call, which suffices
    // when no listener is attached.
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    View view;
    // Views that need a listener are found as plain View first, so the same reference can be cast
    // into the field, stored, and given a listener; the description names both the field and the
    // handler method.
    view = Utils.findRequiredView(source, R.id.tv_service_type, "field 'tvServiceType' and method 'tvServiceTypeClick'");
    target.tvServiceType = Utils.castView(view, R.id.tv_service_type, "field 'tvServiceType'", TextView.class);
    tvServiceTypeView = view;
    // The anonymous listener captures the constructor's target parameter, not this.target, so it
    // keeps the fragment reachable until the listener is removed; the debouncing base class
    // suppresses rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvServiceTypeClick();
      }
    });
    target.etContractorName = Utils.findRequiredViewAsType(source, R.id.et_contractor_name, "field 'etContractorName'", TextInputEditText.class);
    target.layoutContractorName = Utils.findRequiredViewAsType(source, R.id.layout_contractor_name, "field 'layoutContractorName'", TextInputLayout.class);
    target.etContractorPhone = Utils.findRequiredViewAsType(source, R.id.et_contractor_phone, "field 'etContractorPhone'", TextInputEditText.class);
    target.layoutContractorPhone = Utils.findRequiredViewAsType(source, R.id.layout_contractor_phone, "field 'layoutContractorPhone'", TextInputLayout.class);
    target.etPersonInCharge = Utils.findRequiredViewAsType(source, R.id.et_person_in_charge, "field 'etPersonInCharge'", TextInputEditText.class);
    target.layoutPersonInCharge = Utils.findRequiredViewAsType(source, R.id.layout_person_in_charge, "field 'layoutPersonInCharge'", TextInputLayout.class);
    target.etPersonInChargeIdNumber = Utils.findRequiredViewAsType(source, R.id.et_person_in_charge_id_number, "field 'etPersonInChargeIdNumber'", TextInputEditText.class);
    target.layoutPersonInChargeIdNumber = Utils.findRequiredViewAsType(source, R.id.layout_person_in_charge_id_number, "field 'layoutPersonInChargeIdNumber'", TextInputLayout.class);
    target.etPersonInChargePhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_person_in_charge_phone_number, "field 'etPersonInChargePhoneNumber'", TextInputEditText.class);
    target.layoutPersonInChargePhoneNumber = Utils.findRequiredViewAsType(source, R.id.layout_person_in_charge_phone_number, "field 'layoutPersonInChargePhoneNumber'", TextInputLayout.class);
    target.etSubConName = Utils.findRequiredViewAsType(source, R.id.et_subcon_name, "field 'etSubConName'", TextInputEditText.class);
    target.layoutSubConName = Utils.findRequiredViewAsType(source, R.id.layout_subcon_name, "field 'layoutSubConName'", TextInputLayout.class);
    target.etSubConPhone = Utils.findRequiredViewAsType(source, R.id.et_subcon_phone, "field 'etSubConPhone'", TextInputEditText.class);
    target.layoutSubConPhone = Utils.findRequiredViewAsType(source, R.id.layout_subcon_phone, "field 'layoutSubConPhone'", TextInputLayout.class);
    // The start-date input is handled through a click listener, so tapping it calls
    // etDateStartClick() on the fragment.
    view = Utils.findRequiredView(source, R.id.et_date_start, "field 'etDateStart' and method 'etDateStartClick'");
    target.etDateStart = Utils.castView(view, R.id.et_date_start, "field 'etDateStart'", TextInputEditText.class);
    etDateStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.etDateStartClick();
      }
    });
    // Same pattern as the start date: tapping the finish-date input calls etDateFinishClick().
    view = Utils.findRequiredView(source, R.id.et_date_finish, "field 'etDateFinish' and method 'etDateFinishClick'");
    target.etDateFinish = Utils.castView(view, R.id.et_date_finish, "field 'etDateFinish'", TextInputEditText.class);
    etDateFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.etDateFinishClick();
      }
    });
    target.etNotes = Utils.findRequiredViewAsType(source, R.id.et_notes, "field 'etNotes'", TextInputEditText.class);
    // Submit button; its clicks reach btnSubmitInquiryClick() through the same debouncing wrapper.
    view = Utils.findRequiredView(source, R.id.btn_submit_inquiry, "field 'btnSubmitInquiry' and method 'btnSubmitInquiryClick'");
    target.btnSubmitInquiry = Utils.castView(view, R.id.btn_submit_inquiry, "field 'btnSubmitInquiry'", Button.class);
    btnSubmitInquiryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSubmitInquiryClick();
      }
    });
    target.rvServiceType = Utils.findRequiredViewAsType(source, R.id.rv_service_type, "field 'rvServiceType'", RecyclerView.class);
    // The background layout also forwards taps, to relativeBackgroundClick().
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
    // The field is read into a local and cleared before any other work, so a second unbind() hits
    // the null check and throws IllegalStateException instead of nulling the fields again.
    CreateInquiryRenovationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the fragment's references to the views, which must not be
    // used after this point.
    target.tvCategory = null;
    target.tvServiceType = null;
    target.etContractorName = null;
    target.layoutContractorName = null;
    target.etContractorPhone = null;
    target.layoutContractorPhone = null;
    target.etPersonInCharge = null;
    target.layoutPersonInCharge = null;
    target.etPersonInChargeIdNumber = null;
    target.layoutPersonInChargeIdNumber = null;
    target.etPersonInChargePhoneNumber = null;
    target.layoutPersonInChargePhoneNumber = null;
    target.etSubConName = null;
    target.layoutSubConName = null;
    target.etSubConPhone = null;
    target.layoutSubConPhone = null;
    target.etDateStart = null;
    target.etDateFinish = null;
    target.etNotes = null;
    target.btnSubmitInquiry = null;
    target.rvServiceType = null;
    target.relativeBackground = null;
    target.nestedScrollView = null;

    // Removing each listener drops the captured fragment reference held by the view; the stored
    // view is then nulled so this binding no longer references it either.
    tvServiceTypeView.setOnClickListener(null);
    tvServiceTypeView = null;
    etDateStartView.setOnClickListener(null);
    etDateStartView = null;
    etDateFinishView.setOnClickListener(null);
    etDateFinishView = null;
    btnSubmitInquiryView.setOnClickListener(null);
    btnSubmitInquiryView = null;
    relativeBackgroundView.setOnClickListener(null);
    relativeBackgroundView = null;
  }
}
