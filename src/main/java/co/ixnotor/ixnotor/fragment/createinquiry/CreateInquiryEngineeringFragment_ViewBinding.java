/*
 * Binds the inquiry fragment's fields to views found under a root view and forwards taps on eight
 * of those views to the fragment's click methods. The constructor does all lookups and listener
 * wiring in one pass. unbind() reverses that work: it clears the fragment's fields and the stored
 * views' listeners. The stored `target` reference doubles as the "still bound" flag, so the two
 * must be called in that order and unbind only once.
 */
package co.ixnotor.ixnotor.fragment.createinquiry;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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

/**
 * Each instance serves one fragment and one view tree; after unbind the instance cannot be reused.
 */
public class CreateInquiryEngineeringFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads it as a guard and then sets it to null.
   */
  private CreateInquiryEngineeringFragment target;

  /**
   * These eight fields keep the views that got click listeners, so unbind can detach exactly those
   * listeners. Views without listeners are not stored here.
   */
  private View view7f0a04d4;

  private View view7f0a04cd;

  private View view7f0a0211;

  private View view7f0a0132;

  private View view7f0a0133;

  private View view7f0a019b;

  private View view7f0a0092;

  private View view7f0a02fc;

  /**
   * Each lookup must succeed. findRequiredView fails with an exception naming the field when the
   * id is absent from `source`, and castView fails when the view is not of the stated class. A
   * layout missing any of these ids therefore cannot be bound at all.
   */
  public CreateInquiryEngineeringFragment_ViewBinding(final CreateInquiryEngineeringFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    // Lookup and cast are split here, unlike the plain fields, because the same untyped view is
    // needed both for the typed field and for the stored listener reference.
    view = Utils.findRequiredView(source, R.id.tv_sub_category, "field 'tvSubCategory' and method 'tvSubCategoryClick'");
    target.tvSubCategory = Utils.castView(view, R.id.tv_sub_category, "field 'tvSubCategory'", TextView.class);
    view7f0a04d4 = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one has been
    // handled, so a double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSubCategoryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_type, "field 'tvServiceType' and method 'tvServiceTypeClick'");
    target.tvServiceType = Utils.castView(view, R.id.tv_service_type, "field 'tvServiceType'", TextView.class);
    view7f0a04cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvServiceTypeClick();
      }
    });
    target.linearRoom = Utils.findRequiredViewAsType(source, R.id.linear_room, "field 'linearRoom'", LinearLayout.class);
    target.rvRoom = Utils.findRequiredViewAsType(source, R.id.rv_room, "field 'rvRoom'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.linear_add_room, "field 'linearAddRoom' and method 'linearAddRoomClick'");
    target.linearAddRoom = Utils.castView(view, R.id.linear_add_room, "field 'linearAddRoom'", LinearLayout.class);
    view7f0a0211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearAddRoomClick();
      }
    });
    target.etNotes = Utils.findRequiredViewAsType(source, R.id.et_notes, "field 'etNotes'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.et_preferred_date, "field 'etPreferredDate' and method 'etPreferredDateClick'");
    target.etPreferredDate = Utils.castView(view, R.id.et_preferred_date, "field 'etPreferredDate'", TextInputEditText.class);
    view7f0a0132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.etPreferredDateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_preferred_time, "field 'etPreferredTime' and method 'etPreferredTimeClick'");
    target.etPreferredTime = Utils.castView(view, R.id.et_preferred_time, "field 'etPreferredTime'", TextInputEditText.class);
    view7f0a0133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.etPreferredTimeClick();
      }
    });
    target.rvAddImage = Utils.findRequiredViewAsType(source, R.id.rv_add_image, "field 'rvAddImage'", RecyclerView.class);
    target.rvServiceType = Utils.findRequiredViewAsType(source, R.id.rv_service_type, "field 'rvServiceType'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_image, "field 'ivAddImage' and method 'ivAddImageClick'");
    target.ivAddImage = Utils.castView(view, R.id.iv_add_image, "field 'ivAddImage'", ImageView.class);
    view7f0a019b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivAddImageClick();
      }
    });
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
    // The scroll view only gets a field; no listener is attached, so it has no stored view.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local so it can be cleared first; a second unbind then sees null
    // and throws.
    CreateInquiryEngineeringFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the view tree once the views are gone.
    target.tvCategory = null;
    target.tvSubCategory = null;
    target.tvServiceType = null;
    target.linearRoom = null;
    target.rvRoom = null;
    target.linearAddRoom = null;
    target.etNotes = null;
    target.etPreferredDate = null;
    target.etPreferredTime = null;
    target.rvAddImage = null;
    target.rvServiceType = null;
    target.ivAddImage = null;
    target.btnSubmitInquiry = null;
    target.relativeBackground = null;
    target.nestedScrollView = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures `target` and would otherwise keep the fragment reachable through the view.
    view7f0a04d4.setOnClickListener(null);
    view7f0a04d4 = null;
    view7f0a04cd.setOnClickListener(null);
    view7f0a04cd = null;
    view7f0a0211.setOnClickListener(null);
    view7f0a0211 = null;
    view7f0a0132.setOnClickListener(null);
    view7f0a0132 = null;
    view7f0a0133.setOnClickListener(null);
    view7f0a0133 = null;
    view7f0a019b.setOnClickListener(null);
    view7f0a019b = null;
    view7f0a0092.setOnClickListener(null);
    view7f0a0092 = null;
    view7f0a02fc.setOnClickListener(null);
    view7f0a02fc = null;
  }
}
