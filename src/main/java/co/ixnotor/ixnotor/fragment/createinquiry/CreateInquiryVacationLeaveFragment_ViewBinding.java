/*
 * For each of the nine view fields, the constructor looks the view up by id and checks its type,
 * failing at bind time when one is missing. Five of them get a debounced listener that forwards to
 * the fragment's click method: the service label, both date fields, the submit button and the
 * backdrop. Those five views are also kept here. unbind() nulls the fragment's fields first and
 * then uses the kept views to remove the listeners.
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
 * Binds the vacation-leave form's fields, its service overlay and its click handlers; unbind()
 * may run only once.
 */
public class CreateInquiryVacationLeaveFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind().
   */
  private CreateInquiryVacationLeaveFragment target;

  /**
   * One field per view that has a listener, kept because the fragment's own fields are already
   * null when the listeners are removed.
   */
  private View tvServiceTypeView;
  private View etDateStartView;
  private View etDateFinishView;
  private View btnSubmitInquiryView;
  private View relativeBackgroundView;

  /**
   * ButterKnife.bind in the fragment builds this and returns it as the Unbinder that the fragment
   * keeps.
   */
  public CreateInquiryVacationLeaveFragment_ViewBinding(final CreateInquiryVacationLeaveFragment target, View source) {
    this.target = target;

    View view;
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    // Looked up once and used for both the field and the listener; the description names the field
    // and the method for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_service_type, "field 'tvServiceType' and method 'tvServiceTypeClick'");
    target.tvServiceType = Utils.castView(view, R.id.tv_service_type, "field 'tvServiceType'", TextView.class);
    tvServiceTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvServiceTypeClick();
      }
    });
    // The date fields take clicks too, so a tap opens the date picker through etDateStartClick.
    view = Utils.findRequiredView(source, R.id.et_date_start, "field 'etDateStart' and method 'etDateStartClick'");
    target.etDateStart = Utils.castView(view, R.id.et_date_start, "field 'etDateStart'", TextInputEditText.class);
    etDateStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.etDateStartClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_date_finish, "field 'etDateFinish' and method 'etDateFinishClick'");
    target.etDateFinish = Utils.castView(view, R.id.et_date_finish, "field 'etDateFinish'", TextInputEditText.class);
    etDateFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.etDateFinishClick();
      }
    });
    // A plain text field, bound without a listener.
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
    target.rvServiceType = Utils.findRequiredViewAsType(source, R.id.rv_service_type, "field 'rvServiceType'", RecyclerView.class);
    // A backdrop tap closes the service overlay through relativeBackgroundClick.
    view = Utils.findRequiredView(source, R.id.relative_background, "field 'relativeBackground' and method 'relativeBackgroundClick'");
    target.relativeBackground = Utils.castView(view, R.id.relative_background, "field 'relativeBackground'", RelativeLayout.class);
    relativeBackgroundView = view;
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
    CreateInquiryVacationLeaveFragment target = this.target;
    // A second call throws IllegalStateException; the fragment avoids it by nulling its unbinder
    // after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCategory = null;
    target.tvServiceType = null;
    target.etDateStart = null;
    target.etDateFinish = null;
    target.etNotes = null;
    target.btnSubmitInquiry = null;
    target.rvServiceType = null;
    target.relativeBackground = null;
    target.nestedScrollView = null;

    // Removing the listeners drops the views' references to the fragment, which they would
    // otherwise keep after the fragment's fields are cleared.
    tvServiceTypeView.setOnClickListener(null);
    tvServiceTypeView = null;
    etDateStartView.setOnClickListener(null);
    etDateStartView = null;
    etDateFinishView.setOnClickListener(null);
    etDateFinishView = null;
    btnSubmitInquiryView.setOnClickListener(null);
    btnSubmitInquiryView = null;
    relativeBackgroundView.setOnClickListener(null);
    relativeBackgroundView = null;
  }
}
