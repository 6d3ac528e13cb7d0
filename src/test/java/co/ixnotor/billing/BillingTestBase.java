/*
 * Shared by the billing, payment and receipt tests: signs the seeded resident in (unit A-0101,
 * tenant 1: unpaid invoices 501, 502 (a transfer waiting for the finance team) and 507 (paid by the
 * owner), paid 503 and 504; receipts 801 and 802), fills the basket the way the billing list does
 * and reads the payments the stand-in stored.
 */
package co.ixnotor.billing;

import co.ixnotor.BackendTestBase;
import co.ixnotor.base.IxnotorApp;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.cloud.response.invoicelist.DataBillingInvoiceResponse;
import co.ixnotor.ixnotor.activity.MainActivity;
import co.ixnotor.ixnotor.activity.PayInvoiceActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;

abstract class BillingTestBase extends BackendTestBase {

    @Before
    public void signInResident() throws Exception {
        signIn();
        MainActivity.clearAddBillingInvoiceModelList();
        PayInvoiceActivity.totalPaymentXendit = 0;
    }

    /** Puts the tenant's invoices in the basket as ticking them in the billing list does. */
    protected void basket(String... ids) throws Exception {
        IxnotorPreference preference = new IxnotorPreference(app);
        for (String id : ids) {
            for (DataBillingInvoiceResponse invoice : IxnotorApp.getApiIxnotor().invoiceListApi("Bearer " + preference.getToken(),
                    "application/json", preference.getDataProfile().getTenantId()).execute().body().getDataBillingInvoiceResponseList()) {
                if (invoice.getId().equals(id)) {
                    MainActivity.addBillingInvoiceModel(invoice);
                }
            }
        }
    }

    protected JsonArray payments() {
        return backend.state.list("billing", "payments");
    }

    /** The payment the stand-in stored last. */
    protected JsonObject lastPayment() {
        return payments().get(payments().size() - 1).getAsJsonObject();
    }
}
