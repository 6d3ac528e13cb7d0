/*
 * Connects CreateInquiryActivity to its layout. The constructor finds the toolbar, frame layout,
 * back icon and unit text in the given root view, failing if any is missing or of the wrong type.
 * Clicks on the back icon are sent to ivBackClick. unbind may run only once: it clears all four
 * fields and the click listener, and a second call throws.
 */
package co.ixnotor.ixnotor.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

public class CreateInquiryActivity_ViewBinding implements Unbinder {
  private CreateInquiryActivity target;

  private View view7f0a01a2;

  public CreateInquiryActivity_ViewBinding(CreateInquiryActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public CreateInquiryActivity_ViewBinding(final CreateInquiryActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarMain = Utils.findRequiredViewAsType(source, R.id.toolbar_main, "field 'toolbarMain'", Toolbar.class);
    target.frameLayoutCreateInquiry = Utils.findRequiredViewAsType(source, R.id.frame_layout_create_inquiry, "field 'frameLayoutCreateInquiry'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'ivBackClick'");
    // The same view fills the public ivBack field and receives the click listener, so one lookup
    // serves both.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0a01a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBackClick();
      }
    });
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
  }

  @Override
  public void unbind() {
    CreateInquiryActivity target = this.target;
    // target is set to null on the next line, which is what makes a repeated call reach this
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarMain = null;
    target.frameLayoutCreateInquiry = null;
    target.ivBack = null;
    target.tvUnit = null;

    view7f0a01a2.setOnClickListener(null);
    view7f0a01a2 = null;
  }
}
