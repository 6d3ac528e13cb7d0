/*
 * One visitor: VisitorDetailActivity, opened with the visitorId its lists put,
 * on the backend stand-in.
 */
package co.ixnotor.visitor;

import android.view.View;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.HistoryVisitorActivity;
import co.ixnotor.ixnotor.activity.MainActivity;
import co.ixnotor.ixnotor.activity.PreviewImageActivity;
import co.ixnotor.ixnotor.activity.VisitorDetailActivity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test opens detail screens by id against the seeded visitors and checks what they show, what
 * they change in the store, and how failures are titled.
 */
public class VisitorDetailTest extends VisitorTestBase {
    /**
     * The most recently opened screen; each open replaces it.
     */
    private VisitorDetailActivity activity;

    /**
     * Builds the extras as key/value pairs with visitorId first; open("3", "openedByNotif",
     * "visitor") gives visitorId, 3, openedByNotif, visitor.
     */
    private void open(String id, String... extras) {
        String[] all = new String[extras.length + 2];
        all[0] = "visitorId";
        all[1] = id;
        System.arraycopy(extras, 0, all, 2, extras.length);
        activity = start(VisitorDetailActivity.class, all);
    }

    private void openLoaded(String id, String name) {
        open(id);
        // Loading is asynchronous, so the name label is the sign that the visitor's fields are
        // filled in.
        await(name, () -> text(activity, R.id.tv_name_visitor).equals(name));
    }

    @Test
    public void showsAnExpectedGuestAndABlacklistedPerson() {
        openLoaded("1", "Dimas Pratama");
        assertEquals("GUEST", text(activity, R.id.tv_status));
        assertEquals("Rania Hartono", text(activity, R.id.tv_add_by));
        assertEquals("081377120045", text(activity, R.id.tv_phone_number_visitor));
        assertEquals("B 1234 KLM", text(activity, R.id.tv_vehicle_number));
        // An empty field is shown as "-", as with the check-in time of a guest who has not
        // arrived.
        assertEquals("-", text(activity, R.id.tv_identity_number));
        assertEquals("2", text(activity, R.id.tv_number_of_people));
        assertEquals("Family dinner", text(activity, R.id.tv_visit_reason));
        assertEquals("14 Jun 2024", text(activity, R.id.tv_date));
        assertEquals("18:30:00", text(activity, R.id.tv_time));
        assertEquals("-", text(activity, R.id.tv_check_in));
        // A guest who has not checked in can be deleted but not checked out; the checked-in guest
        // further down shows the reverse.
        assertEquals(View.VISIBLE, visibility(activity, R.id.btn_delete));
        assertEquals(View.GONE, visibility(activity, R.id.btn_check_out));
        // Opening the screen marks the visitor as read in the store.
        assertEquals("1", stored("1").get("read").getAsString());

        openLoaded("3", "Yusuf Hakim");
        assertEquals("BLACKLIST", text(activity, R.id.tv_status));
        assertEquals("Tried to enter the tower without an invitation", text(activity, R.id.tv_blacklist));
        // A blacklist entry shows the blacklist block and its reason in place of the visit
        // details.
        assertEquals(View.VISIBLE, visibility(activity, R.id.linear_blacklist));
        assertEquals(View.GONE, visibility(activity, R.id.linear_visit_detail));
        assertEquals(View.VISIBLE, visibility(activity, R.id.btn_delete));
    }

    @Test
    public void opensThePhotoOrSaysThereIsNone() {
        openLoaded("1", "Dimas Pratama");
        click(activity.findViewById(R.id.iv_user));
        // The photo URL is the host string followed by the stored relative path.
        assertEquals(string(R.string.host_visitor) + "/visitors/dimas.jpg",
                started(activity, PreviewImageActivity.class).getStringExtra("URL"));

        openLoaded("2", "Sari Wulandari");
        click(activity.findViewById(R.id.iv_user));
        assertEquals("No Foto", ShadowToast.getTextOfLatestToast());
        // Without a photo, a toast is shown and no activity is started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void deletesAVisitor() {
        openLoaded("1", "Dimas Pratama");
        click(activity.findViewById(R.id.btn_delete));
        // Deleting closes the screen asynchronously, and only afterwards is the stored visitor
        // checked to be gone.
        await("the screen to close", () -> activity.isFinishing());
        assertNull(stored("1"));
    }

    @Test
    public void checksAVisitorOutWhoThenIsHistory() {
        openLoaded("2", "Sari Wulandari");
        assertEquals("12 Jun 2024 15:42", text(activity, R.id.tv_check_in));
        assertEquals(View.VISIBLE, visibility(activity, R.id.btn_check_out));
        assertEquals(View.GONE, visibility(activity, R.id.btn_delete));
        click(activity.findViewById(R.id.btn_check_out));
        // The check-out label leaves "-" once the server has answered.
        await("the check-out", () -> !text(activity, R.id.tv_check_out).equals("-"));
        assertEquals(View.GONE, visibility(activity, R.id.linear_action));
        String checkOut = stored("2").get("check_out").getAsString();
        // The stored check-out time has the form yyyy-MM-dd HH:mm:ss.
        assertTrue(checkOut.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        HistoryVisitorActivity history = start(HistoryVisitorActivity.class);
        RecyclerView list = history.findViewById(R.id.rv_history_visitor);
        assertEquals("Sari Wulandari", text(row(list, 0), R.id.tv_name_visitor));
        // The checked-out guest now heads the history, making three rows instead of the seeded
        // two.
        assertEquals(3, count(list));
    }

    @Test
    public void backReturnsToTheMainScreenWhenOpenedFromANotification() {
        // With openedByNotif set, the back icon starts MainActivity with an empty startMain extra
        // and finishes this screen.
        open("3", "openedByNotif", "visitor");
        click(activity.findViewById(R.id.iv_back));
        assertEquals("", started(activity, MainActivity.class).getStringExtra("startMain"));
        assertTrue(activity.isFinishing());

        open("3");
        activity.onBackPressed();
        // Without that extra, back only finishes the screen and starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failuresAreTitledByWhatFailed() {
        // Security checked Sari out at the gate while the screen was open.
        openLoaded("2", "Sari Wulandari");
        // The store changes after the screen has loaded, so the check-out button is still shown
        // and the server's refusal is what gets tested.
        stored("2").addProperty("check_out", "2024-06-12 17:00:00");
        click(activity.findViewById(R.id.btn_check_out));
        assertEquals(string(R.string.title_error_check_out_visitor) + " | The visitor has already checked out.", awaitMessage());
        // Each message is closed before the next screen is opened.
        closeMessage();

        // Dimas was removed on another device meanwhile.
        openLoaded("1", "Dimas Pratama");
        backend.state.list("visitor", "visitors").remove(stored("1"));
        click(activity.findViewById(R.id.btn_delete));
        assertEquals(string(R.string.title_error_delete_visitor) + " | Visitor not found.", awaitMessage());
        closeMessage();
        // A failed delete leaves the screen open.
        assertFalse(activity.isFinishing());

        // A neighbour's guest is not the resident's to see.
        open("7");
        assertEquals(string(R.string.title_error_visitor_detail) + " | Visitor not found.", awaitMessage());
    }
}
