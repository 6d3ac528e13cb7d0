/*
 * The announcements section and AnnouncementDetailActivity (reading, the image, offline reading of
 * the saved copy, back), and the updates section, whose rows open the inquiry they are about.
 */
package co.ixnotor.home;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.AnnouncementDetailActivity;
import co.ixnotor.ixnotor.activity.InquiryDetailActivity;
import co.ixnotor.ixnotor.activity.MainActivity;
import co.ixnotor.ixnotor.activity.PreviewImageActivity;
import co.ixnotor.ixnotor.fragment.AnnouncementFragment;
import co.ixnotor.ixnotor.fragment.UpdateFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Covers the announcements and updates sections inside MainActivity, reached through openMain and
 * section from HomeTestBase, and AnnouncementDetailActivity, which is started directly with an
 * announcementId extra. The list test loads page one and then scrolls until page two arrives. The
 * detail tests cover the image preview and back navigation, including the route back to
 * MainActivity when the screen was opened from a notification. The offline test keeps two detail
 * screens alive, one that loaded announcement "1" and one that failed on "99". It then cuts the
 * network and checks that each screen keeps only what it had itself.
 */
public class AnnouncementTest extends HomeTestBase {

    @Test
    public void announcementsSectionPagesAndOpensOne() {
        MainActivity main = openMain();
        assertTrue(section(main, R.id.relative_menu_announcement) instanceof AnnouncementFragment);
        assertEquals(string(R.string.tv_menu_announcement), main.tvTitle.getText().toString());
        RecyclerView list = main.findViewById(R.id.rv_announcement);
        // The first page holds five announcements.
        await("page 1", () -> count(list) == 5);
        // Scrolling to the end asks for the next page.
        await("page 2", () -> {
            // The scroll sits inside the await, so it is repeated on every retry until a second
            // page has raised the count to seven, that is two more rows.
            list.scrollBy(0, 5000);
            return count(list) == 7;
        });
        assertEquals("New waste sorting bins", text(row(list, 6), R.id.tv_title));

        click(row(list, 1).findViewById(R.id.card_item));
        // Row 1 opens announcement "2".
        assertEquals("2", started(main, AnnouncementDetailActivity.class).getStringExtra("announcementId"));
    }

    @Test
    public void detailShowsTheAnnouncementAndItsImage() {
        AnnouncementDetailActivity detail = start(AnnouncementDetailActivity.class, "announcementId", "1");
        await("the announcement", () -> "Swimming pool maintenance".equals(text(detail, R.id.tv_announcement_title)));
        assertEquals("20 May 2024", text(detail, R.id.tv_announcement_date));
        click(detail.findViewById(R.id.iv_image_announcement));
        // Only the end of the URL is compared, because the host part comes from configuration.
        assertTrue(started(detail, PreviewImageActivity.class).getStringExtra("URL").endsWith("/files/announcements/pool.jpg"));
        click(detail.findViewById(R.id.iv_back));
        assertTrue(detail.isFinishing());

        // The "openedByNotif" extra set to "1" marks a launch from a notification; announcement
        // "2" has no image, so the image view is gone.
        AnnouncementDetailActivity plain = start(AnnouncementDetailActivity.class, "announcementId", "2", "openedByNotif", "1");
        await("the announcement", () -> "Water supply interruption".equals(text(plain, R.id.tv_announcement_title)));
        assertEquals(View.GONE, plain.findViewById(R.id.iv_image_announcement).getVisibility());
        // Opened from a notification, back goes to the main screen.
        click(plain.findViewById(R.id.iv_back));
        // The main screen is started with an empty startMain extra.
        assertEquals("", started(plain, MainActivity.class).getStringExtra("startMain"));
    }

    @Test
    public void offlineOnlyTheScreensOwnSavedAnnouncementIsShown() {
        AnnouncementDetailActivity read = start(AnnouncementDetailActivity.class, "announcementId", "1");
        await("the announcement", () -> "Swimming pool maintenance".equals(text(read, R.id.tv_announcement_title)));

        AnnouncementDetailActivity removed = start(AnnouncementDetailActivity.class, "announcementId", "99");
        assertEquals(string(R.string.title_error_announcement_detail) + " | Announcement not found.", awaitMessage());
        // The error dialog is dismissed before the network is cut.
        press(DialogInterface.BUTTON_POSITIVE);
        // A null active network makes the device look offline, and the CONNECTIVITY_ACTION
        // broadcast tells the registered receivers about the change.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        await("the offline notice", () -> string(R.string.snack_bar_error_network_offline).equals(text(removed, R.id.snackbar_text)));
        // The failed screen shows an empty title rather than the announcement saved by the other
        // screen, while that screen keeps its own.
        assertEquals("", text(removed, R.id.tv_announcement_title));
        assertEquals("Swimming pool maintenance", text(read, R.id.tv_announcement_title));
    }

    @Test
    public void updatesSectionListsTheUnitsUpdatesAndOpensTheirInquiry() {
        MainActivity main = openMain();
        assertTrue(section(main, R.id.relative_menu_update) instanceof UpdateFragment);
        RecyclerView list = main.findViewById(R.id.rv_update);
        // The signed-in unit has three updates.
        await("the updates", () -> count(list) == 3);
        View newest = row(list, 0);
        assertEquals("A technician is working on your inquiry.", text(newest, R.id.tv_title));
        // Update dates are relative, such as a text ending in " ago".
        assertTrue(text(newest, R.id.tv_date).endsWith(" ago"));
        // The iv_read marker is hidden on the newest row and shown on row 2.
        assertEquals(View.GONE, newest.findViewById(R.id.iv_read).getVisibility());
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.iv_read).getVisibility());

        click(newest.findViewById(R.id.relative_update));
        // The newest update opens inquiry "3".
        assertEquals("3", started(main, InquiryDetailActivity.class).getStringExtra("inquiryId"));
    }
}
