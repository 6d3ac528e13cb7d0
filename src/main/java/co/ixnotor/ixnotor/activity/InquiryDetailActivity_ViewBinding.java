/*
 * Finds the views of an inquiry detail screen under a root view, stores them in fields of
 * InquiryDetailActivity, and wires click handlers on nine of them to activity methods. The
 * constructor does all binding in one pass; unbind reverses it by nulling the activity's fields
 * and detaching each stored listener. The activity's view fields are usable only between
 * construction and unbind. unbind may run once per instance, since a second call throws
 * IllegalStateException. The nine private View fields exist so unbind can reach the clickable
 * views again, including the back view, which has no activity field.
 */
package co.ixnotor.ixnotor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

/**
 * Holds the bound activity plus the clickable views, because unbind needs both to undo what the
 * constructor set up.
 */
public class InquiryDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind; a null value is how unbind detects
   * that bindings were already cleared.
   */
  private InquiryDetailActivity target;

  /**
   * Kept apart from the activity's fields because unbind nulls those before it detaches listeners.
   * Without these references the listeners could no longer be removed, and ivBackView has no
   * matching activity field at all.
   */
  private View ivChatView;
  private View tvRescheduleView;
  private View btnApproveWorkView;
  private View btnApproveBillingView;
  private View btnPayView;
  private View btnCancelView;
  private View btnRejectBillingView;
  private View btnRejectWorkView;
  private View ivBackView;

  /**
   * Uses the window's decor view as the lookup root, so every id is searched across the whole
   * window content. The layout must already be in the window when this runs, or the first required
   * lookup in the other constructor fails.
   */
  public InquiryDetailActivity_ViewBinding(InquiryDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id or a view of the wrong class throws at once.
   * Fields bound before the failure stay set and later ones stay null. The quoted strings name the
   * field and method involved and only feed those error messages.
   */
  public InquiryDetailActivity_ViewBinding(final InquiryDetailActivity target, View source) {
    this.target = target;

    // Temporary reused for each clickable view. The view is looked up once, cast into the activity
    // field, remembered in a private field and then given its listener.
    View view;
    target.swipeLayoutInquiryDetail = Utils.findRequiredViewAsType(source, R.id.swipe_layout_inquiry_detail, "field 'swipeLayoutInquiryDetail'", SwipeRefreshLayout.class);
    target.toolbarMain = Utils.findRequiredViewAsType(source, R.id.toolbar_main, "field 'toolbarMain'", Toolbar.class);
    // Clickable views use findRequiredView followed by castView instead of one typed lookup,
    // because the untyped View is also needed for the private field and the listener.
    view = Utils.findRequiredView(source, R.id.iv_chat, "field 'ivChat' and method 'ivChatClick'");
    target.ivChat = Utils.castView(view, R.id.iv_chat, "field 'ivChat'", ImageView.class);
    ivChatView = view;
    // The debouncing listener drops a click that arrives before the library has re-enabled clicks
    // on the main thread after the previous one. A quick double tap therefore reaches ivChatClick
    // only once. The anonymous class captures target, so the view keeps the activity reachable
    // until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivChatClick();
      }
    });
    // From here on, plain fields are looked up and type-checked in one call and get no listener. A
    // view with the right id but a different class throws here, not when the activity later uses
    // the field.
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.linearInquiryId = Utils.findRequiredViewAsType(source, R.id.linear_inquiry_id, "field 'linearInquiryId'", LinearLayout.class);
    target.tvInquiryId = Utils.findRequiredViewAsType(source, R.id.tv_inquiry_id, "field 'tvInquiryId'", TextView.class);
    target.tvInquiryName = Utils.findRequiredViewAsType(source, R.id.tv_inquiry_name, "field 'tvInquiryName'", TextView.class);
    target.tvDateInquiry = Utils.findRequiredViewAsType(source, R.id.tv_date_inquiry, "field 'tvDateInquiry'", TextView.class);
    target.linearStatus = Utils.findRequiredViewAsType(source, R.id.linear_status, "field 'linearStatus'", LinearLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvDateStatus = Utils.findRequiredViewAsType(source, R.id.tv_date_status, "field 'tvDateStatus'", TextView.class);
    target.linearInquiryContent = Utils.findRequiredViewAsType(source, R.id.linear_inquiry_content, "field 'linearInquiryContent'", LinearLayout.class);
    target.tvServiceTypeValue = Utils.findRequiredViewAsType(source, R.id.tv_service_type_value, "field 'tvServiceTypeValue'", TextView.class);
    target.tvServiceType = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'tvServiceType'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.tvDateEvent = Utils.findRequiredViewAsType(source, R.id.tv_date_event, "field 'tvDateEvent'", TextView.class);
    target.tvDateEventValue = Utils.findRequiredViewAsType(source, R.id.tv_date_event_value, "field 'tvDateEventValue'", TextView.class);
    target.tvTimeEvent = Utils.findRequiredViewAsType(source, R.id.tv_time_event, "field 'tvTimeEvent'", TextView.class);
    target.tvTimeEventValue = Utils.findRequiredViewAsType(source, R.id.tv_time_event_value, "field 'tvTimeEventValue'", TextView.class);
    target.tvNameEvent = Utils.findRequiredViewAsType(source, R.id.tv_name_event, "field 'tvNameEvent'", TextView.class);
    target.tvNameEventValue = Utils.findRequiredViewAsType(source, R.id.tv_name_event_value, "field 'tvNameEventValue'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvDetailValue = Utils.findRequiredViewAsType(source, R.id.tv_detail_value, "field 'tvDetailValue'", TextView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
    target.tvQuantityValue = Utils.findRequiredViewAsType(source, R.id.tv_quantity_value, "field 'tvQuantityValue'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    target.tvCardNumberValue = Utils.findRequiredViewAsType(source, R.id.tv_card_number_value, "field 'tvCardNumberValue'", TextView.class);
    target.tvPersonInCharge = Utils.findRequiredViewAsType(source, R.id.tv_person_in_charge, "field 'tvPersonInCharge'", TextView.class);
    target.tvPersonInChargeValue = Utils.findRequiredViewAsType(source, R.id.tv_person_in_charge_value, "field 'tvPersonInChargeValue'", TextView.class);
    target.tvPersonInChargeIdNumber = Utils.findRequiredViewAsType(source, R.id.tv_person_in_charge_id_number, "field 'tvPersonInChargeIdNumber'", TextView.class);
    target.tvPersonInChargeLoading = Utils.findRequiredViewAsType(source, R.id.tv_person_in_charge_loading, "field 'tvPersonInChargeLoading'", TextView.class);
    target.tvPersonInChargeLoadingValue = Utils.findRequiredViewAsType(source, R.id.tv_person_in_charge_loading_value, "field 'tvPersonInChargeLoadingValue'", TextView.class);
    target.tvPersonInChargeIdNumberValue = Utils.findRequiredViewAsType(source, R.id.tv_person_in_charge_id_number_value, "field 'tvPersonInChargeIdNumberValue'", TextView.class);
    target.tvPersonInChargePhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_person_in_charge_phone_number, "field 'tvPersonInChargePhoneNumber'", TextView.class);
    target.tvPersonInChargePhoneNumberValue = Utils.findRequiredViewAsType(source, R.id.tv_person_in_charge_phone_number_value, "field 'tvPersonInChargePhoneNumberValue'", TextView.class);
    target.tvItemNeeded = Utils.findRequiredViewAsType(source, R.id.tv_item_needed, "field 'tvItemNeeded'", TextView.class);
    // rvItemNeeded, rvPhoto, rvArea and rvBillingDetail are only looked up and cast here; nothing
    // in this class sets them up further.
    target.rvItemNeeded = Utils.findRequiredViewAsType(source, R.id.rv_item_needed, "field 'rvItemNeeded'", RecyclerView.class);
    target.tvEstimatedDate = Utils.findRequiredViewAsType(source, R.id.tv_estimated_date, "field 'tvEstimatedDate'", TextView.class);
    target.tvEstimatedDateValue = Utils.findRequiredViewAsType(source, R.id.tv_estimated_date_value, "field 'tvEstimatedDateValue'", TextView.class);
    target.tvPhoto = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'tvPhoto'", TextView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.linearArea = Utils.findRequiredViewAsType(source, R.id.linear_area, "field 'linearArea'", LinearLayout.class);
    target.rvArea = Utils.findRequiredViewAsType(source, R.id.rv_area, "field 'rvArea'", RecyclerView.class);
    target.linearReschedule = Utils.findRequiredViewAsType(source, R.id.linear_reschedule, "field 'linearReschedule'", LinearLayout.class);
    target.tvScheduleTime = Utils.findRequiredViewAsType(source, R.id.tv_schedule_time, "field 'tvScheduleTime'", TextView.class);
    // tvReschedule is a TextView yet gets a click handler, so it is bound with the same find, cast
    // and listener steps as the buttons.
    view = Utils.findRequiredView(source, R.id.tv_reschedule, "field 'tvReschedule' and method 'tvRescheduleClick'");
    target.tvReschedule = Utils.castView(view, R.id.tv_reschedule, "field 'tvReschedule'", TextView.class);
    tvRescheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvRescheduleClick();
      }
    });
    // Taken as a plain View with no class check, so any widget placed under this id is accepted.
    target.viewSeparatorReschedule = Utils.findRequiredView(source, R.id.view_separator_reschedule, "field 'viewSeparatorReschedule'");
    target.linearRequestReschedule = Utils.findRequiredViewAsType(source, R.id.linear_request_reschedule, "field 'linearRequestReschedule'", LinearLayout.class);
    target.linearBillingDetail = Utils.findRequiredViewAsType(source, R.id.linear_billing_detail, "field 'linearBillingDetail'", LinearLayout.class);
    target.rvBillingDetail = Utils.findRequiredViewAsType(source, R.id.rv_billing_detail, "field 'rvBillingDetail'", RecyclerView.class);
    target.tvBillingDescription = Utils.findRequiredViewAsType(source, R.id.tv_billing_description, "field 'tvBillingDescription'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.linearWorkSummary = Utils.findRequiredViewAsType(source, R.id.linear_work_summary, "field 'linearWorkSummary'", LinearLayout.class);
    target.tvWorkSummary = Utils.findRequiredViewAsType(source, R.id.tv_work_summary, "field 'tvWorkSummary'", TextView.class);
    target.linearRatings = Utils.findRequiredViewAsType(source, R.id.linear_ratings, "field 'linearRatings'", LinearLayout.class);
    target.tvNoRating = Utils.findRequiredViewAsType(source, R.id.tv_no_rating, "field 'tvNoRating'", TextView.class);
    target.tvRating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tvRating'", TextView.class);
    // The five star images are bound one by one, ivStar1 through ivStar5, each to its own id; no
    // loop or array ties them together here.
    target.ivStar1 = Utils.findRequiredViewAsType(source, R.id.iv_star_1, "field 'ivStar1'", ImageView.class);
    target.ivStar2 = Utils.findRequiredViewAsType(source, R.id.iv_star_2, "field 'ivStar2'", ImageView.class);
    target.ivStar3 = Utils.findRequiredViewAsType(source, R.id.iv_star_3, "field 'ivStar3'", ImageView.class);
    target.ivStar4 = Utils.findRequiredViewAsType(source, R.id.iv_star_4, "field 'ivStar4'", ImageView.class);
    target.ivStar5 = Utils.findRequiredViewAsType(source, R.id.iv_star_5, "field 'ivStar5'", ImageView.class);
    target.linearAction = Utils.findRequiredViewAsType(source, R.id.linear_action, "field 'linearAction'", LinearLayout.class);
    // Six buttons follow the same steps: required lookup, cast to Button, remember the view,
    // attach a debouncing listener that calls one activity method.
    view = Utils.findRequiredView(source, R.id.btn_approve_work, "field 'btnApproveWork' and method 'btnApproveWorkClick'");
    target.btnApproveWork = Utils.castView(view, R.id.btn_approve_work, "field 'btnApproveWork'", Button.class);
    btnApproveWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnApproveWorkClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_approve_billing, "field 'btnApproveBilling' and method 'btnApproveBillingClick'");
    target.btnApproveBilling = Utils.castView(view, R.id.btn_approve_billing, "field 'btnApproveBilling'", Button.class);
    btnApproveBillingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnApproveBillingClick();
      }
    });
    // The pay button's handler is generateInvoice, not a method named after the button. Renaming
    // either side means changing this call and the description string together.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'generateInvoice'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.generateInvoice();
      }
    });
    // btnCancel, btnRejectBilling and btnRejectWork follow the same steps; each button calls only
    // its own handler.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'btnCancelClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reject_billing, "field 'btnRejectBilling' and method 'btnRejectBillingClick'");
    target.btnRejectBilling = Utils.castView(view, R.id.btn_reject_billing, "field 'btnRejectBilling'", Button.class);
    btnRejectBillingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRejectBillingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reject_work, "field 'btnRejectWork' and method 'btnRejectWorkClick'");
    target.btnRejectWork = Utils.castView(view, R.id.btn_reject_work, "field 'btnRejectWork'", Button.class);
    btnRejectWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRejectWorkClick();
      }
    });
    // The back view only has a click handler and is never stored on the activity. ivBackView is
    // the only reference to it, so the activity has no field for unbind to clear.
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
    // Copies target to a local and nulls the field before any clearing. A second call then sees
    // null and throws instead of clearing twice.
    InquiryDetailActivity target = this.target;
    // Also fires if unbind runs on an instance whose target was never set. That cannot happen
    // through the constructors, which assign it first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments every bound view field on the activity reads as null. Code that runs
    // after unbind, such as delayed callbacks, must not touch them.
    target.swipeLayoutInquiryDetail = null;
    target.toolbarMain = null;
    target.ivChat = null;
    target.tvUnit = null;
    target.linearInquiryId = null;
    target.tvInquiryId = null;
    target.tvInquiryName = null;
    target.tvDateInquiry = null;
    target.linearStatus = null;
    target.tvStatus = null;
    target.tvDateStatus = null;
    target.linearInquiryContent = null;
    target.tvServiceTypeValue = null;
    target.tvServiceType = null;
    target.tvNote = null;
    target.tvDateEvent = null;
    target.tvDateEventValue = null;
    target.tvTimeEvent = null;
    target.tvTimeEventValue = null;
    target.tvNameEvent = null;
    target.tvNameEventValue = null;
    target.tvDetail = null;
    target.tvDetailValue = null;
    target.tvQuantity = null;
    target.tvQuantityValue = null;
    target.tvCardNumber = null;
    target.tvCardNumberValue = null;
    target.tvPersonInCharge = null;
    target.tvPersonInChargeValue = null;
    target.tvPersonInChargeIdNumber = null;
    target.tvPersonInChargeLoading = null;
    target.tvPersonInChargeLoadingValue = null;
    target.tvPersonInChargeIdNumberValue = null;
    target.tvPersonInChargePhoneNumber = null;
    target.tvPersonInChargePhoneNumberValue = null;
    target.tvItemNeeded = null;
    target.rvItemNeeded = null;
    target.tvEstimatedDate = null;
    target.tvEstimatedDateValue = null;
    target.tvPhoto = null;
    target.rvPhoto = null;
    target.linearArea = null;
    target.rvArea = null;
    target.linearReschedule = null;
    target.tvScheduleTime = null;
    target.tvReschedule = null;
    target.viewSeparatorReschedule = null;
    target.linearRequestReschedule = null;
    target.linearBillingDetail = null;
    target.rvBillingDetail = null;
    target.tvBillingDescription = null;
    target.tvTotal = null;
    target.linearWorkSummary = null;
    target.tvWorkSummary = null;
    target.linearRatings = null;
    target.tvNoRating = null;
    target.tvRating = null;
    target.ivStar1 = null;
    target.ivStar2 = null;
    target.ivStar3 = null;
    target.ivStar4 = null;
    target.ivStar5 = null;
    target.linearAction = null;
    // These six buttons lose their activity fields here, but their listeners stay attached until
    // the block below removes them through the private references.
    target.btnApproveWork = null;
    target.btnApproveBilling = null;
    target.btnPay = null;
    target.btnCancel = null;
    target.btnRejectBilling = null;
    target.btnRejectWork = null;

    // Each listener is removed before its view reference is dropped. Because every listener
    // captures the activity, this breaks the path from a still-live view back to the activity.
    ivChatView.setOnClickListener(null);
    ivChatView = null;
    tvRescheduleView.setOnClickListener(null);
    tvRescheduleView = null;
    btnApproveWorkView.setOnClickListener(null);
    btnApproveWorkView = null;
    btnApproveBillingView.setOnClickListener(null);
    btnApproveBillingView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnRejectBillingView.setOnClickListener(null);
    btnRejectBillingView = null;
    btnRejectWorkView.setOnClickListener(null);
    btnRejectWorkView = null;
    // The back view is detached last. It is the only listener view with no activity field nulled
    // above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
