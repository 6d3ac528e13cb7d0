/*
 * Shows one community feed post, chosen by the feedId extra, with its comments, and lets the user
 * like it, like comments, add a comment, or edit, delete or report the post. Every server call
 * goes through getApiIxnotor with a bearer token from the stored preference, and each Retrofit
 * callback updates the views directly. getCommunityFeedDetail is the hub: it stores the latest
 * response and author id, which the like, edit, image and option handlers read, and it can chain
 * getCommentList. After the like, comment-like and new-comment calls succeed, they each re-run it
 * quietly. A RelativeLayout overlay holds the post options, and a touch outside a focused text
 * field closes the keyboard.
 */
package co.ixnotor.ixnotor.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.adapter.CommentFeedsAdapter;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.cloud.response.GeneralResponse;
import co.ixnotor.cloud.response.feedcomment.FeedCommentResponse;
import co.ixnotor.cloud.response.feeddetail.FeedDetailResponse;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Relies on IxnotorActivity for getApiIxnotor(); each call used here passes an authorization
 * header, a fixed JSON content type and a feed or comment id.
 */
public class CommunityFeedsDetailActivity extends IxnotorActivity {

    /**
     * Passed unchanged as the page argument of the comment list request made from the detail
     * callback; getCommentList has its own parameter of the same name, so this field matters only
     * at that call site.
     */
    public int page=100;

    @BindView(R.id.iv_image)
    ImageView ivImage;

    @BindView(R.id.et_comment)
    EditText etComment;

    @BindView(R.id.swipe_refresh_community_feed)
    SwipeRefreshLayout swipeRefreshCommunityFeed;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_like)
    TextView tvLike;

    @BindView(R.id.tv_comment)
    TextView tvComment;

    @BindView(R.id.tv_date)
    TextView tvDate;

    @BindView(R.id.tv_post)
    TextView tvPost;

    @BindView(R.id.relative_background)
    RelativeLayout relativeBackground;

    @BindView(R.id.rv_comment)
    RecyclerView rvComment;

    @BindView(R.id.linear_comment)
    LinearLayout linearComment;

    @BindView(R.id.card_view_image)
    CardView cardViewImage;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.tv_edit_post_dialog)
    TextView tvEditPostDialog;

    @BindView(R.id.tv_delete_post_dialog)
    TextView tvDeletePostDialog;

    @BindView(R.id.tv_report_post_dialog)
    TextView tvReportPostDialog;

    @BindView(R.id.iv_option)
    ImageView ivOption;

    @BindView(R.id.iv_send)
    ImageView ivSend;

    @BindView(R.id.linear_editor_comment)
    LinearLayout linearEditorComment;

    @BindView(R.id.linear_delete_post)
    LinearLayout linearDeletePost;

    @BindView(R.id.linear_edit_post)
    LinearLayout linearEditPost;

    @BindView(R.id.linear_report_post)
    LinearLayout linearReportPost;

    /**
     * Supplies the token for every request and the signed-in profile used by the owner check in
     * the option menu.
     */
    private IxnotorPreference ixnotorPreference;

    /**
     * Last detail response that passed every check; it is null until the first one arrives. The
     * like, edit and image handlers read the post fields from here rather than from the views.
     */
    private FeedDetailResponse feedDetailResponse;

    private ProgressDialog progressDialog;

    private IxnotorFunction ixnotorFunction;

    /**
     * Feed id read from the launching intent; it is the target of the detail, comment list, new
     * comment, like, delete, edit and report calls.
     */
    private String id;

    /**
     * Author id of the loaded post; it stays empty until a detail arrives, and ivOptionClick
     * compares it with the signed-in profile.
     */
    private String userId="";

    /**
     * getStringExtra returns null when the extra is absent, which is why both back handlers test
     * for null as well as empty.
     */
    private String openedByNotif="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IxnotorFunction.setFullScreen(this);
        setContentView(R.layout.activity_community_feeds_detail);

        // Binding must follow setContentView, because the annotated views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);

        ixnotorPreference = new IxnotorPreference(this);

        // Shared helper for the error dialogs shown by every callback below.
        ixnotorFunction = new IxnotorFunction(this);

        progressDialog = new ProgressDialog(this);

        id=getIntent().getStringExtra("feedId");

        openedByNotif=getIntent().getStringExtra("openedByNotif");

        // The request is only enqueued here; Retrofit delivers its callback later on the main
        // thread, so the RecyclerView setup below is in place before any adapter is attached.
        getCommunityFeedDetail(true,true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvComment.setLayoutManager(linearLayoutManager);
        rvComment.setItemAnimator(new DefaultItemAnimator());
        rvComment.setNestedScrollingEnabled(false);
        rvComment.setHasFixedSize(true);

        // A pull starts a full reload with the blocking dialog and the comment list; the spinner
        // is turned off right away, so the dialog alone shows the wait.
        swipeRefreshCommunityFeed.setOnRefreshListener(() -> {
            getCommunityFeedDetail(true,true);
            swipeRefreshCommunityFeed.setRefreshing(false);
        });

    }

    private void showProgressDialog() {
        // The dialog can't be dismissed by the user, so it stays up until a callback calls
        // hideProgressDialog.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.tv_please_wait));
        progressDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onResume also runs right after onCreate, so the first display sends this request too; it
        // also reloads the post after returning from the edit or report screen.
        getCommunityFeedDetail(true,true);
    }

    private void hideProgressDialog() {
        progressDialog.dismiss();
    }

    /**
     * flagFirst shows the blocking dialog, and both callbacks hide it; flagLoadComment chains a
     * comment list request. Like and comment-like success pass false,false, which silently
     * refreshes the counts and like icon. Creating a comment passes false,true, so the new comment
     * appears as well.
     */
    public void getCommunityFeedDetail(boolean flagFirst, boolean flagLoadComment){
        if (flagFirst){
            showProgressDialog();
        }
        // The header value is Bearer followed by the stored token; the content type is fixed to
        // JSON.
        getApiIxnotor().feedDetailApi("Bearer "+
                ixnotorPreference.getToken(),"application/json",id)
                .enqueue(new Callback<FeedDetailResponse>() {
                    @Override
                    public void onResponse(Call<FeedDetailResponse> call,
                                           Response<FeedDetailResponse> response) {

                        // The dialog is dismissed before any check, so a rejected or malformed
                        // response doesn't leave it on screen.
                        if (flagFirst){
                            hideProgressDialog();
                        }
                        // A null body or missing nested object throws inside this block; the
                        // exception is only logged, and the views keep their previous content.
                        try {
                            if(response.isSuccessful()){
                                if (response.body().isSuccess()){
                                    // A successful reply with no data changes nothing and shows no
                                    // message.
                                    if (response.body().getDataFeedDetailResponse()!=null){

                                        // Stored before the views are filled, so handlers
                                        // triggered later work from the same data the screen
                                        // shows.
                                        feedDetailResponse=response.body();

                                        if (flagLoadComment) {
                                            //mengambil list comment
                                            getCommentList(page);
                                        }

                                        userId=response.body().getDataFeedDetailResponse().getUserId();

                                        // Posts whose source is exactly user show the poster's
                                        // full name; any other source shows the brand name.
                                        if (response.body().getDataFeedDetailResponse().getSource().equals("user")) {
                                            tvName.setText(response.body().getDataFeedDetailResponse().getUserResponse().getFullName());
                                        }else {
                                            tvName.setText(response.body().getDataFeedDetailResponse().getBrandName());
                                        }

                                        // The status is parsed as HTML, so its markup is rendered
                                        // rather than shown as tags.
                                        tvPost.setText(Html.fromHtml(response.body().getDataFeedDetailResponse().getStatus()));

                                        // Counts arrive as strings and are set as text directly;
                                        // tvLikeClick parses the same like count string.
                                        tvLike.setText(response.body().getDataFeedDetailResponse().getLikeCount());

                                        tvComment.setText(response.body().getDataFeedDetailResponse().getCommentCount());

                                        tvDate.setText(response.body().getDataFeedDetailResponse().getCreatedAtCaption());

                                        // The icon follows the server's liked flag, which replaces
                                        // any optimistic icon set by tvLikeClick.
                                        if (response.body().getDataFeedDetailResponse().isLiked()){
                                            tvLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_enable,
                                                    0,0,0);
                                        }else {
                                            tvLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_disable,
                                                    0,0,0);
                                        }

                                        // The image card is shown only for a non-null, non-empty
                                        // image path; otherwise it is removed from the layout
                                        // entirely.
                                        if (response.body().getDataFeedDetailResponse().getStatusImage()!=null &&
                                                !response.body().getDataFeedDetailResponse().getStatusImage().equals("")){

                                            cardViewImage.setVisibility(View.VISIBLE);

                                            // A spinning drawable serves as the placeholder until
                                            // Glide finishes or falls back to the error image.
                                            CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(CommunityFeedsDetailActivity.this);
                                            circularProgressDrawable.setStrokeWidth(5f);
                                            circularProgressDrawable.setCenterRadius(30f);
                                            circularProgressDrawable.start();

                                            // The stored value is a path that is appended to the
                                            // content host setting. Disk caching is off, so an
                                            // edited post image is fetched again, while the memory
                                            // cache still serves repeat loads in the same session.
                                            Glide.with(CommunityFeedsDetailActivity.this).load(getString(R.string.host_content) + "/" +
                                                    response.body().getDataFeedDetailResponse().getStatusImage())
                                                    .apply(new RequestOptions()
                                                            .placeholder(circularProgressDrawable)
                                                            .error(R.drawable.ic_image_empty)
                                                            .dontAnimate()
                                                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                                                            .skipMemoryCache(false))
                                                    .into(ivImage);

                                        }else {
                                            cardViewImage.setVisibility(View.GONE);
                                        }
                                    }
                                } else {
                                    // The server refused the request, and its own message is
                                    // shown.
                                    ixnotorFunction.showMessage(CommunityFeedsDetailActivity.this,
                                            getString(R.string.title_error_community_feeds_detail),
                                            response.body().getMessage());
                                }
                            }else {
                                // A non-2xx HTTP status is handed to errorFailed with its code.
                                ixnotorFunction.errorFailed(getString(R.string.title_error_community_feeds_detail), response.code());
                            }
                        }catch (Exception e){
                            IxnotorLog.printStackTrace(e);
                        }
                    }

                    @Override
                    public void onFailure(Call<FeedDetailResponse> call, Throwable t) {

                        // Network or conversion failure: the dialog is released as on success, and
                        // the generic no-server message is shown.
                        if (flagFirst){
                            hideProgressDialog();
                        }
                        IxnotorLog.printStackTrace(t);
                        ixnotorFunction.showMessage(CommunityFeedsDetailActivity.this,
                                getString(R.string.title_error_community_feeds_detail),getString(R.string.null_server));
                    }
                });
    }

    @OnClick(R.id.iv_image)
    void ivImageClick(){
        // Opens only when the post carries a link URL; the web view receives it as urlLink, with
        // the community title.
        if (feedDetailResponse.getDataFeedDetailResponse().getStatusImageUrl()!=null) {
            Intent intent = new Intent(this, OpenWebViewActivity.class);
            intent.putExtra("openWebViewTitle", "PROMO");
            intent.putExtra("urlLink", feedDetailResponse.getDataFeedDetailResponse().getStatusImageUrl());
            intent.putExtra("title", getString(R.string.title_community_feeds));
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // When the screen was opened from a notification, the main screen is started with a
        // startMain extra before this one finishes; otherwise finish alone returns to the previous
        // screen.
        if (openedByNotif!=null && !openedByNotif.equals("")) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("startMain", "");
            startActivity(intent);
        }
        finish();
    }

    /**
     * Both the close icon and the dimmed background close the options overlay.
     */
    @OnClick({R.id.iv_close, R.id.relative_background})
    void ivCloseClick(){
        hideDialog();
    }

    /**
     * The options overlay is this RelativeLayout; showing or hiding it only changes its
     * visibility.
     */
    private void showDialog(){
        relativeBackground.setVisibility(View.VISIBLE);
    }

    private void hideDialog(){
        relativeBackground.setVisibility(View.GONE);
    }

    @OnClick(R.id.iv_option)
    void ivOptionClick(){
        showDialog();
        // Owner check against the author id from the last detail. Before any detail arrives,
        // userId is empty, so the report row is shown. This method only makes rows visible and
        // never hides the others.
        if (ixnotorPreference.getDataProfile().getUserId().equals(userId)){
            linearEditPost.setVisibility(View.VISIBLE);
            linearDeletePost.setVisibility(View.VISIBLE);
        }else {
            linearReportPost.setVisibility(View.VISIBLE);
        }

    }

    @OnClick(R.id.linear_edit_post)
    void linearEditPostClick(){
        hideDialog();

        // The editor receives the current text, the image path from the cached response, and
        // from=Edit; on return, onResume reloads the post.
        Intent intent = new Intent(this, AddCommunityFeedActivity.class);
        intent.putExtra("feedId", id);
        intent.putExtra("from", "Edit");
        intent.putExtra("TEXT", feedDetailResponse.getDataFeedDetailResponse().getStatus());
        intent.putExtra("IMAGE", feedDetailResponse.getDataFeedDetailResponse().getStatusImage());
        startActivity(intent);
    }

    @OnClick(R.id.linear_delete_post)
    void linearDeletePostClick(){
        // The overlay stays open while the delete runs; deletePostApi hides it only on success.
        deletePostApi(id);
    }

    @OnClick(R.id.linear_report_post)
    void linearReportPostClick(){
        hideDialog();
        // Only the feed id is passed; the report screen handles the rest.
        Intent intent=new Intent(this, ReportCommunityFeedActivity.class);
        intent.putExtra("feedId",id);
        startActivity(intent);
    }

    /**
     * Updates the icon and count at once, then sends the toggle. Example: a cached likeCount of 12
     * on an unliked post shows 13 with the enabled icon, and on a liked post shows 11. The count
     * comes from the cached response, not the text on screen, and must parse as an integer. After
     * success, a quiet detail reload replaces both with server values; on refusal or failure, the
     * optimistic values stay until the next reload.
     */
    @OnClick(R.id.tv_like)
    void tvLikeClick(){
        // Without a loaded detail, there is no liked flag or count to toggle from.
        if (feedDetailResponse == null){
            return;
        }
        if (!feedDetailResponse.getDataFeedDetailResponse().isLiked()){
            tvLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_enable, 0, 0, 0);
            int totalLike= Integer.parseInt(feedDetailResponse.getDataFeedDetailResponse().getLikeCount());
            totalLike=totalLike+1;
            tvLike.setText(String.valueOf(totalLike));
        }else {
            tvLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_disable, 0, 0, 0);
            int totalLike= Integer.parseInt(feedDetailResponse.getDataFeedDetailResponse().getLikeCount());
            totalLike=totalLike-1;
            tvLike.setText(String.valueOf(totalLike));
        }
        // The request carries only the feed id and no target state, so the server decides whether
        // this likes or unlikes.
        getApiIxnotor().likeFeedsApi("Bearer " +
                ixnotorPreference.getToken(),
                "application/json",
                id)
                .enqueue(new Callback<GeneralResponse>() {
                    @Override
                    public void onResponse(Call<GeneralResponse> call,
                                           Response<GeneralResponse> response) {
                        try {
                            if (response.isSuccessful()) {
                                if (response.body().isSuccess()) {
                                 // No dialog and no comment reload: only the header fields and
                                 // like icon are refreshed.
                                 getCommunityFeedDetail(false,false);
                                } else {
                                    ixnotorFunction.showMessage(CommunityFeedsDetailActivity.this,
                                            getString(R.string.title_error_like_post_feeds),
                                            response.body().getMessage());
                                }
                            } else {
                                ixnotorFunction.errorFailed(getString(R.string.title_error_like_post_feeds), response.code());
                            }
                        } catch (Exception e) {
                            IxnotorLog.printStackTrace(e);
                        }
                    }

                    @Override
                    public void onFailure(Call<GeneralResponse> call, Throwable t) {
                        IxnotorLog.printStackTrace(t);
                        ixnotorFunction.showMessage(CommunityFeedsDetailActivity.this,
                                getString(R.string.title_error_like_post_feeds),
                                getString(R.string.null_server));
                    }
                });

    }

    /**
     * Likes a comment by its own id; this parameter hides the feed id field inside the method. On
     * success, the post detail is reloaded without the comment list, so the comment rows are not
     * rebuilt here.
     */
    public void commentLikeApi(String id){
        getApiIxnotor().likeCommentApi("Bearer " +
                ixnotorPreference.getToken(),
                "application/json",
                id).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            getCommunityFeedDetail(false,false);
                        } else {
                            ixnotorFunction.showMessage(CommunityFeedsDetailActivity.this,
                                    getString(R.string.title_error_like_comment_feeds),
                                    response.body().getMessage());
                        }
                    } else {
                        ixnotorFunction.errorFailed(getString(R.string.title_error_like_comment_feeds), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                IxnotorLog.printStackTrace(t);
                ixnotorFunction.showMessage(CommunityFeedsDetailActivity.this,
                        getString(R.string.title_error_like_comment_feeds),
                        getString(R.string.null_server));
            }
        });

    }

    /**
     * The blocking dialog covers the request. On success, the overlay is hidden and the activity
     * finishes without going to the main screen, even when it was opened from a notification. A
     * refusal or failure leaves the screen and overlay open, with a message.
     */
    public void deletePostApi(String id){
        showProgressDialog();
        getApiIxnotor().deletePostApi("Bearer " +
                ixnotorPreference.getToken(),
                "application/json",
                id).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {

                // Released before the checks, so every outcome of the response clears it.
                hideProgressDialog();
                try {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {

                            hideDialog();

                            finish();

                        } else {
                            ixnotorFunction.showMessage(CommunityFeedsDetailActivity.this,
                                    getString(R.string.title_error_delete_post),
                                    response.body().getMessage());
                        }
                    } else {
                        ixnotorFunction.errorFailed(getString(R.string.title_error_delete_post), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                hideProgressDialog();
                IxnotorLog.printStackTrace(t);
                ixnotorFunction.showMessage(CommunityFeedsDetailActivity.this,
                        getString(R.string.title_error_delete_post),
                        getString(R.string.null_server));
            }
        });

    }

    @OnClick(R.id.tv_comment)
    void tvCommentClick(){
        // Only marks the field focusable; it neither requests focus nor opens the keyboard.
        etComment.setFocusable(true);
    }

    @OnClick(R.id.iv_back)
    void ivBackClick(){
        // Same exit path as onBackPressed, reached from the toolbar back icon.
        if (openedByNotif!=null && !openedByNotif.equals("")) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("startMain", "");
            startActivity(intent);
        }
        finish();
    }

    @OnClick(R.id.iv_send)
    void ivSendCommentClick(){
        // Only the exact empty string is skipped; text made only of spaces is sent as is.
        if (!etComment.getText().toString().equals("")){
            createComment(id,etComment.getText().toString());
        }
    }

    /**
     * Each call builds a new adapter over the returned list and replaces the old one, so the whole
     * list is redrawn rather than appended to. The adapter receives this activity twice. A null or
     * empty list hides the comment section.
     */
    public void getCommentList(int page){

        // The inline progress bar, not the dialog, marks this load; both callbacks hide it again.
        progressBar.setVisibility(View.VISIBLE);

        getApiIxnotor().listCommentFeedApi("Bearer "+
                ixnotorPreference.getToken(),"application/json",id,page)
                .enqueue(new Callback<FeedCommentResponse>() {
                    @Override
                    public void onResponse(Call<FeedCommentResponse> call, Response<FeedCommentResponse> response) {
                        progressBar.setVisibility(View.GONE);
                        try {
                            if(response.isSuccessful()){
                                if (response.body().isSuccess()){
                                    // Both a null list and an empty list lead to the hidden
                                    // section below.
                                    if ( (response.body().getDataPageFeedCommentResponse().getDataFeedCommentResponseList() != null) &&
                                            !(response.body().getDataPageFeedCommentResponse()
                                                    .getDataFeedCommentResponseList().isEmpty())) {
                                        linearComment.setVisibility(View.VISIBLE);

                                        CommentFeedsAdapter communityFeedsAdapter =
                                                new CommentFeedsAdapter(response.body().getDataPageFeedCommentResponse()
                                                        .getDataFeedCommentResponseList(),
                                                        CommunityFeedsDetailActivity.this,CommunityFeedsDetailActivity.this);
                                        rvComment.setAdapter(communityFeedsAdapter);
                                        communityFeedsAdapter.notifyDataSetChanged();
                                    } else {
                                        linearComment.setVisibility(View.GONE);
                                    }
                                } else {
                                    ixnotorFunction.showMessage(CommunityFeedsDetailActivity.this,
                                            getString(R.string.title_error_comment_feeds),
                                            response.body().getMessage());
                                }
                            }else {
                                ixnotorFunction.errorFailed(getString(R.string.title_error_comment_feeds), response.code());
                            }
                        }catch (Exception e){
                            IxnotorLog.printStackTrace(e);
                        }
                    }

                    @Override
                    public void onFailure(Call<FeedCommentResponse> call, Throwable t) {
                        progressBar.setVisibility(View.GONE);
                        IxnotorLog.printStackTrace(t);
                        ixnotorFunction.showMessage(CommunityFeedsDetailActivity.this,
                                getString(R.string.title_error_comment_feeds),getString(R.string.null_server));
                    }
                });
    }

    /**
     * On success, the field is cleared and the detail reloads with comments, so the new count and
     * the new comment appear together. On refusal or failure, the typed text stays for another
     * try.
     */
    private void createComment(String id, String comment){

        progressBar.setVisibility(View.VISIBLE);

        getApiIxnotor().createCommentFeed("Bearer "+
                ixnotorPreference.getToken(),"application/json",id,comment)
                .enqueue(new Callback<GeneralResponse>() {
                    @Override
                    public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                        progressBar.setVisibility(View.GONE);
                        try {
                            if(response.isSuccessful()){
                                if (response.body().isSuccess()){
                                    etComment.setText("");
                                    getCommunityFeedDetail(false,true);
                                } else {
                                    ixnotorFunction.showMessage(CommunityFeedsDetailActivity.this,
                                            getString(R.string.title_error_post_comment_feeds),
                                            response.body().getMessage());
                                }
                            }else {
                                ixnotorFunction.errorFailed(getString(R.string.title_error_post_comment_feeds), response.code());
                            }
                        }catch (Exception e){
                            IxnotorLog.printStackTrace(e);
                        }
                    }

                    @Override
                    public void onFailure(Call<GeneralResponse> call, Throwable t) {
                        progressBar.setVisibility(View.GONE);
                        IxnotorLog.printStackTrace(t);
                        ixnotorFunction.showMessage(CommunityFeedsDetailActivity.this,
                                getString(R.string.title_error_post_comment_feeds),getString(R.string.null_server));
                    }
                });
    }

    /**
     * Runs for every touch before the views receive it, and always passes the event on through
     * super, so closing the keyboard never consumes a tap. Only UP and MOVE events are checked,
     * and inputs whose class lies in the android.webkit package are skipped.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        View view = getCurrentFocus();
        if (motionEvent.getAction() == MotionEvent.ACTION_UP
                || motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            if (view instanceof EditText && !view.getClass().getName().startsWith("android.webkit.")) {
                int[] scrcoords = new int[2];
                view.getLocationOnScreen(scrcoords);
                // Converts the raw screen point into the focused view's parent coordinates.
                // Example: a view at screen x 100 with left 20, touched at raw x 90, gives 90 + 20
                // - 100 = 10, which is below left 20, so the touch is outside and the keyboard is
                // hidden.
                float x = motionEvent.getRawX() + view.getLeft() - scrcoords[0];
                float y = motionEvent.getRawY() + view.getTop() - scrcoords[1];
                // hide the keyboard when touching outside the focused field
                if (x < view.getLeft() || x > view.getRight() || y < view.getTop()
                        || y > view.getBottom())
                    ((InputMethodManager) Objects.requireNonNull(this.getSystemService(Context.INPUT_METHOD_SERVICE))).hideSoftInputFromWindow(
                            this.getWindow().getDecorView().getApplicationWindowToken(), 0);
            }
        }
        return super.dispatchTouchEvent(motionEvent);
    }

}
