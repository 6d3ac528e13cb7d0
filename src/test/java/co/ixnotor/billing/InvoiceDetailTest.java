/*
 * One invoice (InvoiceDetailActivity): its status, billing, admin and other items
 * and payments; pay now; opening a payment; back.
 */
package co.ixnotor.billing;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.InvoiceDetailActivity;
import co.ixnotor.ixnotor.activity.MainActivity;
import co.ixnotor.ixnotor.activity.OpenPdfFileActivity;
import co.ixnotor.ixnotor.activity.PaymentMethodActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class InvoiceDetailTest extends BillingTestBase {
    private InvoiceDetailActivity detail;

    /**
     * Puts invoiceId first and copies any further name and value pairs after it. For example,
     * open("501", "openedByNotif", "1") passes {"invoiceId", "501", "openedByNotif", "1"}.
     */
    private void open(String invoiceId, String... more) {
        Object[] extras = new Object[2 + more.length];
        extras[0] = "invoiceId";
        extras[1] = invoiceId;
        System.arraycopy(more, 0, extras, 2, more.length);
        detail = start(InvoiceDetailActivity.class, extras);
        // The number gains its "ID : " prefix only once the invoice has loaded. awaitIdle then
        // lets the remaining queued work, such as the item lists, settle.
        await("the invoice", () -> text(detail, R.id.tv_invoice_number).startsWith("ID : "));
        awaitIdle();
    }

    private int statusColour() {
        return ((TextView) detail.findViewById(R.id.tv_status)).getCurrentTextColor();
    }

    private int colour(int id) {
        // Resolves a colour resource through the app's resources so it can be compared with the
        // text colour the screen set.
        return app.getResources().getColor(id);
    }

    private View payment(int position) {
        RecyclerView list = detail.findViewById(R.id.rv_payment_history);
        // The payment history loads separately from the invoice. The test waits until the list has
        // a row at the asked position before reading it.
        await("the payments", () -> count(list) > position);
        return row(list, position);
    }

    @Test
    public void showsTheInvoiceWithItsItemsChargesAndPayments() {
        open("502");
        assertEquals("ID : INV/HH/2024/05/0102", text(detail, R.id.tv_invoice_number));
        assertEquals("Water Usage", text(detail, R.id.tv_invoice_name));
        assertEquals(string(R.string.tv_due_date) + " 2024-05-25", text(detail, R.id.tv_date));
        assertEquals(string(R.string.tv_billed_to) + " Rania Hartono - A-0101", text(detail, R.id.tv_bill_to));
        // The outstanding 228.500 is the billing item 216.000 plus the admin charge 2.500 plus the
        // other charge 10.000.
        assertEquals("Rp 228.500", text(detail, R.id.tv_invoice_outstanding));
        assertEquals(string(R.string.tv_awaiting_confirmation), text(detail, R.id.tv_status));
        assertEquals(colour(R.color.colorStatusAwaitingConfirmation), statusColour());
        assertEquals(View.VISIBLE, visibility(detail, R.id.linear_pay_now));

        View item = row(detail.findViewById(R.id.rv_invoice_billing_item), 0);
        assertEquals("Water usage April 2024 (18 m3)", text(item, R.id.tv_name));
        assertEquals("Rp 216.000", text(item, R.id.tv_amount));
        // The subtotal equals the single billing item's 216.000.
        assertEquals("Rp 216.000", text(detail, R.id.tv_sub_total_invoice_billing_item));
        assertEquals("Rp 2.500", text(row(detail.findViewById(R.id.rv_admin_billing), 0), R.id.tv_amount));
        assertEquals("Late payment charge", text(row(detail.findViewById(R.id.rv_other_billing), 0), R.id.tv_name));
        assertEquals("Rp 10.000", text(detail, R.id.tv_total_other_billing));

        // The transfer waiting for the finance team opens the unconfirmed note.
        View transfer = payment(0);
        assertTrue(text(transfer, R.id.tv_date).endsWith(string(R.string.tv_unconfirmed_content)));
        assertEquals("Rp 228.500", text(transfer, R.id.tv_total));
        click(transfer.findViewById(R.id.linear_payment_method));
        Dialog note = ShadowDialog.getLatestDialog();
        assertTrue(note.isShowing());
        click(note.findViewById(R.id.btn_oke));
        // OK dismisses the unconfirmed note without leaving the screen.
        assertFalse(note.isShowing());
    }

    @Test
    public void statusSetsTheColourAndWhetherItCanBePaid() {
        open("501");
        assertEquals("unpaid", text(detail, R.id.tv_status));
        assertEquals(colour(R.color.colorStatusUnpaid), statusColour());
        assertEquals(View.VISIBLE, visibility(detail, R.id.linear_pay_now));
        assertEquals(View.GONE, visibility(detail, R.id.linear_other_billing));
        // Invoice 501 has no payments. The history section hides only once its empty list arrives,
        // so the test waits for it.
        await("no payments", () -> visibility(detail, R.id.linear_payment_history) == View.GONE);

        // Each call starts a new activity and reassigns the field, so one test can check several
        // invoices in turn.
        open("503");
        assertEquals("paid", text(detail, R.id.tv_status));
        assertEquals("Rp 0", text(detail, R.id.tv_invoice_outstanding));
        assertEquals(colour(R.color.colorStatusPaid), statusColour());
        // A paid invoice hides pay now, and its outstanding reads Rp 0.
        assertEquals(View.GONE, visibility(detail, R.id.linear_pay_now));

        // The sinking fund is the owner's to pay.
        open("507");
        assertEquals(string(R.string.tv_billed_to) + " Unit owner - A-0101", text(detail, R.id.tv_bill_to));
        assertEquals(View.GONE, visibility(detail, R.id.linear_pay_now));
        // An invoice billed to the unit owner hides both pay now and the admin charges.
        assertEquals(View.GONE, visibility(detail, R.id.linear_admin_billing));
    }

    @Test
    public void aPaymentOpensItsReceiptOrWhyItWasRejected() {
        open("503");
        View rejected = payment(0);
        // A rejected payment shows the rejection label in place of an amount.
        assertEquals(string(R.string.tv_reject_invoice), text(rejected, R.id.tv_total));
        click(rejected.findViewById(R.id.linear_payment_method));
        // The reason is read from the latest dialog's decor view.
        assertEquals(string(R.string.tv_reason) + " The transfer is Rp 5.000 short of the invoice.",
                text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_reason));

        View confirmed = payment(1);
        assertEquals("Rp 755.000", text(confirmed, R.id.tv_total));
        assertEquals("22 Apr 2024", text(confirmed, R.id.tv_date));
        click(confirmed.findViewById(R.id.linear_payment_method));
        Intent pdf = started(detail, OpenPdfFileActivity.class);
        assertEquals("paymentHistory", pdf.getStringExtra("openPdfTitle"));
        // The receipt path is the files host, then receipts, then the invoice number with its
        // slashes turned into dashes: INV/HH/2024/04/0101 becomes INV-HH-2024-04-0101.pdf.
        assertEquals(string(R.string.host_files) + "/receipts/INV-HH-2024-04-0101.pdf", pdf.getStringExtra("filePaymentHistory"));
    }

    @Test
    public void payNowPaysTheBasketAndBackEmptiesIt() throws Exception {
        // 501 must already be in the basket, because pay now hands the basket's total of 755000 to
        // the method screen.
        basket("501");
        open("501");
        click(detail.findViewById(R.id.btn_pay_now));
        Intent pay = started(detail, PaymentMethodActivity.class);
        assertEquals("invoiceDetailActivity", pay.getStringExtra("formPage"));
        assertEquals(755000, pay.getIntExtra("totalPayment", 0));
        // Pay now leaves the basket untouched, still holding the one invoice.
        assertEquals(1, MainActivity.addBillingInvoiceModelList.size());

        click(detail.findViewById(R.id.iv_back));
        assertTrue(detail.isFinishing());
        // Back empties the shared static basket as well as closing the screen.
        assertTrue(MainActivity.addBillingInvoiceModelList.isEmpty());
    }

    @Test
    public void openedFromANotificationBackGoesToTheMainScreen() {
        // The openedByNotif extra "1" makes back start the main screen instead of just closing.
        open("501", "openedByNotif", "1");
        detail.onBackPressed();
        assertEquals("", started(detail, MainActivity.class).getStringExtra("startMain"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void anotherTenantsInvoiceIsRefusedAndTheScreenCloses() {
        // Invoice 506 belongs to another tenant. The backend answers "Invoice not found", and
        // closing that error finishes the screen.
        detail = start(InvoiceDetailActivity.class, "invoiceId", "506");
        assertEquals(string(R.string.title_error_invoice_detail) + " | Invoice not found.", awaitMessage());
        closeMessage();
        assertTrue(detail.isFinishing());
    }
}
