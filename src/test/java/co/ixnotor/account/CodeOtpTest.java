/*
 * The emailed code screen on the backend stand-in: it shows the server's message, logs
 * a pending account in with its code (token and profile saved, then the main screen with the
 * set-a-password screen on top), shows the server's message for a wrong code, and a resend sends
 * a new code and restarts the countdown.
 */
package co.ixnotor.account;

import android.view.View;

import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.ChangePasswordActivity;
import co.ixnotor.ixnotor.activity.CodeOtpActivity;
import co.ixnotor.ixnotor.activity.MainActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CodeOtpTest extends AccountTestBase {
    /** The seeded account that was requested and has no password yet. */
    private static final String PENDING = "dewi.larasati@harbor-heights.example";

    private CodeOtpActivity open() {
        CodeOtpActivity screen = start(CodeOtpActivity.class, "email", PENDING, "message", "We have sent a code to " + PENDING + ".");
        assertEquals(string(R.string.app_name) + " | We have sent a code to " + PENDING + ".", awaitMessage());
        closeMessage();
        assertEquals(PENDING, text(screen, R.id.et_email));
        return screen;
    }

    @Test
    public void logsInWithTheEmailedCodeAndOpensSetPassword() {
        CodeOtpActivity screen = open();
        type(screen, R.id.et_password, account(PENDING).get("otp").getAsString());
        click(screen.findViewById(R.id.btn_login));
        await("the screen to close", screen::isFinishing);
        assertEquals(Arrays.asList(MainActivity.class.getName(), ChangePasswordActivity.class.getName()), startedScreens(screen));
        IxnotorPreference preference = new IxnotorPreference(app);
        assertTrue(preference.getToken().length() > 0);
        assertEquals("Dewi Larasati", preference.getDataProfile().getFullName());
    }

    @Test
    public void aWrongCodeShowsTheServerMessage() {
        CodeOtpActivity screen = open();
        type(screen, R.id.et_password, "000000");
        click(screen.findViewById(R.id.btn_login));
        assertEquals(string(R.string.title_error_login) + " | The code is wrong or has expired.", awaitMessage());
        assertNull(new IxnotorPreference(app).getToken());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void resendSendsANewCodeAndRestartsTheCountdown() {
        CodeOtpActivity screen = open();
        View resend = screen.findViewById(R.id.tv_resend_password);
        assertFalse(resend.isEnabled());
        shadowOf(screen.getMainLooper()).idleFor(Duration.ofSeconds(92));
        assertTrue(resend.isEnabled());
        assertEquals(View.GONE, screen.findViewById(R.id.linear_count_down).getVisibility());

        String oldCode = account(PENDING).get("otp").getAsString();
        click(resend);
        await("the countdown to restart", () -> !resend.isEnabled());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.linear_count_down).getVisibility());
        assertEquals("01", text(screen, R.id.tv_minutes));
        assertNotEquals(oldCode, account(PENDING).get("otp").getAsString());
    }
}
