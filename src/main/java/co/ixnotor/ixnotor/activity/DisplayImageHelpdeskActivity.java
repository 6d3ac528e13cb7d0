/*
 * Shows a helpdesk image full screen and, in edit mode, lets the user draw on it, crop it, add
 * more images and attach a caption before handing the set back. onCreate reads the image path and
 * a mode flag from the launching Intent. In "active" mode it copies the shared image list of
 * CreateHelpdeskSecondStepFragment, plus the opened image, into addImageModelListDisplay, which
 * the horizontal strip displays. Drawing, saving and cropping swap which views are visible and
 * keep pathImage pointing at the newest file, and a crop also replaces that path in the list. The
 * caption button writes the list back to the shared fragment list and closes with result 14.
 */
package co.ixnotor.ixnotor.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.adapter.AddDisplayImageAdapter;
import co.ixnotor.ixnotor.fragment.createhelpdesk.CreateHelpdeskSecondStepFragment;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.base.util.StartSnapHelper;
import co.ixnotor.local.AddImageModel;

import com.bumptech.glide.Glide;
import com.fxn.pix.Pix;
import com.github.chrisbanes.photoview.PhotoView;
import com.rtugeek.android.colorseekbar.ColorSeekBar;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import id.zelory.compressor.Compressor;

import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.PhotoEditorView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Extends IxnotorActivity. The BindView fields are filled only by ButterKnife.bind in onCreate, so
 * no handler or setup step may touch them before that call.
 */
public class DisplayImageHelpdeskActivity extends IxnotorActivity {
    @BindView(R.id.photo_editor_view)
    PhotoEditorView photoEditorView;
    @BindView(R.id.photo_view)
    PhotoView photoView;
    @BindView(R.id.linear_editor)
    LinearLayout linearEditor;
    @BindView(R.id.linear_add_image)
    LinearLayout linearAddImage;
    @BindView(R.id.rv_add_image)
    RecyclerView rvAddImage;
    @BindView(R.id.iv_add_image)
    ImageView ivAddImage;
    @BindView(R.id.relative_save)
    RelativeLayout relativeSave;
    @BindView(R.id.relative_comment)
    RelativeLayout relativeComment;
    @BindView(R.id.relative_draw)
    RelativeLayout relativeDraw;
    @BindView(R.id.relative_redo)
    RelativeLayout relativeRedo;
    @BindView(R.id.relative_undo)
    RelativeLayout relativeUndo;
    @BindView(R.id.relative_crop)
    RelativeLayout relativeCrop;
    @BindView(R.id.linear_comment)
    LinearLayout linearComment;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.crop_image_view)
    CropImageView cropImageView;
    @BindView(R.id.ic_indicator)
    CircleImageView icIndicator;
    @BindView(R.id.frame_color_layout)
    FrameLayout frameColorLayout;
    @BindView(R.id.color_seek_bar)
    ColorSeekBar colorSeekBar;
    @BindView(R.id.btn_caption)
    ImageButton btnCaption;
    @BindView(R.id.et_caption)
    EditText etCaption;

    /**
     * Mode flag from the "newImage" extra. Only the exact value "active" turns on the editing
     * tools; any other value shows the image read-only.
     */
    String newImage;
    /**
     * Compressed copy of pathImage that drawImageClick makes and decodes onto the drawing canvas;
     * each draw click overwrites it.
     */
    File compressedImageFile;

    /**
     * Drawing engine bound to photoEditorView. It is built once in onCreate and shared by the
     * draw, undo, redo and save handlers.
     */
    private PhotoEditor photoEditor;
    /**
     * Path of the image currently being worked on. It is replaced after a successful save or crop,
     * so later edits and the crop's list lookup act on the newest file.
     */
    private String pathImage;
    /**
     * Backing list for the thumbnail strip, passed to the adapter as the same instance.
     * btnCaptionClick copies the paths out in this order.
     */
    public List<AddImageModel> addImageModelListDisplay = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IxnotorFunction.setFullScreen(this);
        setContentView(R.layout.activity_display_image_helpdesk);
        // Binding has to follow setContentView, because it looks the views up in the layout that
        // call installed.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        pathImage = intent.getStringExtra("imagePath");
        newImage = intent.getStringExtra("newImage");
        photoEditor = new PhotoEditor.Builder(this, photoEditorView)
                .setPinchTextScalable(true)
                .build();
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        SnapHelper snapHelper = new StartSnapHelper();
        rvAddImage.setLayoutManager(horizontalLayoutManager);
        rvAddImage.setHasFixedSize(true);
        snapHelper.findSnapView(horizontalLayoutManager);

        // Clearing any existing fling listener is needed because SnapHelper.attachToRecyclerView
        // throws IllegalStateException when the RecyclerView already has an OnFlingListener.
        rvAddImage.setOnFlingListener(null);

        snapHelper.attachToRecyclerView(rvAddImage);
        // Edit mode starts on the zoomable preview with the draw, crop and caption controls. Undo,
        // redo, save, the indicator and the color bar stay hidden until drawImageClick.
        if (newImage.equals("active")) {
            frameColorLayout.setVisibility(View.GONE);
            tvTitle.setGravity(Gravity.CENTER);
            tvTitle.setText(getString(R.string.title_editor_photo));
            linearEditor.setVisibility(View.VISIBLE);
            photoView.setVisibility(View.VISIBLE);
            linearComment.setVisibility(View.VISIBLE);
            tvComment.setVisibility(View.GONE);
            photoEditorView.setVisibility(View.GONE);
            relativeUndo.setVisibility(View.GONE);
            relativeRedo.setVisibility(View.GONE);
            relativeSave.setVisibility(View.GONE);
            icIndicator.setVisibility(View.GONE);

            Glide.with(this).load(pathImage).into(photoView);
            ivAddImage.setVisibility(View.VISIBLE);
            // Existing images come first and the opened image is appended last. For example, two
            // earlier images give a strip of three, with the new one at index 2.
            for (int i = 0; i < CreateHelpdeskSecondStepFragment.addImageModelList.size(); i++) {
                AddImageModel AddImageModelItems = new AddImageModel(CreateHelpdeskSecondStepFragment.addImageModelList.get(i).getPathImage(), "1");
                addImageModelListDisplay.add(AddImageModelItems);
            }

            AddImageModel AddImageModelItems = new AddImageModel(pathImage, "1");
            addImageModelListDisplay.add(AddImageModelItems);

            // The adapter holds this same list instance, so the later set and add calls are what
            // it shows after a notify.
            AddDisplayImageAdapter addDisplayImageAdapter = new AddDisplayImageAdapter(DisplayImageHelpdeskActivity.this, photoView, addImageModelListDisplay, ivAddImage);
            rvAddImage.setAdapter(addDisplayImageAdapter);
            addDisplayImageAdapter.notifyDataSetChanged();
        } else {
            // View-only mode: the add-image, editor and comment controls are hidden, leaving just
            // the title and the zoomable preview.
            ivAddImage.setVisibility(View.GONE);
            frameColorLayout.setVisibility(View.GONE);
            tvTitle.setGravity(Gravity.CENTER);
            tvTitle.setText(getString(R.string.title_display_image));
            icIndicator.setVisibility(View.GONE);
            linearEditor.setVisibility(View.GONE);
            photoView.setVisibility(View.VISIBLE);
            photoEditorView.setVisibility(View.GONE);
            Glide.with(this).load(pathImage).into(photoView);
            relativeComment.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.relative_draw)
    void drawImageClick() {
        relativeSave.setVisibility(View.VISIBLE);
        relativeRedo.setVisibility(View.VISIBLE);
        icIndicator.setVisibility(View.VISIBLE);
        relativeUndo.setVisibility(View.VISIBLE);
        photoEditorView.setVisibility(View.VISIBLE);
        frameColorLayout.setVisibility(View.VISIBLE);
        relativeDraw.setVisibility(View.GONE);
        photoView.setVisibility(View.GONE);
        linearComment.setVisibility(View.GONE);
        relativeCrop.setVisibility(View.GONE);
        File pathImageFile = new File(pathImage);
        try {
            // The canvas receives the compressed file, not the original, so the bitmap being drawn
            // on and later saved is the compressed version.
            compressedImageFile = new Compressor(this).compressToFile(pathImageFile);
            BitmapFactory.Options bmOptions = new BitmapFactory.Options();
            Bitmap bitmap = BitmapFactory.decodeFile(compressedImageFile.getAbsolutePath(), bmOptions);
            photoEditorView.getSource().setImageBitmap(bitmap);
            System.out.println("Path Image : " + pathImage);
            // Brush mode and size 10 are set before any color event, so strokes use the editor's
            // default color until the seek bar reports one.
            photoEditor.setBrushDrawingMode(true);
            photoEditor.setBrushSize(10);
            colorSeekBar.setMaxPosition(100);
            colorSeekBar.setColorBarPosition(10);
            colorSeekBar.setAlphaBarPosition(10);
            colorSeekBar.setShowAlphaBar(true);
            colorSeekBar.setBarHeight(5);
            colorSeekBar.setThumbHeight(30);
            colorSeekBar.setBarMargin(10);
            colorSeekBar.setShowAlphaBar(true);
            // Every color change updates both the brush and the round indicator, keeping the
            // indicator matched to the brush color.
            colorSeekBar.setOnColorChangeListener((position, alpha, color) -> {
                photoEditor.setBrushColor(color);
                icIndicator.setCircleBackgroundColor(color);
            });
        } catch (IOException e) {
            IxnotorLog.printStackTrace(e);
        }
    }

    @OnClick(R.id.relative_undo)
    void undoImageClick() {
        photoEditor.undo();
    }

    @OnClick(R.id.relative_redo)
    void redoImageClick() {
        photoEditor.redo();
    }

    @OnClick(R.id.iv_back)
    void ivBackClick() {
        finish();
    }

    @OnClick(R.id.relative_save)
    void saveImageClick() {
        ProgressDialog barDialog = new ProgressDialog(this);
        barDialog.setMessage(getString(R.string.dialog_please_wait));
        barDialog.setCancelable(false);
        barDialog.show();
        photoEditor.saveAsFile(pathImage, new PhotoEditor.OnSaveListener() {
            @Override
            public void onSuccess(@NonNull final String NewImagePath) {

                barDialog.dismiss();
                // The returned path becomes pathImage, and the screen returns to preview mode with
                // the saved file decoded straight into photoView.
                pathImage = NewImagePath;
                relativeSave.setVisibility(View.GONE);
                relativeRedo.setVisibility(View.GONE);
                icIndicator.setVisibility(View.GONE);
                relativeUndo.setVisibility(View.GONE);
                frameColorLayout.setVisibility(View.GONE);
                photoEditorView.setVisibility(View.GONE);
                relativeDraw.setVisibility(View.VISIBLE);
                photoView.setVisibility(View.VISIBLE);
                relativeCrop.setVisibility(View.VISIBLE);
                linearComment.setVisibility(View.VISIBLE);
                File saveImageFile = new File(pathImage);
                BitmapFactory.Options bmOptions = new BitmapFactory.Options();
                Bitmap bitmap = BitmapFactory.decodeFile(saveImageFile.getAbsolutePath(), bmOptions);
                photoView.setImageBitmap(bitmap);
            }

            @Override
            public void onFailure(@NonNull Exception exception) {
                barDialog.dismiss();
                IxnotorLog.printStackTrace(exception);
            }
        });
    }

    @OnClick(R.id.relative_crop)
    void relativeCropClick() {
        linearComment.setVisibility(View.GONE);
        photoEditorView.setVisibility(View.GONE);
        photoView.setVisibility(View.GONE);
        linearEditor.setVisibility(View.GONE);
        tvComment.setVisibility(View.GONE);
        cropImageView.setVisibility(View.VISIBLE);
        CropImage.activity(Uri.fromFile(new File(pathImage))).start(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Crop results arrive under the crop library's request code, and 12 is the code passed to
        // Pix.start below.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            // Whatever the result, the views hidden in relativeCropClick are shown again.
            linearComment.setVisibility(View.VISIBLE);
            photoEditorView.setVisibility(View.GONE);
            photoView.setVisibility(View.VISIBLE);
            linearEditor.setVisibility(View.VISIBLE);
            tvComment.setVisibility(View.GONE);
            cropImageView.setVisibility(View.GONE);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                String croppedPath = resultUri.getPath();
                // Every entry whose path equals pathImage is replaced, so duplicates all change.
                // For example, [a, b] with b cropped gives [a, b'], and pathImage becomes b'. This
                // loop must run before pathImage is reassigned, or nothing would match.
                for (int i = 0; i < addImageModelListDisplay.size(); i++) {
                    if (pathImage.equals(addImageModelListDisplay.get(i).getPathImage())) {
                        addImageModelListDisplay.set(i, new AddImageModel(croppedPath, "1"));
                    }
                }
                rvAddImage.getAdapter().notifyDataSetChanged();
                pathImage = croppedPath;
                Glide.with(DisplayImageHelpdeskActivity.this).load(pathImage).into(photoView);
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                IxnotorLog.printStackTrace(result.getError());
            }
        } else if (requestCode == 12) {
            try {
                // Only the first returned path is added. A null data Intent or an empty result
                // list throws here and lands in the catch, which shows the cancel toast.
                ArrayList<String> returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
                AddImageModel addImageModel = new AddImageModel(returnValue.get(0), "1");
                addImageModelListDisplay.add(addImageModel);
                // A fresh adapter is installed over the same list instead of notifying the
                // existing one.
                AddDisplayImageAdapter addDisplayImageAdapter = new AddDisplayImageAdapter(DisplayImageHelpdeskActivity.this, photoView, addImageModelListDisplay, ivAddImage);
                rvAddImage.setAdapter(addDisplayImageAdapter);
                addDisplayImageAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                IxnotorLog.printStackTrace(e);
                Toast.makeText(this, getString(R.string.toast_cancel_take_image), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @OnClick(R.id.iv_add_image)
    void ivAddImageClick() {
        // Request code 12 routes the picker's result to the second branch of onActivityResult.
        Pix.start(this, 12);
    }

    @OnClick(R.id.btn_caption)
    void btnCaptionClick() {
        // The shared list is cleared and rebuilt from the strip, so cropped paths replace the
        // originals there. Every entry gets the same caption text and an empty third argument.
        CreateHelpdeskSecondStepFragment.addImageModelList.clear();
        for (int i = 0; i < addImageModelListDisplay.size(); i++) {
            AddImageModel addImageModel = new AddImageModel(etCaption.getText().toString(), addImageModelListDisplay.get(i).getPathImage(), "");
            CreateHelpdeskSecondStepFragment.addImageModelList.add(addImageModel);
        }
        // The caller receives result code 14 with no Intent data.
        setResult(14);
        finish();
    }

    // Hides the soft keyboard when a touch lands outside the focused EditText.
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        View view = getCurrentFocus();

        // Only UP and MOVE events are checked, and only while an EditText has focus; WebView-based
        // editors are left alone.
        if ((event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_MOVE)
                && view instanceof EditText
                && !view.getClass().getName().startsWith("android.webkit.")) {
            int scrcoords[] = new int[2];
            view.getLocationOnScreen(scrcoords);
            // The raw screen point minus the view's screen origin gives a point relative to the
            // view, and adding getLeft/getTop moves it into the parent frame used by the bounds
            // test. For example, with left 20, screen x 100 and raw x 90, x = 10, which is less
            // than 20, so the keyboard is hidden.
            float x = event.getRawX() + view.getLeft() - scrcoords[0];
            float y = event.getRawY() + view.getTop() - scrcoords[1];

            if (x < view.getLeft() || x > view.getRight() || y < view.getTop()
                    || y > view.getBottom()) {
                InputMethodManager imm = (InputMethodManager) Objects.requireNonNull(getSystemService(Context.INPUT_METHOD_SERVICE));
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getApplicationWindowToken(), 0);
            }
        }
        // The event is always passed on, so hiding the keyboard never consumes the touch.
        return super.dispatchTouchEvent(event);
    }
}
