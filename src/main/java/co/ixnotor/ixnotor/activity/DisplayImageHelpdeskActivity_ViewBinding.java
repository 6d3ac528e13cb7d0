/*
 * Connects DisplayImageHelpdeskActivity to its layout. The constructor looks up each annotated
 * view by id, casts it to the field's type and stores it on the activity, then attaches debouncing
 * click listeners that call the matching handler methods. A missing id or a wrong view type makes
 * Utils throw during binding, and the quoted field or method description goes into the message.
 * unbind reverses this exactly once, nulling every view field and detaching each stored listener;
 * a second call throws IllegalStateException.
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

public class DisplayImageHelpdeskActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null, and that null is how a repeated unbind is
   * detected.
   */
  private DisplayImageHelpdeskActivity target;

  /**
   * Clickable views are kept here so unbind can detach their listeners. This matters for iv_back,
   * which has no field on the activity and would otherwise be unreachable.
   */
  private View ivAddImageView;
  private View relativeSaveView;
  private View relativeDrawView;
  private View relativeRedoView;
  private View relativeUndoView;
  private View relativeCropView;
  private View btnCaptionView;
  private View ivBackView;

  @UiThread
  public DisplayImageHelpdeskActivity_ViewBinding(DisplayImageHelpdeskActivity target) {
    // Uses the window's decor view as the lookup root, so every bound id must exist in the content
    // the activity has already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DisplayImageHelpdeskActivity_ViewBinding(final DisplayImageHelpdeskActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the activity field where one
    // exists, saved for unbind, then given its listener.
    View view;
    target.photoEditorView = Utils.findRequiredViewAsType(source, R.id.photo_editor_view, "field 'photoEditorView'", PhotoEditorView.class);
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photoView'", PhotoView.class);
    target.linearEditor = Utils.findRequiredViewAsType(source, R.id.linear_editor, "field 'linearEditor'", LinearLayout.class);
    target.linearAddImage = Utils.findRequiredViewAsType(source, R.id.linear_add_image, "field 'linearAddImage'", LinearLayout.class);
    target.rvAddImage = Utils.findRequiredViewAsType(source, R.id.rv_add_image, "field 'rvAddImage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_image, "field 'ivAddImage' and method 'ivAddImageClick'");
    target.ivAddImage = Utils.castView(view, R.id.iv_add_image, "field 'ivAddImage'", ImageView.class);
    ivAddImageView = view;
    // DebouncingOnClickListener ignores further clicks until its pending reset has run on the main
    // thread, so a fast double tap calls ivAddImageClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivAddImageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_save, "field 'relativeSave' and method 'saveImageClick'");
    target.relativeSave = Utils.castView(view, R.id.relative_save, "field 'relativeSave'", RelativeLayout.class);
    relativeSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveImageClick();
      }
    });
    // Plain lookups with no handler only assign the field; they throw the same way when the id is
    // absent.
    target.relativeComment = Utils.findRequiredViewAsType(source, R.id.relative_comment, "field 'relativeComment'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.relative_draw, "field 'relativeDraw' and method 'drawImageClick'");
    target.relativeDraw = Utils.castView(view, R.id.relative_draw, "field 'relativeDraw'", RelativeLayout.class);
    relativeDrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.drawImageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_redo, "field 'relativeRedo' and method 'redoImageClick'");
    target.relativeRedo = Utils.castView(view, R.id.relative_redo, "field 'relativeRedo'", RelativeLayout.class);
    relativeRedoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.redoImageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_undo, "field 'relativeUndo' and method 'undoImageClick'");
    target.relativeUndo = Utils.castView(view, R.id.relative_undo, "field 'relativeUndo'", RelativeLayout.class);
    relativeUndoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.undoImageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_crop, "field 'relativeCrop' and method 'relativeCropClick'");
    target.relativeCrop = Utils.castView(view, R.id.relative_crop, "field 'relativeCrop'", RelativeLayout.class);
    relativeCropView = view;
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
    btnCaptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCaptionClick();
      }
    });
    target.etCaption = Utils.findRequiredViewAsType(source, R.id.et_caption, "field 'etCaption'", EditText.class);
    // iv_back only triggers ivBackClick. Its description names just the method, because the
    // activity declares no field for it.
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
  @CallSuper
  public void unbind() {
    // Reading and clearing target first makes a second unbind fail fast with the exception rather
    // than dereferencing views that are already gone.
    DisplayImageHelpdeskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any handler that still runs on the activity sees null views instead
    // of the released layout.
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

    // Each listener is removed before its reference is dropped, so the detached views can no
    // longer call back into the activity.
    ivAddImageView.setOnClickListener(null);
    ivAddImageView = null;
    relativeSaveView.setOnClickListener(null);
    relativeSaveView = null;
    relativeDrawView.setOnClickListener(null);
    relativeDrawView = null;
    relativeRedoView.setOnClickListener(null);
    relativeRedoView = null;
    relativeUndoView.setOnClickListener(null);
    relativeUndoView = null;
    relativeCropView.setOnClickListener(null);
    relativeCropView = null;
    btnCaptionView.setOnClickListener(null);
    btnCaptionView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
