/*
 * Connects CreateHelpdeskActivity to its layout. The constructor looks up the frame layout and the
 * back icon in the given root view, failing if either is missing. Clicks on the back icon are
 * routed to ivBackClick through a debouncing listener. unbind reverses this once, clearing the
 * field and the listener, and throws if it is called again.
 */
package co.ixnotor.ixnotor.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

public class CreateHelpdeskActivity_ViewBinding implements Unbinder {
  private CreateHelpdeskActivity target;

  private View view7f0a01a2;

  public CreateHelpdeskActivity_ViewBinding(CreateHelpdeskActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public CreateHelpdeskActivity_ViewBinding(final CreateHelpdeskActivity target, View source) {
    this.target = target;

    View view;
    target.frameLayoutCreateHelpdesk = Utils.findRequiredViewAsType(source, R.id.frame_layout_create_helpdesk, "field 'frameLayoutCreateHelpdesk'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'ivBackClick'");
    view7f0a01a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    CreateHelpdeskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayoutCreateHelpdesk = null;

    view7f0a01a2.setOnClickListener(null);
    view7f0a01a2 = null;
  }
}
