/*
 * Paying (PayInvoiceActivity): a waiting payment's view (a transfer with its proof,
 * a virtual account counting down to its expiry), a manual transfer's proof picked and attached,
 * e-wallet channels with their admin fee, and the cashier.
 */
package co.ixnotor.billing;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.base.IxnotorApp;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.cloud.request.generateva.GenerateVaRequest;
import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.AttachPhotoInvoiceActivity;
import co.ixnotor.ixnotor.activity.MainActivity;
import co.ixnotor.ixnotor.activity.OpenWebViewActivity;
import co.ixnotor.ixnotor.activity.PayInvoiceActivity;
import co.ixnotor.ixnotor.activity.PayInvoiceInputPhoneNumberActivity;
import co.ixnotor.stub.backend.BackendState;

import com.fxn.pix.Pix;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PayInvoiceTest extends BillingTestBase {
    private PayInvoiceActivity pay;

    /** Opens the screen as InvoicePaymentMethodAdapter does for the method. */
    private void payWith(String type, String methodId, String title) {
        // Reads the method from the backend state so the instruction and disclaimer extras match
        // what the backend serves for it.
        JsonObject method = BackendState.find(backend.state.list("billing", "payment_methods"), "id", methodId);
        // formPage "paymentMethod" opens the screen to make a new payment of 755000 for invoice
        // 501. typePaymentMethod ("manual", "xendit" or "iseller") decides which layout is shown.
        pay = start(PayInvoiceActivity.class, "formPage", "paymentMethod", "typePaymentMethod", type,
                "dataPayInstruction", method.get("pay_instruction").getAsString(), "dataDisclaimer", method.get("disclaimer").getAsString(),
                "invoiceId", "501", "totalPayment", 755000, "title", title, "idPaymentMethod", methodId);
    }

    private View channel(int position, String name) {
        RecyclerView channels = pay.findViewById(R.id.rv_payment_method_xendit);
        View row = row(channels, position);
        // The name is asserted before the row is used, so a reordered channel list fails here
        // instead of tapping the wrong channel.
        assertEquals(name, text(row, R.id.tv_name));
        return row;
    }

    @Test
    public void aWaitingTransferShowsItsProof() {
        // An empty formPage with an eId opens an existing payment: 604, the transfer waiting on
        // invoice 502.
        pay = start(PayInvoiceActivity.class, "formPage", "", "eId", "604");
        // The status text is only filled once the payment has loaded.
        await("the payment", () -> text(pay, R.id.tv_status).equals("Waiting for confirmation"));
        assertEquals("Rp 228.500", text(pay, R.id.tv_total_payment));
        assertEquals("Rp 228.500", text(row(pay.findViewById(R.id.rv_payment_summary), 0), R.id.tv_amount));
        assertTrue(text(pay, R.id.tv_payment_instruction).contains("Bank Harbor 123-456-7890"));
        // A transfer has no expiry, so the countdown stays hidden. Because a proof is attached,
        // the "no attachment" note is hidden too.
        assertEquals(View.GONE, visibility(pay, R.id.linear_countdown));
        assertEquals(View.GONE, visibility(pay, R.id.tv_no_attachment));
        click(row(pay.findViewById(R.id.rv_attachment), 0).findViewById(R.id.iv_attachment));
        Intent proof = started(pay, AttachPhotoInvoiceActivity.class);
        // The proof opens in the editor in read-only mode, taken from the media host.
        assertEquals(string(R.string.host_media) + "/payments/604-water-may.jpg", proof.getStringExtra("imagePath"));
        assertEquals("showImage", proof.getStringExtra("newImage"));
    }

    @Test
    public void aVirtualAccountCountsDownAndExpires() throws Exception {
        IxnotorPreference preference = new IxnotorPreference(app);
        // Creates a fresh virtual-account payment for invoice 501 through the API client and keeps
        // its eId to open it.
        String eId = IxnotorApp.getApiIxnotor().generateVaApi("Bearer " + preference.getToken(), "application/json",
                new GenerateVaRequest("501", "1")).execute().body().getDataGenerateVaResponse().geteId();
        // Records when the expiry is written so the later check can allow for the seconds spent
        // since.
        long set = System.currentTimeMillis();
        // Sets the new payment's end_date five seconds ahead, written to the second.
        lastPayment().addProperty("end_date", LocalDateTime.now().plusSeconds(5).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        pay = start(PayInvoiceActivity.class, "formPage", "", "eId", eId);
        await("the countdown", () -> text(pay, R.id.tv_status).equals("Waiting for payment"));
        assertEquals(View.VISIBLE, visibility(pay, R.id.linear_countdown));
        // With under a minute left, the hours and minutes both read 00.
        assertEquals("00:00", text(pay, R.id.tv_hour) + ":" + text(pay, R.id.tv_minutes));
        // The screen counts from the real clock, to the second, and its first tick shows a second
        // less: 3 or 4 seconds are left, fewer as real time passed meanwhile.
        long late = (System.currentTimeMillis() - set) / 1000;
        String second = text(pay, R.id.tv_second);
        // For example, with late at 0 the seconds must be 03 to 05. If two seconds have passed, 01
        // or more is accepted.
        assertTrue(second, second.matches("0[0-5]") && Integer.parseInt(second) >= 3 - late);

        // Six seconds pass the five-second expiry, so the expiry message appears.
        shadowOf(pay.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(string(R.string.title_virtual_account) + " | " + string(R.string.tv_payment_time_expired), awaitMessage());
        closeMessage();
        // Closing the expiry message sends the resident to the main screen and ends this one.
        assertEquals("", started(pay, MainActivity.class).getStringExtra("startMain"));
        assertTrue(pay.isFinishing());
    }

    @Test
    public void aTransferProofIsPickedThenAttached() throws Exception {
        // Method "1" is the seeded manual transfer.
        payWith("manual", "1", "Bank Transfer");
        assertEquals("Rp 755.000", text(pay, R.id.tv_total_payment));
        assertTrue(text(pay, R.id.tv_disclaimer).contains("within 2 working days"));
        click(pay.findViewById(R.id.btn_attach_proof_of_transfer));
        // Attach proof first opens a choice dialog. The photo button there launches the Pix image
        // picker.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_attach_photo));
        String path = image("transfer.png").getAbsolutePath();
        // pickImage hands the path back to the screen as the picker's result.
        pickImage(pay, path);
        Intent attach = started(pay, AttachPhotoInvoiceActivity.class);
        assertEquals(path, attach.getStringExtra("imagePath"));
        assertEquals("active", attach.getStringExtra("newImage"));
        // The editor receives the path, the "active" mode, the total and the invoice, just as
        // AttachPhotoInvoiceTest opens it.
        assertEquals(755000, attach.getIntExtra("totalPayment", 0));
        assertEquals("501", attach.getStringExtra("invoiceId"));

        click(pay.findViewById(R.id.btn_attach_proof_of_transfer));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_attach_photo));
        // A cancelled picker returns RESULT_CANCELED with no data. The screen only shows a toast
        // and starts nothing.
        shadowOf(pay).receiveResult(started(pay, Pix.class), Activity.RESULT_CANCELED, null);
        assertEquals(string(R.string.toast_cancel_take_image), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eWalletChannelsShowTheirFeeAndDanaOpensItsCheckout() throws Exception {
        // The basket must hold 501, because the e-wallet charge is made for the basket's invoices.
        basket("501");
        payWith("xendit", "2", "E-Wallet");
        assertEquals("E-Wallet", text(pay, R.id.tv_title));
        // The invoices' 755.000 shows at once. The payment total stays Rp 0 and pay now stays
        // disabled until a channel is picked.
        assertEquals("Rp 755.000", text(pay, R.id.tv_total_xendit));
        assertEquals("Rp 0", text(pay, R.id.tv_total_payment_xendit));
        assertEquals("Rp 15.100", text(channel(1, "OVO"), R.id.tv_admin_fee));
        assertFalse(pay.findViewById(R.id.btn_pay_now).isEnabled());

        click(channel(0, "DANA").findViewById(R.id.card_item));
        // Picking DANA shows its 11.325 fee, and the total becomes 755.000 + 11.325 = 766.325.
        assertEquals("Rp 11.325", text(pay, R.id.tv_admin_fee));
        assertEquals("Rp 766.325", text(pay, R.id.tv_total_payment_xendit));
        click(pay.findViewById(R.id.btn_pay_now));
        Intent checkout = started(pay, OpenWebViewActivity.class);
        // The DANA charge adds one payment to the four seeded ones and opens its checkout in a web
        // view.
        assertEquals(5, payments().size());
        JsonObject charge = lastPayment();
        assertEquals("https://checkout.ewallet.example/dana/" + charge.get("id").getAsString(), checkout.getStringExtra("urlLink"));
        assertEquals("DANA", checkout.getStringExtra("title"));
        assertEquals("xendit", charge.get("type").getAsString());
        assertEquals(766325, charge.get("amount").getAsInt());
        // The charge is stored as PENDING with no paid date until the wallet reports back.
        assertEquals("PENDING", charge.get("charge_status").getAsString());
        assertTrue(charge.get("paid_date").isJsonNull());
    }

    @Test
    public void ovoAndLinkAjaAskForAPhoneNumber() throws Exception {
        basket("501");
        payWith("xendit", "2", "E-Wallet");
        click(channel(1, "OVO").findViewById(R.id.card_item));
        click(pay.findViewById(R.id.btn_pay_now));
        // OVO goes to the phone number screen instead of a checkout, passing its fee as "15100".
        Intent ovo = started(pay, PayInvoiceInputPhoneNumberActivity.class);
        assertEquals(string(R.string.title_pay_with_ovo), ovo.getStringExtra("title"));
        assertEquals("OVO", ovo.getStringExtra("channel_code"));
        assertEquals("15100", ovo.getStringExtra("adminFee"));
        // The static total is set to 755000 + 15100 = 770100 before leaving, and the phone number
        // screen reads it.
        assertEquals(770100, PayInvoiceActivity.totalPaymentXendit);

        // Picking another channel on the same screen replaces the earlier pick.
        click(channel(2, "LinkAja").findViewById(R.id.card_item));
        click(pay.findViewById(R.id.btn_pay_now));
        Intent linkAja = started(pay, PayInvoiceInputPhoneNumberActivity.class);
        assertEquals(string(R.string.title_pay_with_link_aja), linkAja.getStringExtra("title"));
        assertEquals("9050", linkAja.getStringExtra("adminFee"));
        // Neither OVO nor LinkAja creates a payment here, so the count stays at the four seeded
        // ones.
        assertEquals(4, payments().size());
    }

    @Test
    public void theCashierShowsTheTotalWithAPayButton() {
        // The cashier method reuses the attach button as a pay button and hides the disclaimer.
        payWith("iseller", "4", "Card at the Cashier");
        assertEquals("Rp 755.000", text(pay, R.id.tv_total_payment));
        assertEquals(string(R.string.btn_pay), ((Button) pay.findViewById(R.id.btn_attach_proof_of_transfer)).getText().toString());
        assertEquals(View.GONE, visibility(pay, R.id.linear_disclaimer));
    }
}
