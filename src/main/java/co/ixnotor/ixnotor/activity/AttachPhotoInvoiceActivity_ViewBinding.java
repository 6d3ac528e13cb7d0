/*
 * ButterKnife view binding for the photo-invoice activity. The constructor looks up each bound
 * view in the source view and stores it in the activity's fields. For clickable views, it also
 * attaches debouncing listeners that call the activity's handler methods. unbind clears those
 * fields, removes the listeners and can run only once.
 */
package co.ixnotor.ixnotor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

import com.github.chrisbanes.photoview.PhotoView;
import com.rtugeek.android.colorseekbar.ColorSeekBar;
import com.theartofdev.edmodo.cropper.CropImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

/**
 * Created through ButterKnife.bind in the activity's onCreate; the returned Unbinder is what can
 * clear the bindings.
 */
public class AttachPhotoInvoiceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call fails instead of repeating the work.
   */
  private AttachPhotoInvoiceActivity target;

  /**
   * The views that received click listeners are kept here so unbind can remove those listeners.
   */
  private View relativeSave;
  private View relativeDraw;
  private View relativeRedo;
  private View relativeUndo;
  private View relativeCrop;
  private View btnCaption;
  /**
   * The back button is held only here because the activity has no field for it, only a click
   * method.
   */
  private View ivBack;

  /**
   * Binding from an activity searches its window's decor view, which holds the content layout set
   * before binding.
   */
  public AttachPhotoInvoiceActivity_ViewBinding(AttachPhotoInvoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AttachPhotoInvoiceActivity_ViewBinding(final AttachPhotoInvoiceActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups fail with an exception if the id is missing from the layout or the view has
    // a different type, so layout and fields must stay in step.
    target.photoEditorView = Utils.findRequiredViewAsType(source, R.id.photo_editor_view, "field 'photoEditorView'", PhotoEditorView.class);
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photoView'", PhotoView.class);
    target.linearEditor = Utils.findRequiredViewAsType(source, R.id.linear_editor, "field 'linearEditor'", LinearLayout.class);
    // Clickable views follow one pattern: find the view, cast it into the target field, keep it
    // locally, then attach a listener that calls the handler.
    view = Utils.findRequiredView(source, R.id.relative_save, "field 'relativeSave' and method 'saveImageClick'");
    target.relativeSave = Utils.castView(view, R.id.relative_save, "field 'relativeSave'", RelativeLayout.class);
    relativeSave = view;
    // The debouncing listener drops a rapid repeat click, so a double tap does not run the handler
    // twice, for example opening two save dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveImageClick();
      }
    });
    target.relativeComment = Utils.findRequiredViewAsType(source, R.id.relative_comment, "field 'relativeComment'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.relative_draw, "field 'relativeDraw' and method 'drawImageClick'");
    target.relativeDraw = Utils.castView(view, R.id.relative_draw, "field 'relativeDraw'", RelativeLayout.class);
    relativeDraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.drawImageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_redo, "field 'relativeRedo' and method 'redoImageClick'");
    target.relativeRedo = Utils.castView(view, R.id.relative_redo, "field 'relativeRedo'", RelativeLayout.class);
    relativeRedo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.redoImageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_undo, "field 'relativeUndo' and method 'undoImageClick'");
    target.relativeUndo = Utils.castView(view, R.id.relative_undo, "field 'relativeUndo'", RelativeLayout.class);
    relativeUndo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.undoImageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_crop, "field 'relativeCrop' and method 'relativeCropClick'");
    target.relativeCrop = Utils.castView(view, R.id.relative_crop, "field 'relativeCrop'", RelativeLayout.class);
    relativeCrop = view;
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
    btnCaption = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCaptionClick();
      }
    });
    target.etCaption = Utils.findRequiredViewAsType(source, R.id.et_caption, "field 'etCaption'", EditText.class);
    // The back button is looked up only so its click can call ivBackClick.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'ivBackClick'");
    ivBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBackClick();
      }
    });
  }

  /**
   * Clearing the target reference before the fields makes any later call throw the "already
   * cleared" exception.
   */
  @Override
  public void unbind() {
    AttachPhotoInvoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be collected once the activity stops using
    // them.
    target.photoEditorView = null;
    target.photoView = null;
    target.linearEditor = null;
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

    // Listeners are removed because each one holds a reference to the activity through the target
    // variable.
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
