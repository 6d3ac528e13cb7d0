/*
 * Shared by the tests: starts the backend stand-in (back to its seed before each test), signs the
 * seeded resident in the way the app does, clicks, and waits for the app's asynchronous callbacks,
 * which Retrofit delivers on the main looper. Also starts screens with their callers' extras,
 * reaches list rows, reads and answers the app's dialogs and hands back picked images.
 */
package co.ixnotor;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.ixnotor.base.IxnotorApp;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.cloud.request.login.LoginRequest;
import co.ixnotor.cloud.response.profile.ProfileResponse;
import co.ixnotor.stub.backend.BackendStub;

import com.bumptech.glide.request.Request;
import com.fxn.pix.Pix;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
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
        // The resident allowed what MainActivity asks for at its first start.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Lets the calls a test leaves running come back within it: answered later, they would reach
     * the next test's main looper, and their requests the stand-in it has reset.
     */
    @After
    public void awaitLeftCalls() {
        try {
            awaitCallsBack();
        } catch (Throwable ignored) {
            // What the left calls show no longer matters.
        }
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
        ProfileResponse profile = IxnotorApp.getApiIxnotor().profileApi("Bearer " + token, "application/json", "").execute().body();
        preference.saveProfile(profile.getDataProfileResponse());
    }

    /** Clicks the view and lets the main looper run what the click posted. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a message dialog (not a progress dialog) to show and returns its message. */
    protected static String awaitDialogMessage() {
        return text(awaitMessageDialog().getWindow().getDecorView(), android.R.id.message);
    }

    /** Waits for one of the app's message dialogs and returns "title | message". */
    protected static String awaitMessage() {
        Dialog dialog = awaitMessageDialog();
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        CharSequence shown = dialog instanceof android.app.AlertDialog ? shadowOf((android.app.AlertDialog) dialog).getTitle()
                : title == null ? "" : title.getText();
        return shown + " | " + text(dialog.getWindow().getDecorView(), android.R.id.message);
    }

    /** The message dialog in front once it shows: not a progress, picker or custom dialog. */
    private static Dialog awaitMessageDialog() {
        await("a message", () -> {
            TextView message = awaitedDialog() == null ? null : awaitedDialog().findViewById(android.R.id.message);
            return message != null && message.getText().length() > 0;
        });
        return ShadowDialog.getLatestDialog();
    }

    private static Dialog awaitedDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && !(dialog instanceof ProgressDialog) ? dialog : null;
    }

    /** The dialog in front, once it shows (not a progress dialog). */
    protected static Dialog awaitDialog() {
        await("a dialog", () -> awaitedDialog() != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Presses a button (DialogInterface.BUTTON_POSITIVE...) of the dialog in front. */
    protected static void press(int which) {
        Dialog dialog = awaitDialog();
        click(dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(which)
                : ((android.app.AlertDialog) dialog).getButton(which));
    }

    /** Closes the message in front with its button. */
    protected static void closeMessage() {
        press(DialogInterface.BUTTON_POSITIVE);
    }

    /** Waits until no progress dialog shows: the calls the screen made have come back. */
    protected static void awaitIdle() {
        await("the calls to come back", () -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog)
                || !ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Waits until every call the app made (its backend's and the partner's, one HTTP client) has
     * come back and its answer has run on the main looper, for answers that show nothing.
     */
    protected static void awaitCallsBack() {
        Dispatcher calls;
        try {
            Field client = IxnotorApp.class.getDeclaredField("okHttpClient");
            client.setAccessible(true);
            calls = ((OkHttpClient) client.get(null)).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // OkHttp counts a call as running until Retrofit has posted its answer to the main looper.
        await("the calls to come back", () -> calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Waits for the activity to start another screen and returns that intent. */
    protected static Intent awaitStarted(Activity activity) {
        Intent[] started = new Intent[1];
        await("a screen to start", () -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /** The screen the activity started next, checked to be of the class. */
    protected static Intent started(Activity activity, Class<?> type) {
        Intent intent = awaitStarted(activity);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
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
        return start(type, intent);
    }

    /** Starts the screen the intent names, as the app asked for it. */
    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The row at the position once the list has it bound. */
    protected static View row(RecyclerView list, int position) {
        await("row " + position, () -> {
            if (list.getAdapter() == null || list.getAdapter().getItemCount() <= position) {
                return false;
            }
            if (list.findViewHolderForAdapterPosition(position) == null) {
                list.scrollToPosition(position);
                list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth() > 0 ? list.getWidth() : 720, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
                list.layout(list.getLeft(), list.getTop(), list.getLeft() + list.getMeasuredWidth(), list.getTop() + list.getMeasuredHeight());
            }
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Pulls the layout down as a user does, which calls its refresh listener. */
    protected static void pull(View layout) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static int visibility(View parent, int id) {
        return parent.findViewById(id).getVisibility();
    }

    protected static int visibility(Activity activity, int id) {
        return visibility(activity.getWindow().getDecorView(), id);
    }

    /** Waits until Glide has loaded the picture it was asked for into the view: downloaded and shown, not its error picture. */
    protected static void awaitPicture(ImageView view) {
        await("the picture", () -> view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) instanceof Request
                && ((Request) view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)).isComplete());
    }

    /** An image file in the cache dir, as a picker hands one back. */
    protected File image(String name) throws Exception {
        File file = new File(app.getCacheDir(), name);
        Files.copy(Paths.get("src/main/res/drawable/ic_image_empty.png"), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return file;
    }

    /** Answers the Pix picker the activity opened with the file at the path, as Pix's stand-in does. */
    protected static void pickImage(Activity activity, String path) {
        ArrayList<String> paths = new ArrayList<>();
        paths.add(path);
        shadowOf(activity).receiveResult(started(activity, Pix.class), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(Pix.IMAGE_RESULTS, paths));
    }

    protected String string(int id, Object... args) {
        return app.getString(id, args);
    }
}
