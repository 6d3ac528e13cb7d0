/*
 * CreateInquiryActivity: the grid of active inquiry types when no type is chosen,
 * a form chosen beforehand, the unit the inquiry is for, and stepping back.
 */
package co.ixnotor.inquiry;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.CreateInquiryActivity;
import co.ixnotor.ixnotor.activity.MainActivity;
import co.ixnotor.ixnotor.fragment.createinquiry.CreateInquiryFacilityBookingFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class CreateInquiryStartTest extends CreateInquiryTestBase {

    @Test
    public void showsTheActiveTypesAndTheUnitThenStepsBack() {
        create = start(CreateInquiryActivity.class, "formPage", "");
        RecyclerView grid = grid();
        assertEquals("A-0101", text(create, R.id.tv_unit));
        // Every active type of the stand-in, Pest Control (inactive) left out; long names cut.
        assertEquals(12, count(grid));
        assertEquals("Engineerin...", text(row(grid, 0), R.id.tv_title));
        assertEquals("Helpdesk", text(row(grid, 11), R.id.tv_title));

        pick(grid, "Access Car...");
        assertEquals("Access Card", text(create, R.id.tv_category));
        tap(R.id.iv_back);
        assertEquals(12, count(grid()));

        // The helpdesk type opens the helpdesk section.
        pick(grid(), "Helpdesk");
        assertEquals("23", started(create, MainActivity.class).getStringExtra("startMain"));

        // Type grid, sub-categories, form: system back from the third step closes the screen.
        pick(grid(), "Engineerin...");
        pick(R.id.rv_sub_category, "Plumbing");
        assertEquals("Plumbing", text(create, R.id.tv_sub_category));
        create.onBackPressed();
        assertTrue(create.isFinishing());
    }

    @Test
    public void opensAChosenFormForTheChosenUnit() {
        new IxnotorPreference(app).saveUnitSelected("B-0203");
        open("9", "Facility Booking");
        assertEquals("B-0203", text(create, R.id.tv_unit));
        assertTrue(create.getSupportFragmentManager().findFragmentById(R.id.frame_layout_create_inquiry)
                instanceof CreateInquiryFacilityBookingFragment);
        assertEquals("Facility Booking", text(create, R.id.tv_category));
        tap(R.id.iv_back);
        assertTrue(create.isFinishing());
    }

    @Test
    public void aRefusedTypeListIsExplained() {
        new IxnotorPreference(app).saveTenantId("2");
        create = start(CreateInquiryActivity.class, "formPage", "");
        assertEquals(string(R.string.title_error_add_inquiry) + " | Unit not found.", awaitMessage());
        assertNull(create.findViewById(R.id.rv_create_inquiry));
    }
}
