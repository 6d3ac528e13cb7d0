/*
 * Shows a web page inside a full-screen WebView, choosing the title, toolbar icons, WebView
 * settings and link handling from the "openWebViewTitle" intent extra. onCreate reads that key and
 * the matching URL extra, configures the view and starts the load. From then on, one of three
 * nested WebViewClient subclasses handles page events. Each client hides the progress bar when a
 * page finishes and enables or dims the back and forward arrows from the WebView history, which
 * the arrow click handlers then walk. The close icon and the system back key both go through
 * showMessage, which closes the activity only when the dialog button is tapped.
 */
package co.ixnotor.ixnotor.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.kliknclean.OrderListActivity;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;

public class OpenWebViewActivity extends IxnotorActivity {

    /**
     * ButterKnife fills these views in onCreate after setContentView, so they are null before that
     * point. The nested clients and click handlers read them directly.
     */
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Holds the previous and next arrows. It is hidden in the privacy policy and promo detail
     * modes and shown in every other mode.
     */
    @BindView(R.id.linear_navigation)
    LinearLayout linearNavigation;
    @BindView(R.id.iv_previous_webview)
    ImageView ivPreviousWebView;
    @BindView(R.id.iv_next_webview)
    ImageView ivNextWebView;
    public IxnotorFunction ixnotorFunction;
    /**
     * Read only by MyBrowserDonation, to fetch the stored merchant API URL, code and key when it
     * intercepts a "return?" URL.
     */
    private IxnotorPreference ixnotorPreference;

    /**
     * A fixed user-agent string set on the WebView in every mode except privacy policy, so the
     * request header does not depend on the device's own WebView.
     */
    public static final String USER_AGENT = "Mozilla/5.0 (Linux; Android 4.1.1; Galaxy Nexus Build/JRO03C) AppleWebKit/535.19 (KHTML, like Gecko) Chrome/18.0.1025.166 Mobile Safari/535.19";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IxnotorFunction.setFullScreen(this);
        setContentView(R.layout.activity_open_web_view);
        // Binding must follow setContentView because ButterKnife looks up the bound ids in the
        // inflated layout.
        ButterKnife.bind(this);
        ixnotorFunction = new IxnotorFunction(this);
        ixnotorPreference = new IxnotorPreference(this);
        // The mode key selects one switch branch. A value that matches no case leaves the WebView
        // unconfigured and unloaded, and the toolbar keeps its layout defaults.
        String title_web = getIntent().getStringExtra("openWebViewTitle");

        System.out.println("SLUG : " + title_web);
        // Cases differ in which extra holds the URL ("privacyPolicyLink", "serviceHomeLink" or
        // "urlLink"), where the title text comes from, which icon the back button shows, whether
        // the arrows are visible, and which WebViewClient intercepts navigation.
        switch (title_web) {
            case "privacyPolicy":
                String privacy = getIntent().getStringExtra("privacyPolicyLink");

                tvTitle.setText(getString(R.string.title_privacy_policy));
                ivBack.setImageResource(R.drawable.ic_back);
                linearNavigation.setVisibility(View.GONE);
                tvTitle.setAllCaps(true);

                // Privacy mode uses the app's files directory as the cache path, enables
                // JavaScript, file access and zoom, and keeps the platform default user agent.
                WebSettings webSettings_privacy = webView.getSettings();
                webSettings_privacy.setAppCacheEnabled(true);
                webSettings_privacy.setAppCachePath(getApplicationContext().getFilesDir().getAbsolutePath());
                webSettings_privacy.setJavaScriptEnabled(true);
                webSettings_privacy.setAllowFileAccess(true);
                webSettings_privacy.setBuiltInZoomControls(true);

                // Loading runs asynchronously on the UI thread, so the clients set on the next two
                // lines are already attached when the first page callbacks arrive.
                webView.loadUrl(privacy);
                webView.setWebChromeClient(new WebChromeClient());
                webView.setWebViewClient(new CustomWebClient());
                break;
            case "serviceHome":
                String service_home = getIntent().getStringExtra("serviceHomeLink");
                System.out.println("URL SERVICE : " + service_home);

                // The title comes from the "title" extra and keeps its case, unlike the other
                // modes, which force upper case.
                tvTitle.setText(getIntent().getStringExtra("title"));
                tvTitle.setAllCaps(false);
                ivBack.setImageResource(R.drawable.ic_close);
                linearNavigation.setVisibility(View.VISIBLE);

                WebSettings webSettings_service_home = webView.getSettings();
                webSettings_service_home.setAppCacheEnabled(true);
                webSettings_service_home.setAppCachePath(getApplicationContext().getFilesDir().getAbsolutePath());
                webSettings_service_home.setJavaScriptEnabled(true);
                webSettings_service_home.setAllowFileAccess(true);
                webSettings_service_home.setBuiltInZoomControls(false);
                webSettings_service_home.setDomStorageEnabled(true);
                webView.setVerticalScrollBarEnabled(true);
                webView.getSettings().setDefaultTextEncodingName("utf-8");
                webView.getSettings().setUserAgentString(USER_AGENT);

                webView.loadUrl(service_home);
                webView.setWebChromeClient(new WebChromeClient());
                webView.setWebViewClient(new CustomWebClient());
                break;
            // Promo detail keeps the arrows hidden and uses CustomWebClient, but sets no
            // WebChromeClient.
            case "PROMO DETAIL":
                String promo_detail = getIntent().getStringExtra("urlLink");

                tvTitle.setText(getIntent().getStringExtra("title"));
                tvTitle.setAllCaps(true);

                ivBack.setImageResource(R.drawable.ic_close);
                linearNavigation.setVisibility(View.GONE);

                // Gives the WebView input focus so that page fields can take keyboard input
                // without an extra tap.
                webView.requestFocus();
                webView.setWebViewClient(new CustomWebClient());
                WebSettings webSettings_promo_detail = webView.getSettings();
                webSettings_promo_detail.setBuiltInZoomControls(false);
                webSettings_promo_detail.setDomStorageEnabled(true);
                webSettings_promo_detail.setJavaScriptEnabled(true);
                webSettings_promo_detail.setLoadsImagesAutomatically(true);
                webView.setVerticalScrollBarEnabled(true);
                webView.getSettings().setDefaultTextEncodingName("utf-8");
                webView.getSettings().setUserAgentString(USER_AGENT);

                webView.loadUrl(promo_detail);
                break;
            case "PROMO":
                String promo = getIntent().getStringExtra("urlLink");

                tvTitle.setText(getIntent().getStringExtra("title"));
                tvTitle.setAllCaps(true);

                ivBack.setImageResource(R.drawable.ic_close);
                linearNavigation.setVisibility(View.VISIBLE);

                webView.requestFocus();
                // MyBrowserCustomPromo shows the progress bar from its constructor. It hands each
                // link that the page navigates to over to another activity instead of loading it
                // here.
                webView.setWebViewClient(new MyBrowserCustomPromo());
                WebSettings webSettings_promo = webView.getSettings();
                webSettings_promo.setBuiltInZoomControls(true);
                webSettings_promo.setDomStorageEnabled(true);
                webSettings_promo.setJavaScriptEnabled(true);
                webSettings_promo.setLoadsImagesAutomatically(true);
                webView.setVerticalScrollBarEnabled(true);
                webView.getSettings().setDefaultTextEncodingName("utf-8");
                webView.getSettings().setUserAgentString(USER_AGENT);

                webView.loadUrl(promo);
                break;
            case "DONATION":
                String donations = getIntent().getStringExtra("urlLink");

                // The title is the mode key itself, so this screen reads "DONATION".
                tvTitle.setText(title_web);
                tvTitle.setAllCaps(true);

                ivBack.setImageResource(R.drawable.ic_close);
                linearNavigation.setVisibility(View.VISIBLE);

                webView.requestFocus();
                // The donation client lets plain http and https navigation load inside the
                // WebView, so history builds up for the arrows.
                webView.setWebViewClient(new MyBrowserDonation());
                WebSettings webSettings_donation = webView.getSettings();
                webSettings_donation.setBuiltInZoomControls(true);
                webSettings_donation.setDomStorageEnabled(true);
                webSettings_donation.setJavaScriptEnabled(true);
                webSettings_donation.setLoadsImagesAutomatically(true);
                webView.setVerticalScrollBarEnabled(true);
                webView.getSettings().setDefaultTextEncodingName("utf-8");
                webView.getSettings().setUserAgentString(USER_AGENT);

                webView.loadUrl(donations);
                break;
            // WEBSITE and INFO share one branch and display their own key as the title.
            case "WEBSITE":
            case "INFO":
                String websites = getIntent().getStringExtra("urlLink");

                tvTitle.setText(title_web);
                tvTitle.setAllCaps(true);
                ivBack.setImageResource(R.drawable.ic_close);
                linearNavigation.setVisibility(View.VISIBLE);

                WebSettings webSettings_websites = webView.getSettings();
                webSettings_websites.setAppCacheEnabled(true);
                webSettings_websites.setAppCachePath(getApplicationContext().getFilesDir().getAbsolutePath());
                webSettings_websites.setJavaScriptEnabled(true);
                webSettings_websites.setAllowFileAccess(true);
                webSettings_websites.setBuiltInZoomControls(true);
                webView.setVerticalScrollBarEnabled(true);
                webView.getSettings().setDefaultTextEncodingName("utf-8");
                webView.getSettings().setUserAgentString(USER_AGENT);

                webView.loadUrl(websites);
                webView.setWebChromeClient(new WebChromeClient());
                webView.setWebViewClient(new CustomWebClient());
                break;
            // XENDIT and KliknClean share the donation client, so "rd-url" and "return?" URLs
            // redirect to MainActivity or OrderListActivity.
            case "XENDIT":
            case "KliknClean":
                String xendit = getIntent().getStringExtra("urlLink");

                tvTitle.setText(getIntent().getStringExtra("title"));
                tvTitle.setAllCaps(true);
                ivBack.setImageResource(R.drawable.ic_close);
                linearNavigation.setVisibility(View.VISIBLE);

                webView.requestFocus();
                webView.setWebViewClient(new MyBrowserDonation());
                WebSettings webSettings_xendit = webView.getSettings();
                webSettings_xendit.setBuiltInZoomControls(true);
                webSettings_xendit.setDomStorageEnabled(true);
                webSettings_xendit.setJavaScriptEnabled(true);
                webSettings_xendit.setLoadsImagesAutomatically(true);
                webView.setVerticalScrollBarEnabled(true);
                webView.getSettings().setDefaultTextEncodingName("utf-8");
                webView.getSettings().setUserAgentString(USER_AGENT);

                webView.loadUrl(xendit);
                break;
        }
    }

    /**
     * The arrow is enabled only after onPageFinished has found back history, so a tap normally has
     * a page to return to.
     */
    @OnClick(R.id.iv_previous_webview)
    void ivPreviousWebViewClick() {
        webView.goBack();
    }

    @OnClick(R.id.iv_next_webview)
    void ivNextWebViewClick() {
        webView.goForward();
    }

    /**
     * Builds a one-button dialog. The button's listener is replaced after show() because getButton
     * returns the button only once the dialog is showing. The custom listener dismisses the dialog
     * and also finishes the activity, whereas the null listener passed to the builder would only
     * dismiss it. Touching outside the dialog or pressing back cancels it and leaves the page
     * open.
     */
    public void showMessage(Context context, String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(context.getString(R.string.btn_close), null);

        final AlertDialog dialog = builder.create();
        dialog.show();

        Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        positiveButton.setTextColor(context.getResources().getColor(R.color.colorAccent));

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });

    }
    /**
     * The close icon never finishes the activity directly; it asks for confirmation first.
     */
    @OnClick(R.id.iv_back)
    void ivBackClick() {
        showMessage(this, getString(R.string.app_name), getString(R.string.message_dialog_exit_web_view));
    }

    /**
     * System back also asks for confirmation instead of stepping back through WebView history.
     * In-page history is reachable only through the arrow buttons.
     */
    @Override
    public void onBackPressed() {
        showMessage(this, getString(R.string.app_name), getString(R.string.message_dialog_exit_web_view));
    }

    /**
     * Client for the privacy policy, service home, promo detail, website and info modes. It shows
     * progress while a page loads, refreshes the arrow state when a page finishes, and routes
     * WhatsApp and phone links to other apps.
     */
    private class CustomWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
            // ImageView.setAlpha(int) takes 0 to 255, so 255 is fully opaque and 50 is about a
            // fifth, which marks a disabled arrow.
            if (webView.canGoBack()) {
                ivPreviousWebView.setAlpha(255);
                ivPreviousWebView.setEnabled(true);
            } else {
                ivPreviousWebView.setAlpha(50);
                ivPreviousWebView.setEnabled(false);
            }
            if (webView.canGoForward()) {
                ivNextWebView.setAlpha(255);
                ivNextWebView.setEnabled(true);
            } else {
                ivNextWebView.setAlpha(50);
                ivNextWebView.setEnabled(false);
            }

        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            try {
                progressBar.setVisibility(View.GONE);
                AlertDialog.Builder builder = new AlertDialog.Builder(OpenWebViewActivity.this);
                AlertDialog alert;
                builder.setMessage(getString(R.string.title_error_privacy_policy))
                        .setTitle(getString(R.string.null_server))
                        .setCancelable(false)
                        .setPositiveButton("OK", (dialog, id) -> finish());
                alert = builder.create();
                alert.show();

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            System.out.println("URL CLICK : " + url);

            if (url.contains("https://wa.me") || url.contains("https://api.whatsapp.com")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    view.getContext().startActivity(intent);
                    finish();

                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                    String path = Uri.parse(url).getLastPathSegment();
                    String host = Uri.parse(url).getHost() + "/";

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://applink." + host + path));
                    startActivity(intent);
                }
            } else if (url.startsWith("tel:")) {
                // ACTION_DIAL opens the dialer with the number filled in, which needs no call
                // permission.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                startActivity(intent);
            } else if (url.startsWith("http:") || url.startsWith("https:")) {
                view.loadUrl(url);
            }

            return true;

        }

    }

    /**
     * Client for PROMO mode. It has no onPageStarted, so the progress bar shown in its constructor
     * is what covers the first load.
     */
    private class MyBrowserCustomPromo extends WebViewClient {

        MyBrowserCustomPromo() {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
            if (webView.canGoBack()) {
                ivPreviousWebView.setAlpha(255);
                ivPreviousWebView.setEnabled(true);
            } else {
                ivPreviousWebView.setAlpha(50);
                ivPreviousWebView.setEnabled(false);
            }
            if (webView.canGoForward()) {
                ivNextWebView.setAlpha(255);
                ivNextWebView.setEnabled(true);
            } else {
                ivNextWebView.setAlpha(50);
                ivNextWebView.setEnabled(false);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            try {
                System.out.println("URL MY BROWSER CUSTOM : " + url);
                System.out.println("PARSE TO URI : " + Uri.parse(url));
                System.out.println("PARSE TO URI : " + Uri.parse(url).getPath());
                System.out.println("PARSE TO URI : " + Uri.parse(url).getEncodedPath());
                System.out.println("PARSE TO URI : " + Uri.parse(url).getHost());
                System.out.println("PARSE TO URI : " + Uri.parse(url).getScheme());
                System.out.println("PARSE TO URI : " + Uri.parse(url).getLastPathSegment());

                if (url.contains("rd-url")) {
                    Intent intent = new Intent(OpenWebViewActivity.this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Only the key is passed here; its value is an empty string.
                    intent.putExtra("startMain", "");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    view.getContext().startActivity(intent);
                }
                finish();
            } catch (Exception e) {
                IxnotorLog.printStackTrace(e);
                String path = Uri.parse(url).getLastPathSegment();
                String host = Uri.parse(url).getHost() + "/";

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://applink." + host + path));
                startActivity(intent);
            }
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }
    }

    /**
     * Client for the DONATION, XENDIT and KliknClean modes. The checks are ordered so that the
     * app-specific markers are tested before plain web URLs are allowed to load.
     */
    private class MyBrowserDonation extends WebViewClient {

        MyBrowserDonation() {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
            if (webView.canGoBack()) {
                ivPreviousWebView.setAlpha(255);
                ivPreviousWebView.setEnabled(true);
            } else {
                ivPreviousWebView.setAlpha(50);
                ivPreviousWebView.setEnabled(false);
            }
            if (webView.canGoForward()) {
                ivNextWebView.setAlpha(255);
                ivNextWebView.setEnabled(true);
            } else {
                ivNextWebView.setAlpha(50);
                ivNextWebView.setEnabled(false);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            System.out.println("URL XENDIT : " + url);

            if (url.contains("rd-url")) {
                Intent intent = new Intent(OpenWebViewActivity.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("startMain", "");
                startActivity(intent);
                finish();
                return true;
            }

            // A "return?" URL ends the flow. The stored profile's merchant response supplies the
            // API URL, code and key for OrderListActivity, so the profile must already be saved in
            // preferences when this URL arrives.
            if (url.contains("return?")){
                Intent intent = new Intent(OpenWebViewActivity.this, OrderListActivity.class);
                intent.putExtra("title","KliknClean");
                intent.putExtra("merchantUrlLink",ixnotorPreference.getDataProfile().getKlikCleanMerchantResponse().getApiUrl());
                intent.putExtra("merchantCode",ixnotorPreference.getDataProfile().getKlikCleanMerchantResponse().getMerchantCode());
                intent.putExtra("merchantKey",ixnotorPreference.getDataProfile().getKlikCleanMerchantResponse().getMerchantKey());
                startActivity(intent);
                finish();
                return true;
            }

            // Returning false lets the WebView load http and https URLs itself, which keeps the
            // history used by the arrows. Other schemes, such as mailto:, go to an ACTION_VIEW
            // handler while the page stays where it is. Failures are only logged.
            if (url == null || url.startsWith("http://") || url.startsWith("https://"))
                return false;
            //Handle other urls
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                view.getContext().startActivity(intent);
            } catch (Exception e) {
                IxnotorLog.printStackTrace(e);
            }

            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }

    }

}
