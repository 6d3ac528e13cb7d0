/*
 * The billing section, reached from the drawer: the tenant's invoices, the basket
 * of unpaid ones paid together, and a tap opening one invoice.
 */
package co.ixnotor.billing;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.InvoiceDetailActivity;
import co.ixnotor.ixnotor.activity.InvoicePaymentHistoryActivity;
import co.ixnotor.ixnotor.activity.MainActivity;
import co.ixnotor.ixnotor.activity.PayInvoiceActivity;
import co.ixnotor.ixnotor.activity.PaymentMethodActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class BillingSectionTest extends BillingTestBase {
    private MainActivity main;
    private RecyclerView unpaid;
    private RecyclerView paid;

    private void openBilling() {
        // An empty startMain extra is how the other screens return here, so the main screen opens
        // in its normal state.
        main = start(MainActivity.class, "startMain", "");
        click(main.findViewById(R.id.relative_menu_billing));
        unpaid = main.findViewById(R.id.rv_unpaid_invoice);
        paid = main.findViewById(R.id.rv_paid_invoice);
        // The invoices arrive asynchronously. The test waits until both lists hold their seeded
        // rows: three unpaid and two paid.
        await("the invoices", () -> count(unpaid) == 3 && count(paid) == 2);
    }

    private CheckBox box(int position) {
        return row(unpaid, position).findViewById(R.id.cb_choose);
    }

    /**
     * Joins the ids in the shared basket with single spaces. A duplicate therefore shows twice,
     * e.g. "501 501", and an empty basket gives "".
     */
    private String basketIds() {
        StringBuilder ids = new StringBuilder();
        // The basket is a static list on MainActivity that outlives any one activity. This is why
        // the base setup clears it before every test.
        MainActivity.addBillingInvoiceModelList.forEach(model -> ids.append(model.getId()).append(' '));
        return ids.toString().trim();
    }

    @Test
    public void listsTheTenantsInvoicesAndPaysTheChosenOnesTogether() {
        openBilling();
        View first = row(unpaid, 0);
        assertEquals("INV/HH/2024/05/0101", text(first, R.id.tv_invoice_number));
        assertEquals("Service Charge", text(first, R.id.tv_invoice_name));
        assertEquals("Rp 755.000", text(first, R.id.tv_outstanding));
        assertEquals("unpaid", text(first, R.id.tv_status));
        assertEquals("INV/HH/2024/05/0103", text(row(unpaid, 2), R.id.tv_invoice_number));
        // The third unpaid row hides its checkbox, so it cannot be added to the basket. Paid rows
        // hide theirs as well.
        assertEquals(View.GONE, box(2).getVisibility());
        assertEquals("INV/HH/2024/04/0101", text(row(paid, 0), R.id.tv_invoice_number));
        assertEquals(View.GONE, row(paid, 0).findViewById(R.id.cb_choose).getVisibility());

        click(box(0));
        click(box(1));
        // Ticking 501 and 502 adds 755.000 and 228.500, giving 983.500, shown with dots as
        // thousands separators.
        assertEquals("Rp 983.500", text(main, R.id.tv_total_payment));
        click(main.findViewById(R.id.btn_pay));
        Intent pay = started(main, PaymentMethodActivity.class);
        assertEquals("invoiceUnpaidFragment", pay.getStringExtra("formPage"));
        assertEquals(983500, pay.getIntExtra("totalPayment", 0));
        // The basket keeps the order in which the boxes were ticked.
        assertEquals("501 502", basketIds());
    }

    @Test
    public void aTapOpensTheInvoiceWithOnlyItInTheBasket() {
        openBilling();
        click(box(0));
        // Tapping a card drops the earlier tick of 501 and leaves only the tapped invoice in the
        // basket.
        click(row(unpaid, 1).findViewById(R.id.card_item));
        assertEquals("502", started(main, InvoiceDetailActivity.class).getStringExtra("invoiceId"));
        assertEquals("502", basketIds());
    }

    @Test
    public void rowsLinkTheWaitingPaymentAndThePaymentHistory() {
        openBilling();
        assertEquals(View.GONE, row(unpaid, 0).findViewById(R.id.tv_awaiting_payment).getVisibility());
        // The awaiting-payment link shows only on a row with a pending payment. It opens that
        // payment by its eId, and the empty formPage marks a view of an existing payment rather
        // than a new one.
        click(row(unpaid, 1).findViewById(R.id.tv_awaiting_payment));
        Intent awaiting = started(main, PayInvoiceActivity.class);
        assertEquals("", awaiting.getStringExtra("formPage"));
        assertEquals("604", awaiting.getStringExtra("eId"));
        click(row(paid, 1).findViewById(R.id.tv_payment_history));
        assertEquals("504", started(main, InvoicePaymentHistoryActivity.class).getStringExtra("invoiceId"));
    }

    @Test
    public void payWithNothingChosenAsksToChoose() {
        openBilling();
        click(main.findViewById(R.id.btn_pay));
        assertEquals(string(R.string.toast_please_choose_invoice), ShadowToast.getTextOfLatestToast());
        // Pay with an empty basket only shows a toast, and the total stays at Rp 0.
        assertEquals("Rp 0", text(main, R.id.tv_total_payment));
    }

    @Test
    public void untickingTakesEveryCopyOfTheInvoiceOutOfTheBasket() throws Exception {
        openBilling();
        // The helper puts 501 in the basket once, and ticking its box adds a second copy. The
        // following untick must remove both copies.
        basket("501");
        click(box(0));
        assertEquals("501 501", basketIds());
        click(box(0));
        assertEquals("", basketIds());
        assertEquals("Rp 0", text(main, R.id.tv_total_payment));
    }
}
