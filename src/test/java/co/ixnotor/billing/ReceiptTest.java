/*
 * Receipts: the receipts section reached from the drawer, and one receipt in
 * ReceiptDetailActivity with its billed items and payments.
 */
package co.ixnotor.billing;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.MainActivity;
import co.ixnotor.ixnotor.activity.OpenPdfFileActivity;
import co.ixnotor.ixnotor.activity.ReceiptDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ReceiptTest extends BillingTestBase {

    @Test
    public void theReceiptsSectionListsTheTenantsReceiptsAndOpensOne() {
        // startMain is given as an empty string, the same extra that back navigation from a
        // notification sends to MainActivity.
        MainActivity main = start(MainActivity.class, "startMain", "");
        click(main.findViewById(R.id.relative_menu_receipt));
        RecyclerView list = main.findViewById(R.id.rv_receipt);
        // Waits for two receipt rows to be bound before reading them.
        await("the receipts", () -> count(list) == 2);
        View renovation = row(list, 0);
        // The work order number is shown with an "ID : " prefix.
        assertEquals("ID : WO/HH/2024/04/0031", text(renovation, R.id.tv_wo_number));
        assertEquals("Renovation", text(renovation, R.id.tv_receipt_name));
        assertEquals("Paid", text(renovation, R.id.tv_status));
        // 1750000 is shown as "Rp 1.750.000", with dots grouping the thousands.
        assertEquals("Rp 1.750.000", text(renovation, R.id.tv_total));
        click(row(list, 1).findViewById(R.id.card_item));
        // The tapped row's id is passed as the string extra receiptId; 802 is the receipt the next
        // test opens directly.
        assertEquals("802", started(main, ReceiptDetailActivity.class).getStringExtra("receiptId"));
    }

    @Test
    public void aReceiptShowsItsItemsAndPayments() {
        ReceiptDetailActivity receipt = start(ReceiptDetailActivity.class, "receiptId", "802");
        RecyclerView payments = receipt.findViewById(R.id.rv_payment_history);
        // Waits for both payment history rows before reading the header fields.
        await("the receipt", () -> count(payments) == 2);
        assertEquals("ID : WO/HH/2024/05/0047", text(receipt, R.id.tv_wo_number));
        assertEquals("Aircon Cleaning", text(receipt, R.id.tv_receipt_name));
        // The issued label resource is joined to the timestamp with no separator added.
        assertEquals(string(R.string.tv_issued_data) + "2024-05-08 11:00:00", text(receipt, R.id.tv_issued));
        assertEquals("Partially paid", text(receipt, R.id.tv_status));
        assertEquals("Rp 500.000", text(receipt, R.id.tv_total));
        // Row 1 of the billing detail is the second billed item, with its own amount.
        View refill = row(receipt.findViewById(R.id.rv_billing_detail), 1);
        assertEquals("Refrigerant refill", text(refill, R.id.tv_name));
        assertEquals("Rp 200.000", text(refill, R.id.tv_amount));

        View confirmed = row(payments, 0);
        assertEquals("Rp 300.000", text(confirmed, R.id.tv_total));
        // A confirmed payment opens its PDF. The path is host_files, then "/receipts/", then the
        // work order number with its slashes turned into dashes plus "-1": WO/HH/2024/05/0047
        // becomes WO-HH-2024-05-0047-1.pdf.
        click(confirmed.findViewById(R.id.linear_payment_method));
        assertEquals(string(R.string.host_files) + "/receipts/WO-HH-2024-05-0047-1.pdf",
                started(receipt, OpenPdfFileActivity.class).getStringExtra("filePaymentHistory"));
        View unconfirmed = row(payments, 1);
        // An unconfirmed payment shows its date, a space and the unconfirmed label.
        assertEquals("2024-05-12 16:45:00 " + string(R.string.tv_unconfirmed_content), text(unconfirmed, R.id.tv_date));
        click(unconfirmed.findViewById(R.id.linear_payment_method));
        // Tapping an unconfirmed payment shows a dialog with an OK button instead of opening a
        // file.
        Dialog note = ShadowDialog.getLatestDialog();
        assertTrue(note.isShowing() && note.findViewById(R.id.btn_oke) != null);
    }

    @Test
    public void anotherTenantsReceiptIsRefused() {
        start(ReceiptDetailActivity.class, "receiptId", "804");
        // Receipt 804 is refused by the server, and its message is shown under the receipt detail
        // error title.
        assertEquals(string(R.string.title_error_receipt_detail) + " | Receipt not found.", awaitMessage());
    }
}
