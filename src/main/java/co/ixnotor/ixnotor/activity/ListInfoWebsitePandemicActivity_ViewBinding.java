/*
 * Connects ListInfoWebsitePandemicActivity's list, title and back button to its layout, as
 * ButterKnife's generated binders do. The constructor looks each view up under a root view, fills
 * the two fields and attaches a debounced click listener that calls ivBackClick. unbind clears the
 * fields and the listener, and throws if it is called a second time.
 */
package co.ixnotor.ixnotor.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

public class ListInfoWebsitePandemicActivity_ViewBinding implements Unbinder {
  private ListInfoWebsitePandemicActivity target;

  /**
   * Holds the back button so unbind can detach its listener.
   */
  private View view7f0a01a2;

  public ListInfoWebsitePandemicActivity_ViewBinding(ListInfoWebsitePandemicActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ListInfoWebsitePandemicActivity_ViewBinding(final ListInfoWebsitePandemicActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a RecyclerView; the message names the field.
    target.rvInfoWebsite = Utils.findRequiredViewAsType(source, R.id.rv_info_website, "field 'rvInfoWebsite'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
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
    ListInfoWebsitePandemicActivity target = this.target;
    // Guards against a second unbind after target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvInfoWebsite = null;
    target.tvTitle = null;

    view7f0a01a2.setOnClickListener(null);
    view7f0a01a2 = null;
  }
}
