/*
 * Assigns the inquiry-type RecyclerView from the inflated layout to
 * CreateInquiryFirstStepFragment, and clears it again in unbind().
 */
package co.ixnotor.ixnotor.fragment.createinquiry;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

/**
 * Binds the inquiry type grid of the first step; unbind() may run only once.
 */
public class CreateInquiryFirstStepFragment_ViewBinding implements Unbinder {
  private CreateInquiryFirstStepFragment target;

  public CreateInquiryFirstStepFragment_ViewBinding(final CreateInquiryFirstStepFragment target, View source) {
    this.target = target;

    // Throws if rv_create_inquiry is missing or is not a RecyclerView.
    target.rvCreateInquiry = Utils.findRequiredViewAsType(source, R.id.rv_create_inquiry, "field 'rvCreateInquiry'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CreateInquiryFirstStepFragment target = this.target;
    // A second unbind() throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCreateInquiry = null;
  }
}
