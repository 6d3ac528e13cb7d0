/*
 * Shows a photo whose file path arrives in the launching intent and, when the "newImage" extra
 * equals "active", lets the user draw on it, crop it and upload it with a caption as an invoice
 * attachment. The field pathImage is the shared state: saving a drawing writes to it, a successful
 * crop replaces it with the cropped file's path, and the caption button compresses whatever file
 * it names before sending it. Screen modes are switched by toggling view visibility between
 * viewing, drawing (photo editor plus colour bar) and cropping, which is handed to the cropper
 * activity and restored in onActivityResult. The save button is first made visible by the draw
 * handler, which loads the compressed image into the editor that save later writes out.
 */
package co.ixnotor.ixnotor.activity;

import android.app.Activity;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.cloud.response.GeneralResponse;
import co.ixnotor.cloud.response.profile.DataProfileResponse;

import com.bumptech.glide.Glide;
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
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Click handlers are wired to the bound views by the generated ViewBinding class when
 * ButterKnife.bind runs in onCreate.
 */
public class AttachPhotoInvoiceActivity extends IxnotorActivity {
    @BindView(R.id.photo_editor_view)
    PhotoEditorView photoEditorView;
    @BindView(R.id.photo_view)
    PhotoView photoView;
    @BindView(R.id.linear_editor)
    LinearLayout linearEditor;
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
     * Drawing engine attached to photoEditorView; it keeps its own undo and redo history for brush
     * strokes.
     */
    private PhotoEditor photoEditor;
    /**
     * Path of the image currently shown; replaced after a successful save or crop, so later draw,
     * crop and upload steps act on the latest file.
     */
    private String pathImage;
    /**
     * Read from the intent; the value "active" selects the editing layout, and any other value
     * shows the photo read-only.
     */
    String newImage;
    private IxnotorPreference ixnotorPreference;
    /**
     * Compressed copy decoded into the editor when drawing starts; pathImage still names the
     * uncompressed file.
     */
    File compressedImageFile;
    private DataProfileResponse dataProfileResponse;
    private IxnotorFunction ixnotorFunction;
    /**
     * Sent as the first text part of the upload; replaced by the intent extra in onCreate.
     */
    private String invoiceId = "";
    /**
     * Sent as text in the upload; defaults to 0 when the intent carries no "totalPayment" extra.
     */
    private int totalPayment = 0;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IxnotorFunction.setFullScreen(this);
        setContentView(R.layout.activity_attach_photo_invoice);

        ButterKnife.bind(this);
        ixnotorPreference = new IxnotorPreference(this);
        dataProfileResponse = ixnotorPreference.getDataProfile();
        ixnotorFunction = new IxnotorFunction(this);

        Intent intent = getIntent();

        //get passed String
        pathImage = intent.getStringExtra("imagePath");
        newImage = intent.getStringExtra("newImage");
        invoiceId = intent.getStringExtra("invoiceId");
        totalPayment = getIntent().getIntExtra("totalPayment",0);

        System.out.println("ASDAJKDKL : "+invoiceId);
        System.out.println("ASDAJKDKL : "+totalPayment);

        photoEditor = new PhotoEditor.Builder(this, photoEditorView)
                .setPinchTextScalable(true) // set flag to make text scalable when pinch
                .build();
        // Both branches hide the colour frame and the indicator. Only this branch shows the editor
        // bar, and it hides undo, redo and save until drawing starts.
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

            // The photo loads into the zoomable viewer; the editor view stays hidden until the
            // draw button is pressed.
            Glide.with(this).load(pathImage).into(photoView);

        } else {
            frameColorLayout.setVisibility(View.GONE);
            tvTitle.setGravity(Gravity.CENTER);
            tvTitle.setText(getString(R.string.title_display_image));
            icIndicator.setVisibility(View.GONE);
            linearEditor.setVisibility(View.GONE);
            photoView.setVisibility(View.VISIBLE);
            photoEditorView.setVisibility(View.GONE);
            Glide.with(this).load(pathImage).into(photoView);
            // Read-only mode also hides the comment area, so no caption can be uploaded from this
            // screen.
            relativeComment.setVisibility(View.GONE);
        }

    }

    /**
     * Switches the layout to drawing mode before compressing, so a failed compression has to
     * switch it back.
     */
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

        // If compression fails, the catch logs and shows the error and switches the views back
        // to view mode.
        File file = new File(pathImage);
        try {
            // The editor draws on the decoded compressed copy rather than the original, which
            // keeps the bitmap smaller in memory.
            compressedImageFile = new Compressor(this).compressToFile(file);
            BitmapFactory.Options bmOptions = new BitmapFactory.Options();
            Bitmap bitmap = BitmapFactory.decodeFile(
                    compressedImageFile.getAbsolutePath(), bmOptions);
            photoEditorView.getSource().setImageBitmap(bitmap);
            System.out.println("Path Image : " + pathImage);
            photoEditor.setBrushDrawingMode(true);
            // Brush mode with size 10 is enabled on every entry into drawing mode, so strokes
            // start as soon as the editor shows.
            photoEditor.setBrushSize(10);

            // The colour bar spans positions 0 to 100, and both the colour and alpha thumbs start
            // at position 10.
            colorSeekBar.setMaxPosition(100);
            colorSeekBar.setColorBarPosition(10);
            colorSeekBar.setAlphaBarPosition(10);
            colorSeekBar.setShowAlphaBar(true);
            colorSeekBar.setBarHeight(5f);
            colorSeekBar.setThumbHeight(30f);
            colorSeekBar.setBarMargin(10f);
            colorSeekBar.setShowAlphaBar(true);
            // Each colour change updates the brush and tints the indicator circle, so the user
            // sees the current brush colour.
            colorSeekBar.setOnColorChangeListener((position, alpha, color) -> {
                photoEditor.setBrushColor(color);
                icIndicator.setCircleBackgroundColor(color);
                return;
            });
        } catch (IOException e) {
            IxnotorLog.printStackTrace(e);
            showViewMode();
            ixnotorFunction.showMessage(this, getString(R.string.app_name), e.toString());
        }


    }

    /**
     * Leaves drawing for viewing: the drawing controls hide and the photo with its draw, crop and
     * comment controls shows.
     */
    private void showViewMode() {
        // The editor bar's visibility is left unchanged, so its state from onCreate or from a crop
        // result persists.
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

    /**
     * Undo and redo act only on the editor's own stroke history, not on saved files or crops.
     */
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
        // The dialog cannot be cancelled, so the user cannot start another action until the save
        // callback dismisses it.
        ProgressDialog barDialog = new ProgressDialog(this);
        barDialog.setMessage(getString(R.string.dialog_please_wait));
        barDialog.setCancelable(false);
        barDialog.show();

        // The edited image is written to pathImage, so the file the drawing started from is
        // overwritten with the drawn result.
        photoEditor.saveAsFile(pathImage, new PhotoEditor.OnSaveListener() {
            @Override public void onSuccess(String imagePath) {
                barDialog.dismiss();
                pathImage = imagePath;
                // After saving, the view returns to viewing mode and the saved file is decoded
                // straight into the viewer instead of being loaded with Glide.
                showViewMode();

                File file = new File(pathImage);
                BitmapFactory.Options bmOptions = new BitmapFactory.Options();
                Bitmap bitmap = BitmapFactory.decodeFile(
                    file.getAbsolutePath(), bmOptions);
                photoView.setImageBitmap(bitmap);



            }

            // A failed save only dismisses the dialog and logs the error; the screen stays in
            // drawing mode with no message to the user.
            @Override public void onFailure(Exception exception) {
                barDialog.dismiss();
                IxnotorLog.printStackTrace(exception);
            }
        });

    }

    /**
     * Every other view is hidden and only the crop view shows while the external cropper runs;
     * onActivityResult restores the layout.
     */
    @OnClick(R.id.relative_crop)
    void relativeCropClick() {
        linearComment.setVisibility(View.GONE);
        photoEditorView.setVisibility(View.GONE);
        photoView.setVisibility(View.GONE);
        linearEditor.setVisibility(View.GONE);
        tvComment.setVisibility(View.GONE);
        cropImageView.setVisibility(View.VISIBLE);

        // The cropper opens on the current pathImage, so a drawing must be saved first for its
        // strokes to be in the crop.
        CropImage.activity(Uri.fromFile(new File(pathImage))).start(this);
    }

    /**
     * Uploads the current image with the invoice data and caption as a multipart request, with a
     * blocking dialog until the callback or an exception dismisses it.
     */
    @OnClick(R.id.btn_caption)
    void btnCaptionClick(){
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.tv_please_wait));
        progressDialog.show();

        try {
            File originalFile = new File(pathImage);
            // The upload sends a compressed copy of pathImage, whichever of the original, drawn or
            // cropped file it currently names.
            File compressedFile = new Compressor(this).compressToFile(originalFile);
            RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), invoiceId);
            RequestBody requestBody2 = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(totalPayment));
            RequestBody requestBody3;
            // The tenant id comes from preferences when it is non-null and non-empty; otherwise it
            // falls back to the profile cached in onCreate.
            if (ixnotorPreference.getTenantId() != null && !ixnotorPreference.getTenantId().equals("")){
                requestBody3 = RequestBody.create(MediaType.parse("text/plain"), ixnotorPreference.getTenantId());
            }else{
                requestBody3 = RequestBody.create(MediaType.parse("text/plain"), dataProfileResponse.getTenantId());
            }
            RequestBody requestBody4 = RequestBody.create(MediaType.parse("text/plain"), etCaption.getText().toString());

            RequestBody fileReqBody = RequestBody.create(MediaType.parse("image/*"), compressedFile);
            // The image goes under the form field "img_attach" with the compressed file's own
            // name.
            MultipartBody.Part part = MultipartBody.Part.createFormData("img_attach", compressedFile.getName(), fileReqBody);
            // Arguments follow the API method's parameter order: invoice id, caption, tenant id,
            // total payment, then the file part. The stored token is sent as a bearer token.
            getApiIxnotor().attachmentInvoiceApi("Bearer "+ixnotorPreference.getToken(), "application/json", requestBody, requestBody4,
                requestBody3, requestBody2, part).enqueue(new Callback<GeneralResponse>() {
                @Override public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                    progressDialog.dismiss();
                    try {
                        // Three outcomes: an HTTP success with success true shows the attachment
                        // dialog, a success with success false shows the server message as an
                        // error, and a non-2xx code goes to errorFailed with the status code.
                        if (response.isSuccessful()){
                            if (response.body().isSuccess()){
                                ixnotorFunction.showMessageAttachInvoiceResponse(AttachPhotoInvoiceActivity.this, AttachPhotoInvoiceActivity.this, getString(R.string.app_name),response.body().getMessage());
                            }else{
                                ixnotorFunction.showMessage(AttachPhotoInvoiceActivity.this, getString(R.string.title_error_attachment_invoice), response.body().getMessage());
                            }
                        }else{
                            ixnotorFunction.errorFailed(getString(R.string.title_error_attachment_invoice), response.code());
                        }
                    }catch (Exception e){
                        IxnotorLog.printStackTrace(e);
                    }
                }

                // Network or conversion failures show a generic server message rather than the
                // exception text.
                @Override public void onFailure(Call<GeneralResponse> call, Throwable t) {
                    progressDialog.dismiss();
                    IxnotorLog.printStackTrace(t);
                    ixnotorFunction.showMessage(AttachPhotoInvoiceActivity.this, getString(R.string.title_error_attachment_invoice), getString(R.string.null_server));
                }
            });

        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
            progressDialog.dismiss();
            ixnotorFunction.showMessage(AttachPhotoInvoiceActivity.this, getString(R.string.title_error_attachment_invoice), e.toString());
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any crop result, including the user backing out, restores the viewing layout.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            linearComment.setVisibility(View.VISIBLE);
            photoEditorView.setVisibility(View.GONE);
            photoView.setVisibility(View.VISIBLE);
            linearEditor.setVisibility(View.VISIBLE);
            tvComment.setVisibility(View.GONE);
            cropImageView.setVisibility(View.GONE);
            // On success the cropped file becomes pathImage, so later drawing, cropping and
            // uploading use the cropped image.
            if (resultCode == Activity.RESULT_OK) {

                Uri resultUri = result.getUri();

                pathImage = resultUri.getPath();
                Glide.with(this).load(pathImage).into(photoView);


            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // A crop error is only logged, and the previous image stays in the viewer.
                Exception error = result.getError();
                IxnotorLog.printStackTrace(error);

            }
        }

    }

    /**
     * Hides the soft keyboard when a touch-up or move lands outside the focused EditText. WebView
     * inputs are excluded.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View view = getCurrentFocus();
        if ((ev.getAction() ==  MotionEvent.ACTION_UP ||  ev.getAction() == MotionEvent.ACTION_MOVE) && view instanceof EditText && !view.getClass().getName().startsWith("android.webkit.")) {
            int scrcoords[] = new int[2];
            view.getLocationOnScreen(scrcoords);
            // Converts screen coordinates into the view's parent coordinates so they compare with
            // getLeft and getRight. For example, a view at screen x 100 with left 20 and a touch
            // at raw x 50 gives 50 + 20 − 100 = −30, which is below 20 and so counts as outside.
            float x = ev.getRawX() + view.getLeft() - scrcoords[0];
            float y = ev.getRawY() + view.getTop() - scrcoords[1];
            if (x < view.getLeft() || x > view.getRight() || y < view.getTop() || y > view.getBottom()) {
                ((InputMethodManager)Objects.requireNonNull(getSystemService(Context.INPUT_METHOD_SERVICE))).hideSoftInputFromWindow((this.getWindow().getDecorView().getApplicationWindowToken()), 0);
            }
        }
        // The event is always passed on, so hiding the keyboard never consumes the touch.
        return super.dispatchTouchEvent( ev );
    }
}
