/*
 * The notices to the management: emergency access, move-out and vacation leave,
 * each checked, sent and confirmed; a sent notice then heads the inquiries section.
 */
package co.ixnotor.inquiry;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.InquiryDetailActivity;
import co.ixnotor.ixnotor.activity.MainActivity;

import com.google.gson.JsonObject;

import org.junit.Test;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Notices are checked, sent and confirmed. The confirmation always hides the needs-paying line
 * here.
 */
public class CreateInquiryNoticeTest extends CreateInquiryTestBase {

    @Test
    public void emergencyAccessNeedsNotesAndThenHeadsTheInquiries() {
        openFromGrid("Emergency ...");
        tap(R.id.btn_submit_inquiry);
        assertEquals(string(R.string.tv_error_please_fill_content), error(R.id.et_notes).toString());
        type(R.id.et_notes, "Water is leaking under my door while I am abroad.");
        tap(R.id.btn_submit_inquiry);

        awaitConfirmation(false);
        tap(R.id.btn_inquiry_list);
        Intent intent = started(create, MainActivity.class);
        assertEquals("inquiryList", intent.getStringExtra("startMain"));
        assertTrue(create.isFinishing());
        MainActivity main = start(MainActivity.class, intent);
        // The wait requires both that the list view exists and that it shows 6 rows. Row 0 must
        // then be the new notice, identified by its wo_number behind the "ID : " prefix.
        await("the inquiries", () -> main.findViewById(R.id.rv_inquiries) != null && count(main.findViewById(R.id.rv_inquiries)) == 6);
        RecyclerView list = main.findViewById(R.id.rv_inquiries);
        View first = row(list, 0);
        assertEquals("ID : " + sent().get("wo_number").getAsString(), text(first, R.id.tv_inquiry_id));
        assertEquals("Emergency Access - Entry while away", text(first, R.id.tv_inquiry_name));
        click(first.findViewById(R.id.card_inquiry));
        // Tapping the card opens InquiryDetailActivity with the stored request_id as its inquiryId
        // extra.
        assertEquals(sent().get("request_id").getAsString(), started(main, InquiryDetailActivity.class).getStringExtra("inquiryId"));
    }

    @Test
    public void moveOutIsSentWithItsDate() {
        openFromGrid("Move Out");
        tap(R.id.tv_service_type);
        pick(R.id.rv_service_type, "End of lease");
        tap(R.id.btn_submit_inquiry);
        assertEquals(string(R.string.tv_error_please_fill_content), error(R.id.et_date).toString());
        LocalDate day = LocalDate.now().plusDays(30);
        tap(R.id.et_date);
        pickDate(day);
        tap(R.id.btn_submit_inquiry);

        InquiryDetailActivity detail = openSent(false);
        assertEquals("Move Out - End of lease", text(detail, R.id.tv_inquiry_name));
        assertEquals(day.toString(), sent().get("move_out_date").getAsString());
    }

    @Test
    public void vacationLeaveIsSentWithItsDates() {
        openFromGrid("Vacation L...");
        tap(R.id.btn_submit_inquiry);
        assertEquals(string(R.string.tv_error_please_choose_service_type), error(R.id.tv_service_type).toString());
        tap(R.id.tv_service_type);
        pick(R.id.rv_service_type, "Holiday");
        LocalDate start = LocalDate.now().plusDays(5);
        tap(R.id.et_date_start);
        pickDate(start);
        tap(R.id.et_date_finish);
        pickDate(start.plusDays(14));
        type(R.id.et_notes, "A neighbour waters the plants.");
        tap(R.id.btn_submit_inquiry);

        InquiryDetailActivity detail = openSent(false);
        assertEquals("A neighbour waters the plants.", text(detail, R.id.tv_note));
        JsonObject stored = sent();
        assertEquals("211", stored.get("request_detail_type_id").getAsString());
        assertEquals(start.plusDays(14).toString(), stored.get("date_finish").getAsString());
    }
}
