/*
 * Connects a CreateInquiryBillingConfirmFragment to its inflated layout. The constructor looks up
 * each required view by id, stores it in the fragment's fields, and wires the edit-item and submit
 * views to the fragment's click methods through debouncing listeners. unbind then nulls those
 * fields and detaches both listeners, and it may run only once per binding.
 */
package co.ixnotor.ixnotor.fragment.createinquiry;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

import com.google.android.material.textfield.TextInputEditText;

public class CreateInquiryBillingConfirmFragment_ViewBinding implements Unbinder {
  private CreateInquiryBillingConfirmFragment target;

  /**
   * Kept so unbind can remove the click listener from the edit-item view.
   */
  private View tvEditItemView;

  private View btnSubmitInquiryView;

  public CreateInquiryBillingConfirmFragment_ViewBinding(
      final CreateInquiryBillingConfirmFragment target, View source) {
    this.target = target;

    View view;
    target.rvBillingDetail = Utils.findRequiredViewAsType(source, R.id.rv_billing_detail, "field 'rvBillingDetail'", RecyclerView.class);
    // Looked up once and used both for the field and for the click listener, so both refer to the
    // same view.
    view = Utils.findRequiredView(source, R.id.tv_edit_item, "field 'tvEditItem' and method 'tvEditItemClick'");
    target.tvEditItem = Utils.castView(view, R.id.tv_edit_item, "field 'tvEditItem'", TextView.class);
    tvEditItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvEditItemClick();
      }
    });
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.linearNotes = Utils.findRequiredViewAsType(source, R.id.linear_notes, "field 'linearNotes'", LinearLayout.class);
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
  }

  @Override
  public void unbind() {
    CreateInquiryBillingConfirmFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBillingDetail = null;
    target.tvEditItem = null;
    target.tvTotal = null;
    target.linearNotes = null;
    target.etNotes = null;
    target.btnSubmitInquiry = null;

    // Listeners are removed so the views no longer hold the anonymous listener, which references
    // the fragment.
    tvEditItemView.setOnClickListener(null);
    tvEditItemView = null;
    btnSubmitInquiryView.setOnClickListener(null);
    btnSubmitInquiryView = null;
  }
}
