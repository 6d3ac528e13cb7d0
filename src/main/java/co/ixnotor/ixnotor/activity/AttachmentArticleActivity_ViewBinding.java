/*
 * Fills AttachmentArticleActivity's image and PDF fields from the layout by id and sends back-icon
 * taps to ivBackClick through a listener that drops taps repeated in quick succession. unbind
 * nulls both fields, detaches that listener so the icon no longer references the activity, and
 * throws if called again.
 */
package co.ixnotor.ixnotor.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * Binds the zoomable attachment image, the PDF view and the back icon; unbind must run at most once.
 */
public class AttachmentArticleActivity_ViewBinding implements Unbinder {
  private AttachmentArticleActivity target;

  private View ivBackView;

  public AttachmentArticleActivity_ViewBinding(AttachmentArticleActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run before
    // this.
    this(target, target.getWindow().getDecorView());
  }

  public AttachmentArticleActivity_ViewBinding(final AttachmentArticleActivity target, View source) {
    this.target = target;

    View view;
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", PhotoView.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdf_viewer, "field 'pdfView'", PDFView.class);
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
    AttachmentArticleActivity target = this.target;
    // A second call finds the target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.pdfView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
