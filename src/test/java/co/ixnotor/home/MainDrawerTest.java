/*
 * MainActivity's drawer, from the app's start: the resident logs in on the launcher screen, the
 * main screen opens on home, and the drawer opens each section and marks it. Also the other way
 * into the screens: an opened push notification.
 */
package co.ixnotor.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import co.ixnotor.base.permission.MultiPermissionActivity;
import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.AnnouncementDetailActivity;
import co.ixnotor.ixnotor.activity.CommunityFeedsDetailActivity;
import co.ixnotor.ixnotor.activity.HelpdeskDetailActivity;
import co.ixnotor.ixnotor.activity.InquiryDetailActivity;
import co.ixnotor.ixnotor.activity.InvoiceDetailActivity;
import co.ixnotor.ixnotor.activity.LoginActivity;
import co.ixnotor.ixnotor.activity.MainActivity;
import co.ixnotor.ixnotor.activity.VisitorDetailActivity;
import co.ixnotor.ixnotor.fragment.AnnouncementFragment;
import co.ixnotor.ixnotor.fragment.BillingFragment;
import co.ixnotor.ixnotor.fragment.HelpdeskFragment;
import co.ixnotor.ixnotor.fragment.HomeFragment;
import co.ixnotor.ixnotor.fragment.InformationFragment;
import co.ixnotor.ixnotor.fragment.InquiriesFragment;
import co.ixnotor.ixnotor.fragment.MyPropertyFragment;
import co.ixnotor.ixnotor.fragment.ReceiptFragment;
import co.ixnotor.ixnotor.fragment.SettingFragment;
import co.ixnotor.ixnotor.fragment.UpdateFragment;
import co.ixnotor.ixnotor.fragment.VisitorFragment;

import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainDrawerTest extends HomeTestBase {

    /** Lets the drawer's slide finish: time passes and the screen is drawn. */
    private static void settle(MainActivity main) {
        // settle runs three rounds, each advancing the main looper 400 ms and drawing the decor
        // view into a bitmap; the slide needs both passing time and layout passes before
        // isDrawerOpen reports its final state.
        View decor = main.getWindow().getDecorView();
        for (int i = 0; i < 3; i++) {
            idleFor(400);
            decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        }
    }

    @Test
    public void drawerOpensEachSectionFromTheAppsStart() {
        // Starting from the launch intent means the first screen is whichever activity the app
        // declares as its launcher, which the cast shows is LoginActivity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        ((EditText) login.findViewById(R.id.et_email)).setText(EMAIL);
        ((EditText) login.findViewById(R.id.et_password)).setText(PASSWORD);
        click(login.findViewById(R.id.btn_login));
        // The login only requests MainActivity, so the test builds it from the intent that was
        // started; the extras the login sets therefore decide that home opens first.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started(login, MainActivity.class)).setup().get();
        assertTrue(shown(main) instanceof HomeFragment);

        // Each row holds the drawer entry to click, its selection marker, and the fragment class
        // expected. Home comes last, so the loop ends back on the start screen.
        Object[][] sections = {
                {R.id.relative_menu_inquiries, R.id.iv_selected_inquiries, InquiriesFragment.class},
                {R.id.relative_menu_my_property, R.id.iv_selected_my_property, MyPropertyFragment.class},
                {R.id.relative_menu_help_desk, R.id.iv_selected_help_desk, HelpdeskFragment.class},
                {R.id.relative_menu_billing, R.id.iv_selected_billing, BillingFragment.class},
                {R.id.relative_menu_receipt, R.id.iv_selected_receipt, ReceiptFragment.class},
                {R.id.relative_menu_visitor, R.id.iv_selected_visitor, VisitorFragment.class},
                {R.id.relative_menu_information, R.id.iv_selected_information, InformationFragment.class},
                {R.id.relative_menu_announcement, R.id.iv_selected_announcement, AnnouncementFragment.class},
                {R.id.relative_menu_update, R.id.iv_selected_update, UpdateFragment.class},
                {R.id.relative_menu_setting, R.id.iv_selected_setting, SettingFragment.class},
                {R.id.relative_menu_home, R.id.iv_selected_home, HomeFragment.class}};
        int marked = ContextCompat.getColor(app, R.color.colorIconMenu);
        for (Object[] section : sections) {
            // The drawer is opened again through the menu icon each round, because choosing a
            // section closes it, as the assertion after the loop confirms.
            click(main.findViewById(R.id.iv_menu));
            settle(main);
            assertTrue(main.drawerLayout.isDrawerOpen(Gravity.START));
            click(main.findViewById((int) section[0]));
            settle(main);
            assertEquals(section[2], shown(main).getClass());
            // The chosen section's marker takes the menu colour from colorIconMenu, while each of
            // the other markers holds colour 0, which is fully transparent.
            assertEquals(marked, ((ColorDrawable) main.findViewById((int) section[1]).getBackground()).getColor());
            // The main toolbar is hidden on home and shown on every other section.
            assertEquals(section[2] == HomeFragment.class ? View.GONE : View.VISIBLE, main.toolbarMain.getVisibility());
            for (Object[] other : sections) {
                if (other != section) {
                    assertEquals(0, ((ColorDrawable) main.findViewById((int) other[1]).getBackground()).getColor());
                }
            }
        }
        assertFalse(main.drawerLayout.isDrawerOpen(Gravity.START));
    }

    @Test
    public void refusedPermissionsAreAskedAgainAndRefusingAgainClosesTheApp() throws Exception {
        // With camera permission denied, the main screen requests its permissions as soon as it
        // starts.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        MainActivity main = start(MainActivity.class, "startMain", "");
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(10, request.requestCode);
        // Results match requestedPermissions by position: the first is reported denied and the
        // rest granted, which is enough to send the app down its refusal path.
        int[] results = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);

        // One refusal makes the main screen start MultiPermissionActivity to ask again.
        Intent askAgain = started(main, MultiPermissionActivity.class);
        MultiPermissionActivity permissions = start(MultiPermissionActivity.class, askAgain);
        click(permissions.findViewById(R.id.btn_cancel));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(permissions).getResultCode());
        // Robolectric does not return the result by itself, so the cancelled result is handed to
        // main by hand; main then finishes, closing the app.
        shadowOf(main).receiveResult(askAgain, Activity.RESULT_CANCELED, null);
        assertTrue(main.isFinishing());
    }

    /** An opened notification starts the screen of its kind on its item, as one that returns to MainActivity. */
    @Test
    public void anOpenedNotificationOpensTheScreenOfItsKind() throws Exception {
        // Each row holds the notification type, the detail screen expected, the extra that carries
        // the id, and the id. Helpdesk comes last, so opened still holds its intent after the
        // loop; it also uses the inquiryId key.
        Object[][] kinds = {{"inquiry", InquiryDetailActivity.class, "inquiryId", "1"},
                {"visitor", VisitorDetailActivity.class, "visitorId", "3"},
                {"invoice", InvoiceDetailActivity.class, "invoiceId", "501"},
                {"feed", CommunityFeedsDetailActivity.class, "feedId", "2"},
                {"announcement", AnnouncementDetailActivity.class, "announcementId", "2"},
                {"helpdesk", HelpdeskDetailActivity.class, "inquiryId", "8"}};
        Intent opened = null;
        for (Object[] kind : kinds) {
            // The handler starts the screen from the application context, which is why the intent
            // is read from the app's shadow and why it must carry FLAG_ACTIVITY_NEW_TASK.
            OneSignal.openNotification(new JSONObject().put("type", kind[0]).put("id", kind[3]));
            opened = shadowOf(app).getNextStartedActivity();
            assertEquals(((Class<?>) kind[1]).getName(), opened.getComponent().getClassName());
            assertEquals(kind[3], opened.getStringExtra((String) kind[2]));
            // openedByNotif set to "1" marks the screen as opened from a notification, which makes
            // its back navigation return to MainActivity.
            assertEquals("1", opened.getStringExtra("openedByNotif"));
            assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        }
        // The helpdesk ticket loads from the stand-in; its back arrow opens the helpdesk section.
        HelpdeskDetailActivity ticket = start(HelpdeskDetailActivity.class, opened);
        await("the ticket", () -> text(ticket, R.id.tv_id_helpdesk).endsWith("HD-2405-0008"));
        click(ticket.findViewById(R.id.iv_back));
        // The back arrow starts MainActivity with the startMain value that, per the comment above,
        // opens the helpdesk section.
        assertEquals("23", started(ticket, MainActivity.class).getStringExtra("startMain"));
    }
}
