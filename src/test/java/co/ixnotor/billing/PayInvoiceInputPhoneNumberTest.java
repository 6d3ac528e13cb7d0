/*
 * Paying with OVO or LinkAja (PayInvoiceInputPhoneNumberActivity): the phone
 * number asked for, the payment created, OVO waiting in PaymentContDownActivity.
 */
package co.ixnotor.billing;

import android.content.Intent;
import android.widget.EditText;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.MainActivity;
import co.ixnotor.ixnotor.activity.OpenWebViewActivity;
import co.ixnotor.ixnotor.activity.PayInvoiceActivity;
import co.ixnotor.ixnotor.activity.PayInvoiceInputPhoneNumberActivity;
import co.ixnotor.ixnotor.activity.PaymentContDownActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PayInvoiceInputPhoneNumberTest extends BillingTestBase {
    private PayInvoiceInputPhoneNumberActivity screen;

    /** Opens the screen as PayInvoiceActivity does once the channel is picked (invoice 501). */
    private void open(int title, String channel, int fee) throws Exception {
        // 501 goes in the basket first because the charge is created for the basket's invoices.
        basket("501");
        // Sets the static total as PayInvoiceActivity leaves it before opening this screen: the
        // invoice plus the fee, e.g. 755000 + 15100 = 770100 for OVO.
        PayInvoiceActivity.totalPaymentXendit = 755000 + fee;
        // The admin fee travels as a string extra.
        screen = start(PayInvoiceInputPhoneNumberActivity.class, "title", string(title), "channel_code", channel,
                "adminFee", String.valueOf(fee));
    }

    private void payFrom(String phone) {
        ((EditText) screen.findViewById(R.id.et_phone_number)).setText(phone);
        click(screen.findViewById(R.id.btn_pay_now));
    }

    @Test
    public void showsItsTitleAndAsksForThePhoneNumber() throws Exception {
        open(R.string.title_pay_with_ovo, "OVO", 15100);
        assertEquals(string(R.string.title_pay_with_ovo), text(screen, R.id.tv_title));
        // The screen shows the static total of 770100, formatted as Rp 770.100.
        assertEquals("Rp 770.100", text(screen, R.id.tv_total_payment));
        assertEquals(string(R.string.tv_ket_ovo_1_open_your_ovo_application_or_check_the_notification_to_complete_the_payment_n_n_2_make_sure_you_make_payments_within_30_seconds_or_your_checkout_session_will_be_terminated),
                text(screen, R.id.tv_notes));
        // An empty number only shows a toast. The four seeded payments stay the only ones.
        payFrom("");
        assertEquals(string(R.string.toast_error_please_input_your_phone_number), ShadowToast.getTextOfLatestToast());
        assertEquals(4, payments().size());
    }

    @Test
    public void anOvoPaymentIsCreatedThenWaitsForTheApp() throws Exception {
        open(R.string.title_pay_with_ovo, "OVO", 15100);
        payFrom("081234560001");
        // Creating the OVO charge ends this screen and starts the countdown, so the test waits for
        // the finish.
        await("the payment", () -> screen.isFinishing());
        started(screen, PaymentContDownActivity.class);
        JsonObject charge = lastPayment();
        assertEquals("OVO", charge.get("channel_code").getAsString());
        assertEquals("081234560001", charge.get("phone_number").getAsString());
        assertEquals(770100, charge.get("amount").getAsInt());
        // A null paid_date shows the charge is created but not yet paid.
        assertTrue(charge.get("paid_date").isJsonNull());

        // The wait ends by itself when the time is up, or at once with OK.
        PaymentContDownActivity wait = start(PaymentContDownActivity.class);
        // The countdown is started fresh with no extras. It shows less than a minute, beginning
        // with "00:5".
        assertTrue(text(wait, R.id.tv_time).startsWith("00:5"));
        // Running 57 seconds of the main looper plays out every tick down to 00:00. The end then
        // sends the resident to the main screen.
        shadowOf(wait.getMainLooper()).idleFor(Duration.ofSeconds(57));
        assertEquals("00:00", text(wait, R.id.tv_time));
        assertEquals("", started(wait, MainActivity.class).getStringExtra("startMain"));
        assertTrue(wait.isFinishing());
        // A second countdown checks that OK ends the wait at once the same way.
        wait = start(PaymentContDownActivity.class);
        click(wait.findViewById(R.id.btn_oke));
        started(wait, MainActivity.class);
        assertTrue(wait.isFinishing());
    }

    @Test
    public void aLinkAjaPaymentOpensItsCheckout() throws Exception {
        open(R.string.title_pay_with_link_aja, "LINKAJA", 9050);
        assertEquals(string(R.string.title_pay_with_link_aja), text(screen, R.id.tv_title));
        payFrom("081234560001");
        Intent checkout = started(screen, OpenWebViewActivity.class);
        // The LinkAja charge adds one payment to the four seeded ones.
        assertEquals(5, payments().size());
        // The checkout link ends with the new payment's id, so it is built from the stored
        // payment.
        assertEquals("https://checkout.ewallet.example/linkaja/" + lastPayment().get("id").getAsString(), checkout.getStringExtra("urlLink"));
        // The amount is 755000 plus the 9050 LinkAja fee, which makes 764050.
        assertEquals(764050, lastPayment().get("amount").getAsInt());
    }

    @Test
    public void aTotalThatDoesNotMatchTheInvoicesIsRefused() throws Exception {
        open(R.string.title_pay_with_ovo, "OVO", 15100);
        // Resetting the total to 755000 drops the 15.100 fee. The backend therefore refuses the
        // charge, since the total must equal the invoices plus the fee.
        PayInvoiceActivity.totalPaymentXendit = 755000;
        payFrom("081234560001");
        assertEquals(string(R.string.title_error_pay_xendit)
                + " | The total amount does not match the invoices and the admin fee of Rp 15.100.", awaitMessage());
        // The refused charge is not stored.
        assertEquals(4, payments().size());
    }
}
