/*
 * The community feed list (CommunityFeedsActivity) on the backend stand-in. Page 1 of the
 * seeded feed, newest first: the resident's bicycle post (7), the management's pool notice (2, with
 * a photo link), a neighbour's contest post (6, liked by the resident), the resident's keys post
 * (5), the neighbour's yoga post (4); page 2 holds posts 3 and 1.
 */
package co.ixnotor.feeds;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.base.IxnotorApp;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.AddCommunityFeedActivity;
import co.ixnotor.ixnotor.activity.CommunityFeedsActivity;
import co.ixnotor.ixnotor.activity.CommunityFeedsDetailActivity;
import co.ixnotor.ixnotor.activity.OpenWebViewActivity;
import co.ixnotor.ixnotor.activity.ReportCommunityFeedActivity;

import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CommunityFeedsTest extends FeedsTestBase {
    /**
     * Set by open and read by awaitReload and the tests.
     */
    private CommunityFeedsActivity activity;
    private RecyclerView list;

    private void open() {
        activity = start(CommunityFeedsActivity.class);
        list = activity.findViewById(R.id.rv_community_feeds);
        // Asks for row 4, the fifth post, so no test goes on before page 1's five posts are there.
        row(list, 4);
    }

    /** Waits until the call a tap made has come back and the feed has been loaded again. */
    private void awaitReload(int rows) {
        // All three conditions must hold together: no dialog showing, the expected row count, and
        // the progress bar gone. The count alone already matches the old list before the reload
        // arrives.
        await("the feed to reload", () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return (dialog == null || !dialog.isShowing()) && count(list) == rows
                    && visibility(activity, R.id.progress_bar) == View.GONE;
        });
    }

    @Test
    public void readsTheFeedAndLoadsMoreAtTheBottom() {
        open();
        // Page 1 holds five posts.
        assertEquals(5, count(list));
        View first = row(list, 0);
        assertEquals("Rania Hartono", text(first, R.id.tv_name));
        assertEquals("Selling a barely used bicycle, message me if interested.", text(first, R.id.tv_post).trim());
        assertEquals("1", text(first, R.id.tv_like));
        assertEquals("2", text(first, R.id.tv_comment));
        // Older posts show a day, month name and year date; a fresh post shows "Just now" instead.
        assertEquals("07 May 2024", text(first, R.id.tv_date));
        assertEquals(View.VISIBLE, first.findViewById(R.id.card_view_image).getVisibility());
        assertEquals("Harbor Heights Management", text(row(list, 1), R.id.tv_name));

        NestedScrollView scroll = activity.findViewById(R.id.nested_scroll);
        // The child's height minus the view's own height is the largest scroll offset; scrolling
        // there reaches the bottom and asks for the next page.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        // Page 2 adds posts 3 and 1, which brings the list from five rows to seven.
        await("page 2", () -> count(list) == 7);
        // Post 3's text has a line break, so only its first line is compared.
        assertEquals("Does anyone know a good plumber nearby?", text(row(list, 5), R.id.tv_post).split("\n")[0]);
    }

    @Test
    public void bottomEventsWhileAPageLoadsAskForItOnce() {
        // Adds five copies of the first stored post with ids 100 to 104 and dates in January 2020,
        // older than every seeded post. Page 2 then has five posts to return and page 3 has two.
        for (int i = 0; i < 5; i++) {
            JsonObject older = backend.state.list("feeds", "posts").get(0).getAsJsonObject().deepCopy();
            older.addProperty("post_id", String.valueOf(100 + i));
            older.addProperty("created_at", "2020-01-0" + (i + 1) + " 08:00:00");
            backend.state.list("feeds", "posts").add(older);
        }
        open();
        NestedScrollView scroll = activity.findViewById(R.id.nested_scroll);
        int bottom = scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight();
        // Three scrolls make two bottom events while page 2 is loading. Ten rows means page 2 was
        // asked for once: a repeated page 2 would give 15 rows, and an extra page 3 would give 12.
        scroll.scrollTo(0, bottom);
        scroll.scrollTo(0, bottom - 1);
        scroll.scrollTo(0, bottom);
        awaitCallsBack();
        assertEquals(10, count(list));
    }

    @Test
    public void anEmptyNextPageKeepsTheLoadedPosts() {
        open();
        // Removing posts 3 and 1 leaves page 2 empty, and the list must still keep its five rows.
        backend.state.list("feeds", "posts").remove(stored("posts", "post_id", "3"));
        backend.state.list("feeds", "posts").remove(stored("posts", "post_id", "1"));
        NestedScrollView scroll = activity.findViewById(R.id.nested_scroll);
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        awaitCallsBack();
        assertEquals(5, count(list));
    }

    @Test
    public void filtersOwnPostsAndPullingDownShowsAllAgain() throws Exception {
        open();
        // card_sort opens the sort menu that holds the own-posts option.
        click(activity.findViewById(R.id.card_sort));
        assertEquals(View.VISIBLE, visibility(activity, R.id.linear_sort_me));
        click(activity.findViewById(R.id.linear_sort_me));
        // The resident has three posts in the seeded feed.
        await("own posts", () -> count(list) == 3);
        assertEquals(app.getString(R.string.tv_me_post), text(activity, R.id.tv_sort));
        // Choosing a sort option hides the menu's background overlay.
        assertEquals(View.GONE, visibility(activity, R.id.relative_background));
        for (int i = 0; i < 3; i++) {
            assertEquals("Rania Hartono", text(row(list, i), R.id.tv_name));
        }

        // A post made meanwhile shows once the list is pulled down, with the filter back on all.
        String token = "Bearer " + new IxnotorPreference(app).getToken();
        // Creates a post through the app's own API client, with the stored token and an empty
        // image part. execute runs it synchronously, so the post exists before the pull.
        IxnotorApp.getApiIxnotor().createPostApi(token, "application/json",
                RequestBody.create(MediaType.parse("text/plain"), "1"),
                RequestBody.create(MediaType.parse("text/plain"), "<p>Anyone up for tennis?</p>"),
                MultipartBody.Part.createFormData("status_image", "", RequestBody.create(MediaType.parse("image/*"), "")))
                .execute();
        // Pulling to refresh reloads page 1 and resets the filter to all posts.
        pull(activity.findViewById(R.id.swipe_refresh_community_feed));
        awaitReload(5);
        assertEquals(app.getString(R.string.tv_all_post), text(activity, R.id.tv_sort));
        assertEquals("Anyone up for tennis?", text(row(list, 0), R.id.tv_post).trim());
        // The new post is shown first and dated "Just now".
        assertEquals("Just now", text(row(list, 0), R.id.tv_date));
    }

    @Test
    public void likesAndUnlikesPosts() {
        open();
        TextView like = row(list, 0).findViewById(R.id.tv_like);
        click(like);
        // The count rises from 1 to 2 at once; the feed then reloads from the server.
        assertEquals("2", like.getText().toString());
        awaitReload(5);
        assertTrue(likedByMe("posts", "post_id", "7"));
        assertEquals("2", text(row(list, 0), R.id.tv_like));

        TextView unlike = row(list, 2).findViewById(R.id.tv_like);
        // Post 6 is already liked by the resident and shows 2, so tapping it unlikes.
        assertEquals("2", unlike.getText().toString());
        click(unlike);
        assertEquals("1", unlike.getText().toString());
        awaitReload(5);
        assertTrue(!likedByMe("posts", "post_id", "6"));
        assertEquals("1", text(row(list, 2), R.id.tv_like));
    }

    @Test
    public void likesTheLatestCommentShownUnderAPost() {
        open();
        View row = row(list, 0);
        // Tapping the comment count opens the post's latest comment under the row.
        click(row.findViewById(R.id.tv_comment));
        assertEquals(View.VISIBLE, row.findViewById(R.id.linear_comment).getVisibility());
        assertEquals("Yes, it is.", text(row, R.id.tv_comment_post));
        assertEquals("Rania Hartono", text(row, R.id.tv_comment_name));
        assertEquals("1", text(row, R.id.tv_comment_like));
        // The comment's like count rises from 1 to 2 on the tap; the store then shows comment 102
        // liked.
        click(row.findViewById(R.id.tv_comment_like));
        assertEquals("2", text(row, R.id.tv_comment_like));
        awaitReload(5);
        assertTrue(likedByMe("comments", "comment_id", "102"));
    }

    @Test
    public void commentsFromTheList() {
        open();
        View row = row(list, 2);
        click(row.findViewById(R.id.tv_comment));
        // Opening the comments also shows the comment editor for that row.
        assertEquals(View.VISIBLE, row.findViewById(R.id.linear_editor_comment).getVisibility());
        EditText field = row.findViewById(R.id.et_comment);
        field.setText("See you at the next contest!");
        click(row.findViewById(R.id.iv_send));
        // The input is cleared at once, before the reload.
        assertEquals("", field.getText().toString());
        awaitReload(5);
        // The comment is stored against post 6, and the reloaded row counts it.
        assertEquals("6", stored("comments", "user_comment", "See you at the next contest!").get("post_id").getAsString());
        assertEquals("2", text(row(list, 2), R.id.tv_comment));
    }

    /**
     * Finds a row by the post's opening words, so the test does not rely on a row keeping its
     * position across reloads.
     */
    private View postRow(String start) {
        for (int i = 0; ; i++) {
            if (text(row(list, i), R.id.tv_post).startsWith(start)) {
                return row(list, i);
            }
        }
    }

    @Test
    public void afterAReloadOnlyOpenedPostsShowTheirCommentEditor() {
        open();
        // Comments on two posts, waiting for the feed to reload after each one.
        for (String post : new String[]{"Morning yoga", "Selling a barely used bicycle"}) {
            View row = postRow(post);
            click(row.findViewById(R.id.tv_comment));
            ((EditText) row.findViewById(R.id.et_comment)).setText("Count me in.");
            click(row.findViewById(R.id.iv_send));
            awaitReload(5);
        }
        // After the reloads every row has both its editor and its latest comment hidden, so a
        // row's open state is not kept when the list is bound again.
        for (int i = 0; i < count(list); i++) {
            assertEquals(View.GONE, row(list, i).findViewById(R.id.linear_editor_comment).getVisibility());
            assertEquals(View.GONE, row(list, i).findViewById(R.id.linear_comment).getVisibility());
        }
        View yoga = postRow("Morning yoga");
        // Opening one post again shows only that post's editor.
        click(yoga.findViewById(R.id.tv_comment));
        assertEquals(View.VISIBLE, yoga.findViewById(R.id.linear_editor_comment).getVisibility());

        // Closing a post's comments hides its latest comment too.
        View bicycle = postRow("Selling a barely used bicycle");
        // The first tap shows the latest comment, the one just sent; the second tap hides it
        // again.
        click(bicycle.findViewById(R.id.tv_comment));
        assertEquals("Count me in.", text(bicycle, R.id.tv_comment_post));
        click(bicycle.findViewById(R.id.tv_comment));
        assertEquals(View.GONE, bicycle.findViewById(R.id.linear_comment).getVisibility());
    }

    @Test
    public void ownPostOffersEditAndDelete() {
        open();
        // Row 0 is the resident's own post 7.
        click(row(list, 0).findViewById(R.id.iv_option));
        assertEquals(View.VISIBLE, visibility(activity, R.id.linear_edit_post));
        assertEquals(View.VISIBLE, visibility(activity, R.id.linear_delete_post));
        assertEquals(View.GONE, visibility(activity, R.id.linear_report_post));
        // The own-posts sort option stays hidden while a post's options are open.
        assertEquals(View.GONE, visibility(activity, R.id.linear_sort_me));
        click(activity.findViewById(R.id.linear_edit_post));
        Intent edit = started(activity, AddCommunityFeedActivity.class);
        assertEquals("Edit", edit.getStringExtra("from"));
        assertEquals("7", edit.getStringExtra("feedId"));
        assertEquals(stored("posts", "post_id", "7").get("status").getAsString(), edit.getStringExtra("TEXT"));
        // IMAGE carries the post's stored image path.
        assertEquals("feeds/bicycle.jpg", edit.getStringExtra("IMAGE"));

        click(row(list, 0).findViewById(R.id.iv_option));
        click(activity.findViewById(R.id.linear_delete_post));
        // Deleting reloads the feed, and the pool notice moves up to row 0.
        awaitReload(5);
        assertNull(stored("posts", "post_id", "7"));
        assertEquals("Harbor Heights Management", text(row(list, 0), R.id.tv_name));
    }

    @Test
    public void othersPostOffersReport() {
        open();
        click(row(list, 2).findViewById(R.id.iv_option));
        assertEquals(View.VISIBLE, visibility(activity, R.id.linear_report_post));
        assertEquals(View.GONE, visibility(activity, R.id.linear_edit_post));
        assertEquals(View.GONE, visibility(activity, R.id.linear_delete_post));
        click(activity.findViewById(R.id.linear_report_post));
        assertEquals("6", started(activity, ReportCommunityFeedActivity.class).getStringExtra("feedId"));
        // Choosing report also hides the background overlay.
        assertEquals(View.GONE, visibility(activity, R.id.relative_background));
    }

    @Test
    public void newPostOpensTheEditorAndTheFeedReloadsOnReturn() {
        open();
        click(activity.findViewById(R.id.linear_add_new_feeds));
        Intent create = started(activity, AddCommunityFeedActivity.class);
        assertEquals("Create", create.getStringExtra("from"));
        // Post 7 is removed before the cancelled result is delivered, so a different row 0 shows
        // the feed reloads even when the editor was cancelled.
        backend.state.list("feeds", "posts").remove(stored("posts", "post_id", "7"));
        shadowOf(activity).receiveResult(create, Activity.RESULT_CANCELED, null);
        awaitReload(5);
        assertEquals("Harbor Heights Management", text(row(list, 0), R.id.tv_name));
    }

    @Test
    public void opensAPostAndItsPhotoLinkThenGoesBack() {
        open();
        click(row(list, 1).findViewById(R.id.card_community_feeds));
        assertEquals("2", started(activity, CommunityFeedsDetailActivity.class).getStringExtra("feedId"));
        click(row(list, 1).findViewById(R.id.iv_image));
        Intent web = started(activity, OpenWebViewActivity.class);
        assertEquals("https://harbor-heights.example/notices/pool", web.getStringExtra("urlLink"));
        // The web view gets a fixed "PROMO" value in openWebViewTitle and the feed screen's title
        // in title.
        assertEquals("PROMO", web.getStringExtra("openWebViewTitle"));
        assertEquals(app.getString(R.string.title_community_feeds), web.getStringExtra("title"));
        // Post 7's image has no link, so tapping it starts nothing.
        click(row(list, 0).findViewById(R.id.iv_image));
        assertNull(shadowOf(activity).getNextStartedActivity());
        click(activity.findViewById(R.id.iv_back));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void likingARemovedPostShowsTheServerMessage() {
        open();
        // Post 7 is removed from the store while still shown, so liking it fails with the
        // post-like error title.
        backend.state.list("feeds", "posts").remove(stored("posts", "post_id", "7"));
        click(row(list, 0).findViewById(R.id.tv_like));
        assertEquals(app.getString(R.string.title_error_like_post_feeds) + " | Post not found.", awaitMessage());
    }
}
