/*
 * Connects the views of a CreateInquiryHouseKeepingFragment layout to that fragment's fields, and
 * sends taps on six of those views to the fragment's handler methods. The constructor looks up
 * each view in source by ID and writes it into the matching field on target. For each clickable
 * view it also keeps its own reference, so that unbind can remove the listener after the
 * fragment's fields have been cleared. unbind nulls every field it set and detaches every
 * listener. It may run only once per instance; a second call throws.
 */
package co.ixnotor.ixnotor.fragment.createinquiry;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

import com.google.android.material.textfield.TextInputEditText;

public class CreateInquiryHouseKeepingFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null and uses that to refuse a second
   * unbind.
   */
  private CreateInquiryHouseKeepingFragment target;

  /**
   * This and the five fields after it hold the same objects as target's clickable fields, so
   * listeners can still be removed once target's fields are nulled.
   */
  private View tvServiceTypeView;

  private View etPreferredDateView;

  private View etPreferredTimeView;

  private View ivAddImageView;

  private View btnSubmitInquiryView;

  private View relativeBackgroundView;

  /**
   * Every listed ID must exist in source. A missing ID or a view of the wrong class throws, and
   * the quoted description in the message names the field or method involved.
   */
  public CreateInquiryHouseKeepingFragment_ViewBinding(final CreateInquiryHouseKeepingFragment target,
      View source) {
    this.target = target;

    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    View view;
    // A single lookup serves both the field and the click handler; castView then checks the view
    // against the declared class.
    view = Utils.findRequiredView(source, R.id.tv_service_type, "field 'tvServiceType' and method 'tvServiceTypeClick'");
    target.tvServiceType = Utils.castView(view, R.id.tv_service_type, "field 'tvServiceType'", TextView.class);
    tvServiceTypeView = view;
    // The debouncing listener drops repeat taps that arrive before it re-arms, so a quick double
    // tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tvServiceTypeClick();
      }
    });
    target.tvPriceService = Utils.findRequiredViewAsType(source, R.id.tv_price_service, "field 'tvPriceService'", TextView.class);
    target.etNotes = Utils.findRequiredViewAsType(source, R.id.et_notes, "field 'etNotes'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.et_preferred_date, "field 'etPreferredDate' and method 'etPreferredDateClick'");
    target.etPreferredDate = Utils.castView(view, R.id.et_preferred_date, "field 'etPreferredDate'", TextInputEditText.class);
    etPreferredDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.etPreferredDateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_preferred_time, "field 'etPreferredTime' and method 'etPreferredTimeClick'");
    target.etPreferredTime = Utils.castView(view, R.id.et_preferred_time, "field 'etPreferredTime'", TextInputEditText.class);
    etPreferredTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.etPreferredTimeClick();
      }
    });
    target.rvAddImage = Utils.findRequiredViewAsType(source, R.id.rv_add_image, "field 'rvAddImage'", RecyclerView.class);
    target.rvServiceType = Utils.findRequiredViewAsType(source, R.id.rv_service_type, "field 'rvServiceType'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_image, "field 'ivAddImage' and method 'ivAddImageClick'");
    target.ivAddImage = Utils.castView(view, R.id.iv_add_image, "field 'ivAddImage'", ImageView.class);
    ivAddImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ivAddImageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit_inquiry, "field 'btnSubmitInquiry' and method 'btnSubmitInquiryClick'");
    target.btnSubmitInquiry = Utils.castView(view, R.id.btn_submit_inquiry, "field 'btnSubmitInquiry'", Button.class);
    btnSubmitInquiryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnSubmitInquiryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_background, "field 'relativeBackground' and method 'relativeBackgroundClick'");
    target.relativeBackground = Utils.castView(view, R.id.relative_background, "field 'relativeBackground'", RelativeLayout.class);
    relativeBackgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.relativeBackgroundClick();
      }
    });
    // nestedScrollView has no click handler, so it gets only a field assignment and no saved
    // reference.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local and cleared before any other work, so a repeated or racing
    // unbind hits the exception.
    CreateInquiryHouseKeepingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCategory = null;
    target.tvServiceType = null;
    target.tvPriceService = null;
    target.etNotes = null;
    target.etPreferredDate = null;
    target.etPreferredTime = null;
    target.rvAddImage = null;
    target.rvServiceType = null;
    target.ivAddImage = null;
    target.btnSubmitInquiry = null;
    target.relativeBackground = null;
    target.nestedScrollView = null;

    // Listeners are removed through the saved views because target's matching fields were set to
    // null just above.
    tvServiceTypeView.setOnClickListener(null);
    tvServiceTypeView = null;
    etPreferredDateView.setOnClickListener(null);
    etPreferredDateView = null;
    etPreferredTimeView.setOnClickListener(null);
    etPreferredTimeView = null;
    ivAddImageView.setOnClickListener(null);
    ivAddImageView = null;
    btnSubmitInquiryView.setOnClickListener(null);
    btnSubmitInquiryView = null;
    relativeBackgroundView.setOnClickListener(null);
    relativeBackgroundView = null;
  }
}
