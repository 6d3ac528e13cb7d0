/*
 * Shows a visitor photo in one of two modes chosen by the "newImage" intent extra: a read-only
 * viewer, or an editor. In the editor the new photo can be drawn on, cropped and joined by more
 * picked images, and then all of them are returned with one caption. pathImage holds the file
 * being edited. A drawing save writes over it through PhotoEditor, and a crop replaces it with the
 * cropper's output. Both write the result into addImageModelListDisplay at the new photo's index.
 * The thumbnail strip is built from that list, and only btnCaptionClick copies it back into the
 * static AddVisitorActivity.addImageModelList before finishing with result code 14.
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
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.adapter.AddDisplayImageAdapter;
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

public class DisplayImageVisitorActivity extends IxnotorActivity {

    /**
     * Mode flag from the intent: "active" opens the editor and any other value opens the viewer.
     * It must be present, since onCreate calls equals on it.
     */
    String newImage;
    /**
     * Compressed copy of pathImage made when drawing starts. It only feeds the drawing canvas,
     * while saving writes to pathImage.
     */
    File compressedImageFile;
    /**
     * Set from the "imagePath" extra, then replaced by the path returned after a save or a
     * successful crop, so each later draw or crop starts from the latest edit.
     */
    private String pathImage;
    /**
     * Images in the thumbnail strip, in order: copies of the already attached ones, then the new
     * photo, then any picked through Pix. This is the list btnCaptionClick hands back.
     */
    public List<AddImageModel> addImageModelListDisplay = new ArrayList<>();

    @BindView(R.id.linear_editor)
    LinearLayout linearEditor;
    @BindView(R.id.iv_add_image)
    ImageView ivAddImage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.linear_add_image)
    LinearLayout linearAddImage;
    @BindView(R.id.rv_add_image)
    RecyclerView rvAddImage;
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
    @BindView(R.id.photo_editor_view)
    PhotoEditorView photoEditorView;
    @BindView(R.id.photo_view)
    PhotoView photoView;
    @BindView(R.id.linear_comment)
    LinearLayout linearComment;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.crop_image_view)
    CropImageView cropImageView;
    @BindView(R.id.ic_indicator)
    CircleImageView icIndicator;
    /**
     * Drawing engine on photoEditorView; it keeps the stroke history that the undo and redo
     * buttons step through.
     */
    private PhotoEditor photoEditor;
    @BindView(R.id.frame_color_layout)
    FrameLayout frameColorLayout;
    @BindView(R.id.color_seek_bar)
    ColorSeekBar colorSeekBar;
    @BindView(R.id.btn_caption)
    ImageButton btnCaption;
    @BindView(R.id.et_caption)
    EditText etCaption;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IxnotorFunction.setFullScreen(this);
        setContentView(R.layout.activity_display_image_visitor);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        pathImage = intent.getStringExtra("imagePath");
        newImage = intent.getStringExtra("newImage");

        // Only pinch scaling of text is set here; brush drawing is switched on later in
        // drawImageClick.
        photoEditor = new PhotoEditor.Builder(this, photoEditorView)
                .setPinchTextScalable(true)
                .build();

        // Horizontal strip whose snap helper aligns thumbnails to the start edge when scrolling
        // stops.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(DisplayImageVisitorActivity.this, LinearLayoutManager.HORIZONTAL, false);
        SnapHelper startSnapHelper = new StartSnapHelper();
        rvAddImage.setLayoutManager(linearLayoutManager);
        rvAddImage.setHasFixedSize(true);
        startSnapHelper.findSnapView(linearLayoutManager);
        // SnapHelper.attachToRecyclerView throws if the RecyclerView already has a fling listener,
        // so any existing one is cleared first.
        rvAddImage.setOnFlingListener(null);
        startSnapHelper.attachToRecyclerView(rvAddImage);

        // Editor mode: undo, redo, save, the colour bar and the colour indicator stay hidden until
        // drawImageClick shows them.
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

            Glide.with(DisplayImageVisitorActivity.this).load(pathImage).into(photoView);

            ivAddImage.setVisibility(View.VISIBLE);

            // Copies the images already attached in AddVisitorActivity and then appends the new
            // photo, so the new photo sits at index AddVisitorActivity.addImageModelList.size(),
            // where save and crop put each edit of it. Each copy is rebuilt from its path
            // alone, so any caption stored on the originals is dropped here. btnCaptionClick sets
            // one caption for all of them again.
            for (int i = 0; i < AddVisitorActivity.addImageModelList.size(); i++) {
                AddImageModel addImageModel = new AddImageModel(AddVisitorActivity.addImageModelList.get(i).getPathImage(), "1");
                addImageModelListDisplay.add(addImageModel);
            }

            AddImageModel addImageModel = new AddImageModel(pathImage, "1");
            addImageModelListDisplay.add(addImageModel);

            AddDisplayImageAdapter addImageAdapter = new AddDisplayImageAdapter(DisplayImageVisitorActivity.this, photoView, addImageModelListDisplay, ivAddImage);
            rvAddImage.setAdapter(addImageAdapter);
            addImageAdapter.notifyDataSetChanged();
        } else {
            // Viewer mode: no editor bar, no add button and no comment area, just the photo loaded
            // from pathImage.
            ivAddImage.setVisibility(View.GONE);
            frameColorLayout.setVisibility(View.GONE);
            tvTitle.setGravity(Gravity.CENTER);
            tvTitle.setText(getString(R.string.title_display_image));
            icIndicator.setVisibility(View.GONE);
            linearEditor.setVisibility(View.GONE);
            photoView.setVisibility(View.VISIBLE);
            photoEditorView.setVisibility(View.GONE);
            Glide.with(DisplayImageVisitorActivity.this).load(pathImage).into(photoView);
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

        // If compression throws, the screen goes back to the plain view state and only the stack
        // trace is logged.
        File pictImage = new File(pathImage);
        try {
            compressedImageFile = new Compressor(DisplayImageVisitorActivity.this)
                    .compressToFile(pictImage);

            BitmapFactory.Options options = new BitmapFactory.Options();
            Bitmap bitmap = BitmapFactory.decodeFile(compressedImageFile.getAbsolutePath(), options);
            photoEditorView.getSource().setImageBitmap(bitmap);

            System.out.println("Path Image : " + pathImage);

            // Brush drawing starts at size 10, and the colour stays at the editor's default until
            // the seek bar reports a change.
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
            // Each colour change sets both the brush and the round indicator, so the indicator
            // matches the colour of the next stroke.
            colorSeekBar.setOnColorChangeListener((position, alphaValue, color) -> {
                photoEditor.setBrushColor(color);
                icIndicator.setCircleBackgroundColor(color);
            });
        } catch (IOException e) {
            IxnotorLog.printStackTrace(e);
            showViewMode();
        }
    }

    @OnClick(R.id.relative_redo)
    void redoImageClick() {
        photoEditor.redo();
    }

    /**
     * Leaves drawing for viewing: the drawing controls hide and the photo with its draw, crop and
     * comment controls shows.
     */
    private void showViewMode() {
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
    }

    @OnClick(R.id.relative_undo)
    void undoImageClick() {
        photoEditor.undo();
    }

    @OnClick(R.id.iv_back)
    void ivBackClick() {
        finish();
    }

    @OnClick(R.id.relative_save)
    void saveImageClick() {
        final ProgressDialog barDialog = new ProgressDialog(DisplayImageVisitorActivity.this);
        barDialog.setMessage(getString(R.string.dialog_please_wait));
        barDialog.setCancelable(false);
        barDialog.show();

        photoEditor.saveAsFile(pathImage, new PhotoEditor.OnSaveListener() {
            @Override
            public void onSuccess(@NonNull String imagePath) {

                barDialog.dismiss();
                pathImage = imagePath;
                addImageModelListDisplay.set(AddVisitorActivity.addImageModelList.size(), new AddImageModel(pathImage, "1"));
                showViewMode();

                File pictImage = new File(pathImage);
                BitmapFactory.Options options = new BitmapFactory.Options();
                Bitmap resultImage = BitmapFactory.decodeFile(pictImage.getAbsolutePath(), options);
                photoView.setImageBitmap(resultImage);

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
        Uri resultUri = Uri.fromFile(new File(pathImage));
        CropImage.activity(resultUri).start(DisplayImageVisitorActivity.this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // The cropper library's request code is the crop started in relativeCropClick. 12
        // matches the code passed to Pix.start in ivAddImageClick.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(intent);
            // The layout is reset whatever the outcome, so a cancelled crop returns to the editor.
            linearComment.setVisibility(View.VISIBLE);
            photoEditorView.setVisibility(View.GONE);
            photoView.setVisibility(View.VISIBLE);
            linearEditor.setVisibility(View.VISIBLE);
            tvComment.setVisibility(View.GONE);
            cropImageView.setVisibility(View.GONE);
            if (resultCode == RESULT_OK) {
                Uri resultUri;
                resultUri = result.getUri();

                // The cropper returns a file Uri, so its path becomes pathImage and overwrites the
                // new photo's entry at the same index that save uses.
                pathImage = resultUri.getPath();
                addImageModelListDisplay.set(AddVisitorActivity.addImageModelList.size(), new AddImageModel(pathImage, "1"));

                Glide.with(DisplayImageVisitorActivity.this).load(pathImage).into(photoView);
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {

                Exception error = result.getError();
                IxnotorLog.printStackTrace(error);
            }
        } else if (requestCode == 12) {
            try {
                // Only the first picked path is added. A null intent or an empty result throws
                // here and ends in the catch, which logs it and shows the cancel toast.
                ArrayList<String> returnValue = intent.getStringArrayListExtra(Pix.IMAGE_RESULTS);

                AddImageModel addImageModel = new AddImageModel(returnValue.get(0), "1");
                addImageModelListDisplay.add(addImageModel);

                AddDisplayImageAdapter addImageAdapter = new AddDisplayImageAdapter(DisplayImageVisitorActivity.this, photoView, addImageModelListDisplay, ivAddImage);
                rvAddImage.setAdapter(addImageAdapter);
                addImageAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                IxnotorLog.printStackTrace(e);
                Toast.makeText(DisplayImageVisitorActivity.this, getString(R.string.toast_cancel_take_image), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @OnClick(R.id.iv_add_image)
    void ivAddImageClick() {
        Pix.start(DisplayImageVisitorActivity.this, 12);
    }

    @OnClick(R.id.btn_caption)
    void btnCaptionClick() {

        AddVisitorActivity.addImageModelList.clear();

        for (int i = 0; i < addImageModelListDisplay.size(); i++) {
            AddImageModel addImageModel = new AddImageModel(etCaption.getText().toString(), addImageModelListDisplay.get(i).getPathImage(), "");
            AddVisitorActivity.addImageModelList.add(addImageModel);
        }

        setResult(14);
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        //Hide keyboard when tap outside
        View v = getCurrentFocus();
        // Acts only on a lift or move while an EditText has focus, leaving out WebView inputs.
        if ((ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_MOVE) && v instanceof EditText && !v.getClass().getName().startsWith("android.webkit.")) {
            int[] sCord = new int[2];
            v.getLocationOnScreen(sCord);
            // Turns the raw screen point into the focused view's parent coordinates so it can be
            // compared with getLeft and the other bounds. For a view at screen x 100 with left 20,
            // a tap at raw x 50 gives 50 + 20 - 100 = -30, which is left of 20, so the keyboard
            // hides.
            float x = ev.getRawX() + v.getLeft() - sCord[0];
            float y = ev.getRawY() + v.getTop() - sCord[1];
            if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom()) {
                InputMethodManager imm = (InputMethodManager) Objects.requireNonNull(this.getSystemService(Context.INPUT_METHOD_SERVICE));
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getApplicationWindowToken(), 0);
            }
        }

        // The event is passed on in every case, so hiding the keyboard does not swallow the touch.
        return super.dispatchTouchEvent(ev);
    }
}
