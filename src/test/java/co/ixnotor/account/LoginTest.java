/*
 * The start on the backend stand-in: the manifest's launcher screen logs the seeded
 * resident in and the main screen opens with its home section loaded; a wrong password shows the
 * server's message and empty fields the validation message.
 */
package co.ixnotor.account;

import android.content.Intent;

import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.CreateAccountActivity;
import co.ixnotor.ixnotor.activity.ForgotPasswordActivity;
import co.ixnotor.ixnotor.activity.LoginActivity;
import co.ixnotor.ixnotor.activity.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts from the intent the package manager gives as the app's launcher, so the manifest's
 * launcher entry is tested as well as the login screen.
 */
public class LoginTest extends AccountTestBase {

    /**
     * Fails if the manifest's launcher is not LoginActivity. Otherwise starts the login screen
     * with that same intent.
     */
    private LoginActivity launch() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        return start(LoginActivity.class, launch);
    }

    @Test
    public void logsInFromTheLauncherAndOpensHome() {
        LoginActivity login = launch();
        type(login, R.id.et_email, EMAIL);
        type(login, R.id.et_password, PASSWORD);
        click(login.findViewById(R.id.btn_login));

        // A successful login opens the main screen with an empty "startMain" extra and finishes
        // the login screen.
        Intent main = started(login, MainActivity.class);
        assertEquals("", main.getStringExtra("startMain"));
        assertTrue(login.isFinishing());
        IxnotorPreference preference = new IxnotorPreference(app);
        // The token and the logged-in profile, including its unit, are in preferences by the time
        // the main screen starts.
        assertTrue(preference.getToken().length() > 0);
        assertEquals("Rania Hartono", preference.getDataProfile().getFullName());
        assertEquals("A-0101", preference.getDataProfile().getUnit());

        // Starts the main screen with the intent login produced, then waits for each section,
        // since they load separately.
        MainActivity home = start(MainActivity.class, main);
        // The unit line joins the building name and the unit with a dot.
        await("the home dashboard", () -> "Maple Court.A-0101".equals(text(home, R.id.tv_unit_info)));
        await("the counters", () -> preference.getCountInquiry() != null);
        // The counter reads as a space, digits, a space and the label, for example " 3 " before
        // the label. The invoice total allows digits and dots after " Rp ", for example " Rp
        // 1.250.000 ".
        assertTrue(text(home, R.id.tv_inquiry_count_inquiry).matches(" \\d+ " + string(R.string.tv_active_inquiries)));
        assertTrue(text(home, R.id.tv_total_invoice).matches(" Rp [\\d.]+ " + string(R.string.tv_outstanding)));
        await("the announcements", () -> count(home.findViewById(R.id.rv_announcement)) > 0);
        await("the service grid", () -> count(home.findViewById(R.id.rv_inquiry)) > 0);
    }

    @Test
    public void wrongPasswordShowsTheServerMessage() {
        LoginActivity login = launch();
        type(login, R.id.et_email, EMAIL);
        // A wrong password shows the server's text under the literal title "Log In". No token is
        // saved and no screen starts.
        type(login, R.id.et_password, "harbor124");
        click(login.findViewById(R.id.btn_login));
        assertEquals("Log In | These credentials do not match our records.", awaitMessage());
        assertNull(new IxnotorPreference(app).getToken());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void emptyFieldsShowTheValidationMessage() {
        LoginActivity login = launch();
        // The password is left empty, so the app's own validation message appears before any login
        // is done.
        type(login, R.id.et_email, EMAIL);
        click(login.findViewById(R.id.btn_login));
        assertEquals("Log In | " + string(R.string.tv_error_empty_email_password), awaitMessage());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void opensTheAccountRequestAndPasswordResetScreens() {
        LoginActivity login = launch();
        // Both links open their screens from the same login screen, one after the other.
        click(login.findViewById(R.id.btn_create_account));
        started(login, CreateAccountActivity.class);
        click(login.findViewById(R.id.tv_forgot_password));
        started(login, ForgotPasswordActivity.class);
    }
}
