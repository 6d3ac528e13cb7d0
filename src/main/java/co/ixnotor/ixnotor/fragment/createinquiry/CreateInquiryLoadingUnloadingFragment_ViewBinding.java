/*
 * Connects a CreateInquiryLoadingUnloadingFragment to the views of its inflated layout and sends
 * taps on six of those views to the fragment's handler methods. The constructor looks up each view
 * by resource id and writes it into the fragment's fields. For clickable views it also keeps the
 * view in a private field so the listener can be removed later. unbind() reverses this: it nulls
 * the fragment's view fields and clears each stored listener. It can run only once per binding.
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

public class CreateInquiryLoadingUnloadingFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views. unbind() sets it to null, which is how a second unbind()
   * call is detected.
   */
  private CreateInquiryLoadingUnloadingFragment target;

  /**
   * Each view that carries a click listener is kept in its own field like this one, only so
   * unbind() can detach the listener again.
   */
  private View view7f0a04cd;

  private View view7f0a011c;

  private View view7f0a0138;

  private View view7f0a020c;

  private View view7f0a0092;

  private View view7f0a02fc;

  /**
   * Each findRequired call throws if the id is missing or the view has another type, so a bad
   * layout fails here rather than leaving a null field. The quoted description is what appears in
   * that error.
   */
  public CreateInquiryLoadingUnloadingFragment_ViewBinding(
      final CreateInquiryLoadingUnloadingFragment target, View source) {
    this.target = target;

    View view;
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    // Views that also get a click handler are found once as a plain View and then cast, so the
    // same reference can be stored, assigned to the field and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_service_type, "field 'tvServiceType' and method 'tvServiceTypeClick'");
    target.tvServiceType = Utils.castView(view, R.id.tv_service_type, "field 'tvServiceType'", TextView.class);
    view7f0a04cd = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the main thread has
    // finished with the first one, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvServiceTypeClick();
      }
    });
    target.etPersonInCharge = Utils.findRequiredViewAsType(source, R.id.et_person_in_charge, "field 'etPersonInCharge'", TextInputEditText.class);
    target.etPersonInChargeIdNumber = Utils.findRequiredViewAsType(source, R.id.et_person_in_charge_id_number, "field 'etPersonInChargeIdNumber'", TextInputEditText.class);
    target.etPersonInChargePhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_person_in_charge_phone_number, "field 'etPersonInChargePhoneNumber'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.et_date, "field 'etDate' and method 'etPreferredDateClick'");
    target.etDate = Utils.castView(view, R.id.et_date, "field 'etDate'", TextInputEditText.class);
    view7f0a011c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.etPreferredDateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_time, "field 'etTime' and method 'etPreferredTimeClick'");
    target.etTime = Utils.castView(view, R.id.et_time, "field 'etTime'", TextInputEditText.class);
    view7f0a0138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.etPreferredTimeClick();
      }
    });
    target.rvItemList = Utils.findRequiredViewAsType(source, R.id.rv_item_list, "field 'rvItemList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.linear_add_item_list, "field 'linearAddItemList' and method 'linearAddItemListClick'");
    target.linearAddItemList = Utils.castView(view, R.id.linear_add_item_list, "field 'linearAddItemList'", LinearLayout.class);
    view7f0a020c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearAddItemListClick();
      }
    });
    target.etNotes = Utils.findRequiredViewAsType(source, R.id.et_notes, "field 'etNotes'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit_inquiry, "field 'btnSubmitInquiry' and method 'btnSubmitInquiryClick'");
    target.btnSubmitInquiry = Utils.castView(view, R.id.btn_submit_inquiry, "field 'btnSubmitInquiry'", Button.class);
    view7f0a0092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSubmitInquiryClick();
      }
    });
    target.rvServiceType = Utils.findRequiredViewAsType(source, R.id.rv_service_type, "field 'rvServiceType'", RecyclerView.class);
    // The background view is both a field and clickable, so a tap on it reaches the fragment's
    // relativeBackgroundClick.
    view = Utils.findRequiredView(source, R.id.relative_background, "field 'relativeBackground' and method 'relativeBackgroundClick'");
    target.relativeBackground = Utils.castView(view, R.id.relative_background, "field 'relativeBackground'", RelativeLayout.class);
    view7f0a02fc = view;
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
    CreateInquiryLoadingUnloadingFragment target = this.target;
    // The target is read into a local and then cleared, so a second call finds null and throws
    // instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the fragment outlive its view hierarchy without keeping
    // it in memory.
    target.tvCategory = null;
    target.tvServiceType = null;
    target.etPersonInCharge = null;
    target.etPersonInChargeIdNumber = null;
    target.etPersonInChargePhoneNumber = null;
    target.etDate = null;
    target.etTime = null;
    target.rvItemList = null;
    target.linearAddItemList = null;
    target.etNotes = null;
    target.btnSubmitInquiry = null;
    target.rvServiceType = null;
    target.relativeBackground = null;
    target.nestedScrollView = null;

    // Each anonymous listener captures target, so removing the listeners from the stored views
    // ends that reference as well.
    view7f0a04cd.setOnClickListener(null);
    view7f0a04cd = null;
    view7f0a011c.setOnClickListener(null);
    view7f0a011c = null;
    view7f0a0138.setOnClickListener(null);
    view7f0a0138 = null;
    view7f0a020c.setOnClickListener(null);
    view7f0a020c = null;
    view7f0a0092.setOnClickListener(null);
    view7f0a0092 = null;
    view7f0a02fc.setOnClickListener(null);
    view7f0a02fc = null;
  }
}
