/*
 * Shows one article fetched by id: onCreate binds the views, creates the helpers and calls
 * getArticleDetail, which opens a blocking progress dialog and enqueues an asynchronous API call.
 * The success callback hides the dialog, fills the title, content and date, and shows the
 * attachment either as a zoomable image loaded with Glide or as a PDF row. It stores the
 * attachment path in a field. Tapping the image or the PDF row opens AttachmentArticleActivity
 * with a TYPE and that path. onDestroy cancels the pending call, and the failure callback returns
 * early for cancelled calls, so a closing screen is not touched.
 */
package co.ixnotor.ixnotor.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.cloud.response.articledetail.ArticleDetailResponse;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ArticleDetailActivity extends IxnotorActivity {

    private IxnotorPreference ixnotorPreference;
    private IxnotorFunction ixnotorFunction;
    private ProgressDialog progressDialog;
    /**
     * Kept so onDestroy can cancel a request that is still running.
     */
    private Call<ArticleDetailResponse> articleCall;
    /**
     * Stays empty until a non-empty attachment URL arrives; both click handlers pass it on
     * unchanged.
     */
    private String path = "";

    @BindView(R.id.tv_title_article)
    TextView tvTitleArticle;

    @BindView(R.id.tv_date)
    TextView tvDate;

    @BindView(R.id.iv_image)
    PhotoView ivImage;

    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.linear_attachment)
    LinearLayout linearAttachment;

    @BindView(R.id.tv_name_article_pdf)
    TextView tvNameArticlePDF;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_detail);
        ButterKnife.bind(this);

        ixnotorPreference = new IxnotorPreference(this);
        ixnotorFunction = new IxnotorFunction(this);
        progressDialog = new ProgressDialog(this);

        // Read after the views and helpers exist, because the callback started next uses all of
        // them.
        String id = getIntent().getStringExtra("ID");
        getArticleDetail(id);
    }

    //Function For Get Article Detail
    private void getArticleDetail(String id) {
        showProgressDialog();
        // Sends the stored token prefixed with "Bearer " and a JSON content type value together
        // with the article id.
        articleCall = getApiIxnotor().articlePandemicDetailApi("Bearer " + ixnotorPreference.getToken(),"application/json",id);
        articleCall
                .enqueue(new Callback<ArticleDetailResponse>() {
                    @Override
                    public void onResponse(Call<ArticleDetailResponse> call, Response<ArticleDetailResponse> response) {
                        // Dismissed before any parsing, so an exception inside the try cannot
                        // leave the dialog blocking the screen.
                        hideProgressDialog();
                        // Any exception while reading the body or filling views is logged and
                        // otherwise ignored, so the screen keeps whatever was already set.
                        try {
                            if (response.isSuccessful()){
                                // An HTTP success can still carry a false success flag; that case
                                // shows the server's own message instead.
                                if (response.body().isSuccess()){

                                    // A successful reply with no data is treated as a deleted
                                    // article: both attachment views are hidden and a notice is
                                    // shown.
                                    if (response.body().getDataArticleDetailResponse() == null){
                                        ivImage.setVisibility(View.GONE);
                                        linearAttachment.setVisibility(View.GONE);
                                        ixnotorFunction.showMessage(ArticleDetailActivity.this,
                                                getString(R.string.app_name),
                                                getString(R.string.tv_message_article_has_been_delete));
                                    } else {

                                        tvTitleArticle.setText(response.body().getDataArticleDetailResponse().getArticleName());
                                        tvContent.setText(response.body().getDataArticleDetailResponse().getContent());
                                        tvDate.setText(IxnotorFunction.changeFormatDateArticle(response.body().getDataArticleDetailResponse().getCreatedAt()));

                                        // A null URL and an empty URL both end with the image and
                                        // the PDF row hidden.
                                        if (response.body().getDataArticleDetailResponse().getAttachmentUrl() == null){
                                            ivImage.setVisibility(View.GONE);
                                            linearAttachment.setVisibility(View.GONE);
                                        } else {

                                            if (!response.body().getDataArticleDetailResponse().getAttachmentUrl().equals("")) {
                                                ivImage.setVisibility(View.VISIBLE);
                                                linearAttachment.setVisibility(View.GONE);
                                                // The choice rests on the substring "pdf" anywhere
                                                // in the URL. For example, "files/report.pdf" shows
                                                // the PDF row, while "img/photo.jpg" loads as an
                                                // image.
                                                if (!response.body().getDataArticleDetailResponse().getAttachmentUrl().contains("pdf")) {
                                                    ivImage.setVisibility(View.VISIBLE);
                                                    linearAttachment.setVisibility(View.GONE);

                                                    //PROGESS LOADING IMAGE
                                                    CircularProgressDrawable drawable = new CircularProgressDrawable(ArticleDetailActivity.this);
                                                    drawable.setStrokeWidth(5f);
                                                    drawable.setCenterRadius(30f);
                                                    drawable.start();
                                                    //PROGESS LOADING

                                                    Glide.with(ArticleDetailActivity.this)
                                                            .load(getString(R.string.host_media) + "/" + response.body().getDataArticleDetailResponse().getAttachmentUrl())
                                                            .apply(new RequestOptions()
                                                                    .dontAnimate()
                                                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                                                    .skipMemoryCache(false)
                                                                    .placeholder(drawable))
                                                            .into(ivImage);

                                                    // Only the relative URL is stored, so
                                                    // AttachmentArticleActivity receives the same
                                                    // relative path.
                                                    path = response.body().getDataArticleDetailResponse().getAttachmentUrl();
                                                } else {
                                                    ivImage.setVisibility(View.GONE);
                                                    linearAttachment.setVisibility(View.VISIBLE);
                                                    // The PDF row shows the raw attachment URL as its
                                                    // name.
                                                    tvNameArticlePDF.setText(response.body().getDataArticleDetailResponse().getAttachmentUrl());
                                                    path = response.body().getDataArticleDetailResponse().getAttachmentUrl();
                                                }

                                            } else {
                                                ivImage.setVisibility(View.GONE);
                                                linearAttachment.setVisibility(View.GONE);
                                            }

                                        }

                                    }

                                } else {
                                    ixnotorFunction.showMessage(ArticleDetailActivity.this,
                                            getString(R.string.title_error_article),
                                            response.body().getMessage());
                                }
                            } else {
                                // A non-2xx reply is handed to errorFailed with the HTTP status
                                // code.
                                ixnotorFunction.errorFailed(getString(R.string.title_error_article), response.code());
                            }
                        } catch (Exception e) { IxnotorLog.printStackTrace(e); }
                    }

                    @Override
                    public void onFailure(Call<ArticleDetailResponse> call, Throwable t) {
                        // A call cancelled by onDestroy returns at once, without touching the
                        // dialog or views of a screen that is going away.
                        if (call.isCanceled()) return;
                        IxnotorLog.printStackTrace(t);
                        hideProgressDialog();
                        ixnotorFunction.showMessage(ArticleDetailActivity.this,
                                getString(R.string.title_error_article),
                                getString(R.string.null_server));
                    }
                });
    }

    /**
     * Not cancelable, so the user cannot dismiss it; only a callback or onDestroy hides it.
     */
    private void showProgressDialog() {
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.tv_please_wait));
        progressDialog.show();
    }

    @OnClick(R.id.iv_back)
    void ivBackClick() {
        finish();
    }

    @OnClick(R.id.iv_image)
    void ivImageClick() {
        Intent intent = new Intent(ArticleDetailActivity.this, AttachmentArticleActivity.class);
        // "IMAGE" and "PDF" tell AttachmentArticleActivity how to open the same path field.
        intent.putExtra("TYPE","IMAGE");
        intent.putExtra("PATH",path);
        startActivity(intent);
    }

    @OnClick(R.id.linear_attachment)
    void linearAttachmentClick() {
        Intent intent = new Intent(ArticleDetailActivity.this, AttachmentArticleActivity.class);
        intent.putExtra("TYPE","PDF");
        intent.putExtra("PATH",path);
        startActivity(intent);
    }

    private void hideProgressDialog() {
        progressDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // The request is cancelled before the dialog is dismissed, so its failure callback sees
        // isCanceled and skips all UI work.
        if (articleCall != null) articleCall.cancel();
        progressDialog.dismiss();
        super.onDestroy();
    }
}
