/*
 * An announcement's detail (AnnouncementDetailActivity) on the backend stand-in, read by id from
 * the home area's announcements: its text and image, reading it offline, and back from a
 * notification.
 */
package co.ixnotor.feeds;

import android.view.View;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.AnnouncementDetailActivity;
import co.ixnotor.ixnotor.activity.MainActivity;
import co.ixnotor.ixnotor.activity.PreviewImageActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AnnouncementDetailTest extends FeedsTestBase {

    /**
     * extras are key and value pairs for the intent. The screen is returned only after its title
     * equals subject, so the tests read loaded fields.
     */
    private AnnouncementDetailActivity open(String subject, String... extras) {
        AnnouncementDetailActivity announcement = start(AnnouncementDetailActivity.class, extras);
        await("the announcement", () -> text(announcement, R.id.tv_announcement_title).equals(subject));
        return announcement;
    }

    @Test
    public void readsAnAnnouncementAndZoomsItsImage() {
        AnnouncementDetailActivity pool = open("Swimming pool maintenance", "announcementId", "1");
        // The date is shown as day, month name and year.
        assertEquals("20 May 2024", text(pool, R.id.tv_announcement_date));
        awaitPicture(pool.findViewById(R.id.iv_image_announcement));
        click(pool.findViewById(R.id.iv_image_announcement));
        // The intent the tap recorded is used to start the preview screen, which is then checked
        // for a loaded picture.
        awaitPicture(start(PreviewImageActivity.class, started(pool, PreviewImageActivity.class)).findViewById(R.id.iv_image));
        click(pool.findViewById(R.id.iv_back));
        assertTrue(pool.isFinishing());
        // Without openedByNotif, going back only finishes the screen and starts nothing.
        assertNull(shadowOf(pool).getNextStartedActivity());

        AnnouncementDetailActivity water = open("Water supply interruption", "announcementId", "2", "openedByNotif", "1");
        // Announcement 2 has no image, so its image view is hidden.
        assertEquals(View.GONE, visibility(water, R.id.iv_image_announcement));
        click(water.findViewById(R.id.iv_back));
        // When opened from a notification, going back starts MainActivity with an empty startMain
        // and then finishes.
        assertEquals("", started(water, MainActivity.class).getStringExtra("startMain"));
        assertTrue(water.isFinishing());
    }

    @Test
    public void offlineShowsTheSavedAnnouncementWithANotice() {
        AnnouncementDetailActivity pool = open("Swimming pool maintenance", "announcementId", "1");
        // The announcement is removed from the store after it is shown, so whatever the screen
        // shows while offline comes from what it already loaded.
        backend.state.list("home", "announcements").remove(0);
        // Calls the connectivity callback directly instead of changing the device's network state.
        pool.onInternetConnectivityChanged(false);
        // The snackbar text view exists only once the snackbar is shown, so the test waits for it
        // to appear.
        await("the notice", () -> pool.findViewById(R.id.snackbar_text) != null);
        assertEquals(string(R.string.snack_bar_error_network_offline), text(pool, R.id.snackbar_text));
        assertEquals("Swimming pool maintenance", text(pool, R.id.tv_announcement_title));

        // Back online it is asked for again, and now the server no longer has it.
        pool.onInternetConnectivityChanged(true);
        // Coming back online fetches the announcement again, and the removed entry now gives the
        // not-found message.
        assertEquals(string(R.string.title_error_announcement_detail) + " | Announcement not found.", awaitMessage());
    }
}
