/*
 * Connects the activity's annotated fields and click handlers to views found under a root view,
 * and undoes that in unbind. The one-argument constructor uses the window's decor view as the
 * root. The second constructor looks up each required view by id, stores it cast in the target's
 * field and attaches a debouncing listener that calls the matching handler. Views with listeners
 * are kept in fields so unbind can detach them.
 */
package co.ixnotor.ixnotor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

public class AddCommunityFeedActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and used there to detect a second call.
   */
  private AddCommunityFeedActivity target;

  private View linearPhotoView;
  private View btnSubmitView;
  private View ivAttachmentView;
  private View linearDeleteView;
  private View ivBackView;

  public AddCommunityFeedActivity_ViewBinding(AddCommunityFeedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddCommunityFeedActivity_ViewBinding(final AddCommunityFeedActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type fails here, and the quoted text names the field in the
    // error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPost = Utils.findRequiredViewAsType(source, R.id.et_post, "field 'etPost'", EditText.class);
    view = Utils.findRequiredView(source, R.id.linear_photo, "field 'linearPhoto' and method 'linearPhotoClick'");
    target.linearPhoto = Utils.castView(view, R.id.linear_photo, "field 'linearPhoto'", LinearLayout.class);
    linearPhotoView = view;
    // The debouncing listener drops further clicks until its reset is posted back on the main
    // thread, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearPhotoClick();
      }
    });
    target.linearAddPhoto = Utils.findRequiredViewAsType(source, R.id.linear_add_photo, "field 'linearAddPhoto'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'btnSubmitClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSubmitClick();
      }
    });
    target.linearImageShow = Utils.findRequiredViewAsType(source, R.id.linear_image_show, "field 'linearImageShow'", LinearLayout.class);
    // The preview image routes to the same picker handler, so tapping it picks a replacement.
    view = Utils.findRequiredView(source, R.id.iv_attachment, "field 'ivAttachment' and method 'linearPhotoClick'");
    target.ivAttachment = Utils.castView(view, R.id.iv_attachment, "field 'ivAttachment'", ImageView.class);
    ivAttachmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearPhotoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_delete, "field 'linearDelete' and method 'linearDeleteClick'");
    target.linearDelete = Utils.castView(view, R.id.linear_delete, "field 'linearDelete'", LinearLayout.class);
    linearDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearDeleteClick();
      }
    });
    // The back icon has no field in the activity; only its listener is bound, and the view is kept
    // here so it can be cleared.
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
    AddCommunityFeedActivity target = this.target;
    // A second unbind throws instead of failing on the already cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etPost = null;
    target.linearPhoto = null;
    target.linearAddPhoto = null;
    target.btnSubmit = null;
    target.linearImageShow = null;
    target.ivAttachment = null;
    target.linearDelete = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    linearPhotoView.setOnClickListener(null);
    linearPhotoView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    ivAttachmentView.setOnClickListener(null);
    ivAttachmentView = null;
    linearDeleteView.setOnClickListener(null);
    linearDeleteView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
