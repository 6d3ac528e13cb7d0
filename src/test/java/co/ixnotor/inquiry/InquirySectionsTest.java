/*
 * The inquiries and helpdesk sections of MainActivity, reached through the
 * drawer, on the backend stand-in: the tenant's inquiries or tickets, newest first, each opening
 * its detail.
 */
package co.ixnotor.inquiry;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.base.IxnotorApp;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.cloud.request.createinquiry.accescard.CreateInquiryAccessCardRequest;
import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.CreateHelpdeskActivity;
import co.ixnotor.ixnotor.activity.HelpdeskDetailActivity;
import co.ixnotor.ixnotor.activity.InquiryDetailActivity;
import co.ixnotor.ixnotor.activity.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * Checks the inquiry and helpdesk lists that MainActivity shows through its side drawer.
 * openSection opens the drawer, picks a menu entry and waits until the list holds the expected
 * number of rows. Each test then reads rows and checks the intent a tap starts. The main field
 * keeps the screen so tests can ask what it started.
 */
public class InquirySectionsTest extends DetailTestBase {
    private MainActivity main;

    private RecyclerView openSection(int menu, int list, int rows) {
        main = start(MainActivity.class, "startMain", "");
        click(main.findViewById(R.id.iv_menu));
        click(main.findViewById(menu));
        RecyclerView view = main.findViewById(list);
        // The wait is for an exact row count, so a list with too many or too few rows times out
        // rather than passing.
        await("the section's rows", () -> count(view) == rows);
        return view;
    }

    @Test
    public void listsTheTenantsInquiriesAndOpensOne() {
        RecyclerView list = openSection(R.id.relative_menu_inquiries, R.id.rv_inquiries, 5);
        View first = row(list, 0);
        assertEquals("ID : WO-2405-0001", text(first, R.id.tv_inquiry_id));
        assertEquals("Engineering - Plumbing", text(first, R.id.tv_inquiry_name));
        assertEquals("new", text(first, R.id.tv_status));
        assertEquals("08 May 2024 08:15", text(first, R.id.tv_date));
        // The fifth row shows the cancelled inquiry, and tapping the third row passes inquiry id
        // "3" to the detail.
        assertEquals("cancelled", text(row(list, 4), R.id.tv_status));
        click(row(list, 2).findViewById(R.id.card_inquiry));
        assertEquals("3", started(main, InquiryDetailActivity.class).getStringExtra("inquiryId"));
    }

    @Test
    public void aNewInquiryShowsFirstAndOpens() throws Exception {
        // The inquiry is created straight through the API, with the saved token sent as a Bearer
        // header. The list must then hold six rows, with the new access-card inquiry in the top
        // row.
        String token = "Bearer " + new IxnotorPreference(app).getToken();
        String id = IxnotorApp.getApiIxnotor().createInquiryAccessCardApi(token, "application/json",
                new CreateInquiryAccessCardRequest("5", "51", "1", "Two cards for my parents", "mobile", "Rania Hartono",
                        "081234560001", "Apply for new card", "2", "")).execute().body().getDataCreateInquiryResponse().getRequestId();
        RecyclerView list = openSection(R.id.relative_menu_inquiries, R.id.rv_inquiries, 6);
        assertEquals("Access Card - Apply for new card", text(row(list, 0), R.id.tv_inquiry_name));
        click(row(list, 0).findViewById(R.id.card_inquiry));
        // The detail is started from the intent the top row's tap recorded, and the test waits
        // until its quantity reads "2". It then checks the note, the detail text and that a new
        // inquiry can be cancelled, and that its id is the requestId the API returned.
        InquiryDetailActivity detail = start(InquiryDetailActivity.class, started(main, InquiryDetailActivity.class));
        await("the new inquiry", () -> "2".equals(text(detail, R.id.tv_quantity_value)));
        assertEquals("Two cards for my parents", text(detail, R.id.tv_note));
        assertEquals("Apply for new card", text(detail, R.id.tv_detail_value));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_cancel).getVisibility());
        assertEquals(id, detail.getIntent().getStringExtra("inquiryId"));
    }

    @Test
    public void theChosenUnitsInquiriesAreListed() {
        // Saving tenant id "3" narrows the list to that unit's single inquiry.
        new IxnotorPreference(app).saveTenantId("3");
        RecyclerView list = openSection(R.id.relative_menu_inquiries, R.id.rv_inquiries, 1);
        assertEquals("ID : WO-2405-0007", text(row(list, 0), R.id.tv_inquiry_id));
    }

    @Test
    public void listsTheTenantsTicketsOpensOneAndAddsOne() {
        RecyclerView list = openSection(R.id.relative_menu_help_desk, R.id.rv_helpdesk, 2);
        View first = row(list, 0);
        // The ticket ID is the label string, a space and the code. Tapping the row passes ticket
        // id "8", and the add icon opens CreateHelpdeskActivity.
        assertEquals(string(R.string.tv_id_helpdesk) + " HD-2405-0008", text(first, R.id.tv_helpdesk_id));
        assertEquals("Lift and escalator", text(first, R.id.tv_helpdesk_title));
        assertEquals("received", text(first, R.id.tv_status));
        click(first.findViewById(R.id.card_helpdesk));
        assertEquals("8", started(main, HelpdeskDetailActivity.class).getStringExtra("inquiryId"));
        click(main.findViewById(R.id.iv_add_helpdesk));
        started(main, CreateHelpdeskActivity.class);
    }
}
