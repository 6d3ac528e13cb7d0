/*
 * Links ArticleDetailActivity's annotated fields and click methods to the views of its layout. The
 * constructor looks up each id in a root view, casts it to the field's type, and attaches
 * debounced click listeners that call the activity's handlers. Because the required lookups fail
 * on a missing id, it must run after the layout is set. unbind clears the fields and listeners and
 * may run only once.
 */
package co.ixnotor.ixnotor.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

import com.github.chrisbanes.photoview.PhotoView;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private ArticleDetailActivity target;

  /**
   * Views with listeners are kept so unbind can detach them later.
   */
  private View ivImageView;

  private View linearAttachmentView;

  private View ivBackView;

  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ArticleDetailActivity_ViewBinding(final ArticleDetailActivity target, View source) {
    this.target = target;

    target.tvTitleArticle = Utils.findRequiredViewAsType(source, R.id.tv_title_article, "field 'tvTitleArticle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler; the description string names both in
    // the error text for a missing view.
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'ivImageClick'");
    target.ivImage = Utils.castView(view, R.id.iv_image, "field 'ivImage'", PhotoView.class);
    ivImageView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not open two
    // attachment screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivImageClick();
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_attachment, "field 'linearAttachment' and method 'linearAttachmentClick'");
    target.linearAttachment = Utils.castView(view, R.id.linear_attachment, "field 'linearAttachment'", LinearLayout.class);
    linearAttachmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearAttachmentClick();
      }
    });
    target.tvNameArticlePDF = Utils.findRequiredViewAsType(source, R.id.tv_name_article_pdf, "field 'tvNameArticlePDF'", TextView.class);
    // The back button gets only a click handler and no field.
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
    ArticleDetailActivity target = this.target;
    // A second unbind throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleArticle = null;
    target.tvDate = null;
    target.ivImage = null;
    target.tvContent = null;
    target.linearAttachment = null;
    target.tvNameArticlePDF = null;

    // Listeners are removed so the views stop referring to the activity through the handlers.
    ivImageView.setOnClickListener(null);
    ivImageView = null;
    linearAttachmentView.setOnClickListener(null);
    linearAttachmentView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
