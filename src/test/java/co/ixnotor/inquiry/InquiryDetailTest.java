/*
 * One inquiry (InquiryDetailActivity) on the backend stand-in: what it shows, which
 * actions its state allows (IxnotorPermission), paying chosen billing lines, approving the billing
 * and the work, rating, and leaving the screen.
 */
package co.ixnotor.inquiry;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.DisplayImageInquiryActivity;
import co.ixnotor.ixnotor.activity.InquiryDetailActivity;
import co.ixnotor.ixnotor.activity.LoginActivity;
import co.ixnotor.ixnotor.activity.MainActivity;
import co.ixnotor.ixnotor.activity.PaymentMethodActivity;
import co.ixnotor.stub.backend.BackendState;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Drives InquiryDetailActivity against the test backend, with one seeded inquiry per state. open
 * starts the screen and waits until it has loaded. Each test then reads views and taps actions,
 * and checks both the screen and the backend's stored records through stored and billing.
 * Inquiries 1, 2, 3 and 5 are new, awaiting billing approval, in work and cancelled, 4 is
 * completed with no rating, and 6 belongs to another tenant. Confirmation dialogs are read through
 * awaitMessage as "title | message" and answered with confirm.
 */
public class InquiryDetailTest extends DetailTestBase {
    /**
     * Returns only once the header shows this inquiry and awaitIdle has run, so later asserts see
     * the loaded detail rather than the empty layout. For example, id "3" waits for an ID ending
     * in "-0003".
     */
    private InquiryDetailActivity open(String inquiryId) {
        InquiryDetailActivity activity = start(InquiryDetailActivity.class, "inquiryId", inquiryId);
        await("inquiry " + inquiryId, () -> text(activity, R.id.tv_inquiry_id).endsWith("-000" + inquiryId));
        awaitIdle();
        return activity;
    }

    /**
     * Reads the first entry of the stored inquiry's "billings" array from the backend's state
     * rather than from the screen; inquiries 2 and 3 are the ones read here.
     */
    private JsonObject billing(String inquiryId) {
        return stored(inquiryId).getAsJsonArray("billings").get(0).getAsJsonObject();
    }

    /**
     * Checks all seven action views at once: each listed id must be VISIBLE and every other one
     * GONE, so a test states the full set its state allows. Passing no ids asserts that none
     * shows, and a failure names the view by its resource entry name.
     */
    private void assertShown(InquiryDetailActivity activity, int... ids) {
        int[] actions = {R.id.btn_approve_billing, R.id.btn_reject_billing, R.id.btn_pay, R.id.btn_approve_work,
                R.id.btn_reject_work, R.id.btn_cancel, R.id.linear_request_reschedule};
        for (int id : actions) {
            boolean expected = false;
            for (int shown : ids) {
                // OR-ing keeps the result true once an id has matched, so listing an id twice
                // changes nothing.
                expected |= shown == id;
            }
            assertEquals(activity.getResources().getResourceEntryName(id), expected ? View.VISIBLE : View.GONE, visibility(activity, id));
        }
    }

    @Test
    public void showsAnInquiryWithItsPhotosAndAreas() {
        InquiryDetailActivity activity = open("1");
        assertEquals("ID : WO-2405-0001", text(activity, R.id.tv_inquiry_id));
        assertEquals("Engineering - Plumbing", text(activity, R.id.tv_inquiry_name));
        assertEquals("new", text(activity, R.id.tv_status));
        assertEquals("The kitchen sink drains slowly and the tap drips at night.", text(activity, R.id.tv_note));
        assertEquals("A-0101", text(activity, R.id.tv_unit));
        RecyclerView areas = activity.findViewById(R.id.rv_area);
        // Row 1 is the inquiry's second area.
        assertEquals("Laundry area", text(row(areas, 1), R.id.tv_area_name));
        // Inquiry 1 is new, with no billing yet and nobody assigned, so the billing block and the
        // person-in-charge row stay GONE.
        assertEquals(View.GONE, visibility(activity, R.id.linear_billing_detail));
        assertEquals(View.GONE, visibility(activity, R.id.tv_person_in_charge));

        // A photo loads and opens read-only.
        awaitPicture(row(activity.findViewById(R.id.rv_photo), 0).findViewById(R.id.iv_image));
        click(row(activity.findViewById(R.id.rv_photo), 0).findViewById(R.id.iv_image));
        // The viewer is started by hand from the intent the tap recorded, since Robolectric does
        // not launch started activities on its own.
        DisplayImageInquiryActivity viewer = start(DisplayImageInquiryActivity.class, started(activity, DisplayImageInquiryActivity.class));
        awaitPicture(viewer.findViewById(R.id.photo_view));
        assertEquals(string(R.string.title_display_image), text(viewer, R.id.tv_title));
        assertEquals(View.VISIBLE, visibility(viewer, R.id.photo_view));
        // Opened from an inquiry, the viewer is read-only: the editor, the add-image button and
        // the comment box are all GONE.
        assertEquals(View.GONE, visibility(viewer, R.id.linear_editor));
        assertEquals(View.GONE, visibility(viewer, R.id.iv_add_image));
        assertEquals(View.GONE, visibility(viewer, R.id.relative_comment));
    }

    @Test
    public void actionsFollowTheInquiryAndBillingState() {
        // Inquiry 1 allows only cancelling and rescheduling, and 2 adds approving or rejecting the
        // billing. Inquiry 3, with its work reported, swaps cancel for paying and approving or
        // rejecting the work. Inquiry 5, cancelled, shows no action and hides the whole action
        // bar.
        assertShown(open("1"), R.id.btn_cancel, R.id.linear_request_reschedule);
        InquiryDetailActivity waiting = open("2");
        assertEquals("Rp 300.000", text(waiting, R.id.tv_total));
        assertShown(waiting, R.id.btn_approve_billing, R.id.btn_reject_billing, R.id.btn_cancel, R.id.linear_request_reschedule);
        InquiryDetailActivity working = open("3");
        assertEquals("Budi Santoso", text(working, R.id.tv_person_in_charge_value));
        assertEquals("Cleaned the filter and refilled the refrigerant.", text(working, R.id.tv_work_summary));
        assertShown(working, R.id.btn_pay, R.id.btn_approve_work, R.id.btn_reject_work, R.id.linear_request_reschedule);
        InquiryDetailActivity cancelled = open("5");
        assertEquals("cancelled", text(cancelled, R.id.tv_status));
        assertShown(cancelled);
        assertEquals(View.GONE, visibility(cancelled, R.id.linear_action));
    }

    @Test
    public void paysTheChosenBillingLines() throws Exception {
        InquiryDetailActivity activity = open("3");
        RecyclerView lines = activity.findViewById(R.id.rv_billing_detail);
        // Row 1 starts chosen and row 2 cannot be changed, so tapping row 1 unchecks it and leaves
        // one chosen line, whose amount becomes the total.
        assertTrue(((CheckBox) row(lines, 1).findViewById(R.id.cb_billing)).isChecked());
        assertTrue(!row(lines, 2).findViewById(R.id.cb_billing).isEnabled());
        click(row(lines, 1).findViewById(R.id.cb_billing));
        assertEquals("Rp 250.000", text(activity, R.id.tv_total));

        // Paying creates an unpaid invoice for request 3 holding only the one chosen line, and
        // passes the invoice id and total to PaymentMethodActivity. totalPayment is the bare
        // number "250000", while both screens show "Rp 250.000".
        click(activity.findViewById(R.id.btn_pay));
        Intent payment = started(activity, PaymentMethodActivity.class);
        JsonObject invoice = BackendState.find(backend.state.list("billing", "invoices"), "request_id", "3");
        assertEquals(invoice.get("id").getAsString(), payment.getStringExtra("invoiceId"));
        assertEquals("unpaid", invoice.get("status_invoice").getAsString());
        assertEquals(1, invoice.getAsJsonArray("billing_items").size());
        assertEquals("250000", payment.getStringExtra("totalPayment"));
        assertEquals("inquiryDetail", payment.getStringExtra("formPage"));
        // Started from that intent, the payment screen lists one summary row for the one line.
        PaymentMethodActivity paying = start(PaymentMethodActivity.class, payment);
        assertEquals("Rp 250.000", text(paying, R.id.tv_total_payment));
        assertEquals(1, count(paying.findViewById(R.id.rv_payment_summary)));
    }

    @Test
    public void aSecondPayTapSendsEachLineOnce() {
        InquiryDetailActivity activity = open("3");
        // Taps pay twice without changing the choice, waiting each time for the payment screen to
        // be started.
        for (int tap = 1; tap <= 2; tap++) {
            click(activity.findViewById(R.id.btn_pay));
            awaitStarted(activity);
        }
        // Only invoices with a request_id are counted, the two the taps made. Each holds the same
        // two chosen lines, so the second tap neither drops the first tap's lines nor adds them
        // again.
        int invoices = 0;
        for (JsonElement invoice : backend.state.list("billing", "invoices")) {
            if (invoice.getAsJsonObject().has("request_id")) {
                invoices++;
                assertEquals(2, invoice.getAsJsonObject().getAsJsonArray("billing_items").size());
            }
        }
        assertEquals(2, invoices);
    }

    @Test
    public void approvesTheBillingWithTheChosenLines() {
        InquiryDetailActivity activity = open("2");
        // Unchecking row 1 of inquiry 2 drops the total from Rp 300.000 to Rp 150.000.
        click(row(activity.findViewById(R.id.rv_billing_detail), 1).findViewById(R.id.cb_billing));
        assertEquals("Rp 150.000", text(activity, R.id.tv_total));
        click(activity.findViewById(R.id.btn_approve_billing));
        assertEquals(string(R.string.title_dialog_approve_billing) + " | "
                + string(R.string.tv_ask_dialog_are_you_sure_you_want_to_approve_this_billing), awaitMessage());
        confirm();
        // The approval, then the detail asked for again.
        awaitIdle();
        // The unchosen line is stored with flag 0, and once the billing is approved, pay replaces
        // the approve and reject billing buttons.
        assertEquals("billing-approved", billing("2").get("status").getAsString());
        assertEquals(0, billing("2").getAsJsonArray("billing_detail").get(1).getAsJsonObject().get("flag").getAsInt());
        assertShown(activity, R.id.btn_pay, R.id.btn_cancel, R.id.linear_request_reschedule);
    }

    @Test
    public void approvingTheWorkCompletesItAndAsksForARating() {
        InquiryDetailActivity activity = open("3");
        // Approving the reported work marks inquiry 3 completed and opens the rating dialog, found
        // as the latest dialog that holds btn_submit.
        click(activity.findViewById(R.id.btn_approve_work));
        assertEquals(string(R.string.title_dialog_approve_work) + " | "
                + string(R.string.tv_ask_dialog_are_you_sure_you_want_to_approve_this_work), awaitMessage());
        confirm();
        await("the rating dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit) != null);
        assertEquals("completed", stored("3").get("status").getAsString());
        assertEquals("completed", text(activity, R.id.tv_status));
    }

    @Test
    public void ratesACompletedInquiry() throws Exception {
        InquiryDetailActivity activity = open("4");
        // Inquiry 4 is completed and unrated, so opening it shows the rating dialog; its decor
        // view is kept so its stars can be tapped after the refresh.
        View rating = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // A refresh while it is up opens no second rating dialog.
        pull(activity.findViewById(R.id.swipe_layout_inquiry_detail));
        awaitIdle();
        // Exactly one shown dialog holds the star views, so the refresh did not stack a second.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(dialog -> dialog.findViewById(R.id.iv_star_4) != null).count());
        click(rating.findViewById(R.id.iv_star_4));
        click(rating.findViewById(R.id.btn_submit));
        awaitIdle();
        // The rating is stored as the star count in a string, and the detail then swaps the
        // no-rating text for the stars.
        assertEquals("4", stored("4").get("ratings").getAsString());
        assertEquals(View.VISIBLE, visibility(activity, R.id.tv_rating));
        assertEquals(View.VISIBLE, visibility(activity, R.id.iv_star_5));
        assertEquals(View.GONE, visibility(activity, R.id.tv_no_rating));

        // Submitting without a star is refused with the server's message.
        stored("4").addProperty("ratings", "0");
        // Reopening after the reset shows a fresh rating dialog. Submitting it with no star picked
        // comes back as the server's error, stores nothing and leaves the screen open.
        InquiryDetailActivity again = open("4");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit));
        assertEquals(string(R.string.title_error_rating) + " | The ratings field is required.", awaitMessage());
        assertEquals("0", stored("4").get("ratings").getAsString());
        assertTrue(!again.isFinishing());
    }

    @Test
    public void leavesByTheBackArrowOrToTheMainScreenFromANotification() {
        InquiryDetailActivity activity = open("1");
        // A plain back tap only finishes the screen.
        click(activity.findViewById(R.id.iv_back));
        assertTrue(activity.isFinishing());

        // With openedByNotif set to "1", back first starts MainActivity with an empty startMain
        // extra and then finishes.
        InquiryDetailActivity fromNotification = start(InquiryDetailActivity.class, "inquiryId", "1", "openedByNotif", "1");
        click(fromNotification.findViewById(R.id.iv_back));
        assertEquals("", started(fromNotification, MainActivity.class).getStringExtra("startMain"));
        assertTrue(fromNotification.isFinishing());
    }

    @Test
    public void anotherTenantsInquiryOrAnExpiredSessionIsRefused() {
        // Inquiry 6 belongs to another tenant; the server answers that it was not found, and the
        // dialog shows that message.
        start(InquiryDetailActivity.class, "inquiryId", "6");
        assertEquals(string(R.string.title_error_inquiry_detail) + " | Inquiry not found.", awaitMessage());

        // An expired token makes the detail request fail with Unauthenticated, and confirming that
        // dialog starts LoginActivity.
        new IxnotorPreference(app).saveToken("expired");
        InquiryDetailActivity activity = start(InquiryDetailActivity.class, "inquiryId", "1");
        assertEquals(string(R.string.title_error_inquiry_detail) + " | Unauthenticated.", awaitMessage());
        confirm();
        started(activity, LoginActivity.class);
    }
}
