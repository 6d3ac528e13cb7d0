/*
 * Helpdesk tickets on the backend stand-in: writing one in CreateHelpdeskActivity (a
 * topic, then a description and a captioned photo), and reading and answering one in
 * HelpdeskDetailActivity. Photos are picked the way Pix's stand-in hands them back.
 */
package co.ixnotor.inquiry;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.CreateHelpdeskActivity;
import co.ixnotor.ixnotor.activity.DisplayImageHelpdeskActivity;
import co.ixnotor.ixnotor.activity.HelpdeskDetailActivity;
import co.ixnotor.ixnotor.activity.MainActivity;
import co.ixnotor.ixnotor.fragment.createhelpdesk.CreateHelpdeskSecondStepFragment;
import co.ixnotor.stub.backend.BackendStub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Tickets are read from the seeded data described in DetailTestBase. The form tests follow the new
 * ticket from the sent message into the stored list and the helpdesk section.
 */
public class HelpdeskTest extends DetailTestBase {
    /**
     * Builds the start extras with inquiryId first, then waits until the shown ticket id ends with
     * "-000" plus the id. For example, "8" waits for a text ending "-0008", such as
     * "HD-2405-0008".
     */
    private HelpdeskDetailActivity openTicket(String id, String... extras) {
        String[] all = new String[extras.length + 2];
        all[0] = "inquiryId";
        all[1] = id;
        // The extras are appended after the id pair, so callers pass them as key, value pairs.
        System.arraycopy(extras, 0, all, 2, extras.length);
        HelpdeskDetailActivity activity = start(HelpdeskDetailActivity.class, all);
        await("ticket " + id, () -> text(activity, R.id.tv_id_helpdesk).endsWith("-000" + id));
        return activity;
    }

    @Test
    public void writesATicketWithACaptionedPhoto() throws Exception {
        // The form keeps its photos in a static list, emptied only by a ticket sent.
        CreateHelpdeskSecondStepFragment.addImageModelList.clear();
        CreateHelpdeskActivity create = start(CreateHelpdeskActivity.class);
        // Exactly 4 topics must load before any is chosen. The third row, index 2, is the one
        // stored as type_name "Security".
        await("the topics", () -> create.findViewById(R.id.rv_helpdesk_topic) != null
                && count(create.findViewById(R.id.rv_helpdesk_topic)) == 4);
        RecyclerView topics = create.findViewById(R.id.rv_helpdesk_topic);
        assertEquals("Parking", text(row(topics, 0), R.id.tv_title));
        assertEquals("Lift and escalator", text(row(topics, 1), R.id.tv_title));
        click(row(topics, 2).findViewById(R.id.card_item));
        // Draining the main looper lets the second step replace the topic list before its notes
        // field and buttons are looked up.
        shadowOf(create.getMainLooper()).idle();

        EditText notes = create.findViewById(R.id.et_notes);
        click(create.findViewById(R.id.btn_submit_helpdesk));
        // The notes are checked before anything else is sent, with the hint text reused as the
        // error.
        assertEquals(string(R.string.tv_hint_please_insert_your_notes), notes.getError().toString());
        notes.setText("The gate at the back entrance does not lock.");

        click(create.findViewById(R.id.iv_add_image));
        pickImage(create, image("back-gate.png").getAbsolutePath());
        Intent display = started(create, DisplayImageHelpdeskActivity.class);
        DisplayImageHelpdeskActivity caption = start(DisplayImageHelpdeskActivity.class, display);
        ((EditText) caption.findViewById(R.id.et_caption)).setText("Back gate");
        click(caption.findViewById(R.id.btn_caption));
        assertTrue(caption.isFinishing());
        // The editor's result is delivered by hand with request code 14 and no data. One captioned
        // photo must then be listed.
        shadowOf(create).receiveResult(display, 14, null);
        assertEquals(1, count(create.findViewById(R.id.rv_add_image)));

        click(create.findViewById(R.id.btn_submit_helpdesk));
        // Success shows as a message titled app_name. Answering it finishes the form.
        assertEquals(string(R.string.app_name) + " | Your helpdesk ticket has been sent.", awaitMessage());
        confirm();
        assertTrue(create.isFinishing());
        // The new ticket is the last element of inquiry.inquiries. Its photo URL ends with the
        // file name under "helpdesk/", and the caption is kept as its note.
        JsonArray inquiries = backend.state.list("inquiry", "inquiries");
        JsonObject ticket = inquiries.get(inquiries.size() - 1).getAsJsonObject();
        assertEquals("Security", ticket.get("type_name").getAsString());
        assertEquals("23", ticket.get("request_type_id").getAsString());
        assertEquals("The gate at the back entrance does not lock.", ticket.get("description").getAsString());
        JsonObject photo = ticket.getAsJsonArray("media").get(0).getAsJsonObject();
        assertTrue(photo.get("media_url").getAsString().endsWith("helpdesk/back-gate.png"));
        assertEquals("Back gate", photo.get("note").getAsString());

        // It shows first in the helpdesk section.
        MainActivity main = start(MainActivity.class, "startMain", "23");
        RecyclerView list = main.findViewById(R.id.rv_helpdesk);
        await("the new ticket", () -> count(list) == 3);
        assertEquals("Security", text(row(list, 0), R.id.tv_helpdesk_title));
    }

    @Test
    public void readsATicketAndReplies() {
        HelpdeskDetailActivity activity = openTicket("8");
        assertEquals(string(R.string.tv_id_helpdesk) + " HD-2405-0008", text(activity, R.id.tv_id_helpdesk));
        assertEquals("Lift B stops between the 5th and 6th floor.", text(activity, R.id.tv_note));
        assertEquals("07 May 2024  08:30", text(activity, R.id.tv_date_helpdesk));
        assertEquals(1, count(activity.findViewById(R.id.rv_photo)));
        awaitPicture(row(activity.findViewById(R.id.rv_photo), 0).findViewById(R.id.iv_image));
        RecyclerView replies = activity.findViewById(R.id.rv_response);
        assertEquals("Thank you, the lift technician is on the way.", text(row(replies, 0), R.id.tv_response));

        // An empty reply is refused with a toast. A filled one reloads rv_response to 2 rows,
        // named after the signed-in resident, and clears the input. The backend stores the reply
        // at index 1 of the ticket's responses.
        click(activity.findViewById(R.id.btn_caption));
        assertEquals("Caption cannot empty", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_caption)).setText("It stopped again this morning.");
        click(activity.findViewById(R.id.btn_caption));
        await("the reply", () -> count(activity.findViewById(R.id.rv_response)) == 2);
        RecyclerView reloaded = activity.findViewById(R.id.rv_response);
        assertEquals("Rania Hartono", text(row(reloaded, 1), R.id.tv_full_name));
        assertEquals("", text(activity, R.id.et_caption));
        JsonArray stored = stored("8").getAsJsonArray("responses");
        assertEquals("It stopped again this morning.", stored.get(1).getAsJsonObject().get("response").getAsString());
    }

    @Test
    public void aCompletedTicketTakesNoReplies() {
        HelpdeskDetailActivity activity = openTicket("9");
        assertEquals(View.GONE, visibility(activity, R.id.linear_comment));
    }

    @Test
    public void leavesToTheHelpdeskSectionWhenOpenedFromANotification() {
        HelpdeskDetailActivity plain = openTicket("8");
        click(plain.findViewById(R.id.iv_back));
        assertTrue(plain.isFinishing());
        assertEquals(null, shadowOf(plain).getNextStartedActivity());

        HelpdeskDetailActivity fromNotification = openTicket("8", "openedByNotif", "1");
        fromNotification.onBackPressed();
        assertEquals("23", started(fromNotification, MainActivity.class).getStringExtra("startMain"));
        assertTrue(fromNotification.isFinishing());
    }

    @Test
    public void failedLoadsShowTheirOwnTitles() {
        BackendStub.stop();
        try {
            start(HelpdeskDetailActivity.class, "inquiryId", "8");
            await("both failures", () -> ShadowDialog.getShownDialogs().size() >= 2);
            ArrayList<String> titles = new ArrayList<>();
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof AlertDialog) {
                    titles.add(((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
                }
            }
            assertTrue(titles.toString(), titles.contains(string(R.string.title_error_get_response_helpdesk)));
            assertTrue(titles.toString(), titles.contains(string(R.string.title_error_inquiry_detail)));
        } finally {
            // Restarting in finally keeps the backend running for later tests even when an
            // assertion fails.
            BackendStub.start();
        }
    }

    @Test
    public void anotherTenantsTicketIsRefused() {
        HelpdeskDetailActivity activity = start(HelpdeskDetailActivity.class, "inquiryId", "10");
        String message = awaitMessage();
        assertTrue(message, message.endsWith(" | Inquiry not found."));
        assertFalse(activity.isFinishing());
    }
}
