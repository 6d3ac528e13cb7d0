/*
 * Connects HelpdeskDetailActivity's view fields and its two click methods to the views of the
 * inflated layout, and undoes that connection in unbind. Each lookup is required, so a missing id
 * or a view of the wrong type fails immediately instead of leaving a null field. Both clicks go
 * through DebouncingOnClickListener, which drops rapid repeat taps.
 */
package co.ixnotor.ixnotor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

public class HelpdeskDetailActivity_ViewBinding implements Unbinder {
  private HelpdeskDetailActivity target;

  /**
   * These views are kept only so that unbind can remove the click listeners that were attached to
   * them.
   */
  private View btnCaptionView;

  private View ivBackView;

  @UiThread
  public HelpdeskDetailActivity_ViewBinding(HelpdeskDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the ids are searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpdeskDetailActivity_ViewBinding(final HelpdeskDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvIdHelpdesk = Utils.findRequiredViewAsType(source, R.id.tv_id_helpdesk, "field 'tvIdHelpdesk'", TextView.class);
    target.tvTitleHelpdesk = Utils.findRequiredViewAsType(source, R.id.tv_title_helpdesk, "field 'tvTitleHelpdesk'", TextView.class);
    target.tvDateHelpdesk = Utils.findRequiredViewAsType(source, R.id.tv_date_helpdesk, "field 'tvDateHelpdesk'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.tvPhoto = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'tvPhoto'", TextView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.rvResponse = Utils.findRequiredViewAsType(source, R.id.rv_response, "field 'rvResponse'", RecyclerView.class);
    target.linearComment = Utils.findRequiredViewAsType(source, R.id.linear_comment, "field 'linearComment'", LinearLayout.class);
    target.etCaption = Utils.findRequiredViewAsType(source, R.id.et_caption, "field 'etCaption'", EditText.class);
    // A single lookup of btn_caption serves both as the bound field and as the source of
    // btnCaptionClick.
    view = Utils.findRequiredView(source, R.id.btn_caption, "field 'btnCaption' and method 'btnCaptionClick'");
    target.btnCaption = Utils.castView(view, R.id.btn_caption, "field 'btnCaption'", ImageButton.class);
    btnCaptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCaptionClick();
      }
    });
    // iv_back has a click handler but no field, so only the listener is wired up.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'ivBackClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpdeskDetailActivity target = this.target;
    // A second unbind call throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIdHelpdesk = null;
    target.tvTitleHelpdesk = null;
    target.tvDateHelpdesk = null;
    target.tvNote = null;
    target.tvPhoto = null;
    target.rvPhoto = null;
    target.rvResponse = null;
    target.linearComment = null;
    target.etCaption = null;
    target.btnCaption = null;

    btnCaptionView.setOnClickListener(null);
    btnCaptionView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
