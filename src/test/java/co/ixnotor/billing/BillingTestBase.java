/*
 * Shared by the billing, payment and receipt tests: signs the seeded resident in (unit A-0101,
 * tenant 1: unpaid invoices 501, 502 (a transfer waiting for the finance team) and 507 (paid by the
 * owner), paid 503 and 504; receipts 801 and 802), fills the basket the way the billing list does,
 * starts screens with their callers' extras and reads lists, messages and what the stand-in stored.
 */
package co.ixnotor.billing;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.BackendTestBase;
import co.ixnotor.base.IxnotorApp;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.cloud.response.invoicelist.DataBillingInvoiceResponse;
import co.ixnotor.ixnotor.activity.MainActivity;
import co.ixnotor.ixnotor.activity.PayInvoiceActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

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

    /** Starts the screen with extras given as name, value pairs (String or Integer values). */
    protected <T extends Activity> T start(Class<T> type, Object... extras) {
        Intent intent = new Intent(app, type);
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Integer) {
                intent.putExtra((String) extras[i], (int) (Integer) extras[i + 1]);
            } else {
                intent.putExtra((String) extras[i], (String) extras[i + 1]);
            }
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The row at the position once the list has it bound. */
    protected static View row(RecyclerView list, int position) {
        await("row " + position, () -> {
            if (list.getAdapter() == null || list.getAdapter().getItemCount() <= position) {
                return false;
            }
            if (list.findViewHolderForAdapterPosition(position) == null) {
                list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
                list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
            }
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    /** The screen the activity started last, checked to be of the class. */
    protected static Intent started(Activity activity, Class<?> type) {
        Intent intent = awaitStarted(activity);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Waits for one of the app's message dialogs and returns "title | message". */
    protected static String awaitMessage() {
        await("a message", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog)
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        CharSequence title = dialog instanceof AlertDialog ? shadowOf((AlertDialog) dialog).getTitle()
                : ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText();
        return title + " | " + text(dialog.getWindow().getDecorView(), android.R.id.message);
    }

    /** Taps the positive button of the message dialog shown. */
    protected static void closeMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE)
                : ((androidx.appcompat.app.AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** Waits for a screen's calls to come back: no progress dialog is showing any more. */
    protected static void awaitLoaded() {
        await("the call to come back", () -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog)
                || !ShadowDialog.getLatestDialog().isShowing());
    }

    protected JsonArray payments() {
        return backend.state.list("billing", "payments");
    }

    /** The payment the stand-in stored last. */
    protected JsonObject lastPayment() {
        return payments().get(payments().size() - 1).getAsJsonObject();
    }

    /** An image file in the cache dir, as the picker hands one back. */
    protected File image(String name) throws Exception {
        File file = new File(app.getCacheDir(), name);
        Files.copy(Paths.get("src/main/res/drawable/ic_image_empty.png"), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return file;
    }

    protected String string(int id) {
        return app.getString(id);
    }
}
