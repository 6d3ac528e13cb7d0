/*
 * Shared by the tests: starts the backend stand-in (back to its seed before each test), signs the
 * seeded resident in the way the app does, clicks, and waits for the app's asynchronous callbacks,
 * which Retrofit delivers on the main looper.
 */
package co.ixnotor;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import co.ixnotor.base.IxnotorApp;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.cloud.request.login.LoginRequest;
import co.ixnotor.cloud.response.profile.ProfileResponse;
import co.ixnotor.stub.backend.BackendStub;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public abstract class BackendTestBase {
    /** The seeded resident (stubs/backend seed.json). */
    public static final String EMAIL = "resident@harbor-heights.example";
    public static final String PASSWORD = "harbor123";

    protected BackendStub backend;
    protected Application app;

    @Before
    public void startBackend() throws Exception {
        backend = BackendStub.start();
        app = RuntimeEnvironment.getApplication();
        // ButterKnife drops a click until a re-enabling message runs on the main looper; a message
        // left from an earlier test is gone with that test's looper.
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Runs the main looper until the condition holds, or fails after 10 s. */
    protected static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Signs the seeded resident in as LoginActivity does: the token and the profile are saved. */
    protected void signIn() throws Exception {
        String token = IxnotorApp.getApiIxnotor().loginApi(new LoginRequest(EMAIL, PASSWORD)).execute()
                .body().getDataLoginResponse().getAccessToken();
        IxnotorPreference preference = new IxnotorPreference(app);
        preference.saveToken(token);
        ProfileResponse profile = IxnotorApp.getApiIxnotor().profileApi("Bearer " + token, "application/json").execute().body();
        preference.saveProfile(profile.getDataProfileResponse());
    }

    /** Clicks the view and lets the main looper run what the click posted. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a message dialog (not a progress dialog) to show and returns its message. */
    protected static String awaitDialogMessage() {
        await("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return message.getText().toString();
    }

    /** Waits for the activity to start another screen and returns that intent. */
    protected static Intent awaitStarted(Activity activity) {
        Intent[] started = new Intent[1];
        await("a screen to start", () -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }
}
