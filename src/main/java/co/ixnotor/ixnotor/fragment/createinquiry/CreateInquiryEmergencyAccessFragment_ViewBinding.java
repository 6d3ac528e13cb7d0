/*
 * Finds the category text, notes field and submit button in the layout and assigns them to the
 * fragment. Submit clicks are sent, debounced, to btnSubmitInquiryClick. unbind() reverses this:
 * it nulls the three fields, detaches the listener, and throws if called a second time.
 */
package co.ixnotor.ixnotor.fragment.createinquiry;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Binds the emergency-access form's category, notes and submit button; unbind() may run only
 * once.
 */
public class CreateInquiryEmergencyAccessFragment_ViewBinding implements Unbinder {
  private CreateInquiryEmergencyAccessFragment target;

  /**
   * Holds the button view apart from the field, so the listener can still be removed in unbind()
   * after the field is nulled.
   */
  private View btnSubmitInquiryView;

  public CreateInquiryEmergencyAccessFragment_ViewBinding(final CreateInquiryEmergencyAccessFragment target, View source) {
    this.target = target;

    View view;
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.etNotes = Utils.findRequiredViewAsType(source, R.id.et_notes, "field 'etNotes'", TextInputEditText.class);
    // The message names both the field and the method, so a missing id reports everything that
    // depends on it.
    view = Utils.findRequiredView(source, R.id.btn_submit_inquiry, "field 'btnSubmitInquiry' and method 'btnSubmitInquiryClick'");
    target.btnSubmitInquiry = Utils.castView(view, R.id.btn_submit_inquiry, "field 'btnSubmitInquiry'", Button.class);
    btnSubmitInquiryView = view;
    // Taps in quick succession reach btnSubmitInquiryClick once, through ButterKnife's debouncing
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSubmitInquiryClick();
      }
    });
  }

  @Override
  public void unbind() {
    CreateInquiryEmergencyAccessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCategory = null;
    target.etNotes = null;
    target.btnSubmitInquiry = null;

    // Removing the listener releases its reference to target.
    btnSubmitInquiryView.setOnClickListener(null);
    btnSubmitInquiryView = null;
  }
}
