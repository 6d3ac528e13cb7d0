/*
 * Requesting a password reset on the backend stand-in: the same tower, floor and unit
 * cascade and checks as the account request; a known email of the chosen unit is sent a new code
 * and the screen closes, any other shows the server's message.
 */
package co.ixnotor.account;

import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.ForgotPasswordActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

/**
 * Covers password reset on the same picker cascade and form checks as the account request.
 */
public class ForgotPasswordTest extends AccountTestBase {

    /**
     * The tower index is fixed at 1, with the seeded EMAIL and its phone. fill(1, 0) selects
     * B-0203, where the reset succeeds. fill(0, 1) selects a different unit, which the server
     * refuses.
     */
    private void fill(ForgotPasswordActivity form, int floor, int unit) {
        pick(form, R.id.tv_tower, R.id.rv_tower, 1);
        pick(form, R.id.tv_floor, R.id.rv_floor, floor);
        pick(form, R.id.tv_unit, R.id.rv_unit, unit);
        type(form, R.id.et_email, EMAIL);
        type(form, R.id.et_phone, "081234560001");
        ((CheckBox) form.findViewById(R.id.cb_privacy_policy)).setChecked(true);
        // Confirms the policy dialog that checking the box opened. The form's submit follows.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit));
        click(form.findViewById(R.id.btn_submit));
    }

    @Test
    public void requestsPasswordResetAndCloses() {
        ForgotPasswordActivity form = start(ForgotPasswordActivity.class);
        fill(form, 1, 0);
        assertEquals("B-0203", text(form, R.id.tv_unit));
        await("the screen to close", form::isFinishing);
        // The stored code no longer matches its earlier value, "482913", so a new one was issued.
        // The refused case below expects that value unchanged.
        assertNotEquals("482913", account(EMAIL).get("otp").getAsString());
    }

    @Test
    public void anEmailOfAnotherUnitShowsTheServerMessage() {
        ForgotPasswordActivity form = start(ForgotPasswordActivity.class);
        fill(form, 0, 1);
        assertEquals(string(R.string.title_error_create_account) + " | The email is not registered for this unit.", awaitMessage());
        assertFalse(form.isFinishing());
        // A refused request leaves the stored code as it was.
        assertEquals("482913", account(EMAIL).get("otp").getAsString());
    }

    @Test
    public void checksRunInTheFormsOrder() {
        ForgotPasswordActivity form = start(ForgotPasswordActivity.class);
        // Without this wait, the first submit could run before the tower list has loaded.
        await("the towers", () -> ((RecyclerView) form.findViewById(R.id.rv_tower)).getAdapter() != null);
        click(form.findViewById(R.id.btn_submit));
        assertEquals(string(R.string.tv_error_please_select_tower), error(form, R.id.tv_tower));
        // Unit and phone are filled but the email is left empty, so the email error shows the
        // email check comes after the unit and before the privacy box.
        pickUnit(form, 0, 0);
        type(form, R.id.et_phone, "081234560001");
        click(form.findViewById(R.id.btn_submit));
        assertEquals(string(R.string.tv_error_email), error(form, R.id.et_email));
        type(form, R.id.et_email, EMAIL);
        click(form.findViewById(R.id.btn_submit));
        assertEquals(string(R.string.cb_privacy_policy) + " | " + string(R.string.tv_error_please_accept_out_privacy_policy),
                awaitMessage());
        assertFalse(form.isFinishing());
    }
}
