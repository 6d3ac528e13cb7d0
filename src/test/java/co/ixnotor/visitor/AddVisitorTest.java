/*
 * Adding a visitor: AddVisitorActivity on the backend stand-in. The date and time
 * are picked in the pickers the form opens; the phone comes from a contacts provider through the
 * contact picker's result; photos come back from Pix's stand-in as the picked file's path.
 */
package co.ixnotor.visitor;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.AddVisitorActivity;
import co.ixnotor.ixnotor.activity.DisplayImageVisitorActivity;
import co.ixnotor.ixnotor.activity.MainActivity;

import com.fxn.pix.Pix;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the add-visitor form for the guest and blacklist kinds and checks each submit against the
 * visitors the backend stores. For a guest, it also checks the visitor section of the main screen.
 * Each test sets the form field before the helpers type, pickDateAndTime, submit and attachPhoto
 * use it. Photos go through Pix and the caption screen, whose result is handed back to the form.
 * The picked images live in the static AddVisitorActivity.addImageModelList, and the tests check
 * that it is emptied after a successful submit.
 */
public class AddVisitorTest extends VisitorTestBase {
    /**
     * Set at the start of each test; every helper below reads it, so none of them may run before
     * the form is started.
     */
    private AddVisitorActivity form;

    /** The phone book the contact picker reads: one contact with one number. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The columns are the phone _ID, DISPLAY_NAME and NUMBER. Only a URI ending in id 41,
            // the one fillsThePhoneFromContacts returns from the picker, gets a row; any other id
            // gets an empty cursor.
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone._ID,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER});
            if (ContentUris.parseId(uri) == 41) {
                cursor.addRow(new Object[]{41, "Ayu Lestari", "0812 7788 9900"});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private void type(int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /** Picks 20 July 2030 and then 16:45 in the pickers tv_date opens. */
    private void pickDateAndTime() {
        click(form.findViewById(R.id.tv_date));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, so 6 is the seventh month.
        date.updateDate(2030, 6, 20);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        // The time picker is the latest dialog only after the date picker's positive button is
        // clicked, so these steps must stay in this order.
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(16, 45);
        click(time.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private void submit() {
        click(form.findViewById(R.id.btn_submit));
    }

    /** Picks a photo in Pix and captions it in the photo screen, as the user does. */
    private void attachPhoto(String name) throws Exception {
        click(form.findViewById(R.id.iv_add_photo));
        // The absolute path of a file from image goes to pickImage as what Pix returns. The form
        // then starts the photo screen, marked as a new image with "active".
        pickImage(form, image(name).getAbsolutePath());
        Intent display = started(form, DisplayImageVisitorActivity.class);
        assertEquals("active", display.getStringExtra("newImage"));
        DisplayImageVisitorActivity photo = start(DisplayImageVisitorActivity.class, display);
        ((EditText) photo.findViewById(R.id.et_caption)).setText("At the lobby");
        click(photo.findViewById(R.id.btn_caption));
        // The caption button ends the photo screen with result code 14 and no data. That same code
        // is passed to the form's receiveResult, so the form adds the photo to its strip.
        assertEquals(14, shadowOf(photo).getResultCode());
        shadowOf(form).receiveResult(display, 14, null);
    }

    @Test
    public void registersAnExpectedGuestWhoThenShowsInTheSection() {
        form = start(AddVisitorActivity.class);
        // Submit stays disabled for a guest until a date and time are picked; the blacklist test
        // shows it enabled without them.
        assertFalse(form.findViewById(R.id.btn_submit).isEnabled());
        pickDateAndTime();
        assertEquals("16:45", text(form, R.id.tv_time));
        assertTrue(form.findViewById(R.id.btn_submit).isEnabled());
        type(R.id.et_visitor_name, "Wulan Sari");
        type(R.id.et_phone_number, "081299887766");
        type(R.id.et_vehicle_number, "B 4321 XY");
        type(R.id.et_number_of_people, "3");
        type(R.id.et_visit_reason, "Birthday party");
        submit();
        // A successful add is titled with the app name, joined to the reply's message by " | ". A
        // refused add in the last test gets the create-visitor error title instead.
        assertEquals(string(R.string.app_name) + " | The visitor has been added.", awaitMessage());
        closeMessage();
        assertTrue(form.isFinishing());

        JsonObject guest = storedNamed("Wulan Sari");
        assertEquals("GUEST", guest.get("type").getAsString());
        assertEquals("1", guest.get("tenant_id").getAsString());
        assertEquals("081299887766", guest.get("phone_number").getAsString());
        assertEquals("B 4321 XY", guest.get("plate_number").getAsString());
        assertEquals("3", guest.get("number_of_companion").getAsString());
        assertEquals("Birthday party", guest.get("purpose").getAsString());
        assertEquals("2030-07-20", guest.get("eta_date").getAsString());
        assertEquals("16:45:00", guest.get("eta_time").getAsString());
        // No photo was attached, so visitor_image is stored as JSON null.
        assertTrue(guest.get("visitor_image").isJsonNull());

        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.relative_menu_visitor));
        RecyclerView upcoming = main.findViewById(R.id.rv_up_coming);
        // The new guest is checked in the up-coming list of the visitor section opened from the
        // main screen, with the picked date and time shown together.
        assertEquals("Wulan Sari", text(row(upcoming, 2), R.id.tv_name_visitor));
        assertEquals("20 Jul 2030 16:45", text(row(upcoming, 2), R.id.tv_eta));
    }

    @Test
    public void blacklistsAPerson() {
        form = start(AddVisitorActivity.class);
        click(form.findViewById(R.id.rb_blacklist));
        assertTrue(form.findViewById(R.id.btn_submit).isEnabled());
        assertEquals(android.view.View.VISIBLE, visibility(form, R.id.linear_add_blacklist));
        type(R.id.et_blacklist_name, "Joko Susilo");
        type(R.id.et_blacklist_reason, "Sold goods door to door");
        submit();
        assertEquals(string(R.string.app_name) + " | The person has been added to the blacklist.", awaitMessage());
        closeMessage();
        assertTrue(form.isFinishing());
        JsonObject person = storedNamed("Joko Susilo");
        assertEquals("BLACKLIST", person.get("type").getAsString());
        assertEquals("Sold goods door to door", person.get("blacklist_reason").getAsString());
        assertEquals("Rania Hartono", person.get("added_by").getAsString());
    }

    @Test
    public void fillsThePhoneFromContacts() {
        // The provider is registered under the contacts authority before the form starts, so the
        // picked URI resolves to Contacts.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        form = start(AddVisitorActivity.class);
        String[] contacts = {Manifest.permission.READ_CONTACTS};
        click(form.findViewById(R.id.iv_contact));
        // The first tap asks for contacts permission with request code 1. The test then feeds a
        // denial and a grant to onRequestPermissionsResult by hand. A grant only toasts to tap
        // again, so a second tap is needed to start the picker.
        assertEquals(1, shadowOf(form).getLastRequestedPermission().requestCode);
        form.onRequestPermissionsResult(1, contacts, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(string(R.string.toast_you_denied_permission), ShadowToast.getTextOfLatestToast());
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        form.onRequestPermissionsResult(1, contacts, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(string(R.string.toast_you_allowed_permission_please_click_the_button_again), ShadowToast.getTextOfLatestToast());

        click(form.findViewById(R.id.iv_contact));
        Intent picker = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        assertEquals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, picker.getData());
        // The picked phone row's URI ends in 41, which Contacts answers with one number that the
        // form puts into et_phone_number.
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(ContentUris.withAppendedId(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, 41)));
        assertEquals("0812 7788 9900", text(form, R.id.et_phone_number));
    }

    @Test
    public void eachCheckShowsItsMessageAndNothingIsSent() {
        // The count of stored visitors is taken before the form starts, so the final check shows
        // that no failed submit sent a visitor.
        int before = backend.state.list("visitor", "visitors").size();
        form = start(AddVisitorActivity.class);
        pickDateAndTime();
        submit();
        // Checks run name first, then phone; each missing field both toasts and sets its error
        // text. Switching to blacklist swaps in the blacklist name check.
        assertEquals(string(R.string.toast_please_fill_name_visitor), ShadowToast.getTextOfLatestToast());
        assertEquals(string(R.string.toast_please_fill_name_visitor), ((EditText) form.findViewById(R.id.et_visitor_name)).getError());
        type(R.id.et_visitor_name, "Wulan Sari");
        submit();
        assertEquals(string(R.string.toast_please_fill_phone_number), ShadowToast.getTextOfLatestToast());
        assertEquals(string(R.string.toast_please_fill_phone_number), ((EditText) form.findViewById(R.id.et_phone_number)).getError());
        click(form.findViewById(R.id.rb_blacklist));
        submit();
        assertEquals(string(R.string.toast_please_fill_name_blacklist), ShadowToast.getTextOfLatestToast());
        assertEquals(before, backend.state.list("visitor", "visitors").size());
        assertFalse(form.isFinishing());
    }

    @Test
    public void aFailedCheckKeepsThePhotoForTheUpload() throws Exception {
        form = start(AddVisitorActivity.class);
        click(form.findViewById(R.id.iv_add_photo));
        // Cancelling Pix only toasts; no photo is added, as the count of one after attachPhoto
        // shows.
        shadowOf(form).receiveResult(started(form, Pix.class), Activity.RESULT_CANCELED, null);
        assertEquals(string(R.string.toast_cancel_take_image), ShadowToast.getTextOfLatestToast());
        attachPhoto("gate.png");
        RecyclerView photos = form.findViewById(R.id.rv_add_image);
        assertEquals(1, count(photos));

        click(form.findViewById(R.id.rb_blacklist));
        submit();
        assertEquals(string(R.string.toast_please_fill_name_blacklist), ShadowToast.getTextOfLatestToast());
        // A failed check must leave the static list and the strip as they were, so the next submit
        // still uploads the photo. After the success, the stored path is under visitors/ and the
        // list is emptied.
        assertEquals(1, AddVisitorActivity.addImageModelList.size());
        assertEquals(1, count(photos));

        type(R.id.et_blacklist_name, "Joko Susilo");
        submit();
        awaitMessage();
        assertEquals("visitors/gate.png", storedNamed("Joko Susilo").get("visitor_image").getAsString());
        assertTrue(AddVisitorActivity.addImageModelList.isEmpty());
    }

    @Test
    public void aPhotoRemovedFromTheStripIsNotUploaded() throws Exception {
        form = start(AddVisitorActivity.class);
        attachPhoto("wrong-person.png");
        attachPhoto("agus.png");
        RecyclerView photos = form.findViewById(R.id.rv_add_image);
        // Deleting row 0 removes the first photo attached, so only the second one is uploaded. The
        // second form starts with no photos left over, and removing its only photo stores
        // visitor_image as null.
        click(row(photos, 0).findViewById(R.id.linear_delete));
        assertEquals(1, count(photos));
        click(form.findViewById(R.id.rb_blacklist));
        type(R.id.et_blacklist_name, "Agus Parkir");
        submit();
        awaitMessage();
        assertEquals("visitors/agus.png", storedNamed("Agus Parkir").get("visitor_image").getAsString());

        form = start(AddVisitorActivity.class);
        attachPhoto("wrong-person.png");
        click(row(form.findViewById(R.id.rv_add_image), 0).findViewById(R.id.linear_delete));
        click(form.findViewById(R.id.rb_blacklist));
        type(R.id.et_blacklist_name, "Budi Parkir");
        submit();
        awaitMessage();
        assertTrue(storedNamed("Budi Parkir").get("visitor_image").isJsonNull());
    }

    @Test
    public void aRefusedVisitorIsTitledAsAFailureAndTheFormStays() {
        // Revoking the stored token before the form starts makes the backend refuse the add with
        // Unauthenticated.
        backend.state.revokeToken(new co.ixnotor.base.data.IxnotorPreference(app).getToken());
        form = start(AddVisitorActivity.class);
        click(form.findViewById(R.id.rb_blacklist));
        type(R.id.et_blacklist_name, "Joko Susilo");
        submit();
        assertEquals(string(R.string.title_error_create_visitor) + " | Unauthenticated.", awaitMessage());
        closeMessage();
        // The refused form stays open and nothing is stored under the name.
        assertFalse(form.isFinishing());
        assertNull(storedNamed("Joko Susilo"));
    }
}
