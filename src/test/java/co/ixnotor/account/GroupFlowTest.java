/*
 * The group screens on the backend stand-in: requesting an account by email and phone,
 * verifying the emailed code, setting the first password and landing on the main screen; the
 * checks and refusals on the way; resending the code; adding a property; the information rows
 * from cached data; and the property tabs.
 */
package co.ixnotor.account;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.cloud.response.aboutapartment.DataAboutApartmentResponse;
import co.ixnotor.cloud.response.emergencycontact.DataEmergencyContactResponse;
import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.AboutPropertyActivity;
import co.ixnotor.ixnotor.activity.LoginActivity;
import co.ixnotor.ixnotor.activity.MainActivity;
import co.ixnotor.ixnotor.activity.OpenPdfFileActivity;
import co.ixnotor.ixnotor.fragment.AnnouncementFragment;
import co.ixnotor.ixnotor.fragment.UpdateFragment;
import co.ixnotor.ixnotor.group.activity.AddPropertyGroupActivity;
import co.ixnotor.ixnotor.group.activity.CreateAccountGroupActivity;
import co.ixnotor.ixnotor.group.activity.InformationGroupActivity;
import co.ixnotor.ixnotor.group.activity.MyPropertyDetailActivity;
import co.ixnotor.ixnotor.group.activity.SendOtpActivity;
import co.ixnotor.ixnotor.group.activity.SetNewPasswordGroupActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs through the group screens in the order a user meets them. Each later screen is started from
 * the intent the previous one produced.
 */
public class GroupFlowTest extends AccountTestBase {
    /** The seeded account that was requested and has no password yet. */
    private static final String PENDING = "dewi.larasati@harbor-heights.example";

    /**
     * Only the email differs between calls. The phone is fixed, and the box is ticked and
     * confirmed in its dialog before pressing next.
     */
    private void request(CreateAccountGroupActivity form, String email) {
        type(form, R.id.et_email, email);
        type(form, R.id.et_phone, "081234560003");
        ((CheckBox) form.findViewById(R.id.cb_privacy_policy)).setChecked(true);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit));
        click(form.findViewById(R.id.btn_next));
    }

    @Test
    public void requestsAnAccountVerifiesTheCodeAndSetsThePassword() {
        // The "from" extra picks the screen title: CREATE gives the create-account title, and
        // FORGOT gives the forgot-password title in the next test.
        CreateAccountGroupActivity form = start(CreateAccountGroupActivity.class, "from", "CREATE");
        assertEquals(string(R.string.title_create_account), text(form, R.id.tv_title));
        request(form, PENDING);
        Intent otp = started(form, SendOtpActivity.class);
        assertEquals("CREATE", otp.getStringExtra("from"));
        assertEquals(PENDING, otp.getStringExtra("email"));

        // Passing the captured intent carries its "from" and "email" extras into the code screen.
        SendOtpActivity verify = start(SendOtpActivity.class, otp);
        // The code is read back from the stored account, so the test works with whatever code the
        // server issued.
        String code = account(PENDING).get("otp").getAsString();
        type(verify, R.id.et_verification_otp, code);
        click(verify.findViewById(R.id.btn_next));
        Intent setPassword = started(verify, SetNewPasswordGroupActivity.class);
        // The checked code is passed to the set-password screen under the "password" extra.
        assertEquals(code, setPassword.getStringExtra("password"));

        SetNewPasswordGroupActivity password = start(SetNewPasswordGroupActivity.class, setPassword);
        type(password, R.id.et_new_password, "larasati77");
        type(password, R.id.et_confirm_password, "larasati77");
        click(password.findViewById(R.id.btn_next));
        // Setting the password activates the account, stores the new password, and saves the
        // profile and a push setting of "true" in preferences before the main screen opens.
        Intent main = started(password, MainActivity.class);
        assertEquals("", main.getStringExtra("startMain"));
        assertTrue(password.isFinishing());
        assertEquals("larasati77", account(PENDING).get("password").getAsString());
        assertTrue(account(PENDING).get("active").getAsBoolean());
        assertEquals("Dewi Larasati", new IxnotorPreference(app).getDataProfile().getFullName());
        assertEquals("true", new IxnotorPreference(app).getPushNotif());
    }

    @Test
    public void groupFormsShowTheirChecksAndTheServersRefusals() {
        CreateAccountGroupActivity form = start(CreateAccountGroupActivity.class, "from", "FORGOT");
        assertEquals(string(R.string.title_forgot_password), text(form, R.id.tv_title));
        // With nothing filled in, the checks come in this order: email, phone, privacy box.
        click(form.findViewById(R.id.btn_next));
        assertEquals(string(R.string.tv_error_email), error(form, R.id.et_email));
        type(form, R.id.et_email, PENDING);
        click(form.findViewById(R.id.btn_next));
        assertEquals(string(R.string.tv_error_phone), error(form, R.id.et_phone));
        type(form, R.id.et_phone, "081234560003");
        click(form.findViewById(R.id.btn_next));
        assertEquals(string(R.string.cb_privacy_policy) + " | " + string(R.string.tv_error_please_accept_out_privacy_policy),
                awaitMessage());

        // An unknown email gets the server's refusal under the create-account error title. The
        // already-active EMAIL instead gets the log-in prompt and, once that is closed, the login
        // screen.
        request(form, "nobody@mail.example");
        assertEquals(string(R.string.title_error_create_account) + " | The email is not registered.", awaitMessage());
        closeMessage();
        type(form, R.id.et_email, EMAIL);
        click(form.findViewById(R.id.btn_next));
        assertEquals(string(R.string.title_create_account)
                + " | Your account is already active, please login with your registered email or phone number.", awaitMessage());
        closeMessage();
        started(form, LoginActivity.class);

        // Started directly with its extras, skipping the code screen. Only the confirm field
        // varies: empty gives one refusal and a mismatch gives the other, both compared as literal
        // text.
        SetNewPasswordGroupActivity password = start(SetNewPasswordGroupActivity.class, "from", "CREATE", "password", "305118");
        type(password, R.id.et_new_password, "larasati77");
        click(password.findViewById(R.id.btn_next));
        assertEquals(string(R.string.title_error_change_password) + " | Please Set New Password", awaitMessage());
        type(password, R.id.et_confirm_password, "larasati78");
        click(password.findViewById(R.id.btn_next));
        assertEquals(string(R.string.title_error_change_password) + " | Password not Same", awaitMessage());
        // Neither refused submit activated the pending account.
        assertFalse(account(PENDING).get("active").getAsBoolean());
    }

    @Test
    public void aWrongCodeIsRefusedAndResendRestartsTheCountdown() {
        // The FORGOT origin gives this screen the forgot-password title as well.
        SendOtpActivity verify = start(SendOtpActivity.class, "from", "FORGOT", "email", PENDING);
        assertEquals(string(R.string.title_forgot_password), text(verify, R.id.tv_title));
        type(verify, R.id.et_verification_otp, "000000");
        click(verify.findViewById(R.id.btn_next));
        assertEquals(string(R.string.title_error_login) + " | The code is wrong or has expired.", awaitMessage());
        closeMessage();

        // A resend disables the link, shows a countdown line that starts with the send-again text,
        // and stores a code different from the earlier one.
        click(verify.findViewById(R.id.tv_resend_code));
        View resend = verify.findViewById(R.id.tv_resend_code);
        await("the countdown", () -> !resend.isEnabled());
        assertEquals(View.VISIBLE, verify.findViewById(R.id.tv_resend_code_count).getVisibility());
        assertTrue(text(verify, R.id.tv_resend_code_count).startsWith(string(R.string.tv_send_code_again_in)));
        assertFalse("305118".equals(account(PENDING).get("otp").getAsString()));
        // Sixty-two seconds of main-looper time is enough for the countdown to end and the link to
        // be enabled again.
        shadowOf(verify.getMainLooper()).idleFor(java.time.Duration.ofSeconds(62));
        assertTrue(resend.isEnabled());
    }

    @Test
    public void addPropertyShowsThePanelAndGoesOnOnlyWithAToken() throws Exception {
        // Tapping add-property hides the next button and shows the panel, and closing reverses
        // both. The tower field opens a chooser dialog, which is dismissed before continuing.
        AddPropertyGroupActivity add = start(AddPropertyGroupActivity.class, "from", "CREATE");
        click(add.findViewById(R.id.linear_add_property));
        assertEquals(View.GONE, add.findViewById(R.id.card_view_btn_next).getVisibility());
        assertEquals(View.VISIBLE, add.findViewById(R.id.relative_background).getVisibility());
        click(add.findViewById(R.id.tv_tower));
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.rv_choose_item) != null);
        ShadowDialog.getLatestDialog().dismiss();
        click(add.findViewById(R.id.iv_close));
        assertEquals(View.VISIBLE, add.findViewById(R.id.card_view_btn_next).getVisibility());
        assertEquals(View.GONE, add.findViewById(R.id.relative_background).getVisibility());

        // Without a stored token, next only shows a toast. After signIn on the same screen, next
        // opens the main screen, so the token is read at click time.
        click(add.findViewById(R.id.btn_next));
        assertEquals("Belum Ada Token Coy", ShadowToast.getTextOfLatestToast());
        signIn();
        click(add.findViewById(R.id.btn_next));
        started(add, MainActivity.class);
    }

    @Test
    public void informationRowsComeFromCachedDataAndOpenTheirTargets() throws Exception {
        signIn();
        IxnotorPreference preference = new IxnotorPreference(app);
        Gson gson = new Gson();
        // The three cached items are saved before the screen starts, and each row is then expected
        // to be visible.
        preference.saveHouseRules(gson.fromJson("{\"file\":\"/docs/house-rules.pdf\"}", DataAboutApartmentResponse.class));
        preference.saveEmergencyProcedure(gson.fromJson("{\"file\":\"/docs/evacuation.pdf\"}", DataAboutApartmentResponse.class));
        preference.saveEmergencyContact(gson.fromJson("{\"emergency_contacts\":[{\"name\":\"Security desk\",\"phone\":\"0215550110\"},"
                + "{\"name\":\"Building manager\",\"phone\":\"6281200004\"}]}", DataEmergencyContactResponse.class));
        InformationGroupActivity info = start(InformationGroupActivity.class);
        for (int row : new int[]{R.id.relative_house_rules, R.id.relative_emergency_procedure, R.id.relative_emergency_contact}) {
            assertEquals(View.VISIBLE, info.findViewById(row).getVisibility());
        }

        click(info.findViewById(R.id.relative_house_rules));
        Intent pdf = started(info, OpenPdfFileActivity.class);
        // The cached file path is appended to the host_files string. Each row sends it under its
        // own extra key.
        assertEquals(string(R.string.host_files) + "/docs/house-rules.pdf", pdf.getStringExtra("fileHouseRule"));
        click(info.findViewById(R.id.relative_emergency_procedure));
        assertEquals(string(R.string.host_files) + "/docs/evacuation.pdf", awaitStarted(info).getStringExtra("fileEmergencyProcedure"));
        click(info.findViewById(R.id.relative_about_property));
        Intent about = started(info, AboutPropertyActivity.class);
        // The about row opens the property screen with "NO_SAAS" under "MyProperty".
        assertEquals("NO_SAAS", about.getStringExtra("MyProperty"));

        click(info.findViewById(R.id.relative_emergency_contact));
        // The dialog lists contact names in the saved order, so index 1 is the second saved
        // contact.
        ListView names = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("Building manager", names.getAdapter().getItem(1));
        // Picking the second contact, whose saved phone is 6281200004, shows a message ending in
        // +6281200004. The dial intent for tel:+6281200004 is read only after that message is
        // closed.
        names.performItemClick(null, 1, 1);
        assertTrue(awaitMessage().endsWith("+6281200004"));
        closeMessage();
        Intent dial = awaitStarted(info);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+6281200004", dial.getDataString());
    }

    @Test
    public void propertyDetailShowsAnnouncementAndUpdateTabs() throws Exception {
        signIn();
        MyPropertyDetailActivity detail = start(MyPropertyDetailActivity.class);
        TabLayout tabs = detail.findViewById(R.id.tab_layout_my_property);
        // The Announcement tab comes first, and its fragment is present from the start.
        assertEquals(2, tabs.getTabCount());
        assertEquals(string(R.string.tv_menu_announcement), tabs.getTabAt(0).getText().toString());
        assertEquals(string(R.string.tv_menu_update), tabs.getTabAt(1).getText().toString());
        ViewPager pager = detail.findViewById(R.id.view_pager_my_property);
        assertTrue(detail.getSupportFragmentManager().getFragments().get(0) instanceof AnnouncementFragment);
        // Tapping the second tab moves the pager to page 1 and adds an UpdateFragment.
        click(((View) tabs.getTabAt(1).view));
        assertEquals(1, pager.getCurrentItem());
        assertTrue(detail.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof UpdateFragment));
        // The information icon leads to the group information screen.
        click(detail.findViewById(R.id.iv_information));
        started(detail, InformationGroupActivity.class);
    }
}
