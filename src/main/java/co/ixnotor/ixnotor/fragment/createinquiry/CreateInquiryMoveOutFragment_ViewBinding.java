/*
 * Assigns the move-out form's eight views from the inflated layout to the fragment. Four of them,
 * the service text, date field, submit button and background, are wired to the fragment's click
 * handlers through debouncing listeners. Each clickable view is also kept in its own field, so
 * unbind() can detach its listener after nulling the fragment's fields. unbind() may be called
 * once; a second call throws.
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

/**
 * Binds the move-out form's fields, its service overlay and its click handlers; unbind() may run
 * only once.
 */
public class CreateInquiryMoveOutFragment_ViewBinding implements Unbinder {
  private CreateInquiryMoveOutFragment target;

  /**
   * These four views carry listeners and are released in unbind(); the other views are only looked
   * up.
   */
  private View tvServiceTypeView;
  private View etDateView;
  private View btnSubmitInquiryView;
  private View relativeBackgroundView;

  public CreateInquiryMoveOutFragment_ViewBinding(final CreateInquiryMoveOutFragment target, View source) {
    this.target = target;

    View view;
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_service_type, "field 'tvServiceType' and method 'tvServiceTypeClick'");
    target.tvServiceType = Utils.castView(view, R.id.tv_service_type, "field 'tvServiceType'", TextView.class);
    tvServiceTypeView = view;
    // Every listener here is debounced, so taps in quick succession on any wired view reach its
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvServiceTypeClick();
      }
    });
    // A tap on the date field calls etDateClick, which opens the date picker.
    view = Utils.findRequiredView(source, R.id.et_date, "field 'etDate' and method 'etDateClick'");
    target.etDate = Utils.castView(view, R.id.et_date, "field 'etDate'", TextInputEditText.class);
    etDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.etDateClick();
      }
    });
    target.etNotes = Utils.findRequiredViewAsType(source, R.id.et_notes, "field 'etNotes'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit_inquiry, "field 'btnSubmitInquiry' and method 'btnSubmitInquiryClick'");
    target.btnSubmitInquiry = Utils.castView(view, R.id.btn_submit_inquiry, "field 'btnSubmitInquiry'", Button.class);
    btnSubmitInquiryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSubmitInquiryClick();
      }
    });
    // rv_service_type gets its layout manager and adapter only when the service overlay opens.
    target.rvServiceType = Utils.findRequiredViewAsType(source, R.id.rv_service_type, "field 'rvServiceType'", RecyclerView.class);
    // The background view also serves as the overlay's dismiss target.
    view = Utils.findRequiredView(source, R.id.relative_background, "field 'relativeBackground' and method 'relativeBackgroundClick'");
    target.relativeBackground = Utils.castView(view, R.id.relative_background, "field 'relativeBackground'", RelativeLayout.class);
    relativeBackgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.relativeBackgroundClick();
      }
    });
    // The scroll view is bound so that enableUi and disableUi can toggle it.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    CreateInquiryMoveOutFragment target = this.target;
    // Reading and nulling target first makes a second call fail at this point.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCategory = null;
    target.tvServiceType = null;
    target.etDate = null;
    target.etNotes = null;
    target.btnSubmitInquiry = null;
    target.rvServiceType = null;
    target.relativeBackground = null;
    target.nestedScrollView = null;

    // Each listener is removed before its view reference is dropped, which releases the anonymous
    // listeners' hold on target.
    tvServiceTypeView.setOnClickListener(null);
    tvServiceTypeView = null;
    etDateView.setOnClickListener(null);
    etDateView = null;
    btnSubmitInquiryView.setOnClickListener(null);
    btnSubmitInquiryView = null;
    relativeBackgroundView.setOnClickListener(null);
    relativeBackgroundView = null;
  }
}
