/*
 * Choosing how to pay (PaymentMethodActivity): the chosen invoices and their
 * total, the backend's methods, each opening its payment screen, and the virtual account created
 * at once.
 */
package co.ixnotor.billing;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.PayInvoiceActivity;
import co.ixnotor.ixnotor.activity.PaymentMethodActivity;

import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PaymentMethodTest extends BillingTestBase {
    /**
     * Set by open and read by choose and the tests, so each test must call open before it calls
     * choose.
     */
    private PaymentMethodActivity screen;
    private RecyclerView methods;

    /**
     * Starts the payment screen with its formPage and totalPayment extras, then waits until the
     * method list has four rows, so positions 0 to 3 can be tapped.
     */
    private void open(String formPage, int total) {
        screen = start(PaymentMethodActivity.class, "formPage", formPage, "totalPayment", total);
        methods = screen.findViewById(R.id.rv_payment_method);
        await("the methods", () -> count(methods) == 4);
    }

    private Intent choose(int position, String name) {
        // Checks the row's name before tapping, so a reordered method list fails here instead of
        // asserting on another method's intent.
        assertEquals(name, text(row(methods, position), R.id.tv_name));
        click(row(methods, position).findViewById(R.id.card_item));
        // Returns the PayInvoiceActivity intent that the tap recorded.
        return started(screen, PayInvoiceActivity.class);
    }

    @Test
    public void showsTheChosenInvoicesAndOpensEachMethod() throws Exception {
        // These two invoice ids come back later joined with a comma, as "501,502", in the manual
        // method's invoiceId extra.
        basket("501", "502");
        open("invoiceUnpaidFragment", 983500);
        // The int total 983500 is shown with dots grouping the thousands, as "Rp 983.500".
        assertEquals("Rp 983.500", text(screen, R.id.tv_total_payment));
        RecyclerView summary = screen.findViewById(R.id.rv_payment_summary);
        assertEquals(2, count(summary));
        // Row 1 holds the second invoice's own amount, so the summary lists each chosen invoice
        // rather than one total.
        assertEquals("Rp 228.500", text(row(summary, 1), R.id.tv_amount));

        Intent manual = choose(0, "Bank Transfer");
        // Each method row sets its own typePaymentMethod: row 0 gives "manual", row 1 gives
        // "xendit" and row 3 gives "iseller". Row 2 is tested separately because tapping it
        // creates a payment first.
        assertEquals("manual", manual.getStringExtra("typePaymentMethod"));
        assertEquals("501,502", manual.getStringExtra("invoiceId"));
        assertEquals(983500, manual.getIntExtra("totalPayment", 0));
        assertTrue(manual.getStringExtra("dataPayInstruction").contains("Bank Harbor 123-456-7890"));
        // formPage is only checked to be non-empty here; the virtual account test passes it on
        // unchanged.
        assertTrue(manual.getStringExtra("formPage").length() > 0);

        Intent ewallet = choose(1, "E-Wallet");
        assertEquals("xendit", ewallet.getStringExtra("typePaymentMethod"));
        assertEquals("E-Wallet", ewallet.getStringExtra("title"));
        assertEquals("2", ewallet.getStringExtra("idPaymentMethod"));
        assertEquals("iseller", choose(3, "Card at the Cashier").getStringExtra("typePaymentMethod"));
    }

    @Test
    public void aVirtualAccountIsCreatedAndItsPaymentOpens() throws Exception {
        basket("501");
        open("invoiceDetailActivity", 755000);
        // Tapping row 2 does not open the payment screen straight away; it creates a virtual
        // account payment and shows a message.
        click(row(methods, 2).findViewById(R.id.card_item));
        String message = awaitMessage();
        // The number and end date are generated when the account is created, so the expected
        // message is built from the stored record instead of fixed text.
        JsonObject va = lastPayment();
        // The message is the title resource and the server's text joined by " | ", and the amount
        // 755000 appears as "Rp 755.000".
        assertEquals(string(R.string.title_error_generate_va) + " | Your virtual account " + va.get("va_number").getAsString()
                + " has been created. Please pay Rp 755.000 before " + va.get("end_date").getAsString() + ".", message);
        assertEquals("va", va.get("type").getAsString());
        assertEquals(755000, va.get("amount").getAsInt());
        assertEquals("501", va.getAsJsonArray("invoice_ids").get(0).getAsString());
        // A new account is unpaid, so paid_date is JSON null rather than absent.
        assertTrue(va.get("paid_date").isJsonNull());

        // The payment screen is looked for only after the message is closed, and by then the
        // method screen is finishing.
        closeMessage();
        Intent awaiting = started(screen, PayInvoiceActivity.class);
        assertEquals("virtualaccount", awaiting.getStringExtra("typePaymentMethod"));
        // eId carries the created payment's id, which the payment screen uses to load that
        // payment.
        assertEquals(va.get("id").getAsString(), awaiting.getStringExtra("eId"));
        assertTrue(screen.isFinishing());

        // Robolectric only records started activities, so the payment screen is started here by
        // hand with the captured intent's extras.
        PayInvoiceActivity pay = start(PayInvoiceActivity.class, "formPage", awaiting.getStringExtra("formPage"),
                "typePaymentMethod", "virtualaccount", "eId", va.get("id").getAsString());
        // Waits until the instruction text contains the account number before reading the other
        // fields, which are filled by the same load.
        await("the virtual account", () -> text(pay, R.id.tv_payment_instruction).contains(va.get("va_number").getAsString()));
        assertEquals("Waiting for payment", text(pay, R.id.tv_status));
        assertEquals("Rp 755.000", text(pay, R.id.tv_total_payment));
        assertEquals("23", text(pay, R.id.tv_hour));
        assertEquals("59", text(pay, R.id.tv_minutes));
    }

    @Test
    public void aVirtualAccountWithNoInvoiceChosenIsRefused() {
        // Opened from an invoice that came from a notification, the basket is empty.
        open("invoiceDetailActivity", 755000);
        // With an empty basket, the virtual account request has no invoice ids and the server
        // rejects it.
        click(row(methods, 2).findViewById(R.id.card_item));
        assertEquals(string(R.string.title_error_generate_va) + " | The invoice id field is required.", awaitMessage());
        // The store still holds four payments, so the refused request added no record.
        assertEquals(4, payments().size());
    }
}
