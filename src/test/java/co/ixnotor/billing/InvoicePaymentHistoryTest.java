/*
 * The payments of an invoice (InvoicePaymentHistoryActivity) and their receipts.
 */
package co.ixnotor.billing;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.InvoicePaymentHistoryActivity;
import co.ixnotor.ixnotor.activity.OpenPdfFileActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

public class InvoicePaymentHistoryTest extends BillingTestBase {
    private InvoicePaymentHistoryActivity history;
    private RecyclerView list;

    /**
     * Takes the exact row count expected and waits for it, so a missing or extra payment fails as
     * a timeout.
     */
    private void open(String invoiceId, int payments) {
        history = start(InvoicePaymentHistoryActivity.class, "invoiceId", invoiceId);
        list = history.findViewById(R.id.rv_payment_history);
        await("the payments", () -> count(list) == payments);
    }

    @Test
    public void listsTheInvoicesPaymentsAndOpensTheirReceipts() {
        open("503", 2);
        View rejected = row(list, 0);
        assertEquals("20 Apr 2024", text(rejected, R.id.tv_date));
        // The rejected transfer of 750.000 is 5.000 short of the invoice's 755.000, which matches
        // the reason shown when it is opened.
        assertEquals("Rp 750.000", text(rejected, R.id.tv_price));
        assertEquals("Bank Transfer", text(rejected, R.id.tv_payment_method));
        assertEquals("Finance Team", text(rejected, R.id.tv_confirmed_by));
        assertEquals(string(R.string.tv_rejected_invoice), text(rejected, R.id.tv_status));
        assertEquals(app.getResources().getColor(R.color.colorStatusAwaitingRejected),
                ((TextView) rejected.findViewById(R.id.tv_status)).getCurrentTextColor());
        // On a rejected payment, the receipt link opens the reason dialog instead of a PDF.
        click(rejected.findViewById(R.id.linear_view_receipt));
        assertEquals(string(R.string.tv_reason) + " The transfer is Rp 5.000 short of the invoice.",
                text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_reason));

        View confirmed = row(list, 1);
        assertEquals(string(R.string.tv_confirmed), text(confirmed, R.id.tv_status));
        click(confirmed.findViewById(R.id.linear_view_receipt));
        // A confirmed payment's receipt link opens the invoice's receipt PDF from the files host.
        assertEquals(string(R.string.host_files) + "/receipts/INV-HH-2024-04-0101.pdf",
                started(history, OpenPdfFileActivity.class).getStringExtra("filePaymentHistory"));
    }

    @Test
    public void anUnconfirmedPaymentHasNoReceiptYet() {
        open("502", 1);
        View transfer = row(list, 0);
        assertEquals(string(R.string.tv_unconfirmed), text(transfer, R.id.tv_status));
        // No one has confirmed it yet, so the confirmer reads "-".
        assertEquals("-", text(transfer, R.id.tv_confirmed_by));
        // The link is INVISIBLE rather than GONE, so the row keeps its layout with no receipt to
        // open.
        assertEquals(View.INVISIBLE, transfer.findViewById(R.id.linear_view_receipt).getVisibility());
    }
}
