/*
 * Requesting account access on the backend stand-in: the tower, floor and unit pickers
 * load in cascade, the form's checks in the code's order, a new email gets a pending account and
 * the code screen, and an active one is asked to log in again.
 */
package co.ixnotor.account;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.CodeOtpActivity;
import co.ixnotor.ixnotor.activity.CreateAccountActivity;
import co.ixnotor.ixnotor.activity.LoginActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * NEW_EMAIL must have no stored account at the start: the empty-field test expects none after its
 * submits, and the request test expects the submit to create one.
 */
public class CreateAccountTest extends AccountTestBase {
    private static final String NEW_EMAIL = "arif.wibowo@mail.example";

    @Test
    public void requestsAccountAccessAndOpensCodeScreen() {
        CreateAccountActivity form = start(CreateAccountActivity.class);
        // pickUnit takes a floor index and then a unit index under the first tower. Here (0, 1)
        // gives Floor 01 and unit A-0102, while (1, 0) in the cascade test gives A-0202.
        pickUnit(form, 0, 1);
        assertEquals("Tower A", text(form, R.id.tv_tower));
        assertEquals("Floor 01", text(form, R.id.tv_floor));
        assertEquals("A-0102", text(form, R.id.tv_unit));
        type(form, R.id.et_email, NEW_EMAIL);
        type(form, R.id.et_phone, "081299990001");
        // Clicking the checkbox opens a dialog whose WebView loads the privacy page. That dialog's
        // own submit button has to be pressed before the form's submit.
        click(form.findViewById(R.id.cb_privacy_policy));
        WebView policy = ShadowDialog.getLatestDialog().findViewById(R.id.web_view);
        assertEquals("https://sales.example/privacy.html", shadowOf(policy).getLastLoadedUrl());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit));
        click(form.findViewById(R.id.btn_submit));

        // started returns the intent that opened the code screen, so its extras can be read: the
        // email and the server's message.
        Intent code = started(form, CodeOtpActivity.class);
        assertEquals(NEW_EMAIL, code.getStringExtra("email"));
        assertEquals("We have sent a code to " + NEW_EMAIL + ", please use it to log in.", code.getStringExtra("message"));
        // The form stays open when the code screen starts. Only the already-active case in the
        // last test finishes it.
        assertFalse(form.isFinishing());
        JsonObject stored = account(NEW_EMAIL);
        // The submit stored an inactive account holding the chosen unit and a six-character code.
        assertFalse(stored.get("active").getAsBoolean());
        assertEquals("A-0102", stored.getAsJsonArray("units").get(0).getAsJsonObject().get("unit").getAsString());
        assertEquals(6, stored.get("otp").getAsString().length());
    }

    @Test
    public void cascadeClearsTheLowerChoicesAndLoadsTheChosenTowersFloors() {
        CreateAccountActivity form = start(CreateAccountActivity.class);
        // The first tower with floor index 1 and unit index 0 gives A-0202. The choice is made
        // only so the next step can show that changing the tower clears it.
        pickUnit(form, 1, 0);
        assertEquals("A-0202", text(form, R.id.tv_unit));
        // Choosing a different tower blanks both lower choices, so a unit from the old tower
        // cannot be submitted under the new one.
        pick(form, R.id.tv_tower, R.id.rv_tower, 1);
        assertEquals("Tower B", text(form, R.id.tv_tower));
        assertEquals("", text(form, R.id.tv_floor));
        assertEquals("", text(form, R.id.tv_unit));
        // In the second tower, floor index 1 and unit index 0 give B-0203. The unit view's tag
        // holds a separate string value for that choice, compared here as "221".
        pick(form, R.id.tv_floor, R.id.rv_floor, 1);
        pick(form, R.id.tv_unit, R.id.rv_unit, 0);
        assertEquals("B-0203", text(form, R.id.tv_unit));
        assertEquals("221", form.findViewById(R.id.tv_unit).getTag());
        RecyclerView units = form.findViewById(R.id.rv_unit);
        // After the reload, the unit list for this floor holds two entries.
        assertEquals(2, units.getAdapter().getItemCount());
    }

    @Test
    public void eachEmptyFieldShowsItsErrorInOrder() {
        CreateAccountActivity form = start(CreateAccountActivity.class);
        // Waits for the tower list's adapter, so the first submit reaches the form's checks with
        // towers loaded.
        await("the towers", () -> ((RecyclerView) form.findViewById(R.id.rv_tower)).getAdapter() != null);
        // Each submit fixes only the field the previous one flagged. This shows the checks run in
        // this order: tower, floor, unit, email, phone, then the privacy box.
        click(form.findViewById(R.id.btn_submit));
        assertEquals(string(R.string.tv_error_please_select_tower), error(form, R.id.tv_tower));
        pick(form, R.id.tv_tower, R.id.rv_tower, 0);
        click(form.findViewById(R.id.btn_submit));
        assertEquals(string(R.string.tv_error_please_select_floor), error(form, R.id.tv_floor));
        pick(form, R.id.tv_floor, R.id.rv_floor, 0);
        click(form.findViewById(R.id.btn_submit));
        assertEquals(string(R.string.tv_error_please_select_unit), error(form, R.id.tv_unit));
        pick(form, R.id.tv_unit, R.id.rv_unit, 0);
        click(form.findViewById(R.id.btn_submit));
        assertEquals(string(R.string.tv_error_email), error(form, R.id.et_email));
        type(form, R.id.et_email, NEW_EMAIL);
        click(form.findViewById(R.id.btn_submit));
        assertEquals(string(R.string.tv_error_phone), error(form, R.id.et_phone));
        type(form, R.id.et_phone, "081299990001");
        click(form.findViewById(R.id.btn_submit));
        // An unchecked privacy box is reported in a message, not as a field error. Nothing starts
        // and no account is stored, so every failed check stops the request.
        assertEquals(string(R.string.cb_privacy_policy) + " | " + string(R.string.tv_error_please_accept_out_privacy_policy),
                awaitMessage());
        assertNull(shadowOf(form).getNextStartedActivity());
        assertNull(account(NEW_EMAIL));
    }

    @Test
    public void anActiveAccountIsAskedToLogInAgain() {
        CreateAccountActivity form = start(CreateAccountActivity.class);
        pickUnit(form, 0, 0);
        type(form, R.id.et_email, EMAIL);
        type(form, R.id.et_phone, "081234560001");
        ((CheckBox) form.findViewById(R.id.cb_privacy_policy)).setChecked(true);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit));
        click(form.findViewById(R.id.btn_submit));
        // The server's text for an email that is already active comes under the create-account
        // title.
        assertEquals(string(R.string.title_create_account)
                + " | Your account is already active, please login with your registered email or phone number.", awaitMessage());
        closeMessage();
        // The login screen is expected only after the message is closed, and the form then
        // finishes.
        started(form, LoginActivity.class);
        assertTrue(form.isFinishing());
    }
}
