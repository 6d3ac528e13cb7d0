/*
 * The settings section (SettingFragment) and ChangeLanguageActivity: the profile, the push tags,
 * the unit switch, the profile photo, the privacy policy, password and language screens, and
 * logging out, on the backend stand-in.
 */
package co.ixnotor.home;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.base.IxnotorApp;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.ChangeLanguageActivity;
import co.ixnotor.ixnotor.activity.ChangePasswordActivity;
import co.ixnotor.ixnotor.activity.LoginActivity;
import co.ixnotor.ixnotor.activity.MainActivity;
import co.ixnotor.ixnotor.activity.OpenWebViewActivity;
import co.ixnotor.ixnotor.fragment.SettingFragment;

import com.fxn.pix.Pix;
import com.google.gson.JsonObject;
import com.onesignal.OneSignal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the settings section of MainActivity and the language screen under Robolectric against a
 * backend whose stored state (backend.state) the tests read back, so each action is checked both
 * on screen and in what the app sent. Most tests begin with openSettings, which opens MainActivity
 * on the settings section and fails early if that section is not a SettingFragment; account()
 * returns the first stored account, whose fields the profile, photo and language tests expect to
 * change. The OneSignal tags and the default Locale are shared across tests, so the tags are
 * cleared before each test and the locale is restored after it.
 */
public class SettingTest extends HomeTestBase {
    /**
     * Captured when JUnit builds the test instance, before the test method runs, so restoreLocale
     * can put back whatever default a test leaves behind.
     */
    private final Locale locale = Locale.getDefault();

    @Before
    public void noTags() {
        // The tag map lives beyond a single test, so clearing it lets the exact tag comparison in
        // the push test and the empty check after logout see only what the current test caused.
        OneSignal.getTags().clear();
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    private MainActivity openSettings() {
        // openMain gives the home screen; section then switches to the settings menu entry, and
        // the instanceof check stops the test before any settings view is read from the wrong
        // fragment.
        MainActivity main = openMain();
        assertTrue(section(main, R.id.relative_menu_setting) instanceof SettingFragment);
        return main;
    }

    private JsonObject account() {
        // The first entry of the "account" collection is the account these tests expect the app to
        // change, so reading it after an action shows what the backend received.
        return backend.state.list("account", "accounts").get(0).getAsJsonObject();
    }

    @Test
    public void showsTheProfile() {
        MainActivity main = openSettings();
        assertEquals(string(R.string.tv_menu_setting), main.tvTitle.getText().toString());
        assertEquals("Rania Hartono", text(main, R.id.tv_tenant_name));
        assertEquals("081234560001", text(main, R.id.tv_phone));
        assertEquals(EMAIL, text(main, R.id.tv_mail));
        assertEquals("A-0101", text(main, R.id.tv_unit));
        assertEquals("English", text(main, R.id.tv_change_language));
    }

    @Test
    public void pushNotificationsSendAndDeleteTheTags() {
        MainActivity main = openSettings();
        Switch push = main.findViewById(R.id.switch_push_notification);
        assertTrue(push.isChecked());
        // With push on, the tags have already been sent when settings open; the whole map is
        // compared as one string, so a missing, extra or changed key fails.
        assertEquals("{IsAdmin=false, RoleId=69, TenantId=1, UserId=1}", OneSignal.getTags().toString());

        // Turning the switch off must both remove every tag and store "false" as the push
        // preference; turning it on again sends the tags back, checked through TenantId, and
        // stores "true".
        push.setChecked(false);
        assertTrue(OneSignal.getTags().isEmpty());
        assertEquals("false", new IxnotorPreference(app).getPushNotif());
        push.setChecked(true);
        assertEquals("1", OneSignal.getTags().get("TenantId"));
        assertEquals("true", new IxnotorPreference(app).getPushNotif());
    }

    @Test
    public void switchesTheUnit() {
        MainActivity main = openSettings();
        // The unit picker shows over a visible background; choosing the second row must hide it
        // and update the label, the stored tenant id and the stored unit, which other sections
        // read.
        click(main.findViewById(R.id.linear_switch_unit));
        assertEquals(View.VISIBLE, main.findViewById(R.id.relative_background).getVisibility());
        click(row(main.findViewById(R.id.rv_unit), 1));
        assertEquals(View.GONE, main.findViewById(R.id.relative_background).getVisibility());
        assertEquals("B-0203", text(main, R.id.tv_unit));
        assertEquals("3", new IxnotorPreference(app).getTenantId());
        assertEquals("B-0203", new IxnotorPreference(app).getUnitSelected());
    }

    @Test
    public void changesThePhotoAndTheProfileShowsIt() throws Exception {
        MainActivity main = openSettings();
        click(main.findViewById(R.id.circle_image_profile));
        Intent picker = started(main, Pix.class);

        // A real 40 by 30 JPEG is written to the cache directory because the picker result carries
        // only file paths and the upload reads the file itself.
        File photo = new File(app.getCacheDir(), "pix_photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getAbsolutePath());
        // Delivers the picker result to MainActivity with the path list under Pix.IMAGE_RESULTS,
        // which is where the upload code reads the chosen file.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra(Pix.IMAGE_RESULTS, paths));
        // The upload is asynchronous: the wait ends once the stored path differs from the initial
        // one, and the next line then requires the exact new file name.
        await("the upload", () -> !"/profiles/rania.jpg".equals(account().get("image_profile_fullpath").getAsString()));
        assertEquals("/profiles/pix_photo.jpg", account().get("image_profile_fullpath").getAsString());
        String token = "Bearer " + new IxnotorPreference(app).getToken();
        // The profile is fetched through the app's own API client with the stored bearer token, so
        // this checks the backend serves the new path and not only that it stored it.
        assertEquals("/profiles/pix_photo.jpg", IxnotorApp.getApiIxnotor().profileApi(token, "application/json", "").execute()
                .body().getDataProfileResponse().getImageProfileFullpath());

        // A picker closed without a photo uploads nothing.
        click(main.findViewById(R.id.circle_image_profile));
        // A cancelled result with no data intent must only show the cancel toast.
        shadowOf(main).receiveResult(started(main, Pix.class), Activity.RESULT_CANCELED, null);
        assertEquals(string(R.string.toast_cancel_add_image), ShadowToast.getTextOfLatestToast());

        // Opened again, the settings show the uploaded photo, downloaded from the stand-in.
        awaitPicture(openSettings().findViewById(R.id.circle_image_profile));
    }

    @Test
    public void opensThePrivacyPolicyPasswordAndLanguageScreens() {
        MainActivity main = openSettings();
        click(main.findViewById(R.id.relative_privacy_policy));
        Intent privacy = started(main, OpenWebViewActivity.class);
        // The mode and the link travel as extras; the privacy link comes from the backend's data,
        // not from the screen.
        assertEquals("privacyPolicy", privacy.getStringExtra("openWebViewTitle"));
        assertEquals("https://harbor-heights.example/privacy", privacy.getStringExtra("privacyPolicyLink"));
        click(main.findViewById(R.id.relative_change_password));
        started(main, ChangePasswordActivity.class);
        click(main.findViewById(R.id.relative_change_language));
        started(main, ChangeLanguageActivity.class);
    }

    @Test
    public void changesTheLanguageAndTheAppFollowsIt() {
        ChangeLanguageActivity languages = start(ChangeLanguageActivity.class);
        RecyclerView list = languages.findViewById(R.id.rv_language);
        // Row 0 is the current language; tapping row 1 chooses the other one.
        assertEquals("English", text(row(list, 0), R.id.tv_name));
        click(row(list, 1));

        Intent restart = started(languages, MainActivity.class);
        // The restart clears the task so every screen is rebuilt in the new language, and the
        // choice must reach both the backend account (language_id "2") and the cached profile's
        // caption.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("2", account().get("language_id").getAsString());
        assertEquals("Bahasa Indonesia", new IxnotorPreference(app).getDataProfile().getLanguageCaption());

        // MainActivity is built from the restart intent itself; the settings menu entry's second
        // child is its label, which must now be the translated title.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        ViewGroup menu = main.findViewById(R.id.relative_menu_setting);
        assertEquals("Pengaturan", ((TextView) menu.getChildAt(1)).getText().toString());
        // The dashboard text is awaited before switching to settings, so the home load has
        // finished when the language label is read.
        await("the home dashboard", () -> text(main, R.id.tv_unit_info).startsWith("Maple Court."));
        section(main, R.id.relative_menu_setting);
        assertEquals("Bahasa Indonesia", text(main, R.id.tv_change_language));
    }

    @Test
    public void logsOutAndReturnsToLogin() throws Exception {
        MainActivity main = openSettings();
        // The token is read before logging out because logout clears it; it is used afterwards to
        // show the backend no longer accepts it.
        String token = "Bearer " + new IxnotorPreference(app).getToken();
        click(main.findViewById(R.id.relative_logout));
        // The dialog's title and message are compared together, joined by " | ".
        assertEquals(string(R.string.tv_log_out) + " | " + string(R.string.message_dialog_logout), awaitMessage());
        press(DialogInterface.BUTTON_POSITIVE);

        // Confirming must open LoginActivity, finish MainActivity, clear the stored token and the
        // push tags, and make the old token's profile request report failure.
        assertEquals(LoginActivity.class.getName(), awaitStarted(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertNull(new IxnotorPreference(app).getToken());
        assertTrue(OneSignal.getTags().isEmpty());
        assertFalse(IxnotorApp.getApiIxnotor().profileApi(token, "application/json", "").execute().body().isSuccess());
    }
}
