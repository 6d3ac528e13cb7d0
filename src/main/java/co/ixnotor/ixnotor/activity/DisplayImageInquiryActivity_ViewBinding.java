/*
 * Connects the activity's view fields and click handlers to the inflated layout, and undoes that
 * connection on unbind. The constructor looks up each view by id, casts it to the field's type and
 * stores it on the target. For clickable views it also installs a listener that calls the matching
 * activity method, and keeps the view in a private field. unbind must run at most once; it clears
 * the target's view fields and every listener set here.
 */
package co.ixnotor.ixnotor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

import com.github.chrisbanes.photoview.PhotoView;
import com.rtugeek.android.colorseekbar.ColorSeekBar;
import com.theartofdev.edmodo.cropper.CropImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

public class DisplayImageInquiryActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private DisplayImageInquiryActivity target;

  /**
   * Each of these fields holds one clickable view so that unbind can remove its listener. They
   * stay non-null from the constructor until unbind.
   */
  private View view7f0a019b;

  private View view7f0a031e;

  private View view7f0a0303;

  private View view7f0a031c;

  private View view7f0a0321;

  private View view7f0a0302;

  private View view7f0a006e;

  private View view7f0a01a2;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set, as onCreate does before ButterKnife.bind.
   */
  @UiThread
  public DisplayImageInquiryActivity_ViewBinding(DisplayImageInquiryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DisplayImageInquiryActivity_ViewBinding(DisplayImageInquiryActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the described field when the id is missing
    // or the view has another type. A layout mismatch therefore surfaces at bind time rather than
    // as a later null.
    target.photoEditorView = Utils.findRequiredViewAsType(source, R.id.photo_editor_view, "field 'photoEditorView'", PhotoEditorView.class);
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photoView'", PhotoView.class);
    target.linearEditor = Utils.findRequiredViewAsType(source, R.id.linear_editor, "field 'linearEditor'", LinearLayout.class);
    target.linearAddImage = Utils.findRequiredViewAsType(source, R.id.linear_add_image, "field 'linearAddImage'", LinearLayout.class);
    target.rvAddImage = Utils.findRequiredViewAsType(source, R.id.rv_add_image, "field 'rvAddImage'", RecyclerView.class);
    // A view that is both a field and a click target is found once, then cast, cached and given a
    // listener. The message names both the field and the method for the error case.
    view = Utils.findRequiredView(source, R.id.iv_add_image, "field 'ivAddImage' and method 'ivAddImageClick'");
    target.ivAddImage = Utils.castView(view, R.id.iv_add_image, "field 'ivAddImage'", ImageView.class);
    view7f0a019b = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivAddImageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_save, "field 'relativeSave' and method 'saveImageClick'");
    target.relativeSave = Utils.castView(view, R.id.relative_save, "field 'relativeSave'", RelativeLayout.class);
    view7f0a031e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveImageClick();
      }
    });
    target.relativeComment = Utils.findRequiredViewAsType(source, R.id.relative_comment, "field 'relativeComment'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.relative_draw, "field 'relativeDraw' and method 'drawImageClick'");
    target.relativeDraw = Utils.castView(view, R.id.relative_draw, "field 'relativeDraw'", RelativeLayout.class);
    view7f0a0303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.drawImageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_redo, "field 'relativeRedo' and method 'redoImageClick'");
    target.relativeRedo = Utils.castView(view, R.id.relative_redo, "field 'relativeRedo'", RelativeLayout.class);
    view7f0a031c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.redoImageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_undo, "field 'relativeUndo' and method 'undoImageClick'");
    target.relativeUndo = Utils.castView(view, R.id.relative_undo, "field 'relativeUndo'", RelativeLayout.class);
    view7f0a0321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.undoImageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_crop, "field 'relativeCrop' and method 'relativeCropClick'");
    target.relativeCrop = Utils.castView(view, R.id.relative_crop, "field 'relativeCrop'", RelativeLayout.class);
    view7f0a0302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.relativeCropClick();
      }
    });
    target.linearComment = Utils.findRequiredViewAsType(source, R.id.linear_comment, "field 'linearComment'", LinearLayout.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.cropImageView = Utils.findRequiredViewAsType(source, R.id.crop_image_view, "field 'cropImageView'", CropImageView.class);
    target.icIndicator = Utils.findRequiredViewAsType(source, R.id.ic_indicator, "field 'icIndicator'", CircleImageView.class);
    target.frameColorLayout = Utils.findRequiredViewAsType(source, R.id.frame_color_layout, "field 'frameColorLayout'", FrameLayout.class);
    target.colorSeekBar = Utils.findRequiredViewAsType(source, R.id.color_seek_bar, "field 'colorSeekBar'", ColorSeekBar.class);
    view = Utils.findRequiredView(source, R.id.btn_caption, "field 'btnCaption' and method 'btnCaptionClick'");
    target.btnCaption = Utils.castView(view, R.id.btn_caption, "field 'btnCaption'", ImageButton.class);
    view7f0a006e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCaptionClick();
      }
    });
    target.etCaption = Utils.findRequiredViewAsType(source, R.id.et_caption, "field 'etCaption'", EditText.class);
    // The back button has no field on the activity. Only its listener is bound, and its view is
    // cached so unbind can detach it.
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
  @CallSuper
  public void unbind() {
    DisplayImageInquiryActivity target = this.target;
    // Nulling target before the field resets makes any repeated call throw instead of running the
    // cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to its views.
    target.photoEditorView = null;
    target.photoView = null;
    target.linearEditor = null;
    target.linearAddImage = null;
    target.rvAddImage = null;
    target.ivAddImage = null;
    target.relativeSave = null;
    target.relativeComment = null;
    target.relativeDraw = null;
    target.relativeRedo = null;
    target.relativeUndo = null;
    target.relativeCrop = null;
    target.linearComment = null;
    target.tvComment = null;
    target.tvTitle = null;
    target.cropImageView = null;
    target.icIndicator = null;
    target.frameColorLayout = null;
    target.colorSeekBar = null;
    target.btnCaption = null;
    target.etCaption = null;

    // Removing each listener cuts the link from the view back to the target, and then the cached
    // view is released.
    view7f0a019b.setOnClickListener(null);
    view7f0a019b = null;
    view7f0a031e.setOnClickListener(null);
    view7f0a031e = null;
    view7f0a0303.setOnClickListener(null);
    view7f0a0303 = null;
    view7f0a031c.setOnClickListener(null);
    view7f0a031c = null;
    view7f0a0321.setOnClickListener(null);
    view7f0a0321 = null;
    view7f0a0302.setOnClickListener(null);
    view7f0a0302 = null;
    view7f0a006e.setOnClickListener(null);
    view7f0a006e = null;
    view7f0a01a2.setOnClickListener(null);
    view7f0a01a2 = null;
  }
}
