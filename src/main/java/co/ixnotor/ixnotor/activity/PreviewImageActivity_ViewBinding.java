/*
 * Connects PreviewImageActivity to its layout. It stores the PhotoView from the iv_image id in the
 * activity's ivImage field and routes back-icon taps to ivBackClick through a debouncing listener.
 * unbind clears the field and the listener once, and throws if it has already run.
 */
package co.ixnotor.ixnotor.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

import com.github.chrisbanes.photoview.PhotoView;

public class PreviewImageActivity_ViewBinding implements Unbinder {
  private PreviewImageActivity target;

  private View ivBackView;

  public PreviewImageActivity_ViewBinding(PreviewImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PreviewImageActivity_ViewBinding(final PreviewImageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, naming ivImage, if the id is missing or the view is not a
    // PhotoView.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", PhotoView.class);
    // The back icon is found only to attach the click handler; its view is kept so unbind can
    // detach the listener.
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
  public void unbind() {
    PreviewImageActivity target = this.target;
    // target doubles as the bound flag, so unbind can succeed only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
