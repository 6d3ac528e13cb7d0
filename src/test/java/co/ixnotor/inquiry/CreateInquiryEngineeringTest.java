/*
 * An engineering inquiry: a published sub-category, a service type, rooms chosen
 * in SelectRoomActivity, a preferred date and time, a captioned photo, sent as multipart; then the
 * confirmation and the new inquiry's detail. Also the form's checks and the stand-in's refusal.
 */
package co.ixnotor.inquiry;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.InquiryDetailActivity;
import co.ixnotor.ixnotor.activity.SelectRoomActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every test here starts from openPlumbing and relies on CreateInquiryTestBase's setup, which has
 * already signed in and stored the inquiry types and cleaning-unit prices.
 */
public class CreateInquiryEngineeringTest extends CreateInquiryTestBase {

    /**
     * Opens formPage "13" directly rather than through the type grid. The sub-category list must
     * then hold exactly 3 rows before Plumbing is tapped. After the pick, the header still has to
     * name the parent category.
     */
    private void openPlumbing() {
        open("13", "Engineering");
        RecyclerView subCategories = create.findViewById(R.id.rv_sub_category);
        // Gas installation is not published.
        assertEquals(3, count(subCategories));
        pick(subCategories, "Plumbing");
        assertEquals("Engineering", text(create, R.id.tv_category));
    }

    @Test
    public void sendsARepairWithRoomsAndACaptionedPhotoAndOpensIt() throws Exception {
        openPlumbing();
        tap(R.id.tv_service_type);
        pick(R.id.rv_service_type, "Water heater");

        tap(R.id.linear_add_room);
        // The room picker is started for a result, and the test then runs it separately from the
        // captured intent. Its answer is returned to the form by hand with RESULT_OK and no data
        // intent, yet the two checked rooms must still appear in rv_room.
        Intent rooms = started(create, SelectRoomActivity.class);
        SelectRoomActivity select = start(SelectRoomActivity.class, rooms);
        RecyclerView areas = select.findViewById(R.id.rv_select_room);
        // The room list offers 5 areas. Rows 0 and 3 are checked below, and they come back as area
        // ids "1,4," in the stored inquiry.
        assertEquals(5, count(areas));
        ((CheckBox) row(areas, 0).findViewById(R.id.cb_area)).setChecked(true);
        ((CheckBox) row(areas, 3).findViewById(R.id.cb_area)).setChecked(true);
        click(select.findViewById(R.id.btn_select_room));
        shadowOf(create).receiveResult(rooms, Activity.RESULT_OK, null);
        assertEquals(2, count(create.findViewById(R.id.rv_room)));

        // The date is kept two days ahead so it stays in the future whenever the test runs.
        // Tapping the field shows a date dialog, which pickDate answers; the time dialog that
        // follows is then answered by pickTime.
        LocalDate day = LocalDate.now().plusDays(2);
        tap(R.id.et_preferred_date);
        pickDate(day);
        pickTime(9, 30);
        type(R.id.et_notes, "The water heater trips the breaker.");
        addPhoto("heater.png", "Breaker panel");
        assertEquals(1, count(create.findViewById(R.id.rv_add_image)));
        tap(R.id.btn_submit_inquiry);

        InquiryDetailActivity detail = openSent(false);
        assertEquals("Engineering - Water heater", text(detail, R.id.tv_inquiry_name));
        assertEquals("Bathroom", text(row(detail.findViewById(R.id.rv_area), 1), R.id.tv_area_name));
        JsonObject stored = sent();
        assertEquals("135", stored.get("request_detail_type_id").getAsString());
        // The chosen area ids are joined with a comma after each one, trailing comma included, so
        // two rooms give "1,4,".
        assertEquals("1,4,", stored.get("area_id").getAsString());
        // pref_time is LocalDate's year-month-day text, a space, then the time padded to seconds.
        // For example, 9 and 30 become "09:30:00".
        assertEquals(day + " 09:30:00", stored.get("pref_time").getAsString());
        assertEquals("The water heater trips the breaker.", stored.get("description").getAsString());
        JsonObject photo = stored.getAsJsonArray("media").get(0).getAsJsonObject();
        // Only the tail of media_url is checked: the photo's file name under an "inquiries" path.
        // The caption typed in the image editor is stored as the photo's note.
        assertTrue(photo.get("media_url").getAsString().endsWith("/inquiries/heater.png"));
        assertEquals("Breaker panel", photo.get("note").getAsString());
    }

    @Test
    public void asksForAServiceTypeAndATimeBeforeSending() {
        openPlumbing();
        tap(R.id.btn_submit_inquiry);
        assertEquals(string(R.string.tv_error_please_choose_service_type), toast());
        tap(R.id.tv_service_type);
        pick(R.id.rv_service_type, "Plumbing");
        tap(R.id.btn_submit_inquiry);
        assertEquals(string(R.string.tv_error_please_set_date_and_time), toast());

        // A date with the time picker dismissed is not enough either.
        tap(R.id.et_preferred_date);
        pickDate(LocalDate.now().plusDays(1));
        ShadowDialog.getLatestDialog().dismiss();
        // The stored inquiry count and the toast count are taken before the tap. This lets the
        // assertions prove that exactly one new toast appeared and that nothing reached the
        // backend.
        int stored = backend.state.list("inquiry", "inquiries").size();
        int toasts = ShadowToast.shownToastCount();
        tap(R.id.btn_submit_inquiry);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(string(R.string.tv_error_please_set_date_and_time), toast());
        assertEquals(stored, backend.state.list("inquiry", "inquiries").size());
    }
}
