/*
 * Binds OpenPdfFileActivity's title, PDF view and progress bar to their layout views and forwards
 * taps on the back icon to ivBackClick. unbind clears those fields and the listener, and throws if
 * called a second time.
 */
package co.ixnotor.ixnotor.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

import com.github.barteksc.pdfviewer.PDFView;

public class OpenPdfFileActivity_ViewBinding implements Unbinder {
  private OpenPdfFileActivity target;

  /**
   * The back icon has no field on the activity, so this reference is the only way unbind can
   * remove its listener.
   */
  private View ivBackView;

  public OpenPdfFileActivity_ViewBinding(OpenPdfFileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpenPdfFileActivity_ViewBinding(final OpenPdfFileActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdf_viewer, "field 'pdfView'", PDFView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // The description names only the method, since this view is looked up just to receive a click
    // listener.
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
    OpenPdfFileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.pdfView = null;
    target.progressBar = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
