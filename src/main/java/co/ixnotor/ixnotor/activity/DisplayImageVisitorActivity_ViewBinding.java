/*
 * Connects DisplayImageVisitorActivity's annotated fields and click handlers to the views of its
 * layout; ButterKnife.bind creates this binding in onCreate. The constructor looks up each view by
 * ID under the given root and stores it in the activity field. For clickable views it also
 * attaches a listener that calls the matching handler and keeps its own reference to the view.
 * unbind clears the activity fields and detaches those listeners, and it may run only once per
 * binding.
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

public class DisplayImageVisitorActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private DisplayImageVisitorActivity target;

  /**
   * Clickable views are held here as well as in the activity, so unbind can still remove their
   * listeners after clearing the activity fields.
   */
  private View ivAddImage;

  private View relativeSave;

  private View relativeDraw;

  private View relativeRedo;

  private View relativeUndo;

  private View relativeCrop;

  private View btnCaption;

  private View ivBack;

  @UiThread
  public DisplayImageVisitorActivity_ViewBinding(DisplayImageVisitorActivity target) {
    // Uses the window's decor view as the root, so every ID is searched in the whole activity
    // layout; setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DisplayImageVisitorActivity_ViewBinding(final DisplayImageVisitorActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookup: a missing ID or a view of another type throws, and the description string
    // names the field in that error.
    target.photoEditorView = Utils.findRequiredViewAsType(source, R.id.photo_editor_view, "field 'photoEditorView'", PhotoEditorView.class);
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photoView'", PhotoView.class);
    target.linearEditor = Utils.findRequiredViewAsType(source, R.id.linear_editor, "field 'linearEditor'", LinearLayout.class);
    target.linearAddImage = Utils.findRequiredViewAsType(source, R.id.linear_add_image, "field 'linearAddImage'", LinearLayout.class);
    target.rvAddImage = Utils.findRequiredViewAsType(source, R.id.rv_add_image, "field 'rvAddImage'", RecyclerView.class);
    // Clickable views are found first as a plain View and then cast for the field, so the same
    // object gets the listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_add_image, "field 'ivAddImage' and method 'ivAddImageClick'");
    target.ivAddImage = Utils.castView(view, R.id.iv_add_image, "field 'ivAddImage'", ImageView.class);
    this.ivAddImage = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // quick double tap does not run a handler such as saveImageClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivAddImageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_save, "field 'relativeSave' and method 'saveImageClick'");
    target.relativeSave = Utils.castView(view, R.id.relative_save, "field 'relativeSave'", RelativeLayout.class);
    this.relativeSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveImageClick();
      }
    });
    // Bound as a field only; the activity just toggles its visibility and it has no click handler.
    target.relativeComment = Utils.findRequiredViewAsType(source, R.id.relative_comment, "field 'relativeComment'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.relative_draw, "field 'relativeDraw' and method 'drawImageClick'");
    target.relativeDraw = Utils.castView(view, R.id.relative_draw, "field 'relativeDraw'", RelativeLayout.class);
    this.relativeDraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.drawImageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_redo, "field 'relativeRedo' and method 'redoImageClick'");
    target.relativeRedo = Utils.castView(view, R.id.relative_redo, "field 'relativeRedo'", RelativeLayout.class);
    this.relativeRedo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.redoImageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_undo, "field 'relativeUndo' and method 'undoImageClick'");
    target.relativeUndo = Utils.castView(view, R.id.relative_undo, "field 'relativeUndo'", RelativeLayout.class);
    this.relativeUndo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.undoImageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_crop, "field 'relativeCrop' and method 'relativeCropClick'");
    target.relativeCrop = Utils.castView(view, R.id.relative_crop, "field 'relativeCrop'", RelativeLayout.class);
    this.relativeCrop = view;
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
    this.btnCaption = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCaptionClick();
      }
    });
    target.etCaption = Utils.findRequiredViewAsType(source, R.id.et_caption, "field 'etCaption'", EditText.class);
    // iv_back has no activity field and is bound only for its click, so the description names just
    // the method and only this binding keeps the view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'ivBackClick'");
    this.ivBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBackClick();
      }
    });
  }

  /**
   * Releases every bound view so that neither the activity nor this binding keeps a reference to
   * the layout.
   */
  @Override
  @CallSuper
  public void unbind() {
    DisplayImageVisitorActivity target = this.target;
    // A second call throws here instead of working on already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's view fields are cleared; non-view fields such as photoEditor and
    // pathImage are left as they are.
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

    // Listeners are removed through the stored references, since the activity fields are already
    // null and iv_back never had one.
    ivAddImage.setOnClickListener(null);
    ivAddImage = null;
    relativeSave.setOnClickListener(null);
    relativeSave = null;
    relativeDraw.setOnClickListener(null);
    relativeDraw = null;
    relativeRedo.setOnClickListener(null);
    relativeRedo = null;
    relativeUndo.setOnClickListener(null);
    relativeUndo = null;
    relativeCrop.setOnClickListener(null);
    relativeCrop = null;
    btnCaption.setOnClickListener(null);
    btnCaption = null;
    ivBack.setOnClickListener(null);
    ivBack = null;
  }
}
