/*
 * One community post with its comments (CommunityFeedsDetailActivity) on the backend
 * stand-in, including that editing sends the post's HTML, and a failed comment
 * like is reported under the comment-like title.
 */
package co.ixnotor.feeds;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.AddCommunityFeedActivity;
import co.ixnotor.ixnotor.activity.CommunityFeedsDetailActivity;
import co.ixnotor.ixnotor.activity.MainActivity;
import co.ixnotor.ixnotor.activity.OpenWebViewActivity;
import co.ixnotor.ixnotor.activity.ReportCommunityFeedActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CommunityFeedsDetailTest extends FeedsTestBase {
    /**
     * Reassigned by each open call, so a test can open several posts one after another.
     */
    private CommunityFeedsDetailActivity activity;
    private RecyclerView comments;

    /**
     * Puts feedId first, then the caller's pairs. For example, open("2", "openedByNotif", "1")
     * starts the screen with ["feedId", "2", "openedByNotif", "1"].
     */
    private void open(String feedId, String... extras) {
        String[] all = new String[extras.length + 2];
        all[0] = "feedId";
        all[1] = feedId;
        System.arraycopy(extras, 0, all, 2, extras.length);
        activity = start(CommunityFeedsDetailActivity.class, all);
        comments = activity.findViewById(R.id.rv_comment);
        // Non-empty post text is the sign that the first load has been bound.
        await("the post", () -> !text(activity, R.id.tv_post).isEmpty());
        // The screen asks for the post twice as it opens.
        awaitCallsBack();
    }

    @Test
    public void readsAPostWithItsComments() {
        open("7");
        assertEquals("Rania Hartono", text(activity, R.id.tv_name));
        // The rendered post text carries extra whitespace, so it is trimmed before comparing.
        assertEquals("Selling a barely used bicycle, message me if interested.", text(activity, R.id.tv_post).trim());
        assertEquals("1", text(activity, R.id.tv_like));
        assertEquals("2", text(activity, R.id.tv_comment));
        assertEquals(View.VISIBLE, visibility(activity, R.id.card_view_image));
        // Post 7 has comments and a photo, so both sections are visible; post 5 has neither, so
        // both are hidden.
        assertEquals(View.VISIBLE, visibility(activity, R.id.linear_comment));
        assertEquals("Is it still available?", text(row(comments, 0), R.id.tv_comment));
        assertEquals("Nadia Verhoeven", text(row(comments, 0), R.id.tv_name));
        assertEquals("1", text(row(comments, 1), R.id.tv_like));

        // Opening again replaces activity and comments with the new screen's views.
        open("5");
        assertEquals(View.GONE, visibility(activity, R.id.linear_comment));
        assertEquals(View.GONE, visibility(activity, R.id.card_view_image));
    }

    @Test
    public void likesAndUnlikesThePost() {
        open("7");
        click(activity.findViewById(R.id.tv_like));
        // The count changes as soon as the like is tapped, before the call returns.
        assertEquals("2", text(activity, R.id.tv_like));
        // The like shows nothing when it comes back but asks for the post again.
        awaitCallsBack();
        // likedByMe reads the store, so this confirms the server recorded the like, not just the
        // screen.
        assertTrue(likedByMe("posts", "post_id", "7"));
        click(activity.findViewById(R.id.tv_like));
        assertEquals("1", text(activity, R.id.tv_like));
        awaitCallsBack();
        assertFalse(likedByMe("posts", "post_id", "7"));
    }

    @Test
    public void likesACommentAndReportsAFailureUnderTheCommentLikeTitle() {
        open("7");
        TextView like = row(comments, 0).findViewById(R.id.tv_like);
        click(like);
        // The comment's count changes from 0 to 1 when tapped.
        assertEquals("1", like.getText().toString());
        awaitCallsBack();
        assertTrue(likedByMe("comments", "comment_id", "101"));

        // Comment 102 is removed from the store while it is still shown, so liking it fails on the
        // server.
        backend.state.list("feeds", "comments").remove(stored("comments", "comment_id", "102"));
        click(row(comments, 1).findViewById(R.id.tv_like));
        // The failure is shown under the comment-like error title, not the post-like one.
        assertEquals(string(R.string.title_error_like_comment_feeds) + " | Comment not found.", awaitMessage());
    }

    @Test
    public void addsAComment() {
        open("6");
        EditText field = activity.findViewById(R.id.et_comment);
        field.setText("Lovely drawings!");
        click(activity.findViewById(R.id.iv_send));
        // The new comment appears as the second row, after the existing one.
        await("the new comment", () -> count(comments) == 2);
        assertEquals("Lovely drawings!", text(row(comments, 1), R.id.tv_comment));
        // The input is cleared once the comment is sent.
        assertEquals("", field.getText().toString());
        // The comment count changes only after the reply comes back, so the test waits for it.
        await("the count", () -> text(activity, R.id.tv_comment).equals("2"));
        // The stored comment carries the signed-in user's id.
        assertEquals(ME, stored("comments", "user_comment", "Lovely drawings!").get("user_id").getAsString());
    }

    @Test
    public void ownPostIsEditedWithItsHtmlAndDeleted() {
        open("3");
        // For the resident's own post, the options menu offers edit and delete but not report.
        click(activity.findViewById(R.id.iv_option));
        assertEquals(View.VISIBLE, visibility(activity, R.id.linear_edit_post));
        assertEquals(View.VISIBLE, visibility(activity, R.id.linear_delete_post));
        assertEquals(View.GONE, visibility(activity, R.id.linear_report_post));
        click(activity.findViewById(R.id.linear_edit_post));
        // Edit opens the post editor with from set to "Edit" and the post's id.
        Intent edit = started(activity, AddCommunityFeedActivity.class);
        assertEquals("3", edit.getStringExtra("feedId"));
        assertEquals("Edit", edit.getStringExtra("from"));
        // The post's HTML, line break included, not the text the screen rendered from it.
        assertEquals(stored("posts", "post_id", "3").get("status").getAsString(), edit.getStringExtra("TEXT"));
        // The TEXT extra keeps the "<br>" markup.
        assertTrue(edit.getStringExtra("TEXT").contains("<br>"));

        // The options menu is opened again before choosing delete.
        click(activity.findViewById(R.id.iv_option));
        click(activity.findViewById(R.id.linear_delete_post));
        // Deleting the post closes the screen, and the post is gone from the store.
        await("the screen to close", () -> activity.isFinishing());
        assertNull(stored("posts", "post_id", "3"));
    }

    @Test
    public void othersPostOffersReport() {
        open("6");
        click(activity.findViewById(R.id.iv_option));
        // Another user's post offers only report.
        assertEquals(View.VISIBLE, visibility(activity, R.id.linear_report_post));
        assertEquals(View.GONE, visibility(activity, R.id.linear_edit_post));
        assertEquals(View.GONE, visibility(activity, R.id.linear_delete_post));
        click(activity.findViewById(R.id.linear_report_post));
        // Report opens its own screen for this post's id.
        assertEquals("6", started(activity, ReportCommunityFeedActivity.class).getStringExtra("feedId"));
    }

    @Test
    public void opensThePhotoLinkAndGoesBack() {
        open("2");
        assertEquals("Harbor Heights Management", text(activity, R.id.tv_name));
        // Post 2's image opens its link in a web view instead of a picture preview.
        click(activity.findViewById(R.id.iv_image));
        assertEquals("https://harbor-heights.example/notices/pool",
                started(activity, OpenWebViewActivity.class).getStringExtra("urlLink"));
        click(activity.findViewById(R.id.iv_back));
        assertTrue(activity.isFinishing());
        // Without openedByNotif, going back only finishes the screen.
        assertNull(shadowOf(activity).getNextStartedActivity());

        open("2", "openedByNotif", "1");
        click(activity.findViewById(R.id.iv_back));
        // When opened from a notification, going back starts MainActivity with an empty startMain.
        assertEquals("", started(activity, MainActivity.class).getStringExtra("startMain"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRemovedPostShowsTheServerMessage() {
        // Post 99 does not exist, so the load fails with the server's message under the detail
        // error title.
        activity = start(CommunityFeedsDetailActivity.class, "feedId", "99");
        assertEquals(string(R.string.title_error_community_feeds_detail) + " | Post not found.", awaitMessage());
    }
}
