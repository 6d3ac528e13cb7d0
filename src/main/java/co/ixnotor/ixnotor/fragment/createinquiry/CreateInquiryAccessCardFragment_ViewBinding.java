/*
 * Connects CreateInquiryAccessCardFragment to its inflated layout. The constructor looks up each
 * bound view in the given root, stores it in the matching fragment field, and attaches debounced
 * click listeners that call the detail, submit and overlay handlers. It keeps the three clickable
 * views in its own fields so unbind can detach their listeners, and unbind clears the target and
 * every view field. unbind may be called at most once.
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

public class CreateInquiryAccessCardFragment_ViewBinding implements Unbinder {
  private CreateInquiryAccessCardFragment target;

  /**
   * Detail-value view, kept so unbind can remove the listener set in the constructor.
   */
  private View view7f0a0449;

  /**
   * Submit button, kept for the same listener removal in unbind.
   */
  private View view7f0a0092;

  /**
   * Overlay view, kept for the same listener removal in unbind.
   */
  private View view7f0a02fc;

  public CreateInquiryAccessCardFragment_ViewBinding(CreateInquiryAccessCardFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes the lookup fail; the string names the field in
    // that error.
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    // Each clickable view is found once, cast for its field, kept for unbind and given a listener;
    // the description names both the field and the handler.
    view = Utils.findRequiredView(source, R.id.tv_detail_value, "field 'tvDetailValue' and method 'tvDetailValueClick'");
    target.tvDetailValue = Utils.castView(view, R.id.tv_detail_value, "field 'tvDetailValue'", TextView.class);
    view7f0a0449 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not run the
    // handler twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvDetailValueClick();
      }
    });
    target.etNotes = Utils.findRequiredViewAsType(source, R.id.et_notes, "field 'etNotes'", TextInputEditText.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextInputLayout.class);
    target.etQuantity = Utils.findRequiredViewAsType(source, R.id.et_quantity, "field 'etQuantity'", TextInputEditText.class);
    target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'etCardNumber'", TextInputEditText.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextInputLayout.class);
    target.rvDetail = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'rvDetail'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit_inquiry, "field 'btnSubmitInquiry' and method 'btnSubmitInquiryClick'");
    target.btnSubmitInquiry = Utils.castView(view, R.id.btn_submit_inquiry, "field 'btnSubmitInquiry'", Button.class);
    view7f0a0092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSubmitInquiryClick();
      }
    });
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
    CreateInquiryAccessCardFragment target = this.target;
    // A second call finds target null and throws, so the clearing below runs only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments any handler that touches a view field sees null.
    target.tvCategory = null;
    target.tvDetail = null;
    target.tvDetailValue = null;
    target.etNotes = null;
    target.tvQuantity = null;
    target.etQuantity = null;
    target.etCardNumber = null;
    target.tvCardNumber = null;
    target.rvDetail = null;
    target.btnSubmitInquiry = null;
    target.relativeBackground = null;
    target.nestedScrollView = null;

    // Removing the listeners stops these views from calling back into the fragment after
    // unbinding.
    view7f0a0449.setOnClickListener(null);
    view7f0a0449 = null;
    view7f0a0092.setOnClickListener(null);
    view7f0a0092 = null;
    view7f0a02fc.setOnClickListener(null);
    view7f0a02fc = null;
  }
}
