/*
 * Shared by the inquiry creation tests: the resident is signed in and, as the home screen
 * does on opening, the inquiry types and the cleaning-unit prices of the resident's unit type (2)
 * are stored. Opens CreateInquiryActivity as its callers do, picks from its lists and pickers, and
 * follows a sent inquiry from the confirmation to its detail.
 */
package co.ixnotor.inquiry;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.BackendTestBase;
import co.ixnotor.base.IxnotorApp;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.CreateInquiryActivity;
import co.ixnotor.ixnotor.activity.DisplayImageInquiryActivity;
import co.ixnotor.ixnotor.activity.InquiryDetailActivity;
import co.ixnotor.stub.backend.BackendState;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

abstract class CreateInquiryTestBase extends BackendTestBase {
    protected CreateInquiryActivity create;

    @Before
    public void homeOpened() throws Exception {
        signIn();
        IxnotorPreference preference = new IxnotorPreference(app);
        String bearer = "Bearer " + preference.getToken();
        preference.saveAddInquiry(IxnotorApp.getApiIxnotor().addInquiryApi(bearer, "application/json", false, "1").execute().body());
        new IxnotorFunction(app).getDataCleaningUnit("4", "2");
        awaitCallsBack();
    }

    /** Opens a form the home grid opens directly (formPage 4, 9, 12, 13). */
    protected void open(String formPage, String name) {
        create = start(CreateInquiryActivity.class, "formPage", formPage, "inquiryType", formPage, "inquiryTypeName", name);
        awaitIdle();
    }

    /** Opens the type grid (the home "More..." tile) and taps the type. */
    protected void openFromGrid(String shownTitle) {
        create = start(CreateInquiryActivity.class, "formPage", "");
        pick(grid(), shownTitle);
        awaitIdle();
    }

    protected RecyclerView grid() {
        await("the type grid", () -> create.findViewById(R.id.rv_create_inquiry) != null
                && count(create.findViewById(R.id.rv_create_inquiry)) > 0);
        return create.findViewById(R.id.rv_create_inquiry);
    }

    /** Taps the row of the list whose title shows the text. */
    protected static void pick(RecyclerView list, String title) {
        await("a list", () -> count(list) > 0);
        for (int i = 0; i < count(list); i++) {
            View row = row(list, i);
            if (title.equals(text(row, R.id.tv_title))) {
                View card = row.findViewById(R.id.card_item);
                click(card == null ? row : card);
                return;
            }
        }
        throw new AssertionError("no row " + title);
    }

    protected void pick(int listId, String title) {
        pick((RecyclerView) create.findViewById(listId), title);
    }

    protected void type(int id, String text) {
        ((TextView) create.findViewById(id)).setText(text);
    }

    protected void tap(int id) {
        click(create.findViewById(id));
    }

    protected CharSequence error(int id) {
        return ((TextView) create.findViewById(id)).getError();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Answers the date picker showing, then the time picker when one follows. */
    protected static void pickDate(LocalDate date) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    protected static void pickTime(int hour, int minute) {
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Adds a photo as Pix's stand-in hands it back, captioned in the image editor. */
    protected void addPhoto(String name, String caption) throws Exception {
        tap(R.id.iv_add_image);
        pickImage(create, image(name).getAbsolutePath());
        Intent display = started(create, DisplayImageInquiryActivity.class);
        assertEquals("active", display.getStringExtra("newImage"));
        DisplayImageInquiryActivity editor = start(DisplayImageInquiryActivity.class, display);
        assertEquals(string(R.string.title_editor_photo), text(editor, R.id.tv_title));
        ((TextView) editor.findViewById(R.id.et_caption)).setText(caption);
        click(editor.findViewById(R.id.btn_caption));
        assertTrue(editor.isFinishing());
        shadowOf(create).receiveResult(display, 14, null);
    }

    /** Waits for the confirmation step, whose "needs paying" line shows as expected. */
    protected void awaitConfirmation(boolean needPaid) {
        await("the confirmation", () -> create.findViewById(R.id.btn_view_inquiry) != null);
        assertEquals(needPaid ? View.VISIBLE : View.GONE, visibility(create, R.id.tv_need_paid));
    }

    /** From the confirmation, opens the new inquiry; returns it once its detail shows. */
    protected InquiryDetailActivity openSent(boolean needPaid) {
        awaitConfirmation(needPaid);
        tap(R.id.btn_view_inquiry);
        Intent intent = started(create, InquiryDetailActivity.class);
        assertTrue(create.isFinishing());
        JsonObject stored = stored(intent.getStringExtra("inquiryId"));
        assertEquals("1", stored.get("tenant_id").getAsString());
        assertEquals("new", stored.get("status").getAsString());
        InquiryDetailActivity detail = start(InquiryDetailActivity.class, intent);
        await("the new inquiry", () -> text(detail, R.id.tv_inquiry_id).equals("ID : " + stored.get("wo_number").getAsString()));
        return detail;
    }

    /** The stored inquiry. */
    protected JsonObject stored(String requestId) {
        return BackendState.find(backend.state.list("inquiry", "inquiries"), "request_id", requestId);
    }

    /** The inquiry sent last. */
    protected JsonObject sent() {
        return backend.state.list("inquiry", "inquiries").get(backend.state.list("inquiry", "inquiries").size() - 1).getAsJsonObject();
    }
}
