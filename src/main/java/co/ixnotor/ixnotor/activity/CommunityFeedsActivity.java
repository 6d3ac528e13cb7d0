/*
 * Shows a paged community feed in a RecyclerView inside a NestedScrollView, with a shared overlay
 * that acts as either a sort menu or a per-post action menu. getFeedList fetches one page for the
 * current filter. A fresh load replaces the list, and a load-more call appends to it. The nested
 * scroll listener triggers load-more at the bottom, using the page numbers of the last non-empty
 * response. Swipe refresh, sort choices, returning from the add/edit screen and a successful like,
 * delete or comment all go back to page 1 through refresh or getFeedList.
 */
package co.ixnotor.ixnotor.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.adapter.CommunityFeedsAdapter;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.cloud.response.GeneralResponse;
import co.ixnotor.cloud.response.feedlist.DataPageFeedResponse;
import co.ixnotor.cloud.response.feedlist.ListFeedsResponse;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommunityFeedsActivity extends IxnotorActivity {
    @BindView(R.id.rv_community_feeds)
    RecyclerView rvCommunityFeeds;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.progress_load_more)
    ProgressBar progressLoadMore;
    @BindView(R.id.nested_scroll)
    NestedScrollView nestedScrollView;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.linear_sort_all_post)
    LinearLayout linearSortAllPost;
    @BindView(R.id.linear_sort_me)
    LinearLayout linearSortMe;
    @BindView(R.id.card_sort)
    CardView cardSort;
    @BindView(R.id.relative_background)
    RelativeLayout relativeBackground;
    @BindView(R.id.tv_sort_all_post_dialog)
    TextView tvSortAllPostDialog;
    @BindView(R.id.tv_sort_me_dialog)
    TextView tvSortMeDialog;
    @BindView(R.id.linear_add_new_feeds)
    LinearLayout linearAddNewFeeds;
    @BindView(R.id.linear_edit_post)
    LinearLayout linearEditPost;
    @BindView(R.id.tv_edit_post_dialog)
    TextView tvEditPostDialog;
    @BindView(R.id.linear_delete_post)
    LinearLayout linearDeletePost;
    @BindView(R.id.tv_delete_post_dialog)
    TextView tvDeletePostDialog;
    @BindView(R.id.linear_report_post)
    LinearLayout linearReportPost;
    @BindView(R.id.tv_report_post_dialog)
    TextView tvReportPostDialog;
    @BindView(R.id.swipe_refresh_community_feed)
    SwipeRefreshLayout swipeRefreshCommunityFeed;


    /**
     * Supplies the token, the tenant id and the user profile used to build every API request.
     */
    private IxnotorPreference ixnotorPreference;
    private IxnotorFunction ixnotorFunction;
    private CommunityFeedsAdapter communityFeedsAdapter;
    /**
     * Text and image of the last own post opened in the action menu; these are passed to the edit
     * screen.
     */
    private String textPost = "";
    /**
     * Paging info from the last response that had items. It stays null until the first non-empty
     * page arrives.
     */
    private DataPageFeedResponse dataPageFeedResponse = null;
    private String imageUrl = "";
    /**
     * Page number last requested; a fresh load resets it to 1.
     */
    private int page=1;
    /**
     * Filter sent to the feed API, either "all post" or "me".
     */
    private String filterBy = "all post";
    /**
     * Post id of the item whose action menu was last opened; the delete, report and edit handlers
     * act on it.
     */
    private String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen mode is set before setContentView, and ButterKnife.bind runs after it
        // because binding needs the inflated views.
        IxnotorFunction.setFullScreen(this);
        setContentView(R.layout.activity_community_feeds);
        ButterKnife.bind(this);
        ixnotorPreference = new IxnotorPreference(this);
        ixnotorFunction = new IxnotorFunction(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvCommunityFeeds.setLayoutManager(layoutManager);
        // Nested scrolling is disabled so the outer NestedScrollView does the scrolling. This is
        // why paging listens to that view's scroll events instead of the RecyclerView's.
        rvCommunityFeeds.setNestedScrollingEnabled(false);
        rvCommunityFeeds.setHasFixedSize(true);

        try {
            // The adapter callback opens the overlay as a post menu. The owner of the post gets
            // edit and delete, and anyone else gets report. The sort rows are hidden because the
            // sort menu uses the same overlay.
            communityFeedsAdapter = new CommunityFeedsAdapter(new ArrayList<>(),this,this,response -> {
                showDialog();
                id = response.getPostId();
                try {
                    // If reading the profile throws, the overlay is already shown and the rows
                    // keep whatever visibility they had from the last menu.
                    if (ixnotorPreference.getDataProfile().getUserId().equals(response.getUserId())){
                        textPost = response.getStatus();
                        linearSortAllPost.setVisibility(View.GONE);
                        linearSortMe.setVisibility(View.GONE);
                        imageUrl = response.getStatusImage();
                        linearEditPost.setVisibility(View.VISIBLE);
                        linearDeletePost.setVisibility(View.VISIBLE);
                        linearReportPost.setVisibility(View.GONE);
                    }else {
                        linearSortAllPost.setVisibility(View.GONE);
                        linearSortMe.setVisibility(View.GONE);
                        linearEditPost.setVisibility(View.GONE);
                        linearDeletePost.setVisibility(View.GONE);
                        linearReportPost.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            });
            rvCommunityFeeds.setAdapter(communityFeedsAdapter);

            // Without internet the first load is skipped. The list stays empty and
            // dataPageFeedResponse stays null until a refresh.
            if (ixnotorFunction.checkInternet()){
                getFeedList(filterBy,page,true);
            }

            if (nestedScrollView != null){
                nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                    if (scrollY > oldScrollY) {
                        IxnotorLog.i("Scroll DOWN");
                    }
                    if (scrollY < oldScrollY) {
                        IxnotorLog.i("Scroll UP");
                    }

                    if (scrollY == 0) {
                        IxnotorLog.i("TOP SCROLL");
                    }

                    // Bottom is reached when scrollY equals the content height minus the viewport
                    // height. For example, content 2000 and viewport 800 give bottom at scrollY
                    // 1200.
                    if (scrollY == ( v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight() )) {
                        IxnotorLog.i("BOTTOM SCROLL");
                        // On the last page nothing is fetched; the branch only logs.
                        if (dataPageFeedResponse.getCurrentPage() == dataPageFeedResponse.getLastPage()){
                            System.out.println("NESTED "+"Current END Page : "+ dataPageFeedResponse.getCurrentPage());
                            System.out.println("NESTED "+"Last : "+"END Page : "+ dataPageFeedResponse.getLastPage());
                        }else if (dataPageFeedResponse.getCurrentPage() < dataPageFeedResponse.getLastPage() && progressLoadMore.getVisibility() != View.VISIBLE){
                            System.out.println("NESTED "+"Current Page : "+ dataPageFeedResponse.getCurrentPage());
                            System.out.println("NESTED "+"Last : "+"Page : "+ dataPageFeedResponse.getLastPage());
                            // While a page is loading, further bottom events wait; the next page
                            // follows the last one loaded, so a failed page is asked for again.
                            page = dataPageFeedResponse.getCurrentPage() + 1;
                            getFeedList(filterBy,page,false);
                        }
                    }
                });
            }
        }catch (Exception e){
            IxnotorLog.printStackTrace(e);
        }

        // A pull-to-refresh resets the filter to all posts as well as the page.
        swipeRefreshCommunityFeed.setOnRefreshListener(this::refresh);
    }

    /**
     * Clears the cached feed in preferences and the adapter, resets the page and the filter, then
     * starts a fresh load. The swipe spinner is stopped right after enqueueing, so the progress
     * bar, not the spinner, shows while the request runs.
     */
    private void refresh(){
        ixnotorPreference.clearCommunityFeed();
        page = 1;
        filterBy = "all post";
        tvSort.setText(getString(R.string.tv_all_post));
        communityFeedsAdapter.clear();
        getFeedList(filterBy,page,true);
        swipeRefreshCommunityFeed.setRefreshing(false);
    }

    /**
     * process picks the mode. true shows the main progress bar and replaces the list when the
     * response arrives; false shows the load-more bar and appends. The load-more bar's visibility
     * is what the scroll listener checks to avoid duplicate requests.
     */
    private void getFeedList(String filterBy, int page, boolean process){
        if (process){
            progressBar.setVisibility(View.VISIBLE);
        }else {
            progressLoadMore.setVisibility(View.VISIBLE);
        }

        String tenantId;
        // The tenant id stored in preferences wins if it is non-null and non-empty; otherwise the
        // profile's tenant id is used.
        if (ixnotorPreference.getTenantId() != null && !ixnotorPreference.getTenantId().equals("")){
            tenantId = ixnotorPreference.getTenantId();
        }else {
            tenantId = ixnotorPreference.getDataProfile().getTenantId();
        }

        // The token is sent with a "Bearer " prefix. The call runs asynchronously and its
        // callbacks run on the main thread, which lets them touch views directly.
        getApiIxnotor().feedsListApi("Bearer "+ixnotorPreference.getToken(),"application/json", filterBy,tenantId, page).enqueue(new Callback<ListFeedsResponse>() {
            @Override
            public void onResponse(Call<ListFeedsResponse> call, Response<ListFeedsResponse> response) {
                if (process){
                    progressBar.setVisibility(View.GONE);
                    // For a fresh load the list is emptied before the status is checked, so an
                    // HTTP error also leaves the list empty.
                    communityFeedsAdapter.clear();
                }else {
                    progressLoadMore.setVisibility(View.GONE);
                }
                try {
                    if (response.isSuccessful()){
                        // An empty or null page clears the list of a fresh load, keeps the items
                        // already loaded when appending, and leaves dataPageFeedResponse from the
                        // previous load unchanged.
                        if (response.body().getDataPageFeedResponse().getDataListFeedsResponseList() != null && !response.body().getDataPageFeedResponse().getDataListFeedsResponseList().isEmpty()){
                            dataPageFeedResponse = response.body().getDataPageFeedResponse();
                            communityFeedsAdapter.addItems(response.body().getDataPageFeedResponse().getDataListFeedsResponseList());
                        }else if (process){
                            communityFeedsAdapter.clear();
                        }
                    }else {
                        // Non-2xx responses are reported with their status code; the list and
                        // paging info are left as they are.
                        ixnotorFunction.errorFailed(getString(R.string.title_error_community_feeds_list), response.code());
                    }
                }catch (Exception e){
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<ListFeedsResponse> call, Throwable t) {
                // On network failure only the matching progress bar is hidden and a message shown.
                // Items and page numbers stay unchanged, so scrolling to the bottom again retries
                // load-more.
                if (process){
                    progressBar.setVisibility(View.GONE);
                }else {
                    progressLoadMore.setVisibility(View.GONE);
                }
                IxnotorLog.printStackTrace(t);
                ixnotorFunction.showMessage(CommunityFeedsActivity.this, getString(R.string.title_error_community_feeds_list), getString(R.string.null_server));
            }
        });
    }

    /**
     * Opens the overlay as a sort menu: the sort rows are shown and the post-action rows hidden.
     * It is bound to two views given by raw resource ids.
     */
    @OnClick({2131361959, 2131361954})
    void cardSortClick(){
        linearSortAllPost.setVisibility(View.VISIBLE);
        linearSortMe.setVisibility(View.VISIBLE);
        linearEditPost.setVisibility(View.GONE);
        linearDeletePost.setVisibility(View.GONE);
        linearReportPost.setVisibility(View.GONE);
        showDialog();
    }

    /**
     * Also bound by raw resource ids; it closes the overlay whichever menu it was showing.
     */
    @OnClick({2131362217, 2131362556})
    void ivCloseClick(){
        hideDialog();
    }

    /**
     * Selecting a sort resets to page 1 with process true, so the current list is replaced rather
     * than appended to.
     */
    @OnClick(R.id.linear_sort_all_post)
    void linearSortAllPostClick(){
        tvSort.setText(getString(R.string.tv_all_post));
        page = 1;
        filterBy = "all post";
        getFeedList(filterBy,page,true);
        hideDialog();
    }

    @OnClick(R.id.linear_sort_me)
    void linearSortMeClick(){
        tvSort.setText(getString(R.string.tv_me_post));
        page = 1;
        filterBy = "me";
        getFeedList(filterBy,page,true);
        hideDialog();
    }

    @OnClick(R.id.linear_delete_post)
    void linearDeletePostClick(){
        // The overlay is closed and the delete request sent at once for the post id recorded when
        // the menu opened; there is no confirmation step.
        hideDialog();
        deletePostApi(id);
    }

    @OnClick(R.id.linear_report_post)
    void linearReportPostClick(){
        hideDialog();
        Intent intent = new Intent(this, ReportCommunityFeedActivity.class);
        // The report screen receives the post id under the key "feedId".
        intent.putExtra("feedId",id);
        startActivity(intent);
    }

    @OnClick({R.id.linear_edit_post})
    void linearEditPostClick(){
        hideDialog();
        // Opens the add screen in edit mode with the post's id, text and image URL. textPost and
        // imageUrl are only filled for own posts, which are the only ones that show this row.
        Intent intent = new Intent(this, AddCommunityFeedActivity.class);
        intent.putExtra("feedId",id);
        intent.putExtra("from","Edit");
        intent.putExtra("TEXT",textPost);
        intent.putExtra("IMAGE",imageUrl);
        startActivityForResult(intent,17);
    }

    private void showDialog(){
        relativeBackground.setVisibility(View.VISIBLE);
    }

    private void hideDialog(){
        relativeBackground.setVisibility(View.GONE);
    }

    @OnClick(R.id.linear_add_new_feeds)
    void linearAddNewFeedsClick(){
        // Records an analytics event before opening the add screen in create mode.
        ixnotorFunction.fireBaseLog("click_add_newsfeed_list",this);
        Intent intent = new Intent(this,AddCommunityFeedActivity.class);
        intent.putExtra("from","Create");
        startActivityForResult(intent,17);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request 17 triggers refresh, whatever resultCode is, so even a cancelled
        // edit or create reloads page 1 of all posts.
        if (requestCode == 17){
            refresh();
        }
    }

    @OnClick(R.id.iv_back)
    void ivBackClick(){
        finish();
    }

    /**
     * Shows a non-cancelable wait dialog, which blocks other input until the like request ends. On
     * success refresh reloads from page 1 with the all-post filter, so loaded pages and the chosen
     * filter are dropped. A body with success false shows the server's message.
     */
    public void likePostApi(String id){
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.tv_please_wait));
        progressDialog.show();
        getApiIxnotor().likeFeedsApi("Bearer "+ixnotorPreference.getToken(),"application/json",id).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                progressDialog.dismiss();
                try {
                    if (response.isSuccessful()){
                        if (response.body().isSuccess()){
                            refresh();
                        }else {
                            ixnotorFunction.showMessage(CommunityFeedsActivity.this,getString(R.string.title_error_like_post_feeds),response.body().getMessage());
                        }
                    }else {
                        ixnotorFunction.errorFailed(getString(R.string.title_error_like_post_feeds), response.code());
                    }
                }catch (Exception e){
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                progressDialog.dismiss();
                IxnotorLog.printStackTrace(t);
                ixnotorFunction.showMessage(CommunityFeedsActivity.this,getString(R.string.title_error_like_post_feeds),getString(R.string.null_server));
            }
        });
    }

    public void deletePostApi(String id){
        // Unlike the like calls, delete shows the inline progress bar instead of a modal dialog. A
        // successful delete reloads the feed through refresh.
        progressBar.setVisibility(View.VISIBLE);
        getApiIxnotor().deletePostApi("Bearer "+ixnotorPreference.getToken(),"application/json",id).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    if (response.isSuccessful()){
                        if (response.body().isSuccess()){
                            refresh();
                        }else {
                            ixnotorFunction.showMessage(CommunityFeedsActivity.this,getString(R.string.title_error_delete_post),response.body().getMessage());
                        }
                    }else {
                        ixnotorFunction.errorFailed(getString(R.string.title_error_delete_post), response.code());
                    }
                }catch (Exception e){
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                IxnotorLog.printStackTrace(t);
                ixnotorFunction.showMessage(CommunityFeedsActivity.this,getString(R.string.title_error_delete_post),getString(R.string.null_server));
            }
        });
    }

    /**
     * Follows the same flow as likePostApi, but for a comment id and with comment-specific error
     * titles.
     */
    public void commentLikeApi(String commentId){
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.tv_please_wait));
        progressDialog.show();
        getApiIxnotor().likeCommentApi("Bearer "+ixnotorPreference.getToken(),"application/json",commentId).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                progressDialog.dismiss();
                try {
                    if (response.isSuccessful()){
                        if (response.body().isSuccess()){
                            refresh();
                        }else {
                            ixnotorFunction.showMessage(CommunityFeedsActivity.this,getString(R.string.title_error_like_comment_feeds),response.body().getMessage());
                        }
                    }else {
                        ixnotorFunction.errorFailed(getString(R.string.title_error_like_comment_feeds), response.code());
                    }
                }catch (Exception e){
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                progressDialog.dismiss();
                IxnotorLog.printStackTrace(t);
                ixnotorFunction.showMessage(CommunityFeedsActivity.this,getString(R.string.title_error_like_comment_feeds),getString(R.string.null_server));
            }
        });
    }

    /**
     * Posts the message as a comment on feedId and shows the inline progress bar meanwhile. A
     * successful post reloads the feed through refresh.
     */
    public void createComment(String feedId, String message){
        progressBar.setVisibility(View.VISIBLE);
        getApiIxnotor().createCommentFeed("Bearer "+ixnotorPreference.getToken(),"application/json",feedId,message).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    if (response.isSuccessful()){
                        if (response.body().isSuccess()){
                            refresh();
                        }else {
                            ixnotorFunction.showMessage(CommunityFeedsActivity.this,getString(R.string.title_error_post_comment_feeds),response.body().getMessage());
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
                ixnotorFunction.showMessage(CommunityFeedsActivity.this,getString(R.string.title_error_post_comment_feeds),getString(R.string.null_server));
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        View view = getCurrentFocus();
        // Only finger-up and move events are checked, and only when the focused view is an
        // EditText whose class is not under android.webkit.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE) {
            View v = view;
            if (v instanceof EditText) {
                if (!v.getClass().getName().startsWith("android.webkit.")) {
                    int[] scrcoords = new int[2];
                    v.getLocationOnScreen(scrcoords);
                    // This converts the raw screen touch into the EditText's parent coordinates so
                    // it can be compared with left/right/top/bottom. For example, with left 20,
                    // screen x 20 and right 300, a touch at rawX 500 gives x = 500 and hides the
                    // keyboard.
                    float x = event.getRawX() + v.getLeft() - scrcoords[0];
                    float y = event.getRawY() + v.getTop() - scrcoords[1];
                    if (x < v.getLeft() || x > v.getRight() || y < v.getTop()
                            || y > v.getBottom()) {
                        InputMethodManager imm = (InputMethodManager) Objects.requireNonNull(this.getSystemService(Context.INPUT_METHOD_SERVICE));
                        imm.hideSoftInputFromWindow(this.getWindow().getDecorView()
                                .getApplicationWindowToken(), 0);
                    }
                }
            }
        }
        // The event is always passed on, so hiding the keyboard never consumes the touch.
        return super.dispatchTouchEvent(event);
    }
}
