/*
 * Screen for writing a community post: it either creates a new one or edits an existing one,
 * depending on the "from" extra. onCreate reads that extra and, for edits, the feed id, old text
 * and image path, then switches between the add-photo prompt and the image preview. Picking an
 * image goes through Pix with request code 12, and onActivityResult stores the first returned path
 * in imageFilePath, which the delete button clears. Submitting compresses any picked image, sends
 * a multipart request and closes the screen only when the server reports success.
 */
package co.ixnotor.ixnotor.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.fxn.pix.Pix;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddCommunityFeedActivity extends IxnotorActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_post)
    EditText etPost;
    @BindView(R.id.linear_photo)
    LinearLayout linearPhoto;
    @BindView(R.id.linear_add_photo)
    LinearLayout linearAddPhoto;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.linear_image_show)
    LinearLayout linearImageShow;

    @BindView(R.id.iv_attachment)
    ImageView ivAttachment;

    private IxnotorFunction ixnotorFunction;
    private IxnotorPreference ixnotorPreference;
    private DataProfileResponse dataProfileResponse;
    private ProgressDialog progressDialog;

    /**
     * Set only while a request is being built: the picked file and the compressed copy that is
     * actually uploaded.
     */
    private File imageFile, compressedImageFile;
    /**
     * Local path of a newly picked image. Empty means no new image, and both request builders
     * check for empty to choose between an empty part and a compressed upload.
     */
    private String imageFilePath = "";
    /**
     * Relative path of the post's current image, used only to build the preview URL when editing.
     */
    private String urlImageBefore="";
    /**
     * Only the exact value "Create" selects creation. Any other value takes the edit path in both
     * onCreate and btnSubmitClick.
     */
    private String from = "";
    /**
     * Feed id of the post being edited, passed to editPost. It stays empty in create mode.
     */
    private String id      = "";

    @BindView(R.id.linear_delete)
    LinearLayout linearDelete;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IxnotorFunction.setFullScreen(this);
        setContentView(R.layout.activity_add_community_feed);
        ButterKnife.bind(this);
        ixnotorPreference     = new IxnotorPreference(this);
        ixnotorFunction       = new IxnotorFunction(this);
        progressDialog      = new ProgressDialog(this);
        dataProfileResponse = ixnotorPreference.getDataProfile();

        from                = getIntent().getStringExtra("from");

        if (from.equals("Create")){
            linearPhoto.setVisibility(View.VISIBLE);
            tvTitle.setText(getString(R.string.title_create_post));
        }else{
            linearPhoto.setVisibility(View.VISIBLE);
            tvTitle.setText(getString(R.string.title_edit_post));
            id              = getIntent().getStringExtra("feedId");
            urlImageBefore  = getIntent().getStringExtra("IMAGE");
            // Stored post text is HTML, so it is turned back into styled text before it is put in
            // the editor.
            etPost.setText(Html.fromHtml(getIntent().getStringExtra("TEXT")));

            // A null or empty image path shows the add-photo prompt instead of a preview.
            if (urlImageBefore != null && !urlImageBefore.equals("")){
                linearAddPhoto.setVisibility(View.GONE);
                linearImageShow.setVisibility(View.VISIBLE);

                // Spinner shown as the placeholder while the remote image loads.
                CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(this);
                circularProgressDrawable.setStrokeWidth(5f);
                circularProgressDrawable.setCenterRadius(30f);
                circularProgressDrawable.start();

                // The URL is the media host string, a slash and the relative path. Disk caching is
                // off while the memory cache stays enabled, and a failed load shows the
                // empty-image drawable.
                Glide.with(this)
                        .load(getString(R.string.host_media_app) + "/" +urlImageBefore)
                        .apply(new RequestOptions().placeholder(circularProgressDrawable).error(R.drawable.ic_image_empty).dontAnimate().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false))
                        .into(ivAttachment);

            }else{
                linearAddPhoto.setVisibility(View.VISIBLE);
                linearImageShow.setVisibility(View.GONE);
            }
        }
    }
    @OnClick(R.id.iv_back)
    void ivBackClick(){
        finish();
    }

    @OnClick(R.id.btn_submit)
    void btnSubmitClick(){
        // Only text that is exactly empty is ignored. Whitespace such as "  " is not equal to ""
        // and still submits.
        if (!etPost.getText().toString().equals("")){
            if (from.equals("Create")){
                createPost();
            }else{
                editPost(id);
            }
        }
    }

    @OnClick(R.id.linear_delete)
    void linearDeleteClick(){
        // With the path cleared, the next submit sends an empty image part instead of an upload.
        imageFilePath = "";
        linearAddPhoto.setVisibility(View.VISIBLE);
        linearImageShow.setVisibility(View.GONE);
        // Loading an empty string into the view replaces the previously shown image.
        Glide.with(this).load(imageFilePath).into(ivAttachment);
    }

    @OnClick({R.id.linear_photo, R.id.iv_attachment})
    void linearPhotoClick(){
        // This value must match the check in onActivityResult, or picked images are never read.
        int requestCode = 12;
        Pix.start(AddCommunityFeedActivity.this, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick that leaves data or the result list null throws inside the try, as does
        // an empty list. The catch resets to the no-image state and shows the cancel toast.
        if (requestCode == 12) {
            try{
                ArrayList<String> returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
                // Only the first selected image is used; any others are ignored.
                imageFilePath   = returnValue.get(0);

                linearImageShow.setVisibility(View.VISIBLE);
                linearAddPhoto.setVisibility(View.GONE);

                Glide.with(this)
                        .load(returnValue.get(0))
                        .into(ivAttachment);

            }catch (Exception e){
                imageFilePath   = "";
                linearAddPhoto.setVisibility(View.VISIBLE);
                linearImageShow.setVisibility(View.GONE);
                IxnotorLog.printStackTrace(e);
                Toast.makeText(this, getString(R.string.toast_cancel_take_image), Toast.LENGTH_SHORT).show();
            }
        }

    }

    private void showProgressDialog() {
        // Not cancelable, so the user cannot dismiss it while the request runs. Every callback and
        // the outer catch hide it again.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.tv_please_wait));
        progressDialog.show();
    }

    private void hideProgressDialog() {
        progressDialog.dismiss();
    }


    private void createPost(){
        try {
            showProgressDialog();
            String post = etPost.getText().toString();
            // The raw text goes through stringToHtml and then Html.toHtml, and is sent as a
            // plain-text part.
            RequestBody postRequest = RequestBody.create(MediaType.parse("text/plain"),
                    Html.toHtml(IxnotorFunction.stringToHtml(post)));

            // The tenant id stored in preferences wins. The profile's tenant id is used only when
            // that value is null or empty.
            String tenantId = null;
            if (ixnotorPreference.getTenantId() != null && !ixnotorPreference.getTenantId().equals("")){
                tenantId = ixnotorPreference.getTenantId();
            }else{
                tenantId = dataProfileResponse.getTenantId();
            }

            RequestBody tenantIdRequest = RequestBody.create(MediaType.parse("text/plain"), tenantId);

            MultipartBody.Part imageRequest;
            // With no picked image, an empty status_image part with an empty filename is still
            // sent, so the part is present in every request.
            if (imageFilePath.equals("")){
                RequestBody attachFilesRequestBody = RequestBody.create(MediaType.parse("image/*"), "");
                imageRequest = MultipartBody.Part.createFormData("status_image", "", attachFilesRequestBody);
            }else{
                imageFile = new File(imageFilePath);
                // Compression runs synchronously here, before the call is enqueued. Any failure
                // jumps to the outer catch.
                compressedImageFile = new Compressor(this).compressToFile(imageFile);
                RequestBody attachFilesRequestBody = RequestBody.create(MediaType.parse("image/*"), compressedImageFile);
                imageRequest = MultipartBody.Part.createFormData("status_image", compressedImageFile.getName(), attachFilesRequestBody);
            }

            getApiIxnotor().createPostApi("Bearer "+ixnotorPreference.getToken(),
                    "application/json",
                    tenantIdRequest,
                    postRequest,
                    imageRequest
                    ).enqueue(new Callback<GeneralResponse>() {
                @Override
                public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                    // Hidden first so the dialog closes on every response path, including the
                    // exception caught below.
                    hideProgressDialog();
                    try{
                        if (response.isSuccessful()){
                            // An HTTP success is not enough; the body's own success flag decides.
                            // A null body throws and is caught below, leaving the screen open.
                            if (response.body().isSuccess()){
                                finish();
                            }else{
                                ixnotorFunction.showMessage(AddCommunityFeedActivity.this, getString(R.string.title_error_add_feeds), response.body().getMessage());
                            }
                        }else{
                            // Non-2xx responses pass only the status code to errorFailed.
                            ixnotorFunction.errorFailed(getString(R.string.title_error_add_feeds), response.code());
                        }
                    }catch (Exception e){
                        IxnotorLog.printStackTrace(e);
                    }
                }

                @Override
                public void onFailure(Call<GeneralResponse> call, Throwable t) {
                    // Reached when no response arrives at all, so a generic server message is
                    // shown instead of a body message.
                    hideProgressDialog();
                    IxnotorLog.printStackTrace(t);
                    ixnotorFunction.showMessage(AddCommunityFeedActivity.this, getString(R.string.title_error_add_feeds), getString(R.string.null_server));
                }
            });

        }catch (Exception e){
            // If building the request throws, such as a compression failure, the dialog shown
            // above is hidden here, since no callback will run.
            hideProgressDialog();
            IxnotorLog.printStackTrace(e);
        }
    }

    /**
     * Builds the same text and image parts as createPost, but sends the feed id instead of a
     * tenant id part.
     */
    private void editPost(String id){
        try {
            showProgressDialog();
            String post = etPost.getText().toString();

            RequestBody postRequest = RequestBody.create(MediaType.parse("text/plain"), Html.toHtml(IxnotorFunction.stringToHtml(post)));

            MultipartBody.Part imageRequest;
            if (imageFilePath.equals("")){
                RequestBody attachFilesRequestBody = RequestBody.create(MediaType.parse("image/*"), "");
                imageRequest = MultipartBody.Part.createFormData("status_image", "", attachFilesRequestBody);
            }else{
                imageFile = new File(imageFilePath);
                compressedImageFile = new Compressor(this).compressToFile(imageFile);
                RequestBody attachFilesRequestBody = RequestBody.create(MediaType.parse("image/*"), compressedImageFile);
                imageRequest = MultipartBody.Part.createFormData("status_image", compressedImageFile.getName(), attachFilesRequestBody);
            }


            // The feed id travels as a plain argument, not as a multipart body.
            getApiIxnotor().editPostApi(
                    "Bearer "+ixnotorPreference.getToken(),
                    "application/json",
                    id, postRequest,
                    imageRequest
            ).enqueue(new Callback<GeneralResponse>() {
                @Override
                public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                    hideProgressDialog();
                    try{
                        if (response.isSuccessful()){
                            // Success closes the screen, as on create; the error title string is
                            // shared with create.
                            if (response.body().isSuccess()){
                                finish();
                            }else{
                                ixnotorFunction.showMessage(AddCommunityFeedActivity.this, getString(R.string.title_error_add_feeds), response.body().getMessage());
                            }
                        }else{
                            ixnotorFunction.errorFailed(getString(R.string.title_error_add_feeds), response.code());
                        }
                    }catch (Exception e){
                        IxnotorLog.printStackTrace(e);
                    }
                }

                @Override
                public void onFailure(Call<GeneralResponse> call, Throwable t) {
                    hideProgressDialog();
                    IxnotorLog.printStackTrace(t);
                    ixnotorFunction.showMessage(AddCommunityFeedActivity.this, getString(R.string.title_error_add_feeds), getString(R.string.null_server));
                }
            });

        }catch (Exception e){
            // A build failure such as compression means no callback will run, so the dialog is
            // hidden here.
            hideProgressDialog();
            IxnotorLog.printStackTrace(e);
        }
    }

    // Hides the keyboard when a touch lands outside the focused EditText
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View v = getCurrentFocus();
        // Acts only on up and move events while an EditText has focus, and skips views whose class
        // is in the android.webkit package.
        if ((ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_MOVE) && v instanceof EditText && !v.getClass().getName().startsWith("android.webkit.")) {
            int scrcoords[] = new int[2];
            v.getLocationOnScreen(scrcoords);
            // Converts the raw screen point into the view parent's coordinates. For example, a
            // view at left 20 drawn at screen x 50 with a touch at raw x 40 gives 40 + 20 - 50 =
            // 10, which is below 20 and so outside.
            float x = ev.getRawX() + v.getLeft() - scrcoords[0];
            float y = ev.getRawY() + v.getTop() - scrcoords[1];
            if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom())
                ((InputMethodManager) Objects.requireNonNull(this.getSystemService(INPUT_METHOD_SERVICE))).hideSoftInputFromWindow(this.getWindow().getDecorView().getApplicationWindowToken(), 0);
        }
        // The event is always passed on, so hiding the keyboard never consumes the touch.
        return super.dispatchTouchEvent(ev);
    }

}
