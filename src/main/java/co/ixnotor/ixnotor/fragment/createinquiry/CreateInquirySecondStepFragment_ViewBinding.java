/*
 * Fills the fragment's two view fields from the inflated layout; findRequiredViewAsType fails at
 * bind time if an id is missing or the view has another type.
 */
package co.ixnotor.ixnotor.fragment.createinquiry;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

/**
 * Binds the category label and the sub-category grid of the second step; unbind() may run only
 * once.
 */
public class CreateInquirySecondStepFragment_ViewBinding implements Unbinder {
  private CreateInquirySecondStepFragment target;

  public CreateInquirySecondStepFragment_ViewBinding(final CreateInquirySecondStepFragment target, View source) {
    this.target = target;

    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.rvSubCategory = Utils.findRequiredViewAsType(source, R.id.rv_sub_category, "field 'rvSubCategory'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CreateInquirySecondStepFragment target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind() finds it null and
    // throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCategory = null;
    target.rvSubCategory = null;
  }
}
