/*
 * The actions of an inquiry that ask for a reason: each is confirmed on
 * InquiryDetailActivity, then InquiryReasonActivity sends the reason, and the stand-in's stored
 * state changes; the detail shows it on reload.
 */
package co.ixnotor.inquiry;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.InquiryDetailActivity;
import co.ixnotor.ixnotor.activity.InquiryReasonActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Walks each reason-asking action of an inquiry end to end. ask opens the detail, taps the action,
 * accepts its confirmation and starts the InquiryReasonActivity it requested, and send types a
 * reason and submits it. Each test then checks the backend's stored inquiry and, through
 * reloadDetail, the refreshed detail screen. The detail field carries the screen from ask to
 * reloadDetail, so ask must run first in every test.
 */
public class InquiryReasonTest extends DetailTestBase {
    /**
     * Set by ask and read by reloadDetail; it is null until ask runs.
     */
    private InquiryDetailActivity detail;

    /** Opens the inquiry, taps the action, says yes, and opens the reason screen it asks for. */
    private InquiryReasonActivity ask(String inquiryId, int action, int title, String typeReason) {
        detail = start(InquiryDetailActivity.class, "inquiryId", inquiryId);
        await("the inquiry", () -> text(detail, R.id.tv_inquiry_id).endsWith("-000" + inquiryId));
        awaitIdle();
        click(detail.findViewById(action));
        // Only the dialog's title is matched, since the question text differs per action.
        assertTrue(awaitMessage().startsWith(string(title) + " | "));
        confirm();
        Intent intent = started(detail, InquiryReasonActivity.class);
        // typeReason tells the single reason screen which action it serves: cancelInquiry,
        // rejectBilling, rejectWork or requestReschedule.
        assertEquals(typeReason, intent.getStringExtra("typeReason"));
        return start(InquiryReasonActivity.class, intent);
    }

    /** Types the reason, sends it with the one button shown, and waits for the screen to close. */
    private static void send(InquiryReasonActivity activity, int button, String reason) {
        // The reason screen shows only the button for its own action; the other three must be
        // GONE.
        for (int id : new int[]{R.id.btn_cancel, R.id.btn_reject_billing, R.id.btn_request_reschedule, R.id.btn_reject_work}) {
            assertEquals(id == button ? View.VISIBLE : View.GONE, visibility(activity, id));
        }
        ((EditText) activity.findViewById(R.id.et_reason)).setText(reason);
        click(activity.findViewById(button));
        // A refused request keeps the screen open, as the last test shows, so waiting for
        // isFinishing also waits for the server to accept the reason.
        await("the reason to be sent", activity::isFinishing);
    }

    private void reloadDetail() throws Exception {
        // A pull on the swipe layout makes the detail request the inquiry again.
        pull(detail.findViewById(R.id.swipe_layout_inquiry_detail));
        awaitIdle();
    }

    @Test
    public void cancelsAnInquiry() throws Exception {
        InquiryReasonActivity reason = ask("1", R.id.btn_cancel, R.string.title_dialog_cancel, "cancelInquiry");
        send(reason, R.id.btn_cancel, "Fixed it myself");
        // Cancelling stores both the new status and the typed reason, and the reloaded detail then
        // hides the whole action bar.
        assertEquals("cancelled", stored("1").get("status").getAsString());
        assertEquals("Fixed it myself", stored("1").get("reason").getAsString());
        reloadDetail();
        assertEquals("cancelled", text(detail, R.id.tv_status));
        assertEquals(View.GONE, visibility(detail, R.id.linear_action));
    }

    @Test
    public void rejectsABilling() throws Exception {
        InquiryReasonActivity reason = ask("2", R.id.btn_reject_billing, R.string.title_dialog_reject_billing, "rejectBilling");
        send(reason, R.id.btn_reject_billing, "The price is too high");
        // The rejection lands on the inquiry's first billing rather than on the inquiry.
        // Afterwards neither approve nor pay shows, while cancel stays available.
        String status = stored("2").getAsJsonArray("billings").get(0).getAsJsonObject().get("status").getAsString();
        assertEquals("billing-rejected", status);
        reloadDetail();
        assertEquals(View.GONE, visibility(detail, R.id.btn_approve_billing));
        assertEquals(View.GONE, visibility(detail, R.id.btn_pay));
        assertEquals(View.VISIBLE, visibility(detail, R.id.btn_cancel));
    }

    @Test
    public void rejectsTheWork() throws Exception {
        InquiryReasonActivity reason = ask("3", R.id.btn_reject_work, R.string.title_dialog_reject_work, "rejectWork");
        send(reason, R.id.btn_reject_work, "Still blows warm air");
        // Rejecting the work sends the inquiry back to in-progress and empties its work summary,
        // so the reloaded detail drops both work buttons.
        assertEquals("in-progress", stored("3").get("status").getAsString());
        assertEquals("", stored("3").get("work_summary").getAsString());
        reloadDetail();
        assertEquals(View.GONE, visibility(detail, R.id.btn_approve_work));
        assertEquals(View.GONE, visibility(detail, R.id.btn_reject_work));
    }

    @Test
    public void requestsAReschedule() {
        // The reschedule starts from tv_reschedule inside the request-reschedule row, and its
        // screen relabels the field and hint as notes.
        InquiryReasonActivity reason = ask("3", R.id.tv_reschedule, R.string.title_dialog_request_reschedule, "requestReschedule");
        assertEquals(string(R.string.tv_notes), text(reason, R.id.tv_reason));
        assertEquals(string(R.string.tv_hint_please_insert_your_notes), ((EditText) reason.findViewById(R.id.et_reason)).getHint().toString());

        // An empty reason is refused on the screen and sends nothing.
        click(reason.findViewById(R.id.btn_request_reschedule));
        assertEquals(string(R.string.tv_error_please_input_your_reason), ShadowToast.getTextOfLatestToast());
        assertFalse(reason.isFinishing());
        // The stored inquiry has no reschedules array until one is sent.
        assertFalse(stored("3").has("reschedules"));

        send(reason, R.id.btn_request_reschedule, "Please come on Saturday morning");
        assertEquals("Please come on Saturday morning",
                stored("3").getAsJsonArray("reschedules").get(0).getAsJsonObject().get("description").getAsString());
    }

    @Test
    public void anActionTheServerRefusesShowsItsMessage() {
        InquiryReasonActivity reason = ask("1", R.id.btn_cancel, R.string.title_dialog_cancel, "cancelInquiry");
        // Meanwhile the management has started the work.
        stored("1").addProperty("status", "in-progress");
        ((EditText) reason.findViewById(R.id.et_reason)).setText("Not needed any more");
        click(reason.findViewById(R.id.btn_cancel));
        assertEquals(string(R.string.title_error_cancel_inquiry) + " | This inquiry can no longer be cancelled.", awaitMessage());
        assertFalse(reason.isFinishing());
        assertEquals("in-progress", stored("1").get("status").getAsString());
    }
}
