/*
 * Changing the password on the backend stand-in: the new password works for the next
 * login, empty fields and a mismatch show their errors, a wrong old password the server's message.
 */
package co.ixnotor.account;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.ChangePasswordActivity;
import co.ixnotor.ixnotor.activity.LoginActivity;
import co.ixnotor.ixnotor.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Every test begins signed in on the change-password screen, so the stored password is still
 * PASSWORD unless a submit in that test succeeded.
 */
public class ChangePasswordTest extends AccountTestBase {
    /**
     * A new instance is created before each test, and submit() types into and clicks on this
     * instance.
     */
    private ChangePasswordActivity screen;

    @Before
    public void openSignedIn() throws Exception {
        // Signing in has to come before the screen starts, because the setup expects the screen to
        // show the signed-in EMAIL in tv_mail.
        signIn();
        screen = start(ChangePasswordActivity.class);
        assertEquals(EMAIL, text(screen, R.id.tv_mail));
    }

    /**
     * Fills old, new and confirm in that order and then presses the button. A test may call it
     * several times on the same screen.
     */
    private void submit(String oldPassword, String newPassword, String confirm) {
        type(screen, R.id.et_old_password, oldPassword);
        type(screen, R.id.et_new_password, newPassword);
        type(screen, R.id.et_confirm_password, confirm);
        click(screen.findViewById(R.id.btn_change_password));
    }

    @Test
    public void changesThePasswordAndTheNewOneLogsIn() {
        submit(PASSWORD, "harbor456", "harbor456");
        // The message is compared as the change-password title, " | ", and then the server's text,
        // so any change to either part fails here.
        assertEquals(string(R.string.title_error_change_password) + " | Your password has been changed.", awaitMessage());
        // Finishing is checked only after the message is closed.
        closeMessage();
        assertTrue(screen.isFinishing());

        // Logging in on a fresh login screen with the new password shows the server kept the
        // change, not only that the screen closed.
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_email, EMAIL);
        type(login, R.id.et_password, "harbor456");
        click(login.findViewById(R.id.btn_login));
        started(login, MainActivity.class);
    }

    @Test
    public void emptyFieldsAndAMismatchShowTheirErrors() {
        // Each submit blanks or mismatches exactly one field, so each error is expected on that
        // field alone. The last two checks show that none of the four submits changed the stored
        // password or closed the screen.
        String fill = string(R.string.tv_error_please_fill_content);
        submit("", "harbor456", "harbor456");
        assertEquals(fill, error(screen, R.id.et_old_password));
        submit(PASSWORD, "", "harbor456");
        assertEquals(fill, error(screen, R.id.et_new_password));
        submit(PASSWORD, "harbor456", "");
        assertEquals(fill, error(screen, R.id.et_confirm_password));
        submit(PASSWORD, "harbor456", "harbor457");
        assertEquals(string(R.string.tv_error_password_not_same), error(screen, R.id.et_confirm_password));
        assertEquals(PASSWORD, account(EMAIL).get("password").getAsString());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aWrongOldPasswordShowsTheServerMessage() {
        submit("harbor000", "harbor456", "harbor456");
        assertEquals(string(R.string.title_error_change_password) + " | The old password is incorrect.", awaitMessage());
        closeMessage();
        assertFalse(screen.isFinishing());
        assertEquals(PASSWORD, account(EMAIL).get("password").getAsString());
    }
}
