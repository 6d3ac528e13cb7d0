/*
 * Writing and editing a community post (AddCommunityFeedActivity) on the backend
 * stand-in. Photos are picked the way Pix's stand-in hands them back: the picked file's path in
 * IMAGE_RESULTS.
 */
package co.ixnotor.feeds;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.AddCommunityFeedActivity;

import com.fxn.pix.Pix;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddCommunityFeedTest extends FeedsTestBase {
    /**
     * Set by each test's start call and read by pick and submit.
     */
    private AddCommunityFeedActivity activity;

    /** Taps the view that opens the picker and picks an image file of that name. */
    private void pick(int opener, String name) throws Exception {
        // opener is linear_photo while no photo is shown, and iv_attachment to replace the photo
        // once it is shown.
        click(activity.findViewById(opener));
        pickImage(activity, image(name).getAbsolutePath());
    }

    /**
     * Matches by substring because the stored status is HTML; for example, a typed line break is
     * stored as "<br>", so an exact comparison with the typed text would fail. Returns null when
     * no post matches.
     */
    private JsonObject postSaying(String text) {
        // backend.state is the live store, so posts the screen saves show up here without fetching
        // them again.
        for (JsonElement post : backend.state.list("feeds", "posts")) {
            if (post.getAsJsonObject().get("status").getAsString().contains(text)) {
                return post.getAsJsonObject();
            }
        }
        return null;
    }

    private void submit() {
        click(activity.findViewById(R.id.btn_submit));
        // The screen finishing is taken as the sign that the save came back. A refused save leaves
        // the screen open, so the refusal test clicks directly instead of calling submit.
        await("the post to be saved", () -> activity.isFinishing());
    }

    @Test
    public void createsAPostWithTheLastPickedPhoto() throws Exception {
        activity = start(AddCommunityFeedActivity.class, "from", "Create");
        assertEquals(string(R.string.title_create_post), text(activity, R.id.tv_title));
        ((EditText) activity.findViewById(R.id.et_post)).setText("Garage sale on Sunday\nin the lobby");
        // Picking the first photo swaps the add-photo area for the preview.
        pick(R.id.linear_photo, "first.png");
        assertEquals(View.VISIBLE, visibility(activity, R.id.linear_image_show));
        assertEquals(View.GONE, visibility(activity, R.id.linear_add_photo));
        // A second pick replaces the first one, and only "second.png" reaches the stored post.
        pick(R.id.iv_attachment, "second.png");
        submit();
        JsonObject post = postSaying("Garage sale on Sunday");
        assertNotNull(post);
        // The typed newline is stored as "<br>".
        assertTrue(post.get("status").getAsString().contains("Garage sale on Sunday<br>"));
        // The stored image path is the picked file's name under "feeds/".
        assertEquals("feeds/second.png", post.get("status_image").getAsString());
        assertEquals(ME, post.get("user_id").getAsString());
        // tenant_id is only checked to be filled in, because its value comes from the signed-in
        // account.
        assertFalse(post.get("tenant_id").getAsString().isEmpty());
    }

    @Test
    public void aRemovedOrCancelledPhotoPostsWithout() throws Exception {
        activity = start(AddCommunityFeedActivity.class, "from", "Create");
        ((EditText) activity.findViewById(R.id.et_post)).setText("Quiet hours start at ten");
        pick(R.id.linear_photo, "noise.png");
        // linear_delete removes the picked photo and brings the add-photo area back.
        click(activity.findViewById(R.id.linear_delete));
        assertEquals(View.VISIBLE, visibility(activity, R.id.linear_add_photo));
        assertEquals(View.GONE, visibility(activity, R.id.linear_image_show));
        click(activity.findViewById(R.id.linear_photo));
        // A cancelled picker result with no data shows a toast and leaves no photo.
        shadowOf(activity).receiveResult(started(activity, Pix.class), Activity.RESULT_CANCELED, null);
        assertEquals(string(R.string.toast_cancel_take_image), ShadowToast.getTextOfLatestToast());
        submit();
        // A post saved without a photo has status_image stored as an empty string, not missing.
        assertEquals("", postSaying("Quiet hours start at ten").get("status_image").getAsString());
    }

    @Test
    public void editShowsThePostAndSavesTheChanges() throws Exception {
        // stored returns the live object in the store, so after submit the same post object shows
        // the saved changes.
        JsonObject post = stored("posts", "post_id", "3");
        // TEXT carries the stored HTML of the post, and an empty IMAGE means the post has no
        // photo.
        activity = start(AddCommunityFeedActivity.class, "from", "Edit", "feedId", "3",
                "TEXT", post.get("status").getAsString(), "IMAGE", "");
        assertEquals(string(R.string.title_edit_post), text(activity, R.id.tv_title));
        EditText field = activity.findViewById(R.id.et_post);
        // The editor shows the HTML's line break as a newline; it is trimmed before comparing.
        assertEquals("Does anyone know a good plumber nearby?\nOur kitchen tap keeps dripping.", field.getText().toString().trim());
        assertEquals(View.VISIBLE, visibility(activity, R.id.linear_add_photo));
        field.setText(field.getText().toString().trim() + "\nFixed now, thanks!");
        pick(R.id.linear_photo, "tap.png");
        submit();
        // The original newline is saved back as "<br>" next to the appended line.
        assertTrue(post.get("status").getAsString().contains("dripping.<br>"));
        assertTrue(post.get("status").getAsString().contains("Fixed now, thanks!"));
        assertEquals("feeds/tap.png", post.get("status_image").getAsString());

        // Saved without a new photo, the post keeps the one it had.
        JsonObject bicycle = stored("posts", "post_id", "7");
        activity = start(AddCommunityFeedActivity.class, "from", "Edit", "feedId", "7",
                "TEXT", bicycle.get("status").getAsString(), "IMAGE", "feeds/bicycle.jpg");
        assertEquals(View.VISIBLE, visibility(activity, R.id.linear_image_show));
        ((EditText) activity.findViewById(R.id.et_post)).setText("Bicycle sold, thank you!");
        submit();
        assertTrue(bicycle.get("status").getAsString().contains("Bicycle sold"));
        // Saving without picking a new photo keeps the existing image path.
        assertEquals("feeds/bicycle.jpg", bicycle.get("status_image").getAsString());
    }

    @Test
    public void editingSomeoneElsesPostShowsTheServerMessage() {
        // Post 6 belongs to another user, so the server refuses the edit.
        activity = start(AddCommunityFeedActivity.class, "from", "Edit", "feedId", "6", "TEXT", "<p>Hello</p>", "IMAGE", "");
        click(activity.findViewById(R.id.btn_submit));
        assertEquals(string(R.string.title_error_add_feeds) + " | You can only edit your own post.", awaitMessage());
        // The screen stays open on a refused save, which is why this test clicks submit directly
        // instead of waiting for the screen to finish.
        assertFalse(activity.isFinishing());
    }
}
