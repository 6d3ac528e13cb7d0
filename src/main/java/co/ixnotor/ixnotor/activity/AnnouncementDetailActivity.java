/*
 * Shows one announcement fetched by id from the server, rendering its subject, start date, first
 * attached image and HTML content. A successful response is saved to IxnotorPreference before
 * rendering. When the connectivity listener reports the network lost, the screen falls back to
 * that saved copy and shows a persistent offline snackbar; regaining the network triggers a fresh
 * fetch. The same fetch runs on create and on pull-to-refresh. Back navigation either just
 * finishes or, when the screen was opened from a notification, starts MainActivity before
 * finishing.
 */
package co.ixnotor.ixnotor.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.cloud.response.announcementdetail.AnnouncementDetailResponse;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.snackbar.Snackbar;
import com.treebo.internetavailabilitychecker.InternetAvailabilityChecker;
import com.treebo.internetavailabilitychecker.InternetConnectivityListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AnnouncementDetailActivity extends IxnotorActivity implements InternetConnectivityListener {

    @BindView(R.id.linear_announcement_detail)
    LinearLayout linearAnnouncementDetail;
    @BindView(R.id.tv_announcement_title)
    TextView tvAnnouncementTitle;
    @BindView(R.id.tv_announcement_date)
    TextView tvAnnouncementDate;
    @BindView(R.id.tv_announcement_content)
    TextView tvAnnouncementContent;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.iv_image_announcement)
    ImageView ivImageAnnouncement;
    @BindView(R.id.progress_bar_image)
    ProgressBar progressBarImage;
    @BindView(R.id.swipe_layout_announcement)
    SwipeRefreshLayout swipeLayoutAnnouncement;

    private IxnotorFunction ixnotorFunction;
    private IxnotorPreference ixnotorPreference;

    /**
     * Read from the launching intent. getStringExtra replaces this default with null when the
     * extra is absent, and the value is passed to the API call unchanged.
     */
    private String announcementId = "";
    /**
     * Null or empty means a normal launch. Any other value makes back navigation open
     * MainActivity.
     */
    private String openedByNotif = "";
    /**
     * Link of the first attachment from the last rendered response. It stays empty when the
     * announcement has none and is handed unchanged to PreviewImageActivity.
     */
    private String urlImage = "";
    private boolean firstTime = true;

    private ProgressDialog progressDialog;
    private Snackbar snackbar;
    private InternetAvailabilityChecker internetAvailabilityChecker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IxnotorFunction.setFullScreen(this);
        setContentView(R.layout.activity_announcement_detail);
        ButterKnife.bind(this);

        ixnotorPreference = new IxnotorPreference(this);
        ixnotorFunction = new IxnotorFunction(this);
        progressDialog = new ProgressDialog(this);

        announcementId = getIntent().getStringExtra("announcementId");
        openedByNotif = getIntent().getStringExtra("openedByNotif");

        internetAvailabilityChecker = InternetAvailabilityChecker.getInstance();
        // The checker comes from getInstance and outlives this screen, so onDestroy must remove
        // this listener.
        internetAvailabilityChecker.addInternetConnectivityListener(this);

        getAnnouncementDetail(announcementId);

        tvAnnouncementContent.setMovementMethod(LinkMovementMethod.getInstance());

        // The refresh spinner is hidden right away rather than on completion. The blocking
        // progress dialog from getAnnouncementDetail is what shows that the request is running.
        swipeLayoutAnnouncement.setOnRefreshListener(() -> {
            getAnnouncementDetail(announcementId);
            swipeLayoutAnnouncement.setRefreshing(false);
        });

    }

    @OnClick(R.id.iv_image_announcement)
    void ivImageAnnouncementClick(){
        System.out.println("URL IMAGE " + urlImage);

        Intent intent = new Intent(this, PreviewImageActivity.class);
        intent.putExtra("URL", urlImage);
        startActivity(intent);

    }

    private void getAnnouncementDetail(String announcementId) {
        showProgressDialog();
        // Sends the stored token as a Bearer authorization value. The progress dialog shown above
        // is dismissed in both onResponse and onFailure, so every outcome closes it.
        getApiIxnotor().announcementDetailApi("Bearer " + ixnotorPreference.getToken(), "application/json", announcementId).enqueue(new Callback<AnnouncementDetailResponse>() {
            @Override
            public void onResponse(Call<AnnouncementDetailResponse> call, Response<AnnouncementDetailResponse> response) {
                hideProgressDialog();
                try {
                    // There are two levels of success: the HTTP status must be 2xx and the body's
                    // own success flag must be true. Only then is the response cached and shown. A
                    // null body throws inside the try and is only logged.
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            ixnotorPreference.saveAnnouncementDetail(response.body());
                            loadAnnouncementDetail(response.body());
                            firstTime = false;
                        } else {
                            ixnotorFunction.showMessage(AnnouncementDetailActivity.this, getString(R.string.title_error_announcement_detail), response.body().getMessage());
                        }
                    } else {
                        // On a non-2xx status, the HTTP code goes to errorFailed under the same
                        // error title.
                        ixnotorFunction.errorFailed(getString(R.string.title_error_announcement_detail), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<AnnouncementDetailResponse> call, Throwable throwable) {
                IxnotorLog.printStackTrace(throwable);
                hideProgressDialog();
                ixnotorFunction.showMessage(AnnouncementDetailActivity.this, getString(R.string.title_error_announcement_detail), getString(R.string.null_server));
            }
        });
    }

    private void loadAnnouncementDetail(AnnouncementDetailResponse response) {
        try {
            // Only the first media item is ever used. With an empty list, both the image and its
            // loading spinner are hidden.
            if (response.getDataAnnouncementDetailResponse().getMediaAnnouncementResponseList().isEmpty()) {
                ivImageAnnouncement.setVisibility(View.GONE);
                progressBarImage.setVisibility(View.GONE);
            } else {
                urlImage = response.getDataAnnouncementDetailResponse().getMediaAnnouncementResponseList().get(0).getAttachmentLink();
                System.out.println("URL IMAGE "+ urlImage);
                ivImageAnnouncement.setVisibility(View.VISIBLE);
                // This spinner is Glide's placeholder while the image loads: a 5 px stroke around
                // a 30 px radius. start() is needed for it to animate.
                CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(this);
                circularProgressDrawable.setStrokeWidth(5f);
                circularProgressDrawable.setCenterRadius(30f);
                circularProgressDrawable.start();

                // The disk cache is off but the memory cache stays on, so a repeat load in the
                // same process may come from memory while others refetch from the link.
                Glide.with(this)
                        .load(response.getDataAnnouncementDetailResponse().getMediaAnnouncementResponseList().get(0).getAttachmentLink())
                        .apply(new RequestOptions()
                                .placeholder(circularProgressDrawable)
                                .error(R.drawable.ic_image_empty)
                                .dontAnimate()
                                .skipMemoryCache(false)
                                .diskCacheStrategy(DiskCacheStrategy.NONE))
                        .into(ivImageAnnouncement);
            }
            tvAnnouncementTitle.setText(response.getDataAnnouncementDetailResponse().getSubject());
            tvAnnouncementDate.setText(IxnotorFunction.changeFormatDate(response.getDataAnnouncementDetailResponse().getStartDate()));

            // With a null base URL, relative links and images in the HTML have no origin to
            // resolve against. The content string is rendered as UTF-8 HTML.
            webView.loadDataWithBaseURL(null, response.getDataAnnouncementDetailResponse().getContent(), "text/html", "utf-8", null);
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
    }

    private void showProgressDialog() {
        // Not cancelable, so back presses cannot dismiss it while a request is pending; only
        // hideProgressDialog closes it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.tv_please_wait));
        progressDialog.show();
    }

    private void hideProgressDialog() {
        progressDialog.dismiss();
    }

    @OnClick(R.id.iv_back)
    void ivBackClick() {
        if (openedByNotif == null || openedByNotif.equals("")) {
            finish();
        } else {
            Intent intent = new Intent(AnnouncementDetailActivity.this, MainActivity.class);
            intent.putExtra("startMain", "");
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Does not call super. Finishing is done explicitly, with the same branching as
        // ivBackClick.
        if (openedByNotif == null || openedByNotif.equals("")) {
            finish();
        } else {
            Intent intent = new Intent(AnnouncementDetailActivity.this, MainActivity.class);
            intent.putExtra("startMain", "");
            startActivity(intent);
            finish();
        }
    }

    private void showSnackBarConnection(boolean isConnected) {
        if (isConnected) {
            getAnnouncementDetail(announcementId);
            if (snackbar != null) {
                snackbar.dismiss();
            }

        } else {
            // When offline, re-renders from the saved announcement detail, but only once this
            // screen has fetched its own announcement, so the saved copy is the requested one.
            if (!firstTime) {
                loadAnnouncementDetail(ixnotorPreference.getAnnouncementDetail());
            }
            String message = getString(R.string.snack_bar_error_network_offline);
            // LENGTH_INDEFINITE keeps the message up until the user taps the action, which
            // dismisses it even though the handler is empty. Reconnecting also dismisses it
            // through the stored reference.
            snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_INDEFINITE).setAction(getString(R.string.snack_bar_dismiss), view -> {

            });

            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.WHITE);

            snackbar.show();

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the shared checker so it does not call back into a destroyed activity.
        internetAvailabilityChecker.removeInternetConnectivityChangeListener(this);
    }

    @Override
    public void onInternetConnectivityChanged(boolean isConnected) {
        showSnackBarConnection(isConnected);
    }
}
