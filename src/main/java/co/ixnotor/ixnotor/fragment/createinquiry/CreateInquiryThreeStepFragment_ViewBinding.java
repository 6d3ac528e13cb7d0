/*
 * Fills the fragment's three view fields from the layout and gives each button a debounced
 * listener that calls its click method on the fragment. The button views are also kept here,
 * because unbind() nulls the fragment's fields before it removes the listeners.
 */
package co.ixnotor.ixnotor.fragment.createinquiry;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

/**
 * Binds the confirmation step's payment note and its two buttons; unbind() may run only once.
 */
public class CreateInquiryThreeStepFragment_ViewBinding implements Unbinder {
  private CreateInquiryThreeStepFragment target;

  /**
   * Held only so unbind() can take the listeners off again.
   */
  private View btnViewInquiryView;
  private View btnInquiryListView;

  public CreateInquiryThreeStepFragment_ViewBinding(final CreateInquiryThreeStepFragment target, View source) {
    this.target = target;

    View view;
    target.tvNeedPaid = Utils.findRequiredViewAsType(source, R.id.tv_need_paid, "field 'tvNeedPaid'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_view_inquiry, "field 'btnViewInquiry' and method 'btnViewInquiryClick'");
    target.btnViewInquiry = Utils.castView(view, R.id.btn_view_inquiry, "field 'btnViewInquiry'", Button.class);
    btnViewInquiryView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until a reset posted to the
    // main thread has run, so a quick double tap does not start the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnViewInquiryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_inquiry_list, "field 'btnInquiryList' and method 'btnInquiryListClick'");
    target.btnInquiryList = Utils.castView(view, R.id.btn_inquiry_list, "field 'btnInquiryList'", Button.class);
    btnInquiryListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnInquiryListClick();
      }
    });
  }

  @Override
  public void unbind() {
    CreateInquiryThreeStepFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNeedPaid = null;
    target.btnViewInquiry = null;
    target.btnInquiryList = null;

    // Removing the listeners drops the views' references to the fragment.
    btnViewInquiryView.setOnClickListener(null);
    btnViewInquiryView = null;
    btnInquiryListView.setOnClickListener(null);
    btnInquiryListView = null;
  }
}
