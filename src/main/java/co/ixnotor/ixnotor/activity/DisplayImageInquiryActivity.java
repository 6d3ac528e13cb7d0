/*
 * Shows an inquiry photo and, in editor mode, lets the user draw on it, crop it, add more pictures
 * and attach a caption before handing the whole set back. onCreate picks the mode from the
 * "newImage" extra. Each click handler then swaps which views are visible, so the screen moves
 * between viewing, drawing and cropping states. pathImage is shared state: drawing, saving and
 * cropping all read it, and a successful save or crop replaces it with the new file's path. The
 * image list is copied in from CreateInquiryFirstStepFragment.addImageModelList at start and
 * written back to that same static list when the caption button is pressed.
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
import co.ixnotor.ixnotor.fragment.createinquiry.CreateInquiryFirstStepFragment;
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

public class DisplayImageInquiryActivity extends IxnotorActivity {

    /**
     * Path of the image currently shown and edited. saveImageClick and onActivityResult overwrite
     * it with the saved or cropped file, so a later draw or crop works on the latest version.
     */
    private String pathImage;
    /**
     * Images listed in the horizontal strip. It is seeded in onCreate, grown by the picker result
     * and copied back to the fragment's list by btnCaptionClick.
     */
    public List<AddImageModel> addImageModelListDisplay = new ArrayList<>();
    /**
     * Built once in onCreate on photoEditorView. Undo, redo, brush settings and saving all go
     * through this one instance.
     */
    private PhotoEditor photoEditor;
    /**
     * Compressed copy of pathImage made when drawing starts. Its bitmap, not the original file,
     * becomes the drawing surface.
     */
    File compressedImageFile;
    /**
     * Mode flag from the launching Intent. "active" enables the editor layout; any other value
     * shows the image read-only.
     */
    String newImage;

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

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IxnotorFunction.setFullScreen(this);
        setContentView(R.layout.activity_display_image);
        ButterKnife.bind(this);
        // newImage is dereferenced by equals below, so the launching Intent must carry a non-null
        // "newImage" extra.
        Intent intent = getIntent();
        pathImage = intent.getStringExtra("imagePath");
        newImage = intent.getStringExtra("newImage");

        photoEditor = new PhotoEditor.Builder(this, photoEditorView)
                .setPinchTextScalable(true)
                .build();

        LinearLayoutManager LayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        SnapHelper snapHelper = new StartSnapHelper();
        rvAddImage.setLayoutManager(LayoutManager);
        rvAddImage.setHasFixedSize(true);
        snapHelper.findSnapView(LayoutManager);
        // attachToRecyclerView rejects a RecyclerView that already has a different fling listener,
        // so the listener is cleared first.
        rvAddImage.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(rvAddImage);

        // Editor mode opens in the viewing state with draw and crop available. Undo, redo, save
        // and the color controls stay hidden until drawImageClick shows them.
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
            // The strip starts as a copy of the paths already chosen in the fragment, each rebuilt
            // with "1", and the incoming image is appended last. For example, two earlier images
            // give a three-item strip with the new one at index 2.
            for (int i = 0; i < CreateInquiryFirstStepFragment.addImageModelList.size(); i++) {
                AddImageModel branchModel = new AddImageModel(CreateInquiryFirstStepFragment.addImageModelList.get(i).getPathImage(), "1");
                addImageModelListDisplay.add(branchModel);
            }

            AddImageModel branchModel = new AddImageModel(pathImage, "1");
            addImageModelListDisplay.add(branchModel);

            AddDisplayImageAdapter branchAdapter = new AddDisplayImageAdapter(this, photoView, addImageModelListDisplay, ivAddImage);
            rvAddImage.setAdapter(branchAdapter);
            branchAdapter.notifyDataSetChanged();

        } else {
            // Read-only mode shows just the image in photoView, with no editing toolbar, add
            // button or comment area.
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
        // Switches to the drawing state by showing save, undo, redo and the color picker with its
        // indicator. It hides the viewer, the comment area and the draw and crop buttons.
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

        // If compression throws IOException, the source bitmap and brush setup below are skipped;
        // the exception is logged and the views return to the viewing state.
        File file = new File(pathImage);
        try {
            compressedImageFile = new Compressor(this).compressToFile(file);
            BitmapFactory.Options bmOptions = new BitmapFactory.Options();
            Bitmap bitmap = BitmapFactory.decodeFile(compressedImageFile.getAbsolutePath(), bmOptions);
            photoEditorView.getSource().setImageBitmap(bitmap);
            System.out.println("Path Image : " + pathImage);
            // Brush mode and the seek bar are set up on every draw click, so re-entering drawing
            // resets the brush size to 10 and the bar to position 10 of 100.
            photoEditor.setBrushDrawingMode(true);
            photoEditor.setBrushSize(10.0F);
            colorSeekBar.setMaxPosition(100);
            colorSeekBar.setColorBarPosition(10);
            colorSeekBar.setAlphaBarPosition(10);
            colorSeekBar.setShowAlphaBar(true);
            colorSeekBar.setBarHeight(5.0F);
            colorSeekBar.setThumbHeight(30.0F);
            colorSeekBar.setBarMargin(10.0F);
            colorSeekBar.setShowAlphaBar(true);
            // Each color pick updates both the brush and the circular indicator, so the active
            // color stays visible.
            colorSeekBar.setOnColorChangeListener((position, alpha, color) -> {
                photoEditor.setBrushColor(color);
                icIndicator.setCircleBackgroundColor(color);
            });
        } catch (IOException e) {
            IxnotorLog.printStackTrace(e);
            showViewMode();
        }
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
        // The non-cancelable dialog blocks input until the save callback dismisses it on success
        // or failure.
        ProgressDialog progressDialog = new ProgressDialog(DisplayImageInquiryActivity.this);
        progressDialog.setMessage(getString(R.string.dialog_please_wait));
        progressDialog.setCancelable(false);
        progressDialog.show();

        photoEditor.saveAsFile(pathImage, new PhotoEditor.OnSaveListener() {
            @Override
            public void onSuccess(@NonNull String imagePath) {
                progressDialog.dismiss();
                // The saved path replaces pathImage and the screen returns to the viewing state.
                // photoView then shows the saved file decoded directly, so a later crop or draw
                // uses the edited image.
                pathImage = imagePath;
                showViewMode();

                File file = new File(pathImage);
                BitmapFactory.Options bmOptions = new BitmapFactory.Options();
                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), bmOptions);
                photoView.setImageBitmap(bitmap);
            }

            @Override
            public void onFailure(@NonNull Exception exception) {
                progressDialog.dismiss();
                IxnotorLog.printStackTrace(exception);
            }
        });
    }

    @OnClick(R.id.relative_crop)
    void relativeCropClick() {
        // Hides the viewer and the editor while the crop screen runs. onActivityResult restores
        // them when the crop screen returns.
        linearComment.setVisibility(View.GONE);
        photoEditorView.setVisibility(View.GONE);
        photoView.setVisibility(View.GONE);
        linearEditor.setVisibility(View.GONE);
        tvComment.setVisibility(View.GONE);
        cropImageView.setVisibility(View.VISIBLE);
        CropImage.activity(Uri.fromFile(new File(pathImage)))
                .start(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Two request codes are handled here: the cropper's own code, and 12, which matches the
        // value passed to Pix.start in ivAddImageClick.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            linearComment.setVisibility(View.VISIBLE);
            photoEditorView.setVisibility(View.GONE);
            photoView.setVisibility(View.VISIBLE);
            linearEditor.setVisibility(View.VISIBLE);
            tvComment.setVisibility(View.GONE);
            cropImageView.setVisibility(View.GONE);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                System.out.println("PATH NO CROP : " + pathImage);
                // The cropped file's path replaces pathImage and its strip entry, so a later draw
                // or crop starts from the cropped image.
                for (int i = 0; i < addImageModelListDisplay.size(); i++) {
                    if (Objects.equals(addImageModelListDisplay.get(i).getPathImage(), pathImage)) {
                        addImageModelListDisplay.set(i, new AddImageModel(resultUri.getPath(), "1"));
                    }
                }
                rvAddImage.getAdapter().notifyDataSetChanged();
                pathImage = resultUri.getPath();
                System.out.println("PATH CROP : " + resultUri.getPath());
                Glide.with(this).load(pathImage).into(photoView);
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
                IxnotorLog.printStackTrace(error);
            }
        }

        // Only the first picked path is used. If data is null or the list is empty, the exception
        // is caught, logged and reported with a cancel toast, and the list is unchanged.
        if (requestCode == 12) {
            try {
                ArrayList<String> imagePath = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
                AddImageModel branchModel = new AddImageModel(imagePath.get(0), "1");
                addImageModelListDisplay.add(branchModel);
                AddDisplayImageAdapter branchAdapter = new AddDisplayImageAdapter(this, photoView, addImageModelListDisplay, ivAddImage);
                rvAddImage.setAdapter(branchAdapter);
                branchAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                IxnotorLog.printStackTrace(e);
                Toast.makeText(this, getString(R.string.toast_cancel_take_image), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @OnClick(R.id.iv_add_image)
    void ivAddImageClick() {
        Pix.start(this, 12);
    }


    @OnClick(R.id.btn_caption)
    void btnCaptionClick() {
        // The shared static list is cleared and refilled in strip order, each entry getting the
        // same etCaption text and an empty third argument. For example, three thumbnails produce
        // three entries with one caption. Result code 14 is set before finishing.
        CreateInquiryFirstStepFragment.addImageModelList.clear();
        for (int i = 0; i < addImageModelListDisplay.size(); i++) {
            AddImageModel branchModel = new AddImageModel(etCaption.getText().toString(), addImageModelListDisplay.get(i).getPathImage(), "");
            CreateInquiryFirstStepFragment.addImageModelList.add(branchModel);
        }
        setResult(14);
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View v = getCurrentFocus();

        // On UP and MOVE events with a focused EditText, the touch is mapped into the view's
        // parent coordinates as x = rawX + left - screenX. For a field at screen x 100 with left
        // 20, a touch at rawX 50 gives x = -30. That is left of 20, so the keyboard is hidden.
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_MOVE) {
            if (v instanceof EditText && !v.getClass().getName().startsWith("android.webkit.")) {
                int srcCoordinates[] = new int[2];
                v.getLocationOnScreen(srcCoordinates);
                float x = ev.getRawX() + v.getLeft() - srcCoordinates[0];
                float y = ev.getRawY() + v.getTop() - srcCoordinates[1];

                // Hide the keyboard when touching outside the focused EditText
                if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom()) {
                    InputMethodManager imm = (InputMethodManager) Objects.requireNonNull(this.getSystemService(Context.INPUT_METHOD_SERVICE));
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getApplicationWindowToken(), 0);
                }
            }
        }
        // The event is always passed on, so hiding the keyboard never swallows the touch.
        return super.dispatchTouchEvent(ev);
    }
}
