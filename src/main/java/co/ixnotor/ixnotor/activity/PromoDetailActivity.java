/*
 * Loads one promo by its id from the API and shows its name, HTML body and optional image, then
 * decides whether the "more info" button appears. The response callback fills the instance fields
 * (imagePath, adsType, urlLink, disclaimer, title), and the click handlers read them later. A
 * click that comes before the response sees the empty defaults and does nothing. For internal ads
 * the button opens the onboarding ads screen. Otherwise it opens urlLink in the in-app web view,
 * after a disclaimer dialog when one exists.
 */
package co.ixnotor.ixnotor.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.onboarding.OnBoardingAdsActivity;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.cloud.response.adsdetail.AdsDetailResponse;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PromoDetailActivity extends IxnotorActivity {

    private IxnotorPreference ixnotorPreference;
    private IxnotorFunction ixnotorFunction;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.constraint_image)
    ConstraintLayout constraintLayoutImage;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.btn_more_info)
    Button btnMoreInfo;
    @BindView(R.id.web_view)
    WebView webView;

    /**
     * Each field starts as an empty string so the equals checks in the click handlers have a value
     * before the detail arrives.
     */
    private String promoId = "";
    private String adsType = "";
    private String activeOnBoarding = "";
    private String title = "";
    private String disclaimer = "";
    private String imagePath = "";
    private String fromPage = "";
    private String openWebViewTitle = "";
    private String urlLink = "";
    private String slugGoClass = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promo_detail);
        ButterKnife.bind(this);
        ixnotorFunction = new IxnotorFunction(this);
        ixnotorPreference = new IxnotorPreference(this);

        fromPage = getIntent().getStringExtra("formPage");

        // A transparent background lets the layout behind show around the HTML body.
        webView.setBackgroundColor(Color.TRANSPARENT);

        // This fixed title is upper-cased when it is passed on, so the web view screen receives
        // "PROMO DETAIL".
        openWebViewTitle = "Promo Detail";
        // The same id is sent to the API and used in the analytics event name when the button is
        // clicked.
        promoId = getIntent().getStringExtra("id_product");

        getPromoDetail(promoId);
    }

    private void getPromoDetail(String promoId) {
        // The dialog is local and cannot be cancelled, so each callback must dismiss it or the
        // screen stays blocked.
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.tv_please_wait));
        progressDialog.show();
        // The saved token goes in as a bearer header, and the call runs asynchronously. Retrofit
        // on Android delivers onResponse and onFailure on the main thread, so views can be touched
        // directly.
        getApiIxnotor().promoDetailApi("Bearer " + ixnotorPreference.getToken(), "application/json", promoId).enqueue(new Callback<AdsDetailResponse>() {
            @Override
            public void onResponse(Call<AdsDetailResponse> call, Response<AdsDetailResponse> response) {
                progressDialog.dismiss();
                // Any exception in parsing, such as a missing body, is only logged. The dialog is
                // already dismissed, and the screen keeps its defaults.
                try {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            if (response.body().getDataAdsDetailResponse() != null) {
                                // The detail is stored in preferences before any view is filled.
                                ixnotorPreference.saveDataPromoDetail(response.body().getDataAdsDetailResponse());

                                tvName.setText(response.body().getDataAdsDetailResponse().getAdsName());
                                disclaimer = response.body().getDataAdsDetailResponse().getDisclaimer();
                                imagePath = response.body().getDataAdsDetailResponse().getImage();
                                title = response.body().getDataAdsDetailResponse().getAdsName();
                                urlLink =  response.body().getDataAdsDetailResponse().getAdsUrl();
                                adsType = response.body().getDataAdsDetailResponse().getAdsType();


                                // An empty path hides the whole image container, but Glide is
                                // still asked to load below.
                                if (imagePath.equals("")) {
                                    constraintLayoutImage.setVisibility(View.GONE);
                                } else {
                                    constraintLayoutImage.setVisibility(View.VISIBLE);

                                }

                                // With a null base URL, relative links or images in the HTML body
                                // have nothing to resolve against.
                                webView.loadDataWithBaseURL(null, response.body().getDataAdsDetailResponse().getAdsDetail(), "text/html", "utf-8", null);

                                // The spinner is the placeholder shown while Glide loads. A failed
                                // load falls back to ic_image_empty.
                                CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(PromoDetailActivity.this);
                                circularProgressDrawable.setStrokeWidth(5f);
                                circularProgressDrawable.setCenterRadius(30f);
                                circularProgressDrawable.start();

                                // The stored path is a suffix appended to the media host setting.
                                // Decoded resources are cached on disk, and the memory cache stays
                                // on.
                                Glide.with(PromoDetailActivity.this)
                                        .load(getString(R.string.host_media) + "/" + imagePath)
                                        .apply(new RequestOptions().placeholder(circularProgressDrawable).error(R.drawable.ic_image_empty).dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(false))
                                        .into(ivImage);


                                    // For internal ads the button depends on a merchant being
                                    // present, and its slug is kept in slugGoClass. For any other
                                    // type the button depends on a non-empty urlLink.
                                    if (adsType.equals("internal")) {
                                        if (response.body().getDataAdsDetailResponse().getMerchantResponse() == null) {
                                            slugGoClass = "";
                                            btnMoreInfo.setVisibility(View.GONE);
                                        } else {
                                            slugGoClass = response.body().getDataAdsDetailResponse().getMerchantResponse().getSlug();
                                            btnMoreInfo.setVisibility(View.VISIBLE);
                                        }
                                    }
                                  else {
                                        if (urlLink.equals("")) {
                                            btnMoreInfo.setVisibility(View.GONE);
                                        } else {
                                            btnMoreInfo.setVisibility(View.VISIBLE);
                                        }
                                    }


                            }
                        } else {
                            // The HTTP call succeeded but the body reports failure, so the
                            // server's own message is shown.
                            ixnotorFunction.showMessage(PromoDetailActivity.this, getString(R.string.title_error_promo_detail), response.body().getMessage());
                        }
                    } else {
                        // A non-2xx status is passed to errorFailed together with its code.
                        ixnotorFunction.errorFailed(getString(R.string.title_error_promo_detail), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<AdsDetailResponse> call, Throwable t) {
                // Network or conversion failure: dismiss, log, and show a generic server message.
                progressDialog.dismiss();
                IxnotorLog.printStackTrace(t);
                ixnotorFunction.showMessage(PromoDetailActivity.this, getString(R.string.title_error_promo_detail), getString(R.string.null_server));
            }
        });
    }

    /**
     * Opens a full preview with the same host-prefixed URL that Glide uses. Nothing happens while
     * imagePath is empty.
     */
    @OnClick(R.id.iv_image)
    void ivImageClick() {
        if (!imagePath.equals("")) {
            Intent intent = new Intent(this, PreviewImageActivity.class);
            intent.putExtra("URL", getString(R.string.host_media) + "/" + imagePath);
            startActivity(intent);
        }
    }

    /**
     * Logs the click, then routes on adsType set by the last response.
     */
    @OnClick(R.id.btn_more_info)
    void btnGoToSiteClick() {
        System.out.println("ID PRODUCT : " + promoId);

        if (!promoId.equals("")) {
            // For example, promoId "42" produces the event "click_ads_moreinfo_42".
            ixnotorFunction.fireBaseLog("click_ads_moreinfo_" + promoId, this);
        }

        // Internal ads open OnBoardingAdsActivity with no extras.
        if (adsType.equals("internal")) {
            Intent intent = new Intent(PromoDetailActivity.this, OnBoardingAdsActivity.class);
            startActivity(intent);
        }
        else {
            // With no link, an external ad click does nothing beyond the log.
            if (!urlLink.equals("")) {
                System.out.println("URL LINK : " + urlLink);
                System.out.println("URL LINK : " + openWebViewTitle);
                System.out.println("URL LINK : " + title);


                // Show the disclaimer first; the link opens only after the user agrees
                if (disclaimer != null && !disclaimer.equals("")) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                    LayoutInflater inflater = getLayoutInflater();
                    // Reuses the terms-and-condition dialog layout, with its title and button text
                    // replaced below. It is inflated with no parent because the dialog owns it.
                    View dialogView = inflater.inflate(R.layout.dialog_term_and_condition, null);
                    alertDialogBuilder.setView(dialogView);
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    // Cancelling the dialog closes it without opening the link.
                    alertDialog.setCancelable(true);

                    WebView tncWebView = dialogView.findViewById(R.id.web_view);
                    Button btnSubmit = dialogView.findViewById(R.id.btn_submit);
                    TextView tvTitle = dialogView.findViewById(R.id.tv_title);
                    tvTitle.setText(getString(R.string.tv_disclaimer));
                    btnSubmit.setText("Agree & Continue");

                    ProgressBar progressBar = dialogView.findViewById(R.id.progress_bar);
                    alertDialog.show();

                    // The bar stays visible until onPageFinished hides it.
                    progressBar.setVisibility(View.VISIBLE);

                    tncWebView.setWebViewClient(new WebViewClient() {

                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);
                            progressBar.setVisibility(View.GONE);
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            // Any link tapped inside the disclaimer is loaded in the same dialog
                            // web view.
                            view.loadUrl(url);
                            return true;
                        }

                        @Override
                        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                            // On a load error the bar is left visible and a connection message is
                            // shown.
                            progressBar.setVisibility(View.VISIBLE);
                            ixnotorFunction.showMessage(getString(R.string.tv_disclaimer), getString(R.string.tv_you_are_not_connected_to_internet));
                        }
                    });
                    // The client is set before this load, so onPageFinished fires for the
                    // disclaimer itself.
                    tncWebView.loadDataWithBaseURL(null, disclaimer, "text/html", "utf-8", null);
                    // Agreeing opens the link with the same three extras as the no-disclaimer
                    // path, then closes the dialog.
                    btnSubmit.setOnClickListener(v -> {
                        Intent intent = new Intent(PromoDetailActivity.this, OpenWebViewActivity.class);
                        intent.putExtra("openWebViewTitle", openWebViewTitle.toUpperCase());
                        intent.putExtra("urlLink", urlLink);
                        intent.putExtra("title", title);
                        startActivity(intent);
                        alertDialog.dismiss();
                    });
                } else {
                    // With no disclaimer, the link opens straight away.
                    Intent intent = new Intent(PromoDetailActivity.this, OpenWebViewActivity.class);
                    intent.putExtra("openWebViewTitle", openWebViewTitle.toUpperCase());
                    intent.putExtra("urlLink", urlLink);
                    intent.putExtra("title", title);
                    startActivity(intent);
                }
            }
        }
    }

    @OnClick(R.id.iv_back)
    void ivBackClick() {
        finish();
    }
}
