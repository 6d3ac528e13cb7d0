/*
 * The forms sent straight from their page: access card, loading/unloading,
 * renovation and vehicle registration, each with its checks, then the confirmation and the new
 * inquiry as its detail shows it and the stand-in stored it.
 */
package co.ixnotor.inquiry;

import android.app.Dialog;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.InquiryDetailActivity;
import co.ixnotor.stub.backend.BackendStub;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Each test opens its form from the type grid by the grid's shortened title. It checks the form's
 * errors one step at a time, sends the inquiry, and reads it back from the detail screen and from
 * the last inquiry stored.
 */
public class CreateInquiryFormsTest extends CreateInquiryTestBase {

    @Test
    public void accessCardAsksForTheCardNumberOfAReplacement() {
        openFromGrid("Access Car...");
        tap(R.id.btn_submit_inquiry);
        assertEquals(string(R.string.tv_error_please_choose_detail), error(R.id.tv_detail_value).toString());
        tap(R.id.tv_detail_value);
        pick(R.id.rv_detail, "Replace lost card");
        assertEquals(View.GONE, visibility(create, R.id.tv_quantity));
        tap(R.id.btn_submit_inquiry);
        assertEquals(string(R.string.tv_error_please_fill_content), error(R.id.et_card_number).toString());
        type(R.id.et_card_number, "HH-00417");
        type(R.id.et_notes, "Lost at the gym.");
        tap(R.id.btn_submit_inquiry);

        InquiryDetailActivity detail = openSent(false);
        assertEquals("Replace lost card", text(detail, R.id.tv_detail_value));
        assertEquals("HH-00417", text(detail, R.id.tv_card_number_value));
        // The detail screen hides the quantity for this detail too, matching the form.
        assertEquals(View.GONE, visibility(detail, R.id.tv_quantity_value));
        assertEquals("52", sent().get("request_detail_type_id").getAsString());
    }

    @Test
    public void loadingUnloadingSendsThePersonInChargeAndTheItems() {
        openFromGrid("Loading / ...");
        tap(R.id.tv_service_type);
        pick(R.id.rv_service_type, "Moving in");
        tap(R.id.btn_submit_inquiry);
        assertEquals(string(R.string.tv_error_please_fill_content), error(R.id.et_person_in_charge).toString());
        assertNull(error(R.id.et_person_in_charge_id_number));
        type(R.id.et_person_in_charge, "Agus Wirawan");
        type(R.id.et_person_in_charge_id_number, "3171020304050006");
        type(R.id.et_person_in_charge_phone_number, "081298765432");
        tap(R.id.et_date);
        LocalDate day = LocalDate.now().plusDays(3);
        pickDate(day);
        pickTime(8, 0);
        type(R.id.et_notes, "Two movers and a small truck.");
        // The add-item row opens a dialog. Its fields are filled directly, and spinner position 1
        // is chosen as the condition. Submitting the dialog adds one row to rv_item_list, titled
        // with the item name.
        tap(R.id.linear_add_item_list);
        Dialog item = ShadowDialog.getLatestDialog();
        ((TextView) item.findViewById(R.id.et_item_name)).setText("Sofa");
        ((TextView) item.findViewById(R.id.et_quantity)).setText("1");
        ((TextView) item.findViewById(R.id.et_description)).setText("Three seats");
        ((Spinner) item.findViewById(R.id.spinner_condition)).setSelection(1);
        click(item.findViewById(R.id.btn_submit));
        assertEquals("Sofa", text(row(create.findViewById(R.id.rv_item_list), 0), R.id.tv_title));
        tap(R.id.btn_submit_inquiry);

        InquiryDetailActivity detail = openSent(false);
        assertEquals("Loading / Unloading - Moving in", text(detail, R.id.tv_inquiry_name));
        assertEquals("Agus Wirawan", text(detail, R.id.tv_person_in_charge_loading_value));
        // The condition chosen at spinner position 1 shows on the detail as the description
        // followed by the item_list_used text in parentheses.
        assertEquals("Three seats (" + string(R.string.item_list_used) + ")",
                text(row(detail.findViewById(R.id.rv_item_needed), 0), R.id.tv_item_description));
        // An 8 o'clock pick is sent zero-padded as "08:00:00" after the date.
        assertEquals(day + " 08:00:00", sent().get("pref_time").getAsString());
    }

    @Test
    public void renovationAsksForContractorsOfAMajorRenovationAndADateOrder() {
        openFromGrid("Renovation");
        tap(R.id.tv_service_type);
        pick(R.id.rv_service_type, "Major Renovation");
        assertEquals(View.VISIBLE, visibility(create, R.id.layout_contractor_name));
        assertEquals(View.VISIBLE, visibility(create, R.id.layout_person_in_charge));
        type(R.id.et_person_in_charge, "Rudi Hartanto");
        type(R.id.et_person_in_charge_id_number, "3171010101010001");
        type(R.id.et_person_in_charge_phone_number, "081311112222");
        LocalDate start = LocalDate.now().plusDays(10);
        tap(R.id.et_date_start);
        pickDate(start);
        tap(R.id.et_date_finish);
        pickDate(start.minusDays(1));
        tap(R.id.btn_submit_inquiry);
        assertEquals(string(R.string.tv_error_please_fill_content), error(R.id.et_contractor_name).toString());
        type(R.id.et_contractor_name, "Bangun Jaya Works");
        type(R.id.et_contractor_phone, "0215550101");
        type(R.id.et_subcon_name, "Cahaya Electric");
        type(R.id.et_subcon_phone, "0215550202");
        tap(R.id.btn_submit_inquiry);
        assertEquals(string(R.string.title_error_create_inquiry) + " | The finish date must not be before the start date.", awaitMessage());
        // That dialog is closed before the finish date is moved 20 days past the start and the
        // form is sent again.
        closeMessage();

        tap(R.id.et_date_finish);
        pickDate(start.plusDays(20));
        tap(R.id.btn_submit_inquiry);
        openSent(false);
        JsonObject stored = sent();
        // The renovation type is stored in lower snake case, and the person in charge's ID number
        // is stored as pic_id_number. date_finish holds the ISO date, here start plus 20 days.
        assertEquals("major_renovation", stored.get("renovation_type").getAsString());
        assertEquals("Bangun Jaya Works", stored.get("contractor_name").getAsString());
        assertEquals("3171010101010001", stored.get("pic_id_number").getAsString());
        assertEquals(start.plusDays(20).toString(), stored.get("date_finish").getAsString());
    }

    @Test
    public void aRenovationFailingAfterItsScreenIsGoneIsNotShown() {
        openFromGrid("Renovation");
        tap(R.id.tv_service_type);
        pick(R.id.rv_service_type, "Wall Repair");
        type(R.id.et_person_in_charge, "Rudi Hartanto");
        type(R.id.et_person_in_charge_id_number, "3171010101010001");
        type(R.id.et_person_in_charge_phone_number, "081311112222");
        type(R.id.et_date_start, "01-01-2030");
        type(R.id.et_date_finish, "02-01-2030");
        // The tap, the recreate and the stop run while this thread holds the monitor of
        // backend.state. Any backend code synchronizing on that object therefore waits until the
        // original screen is gone and the backend has stopped.
        synchronized (backend.state) {
            tap(R.id.btn_submit_inquiry);
            create.recreate();
            BackendStub.stop();
        }
        // awaitCallsBack must return without any failure reaching the replaced screen. The backend
        // is restarted in finally so later tests find it running even if the wait throws.
        try {
            awaitCallsBack();
        } finally {
            BackendStub.start();
        }
    }

    @Test
    public void vehicleRegistrationChangesTheChosenVehicle() {
        openFromGrid("Vehicle Re...");
        tap(R.id.btn_submit_inquiry);
        assertEquals(string(R.string.tv_error_please_choose_service_type), toast());
        tap(R.id.tv_service_type);
        pick(R.id.rv_service_type, "Car");
        awaitIdle();
        tap(R.id.tv_detail);
        pick(R.id.rv_service_type, "Change of vehicle");
        awaitIdle();
        tap(R.id.btn_submit_inquiry);
        // A missing vehicle is reported as a toast, while the new plate number is reported as an
        // error on its field.
        assertEquals("Please choose your vehicle", toast());
        // Vehicle rows are matched by their title, which is the plate number. The chosen vehicle
        // is sent as customer_vehicle_id "2", with its plate as vehicle_plat_number.
        pick(R.id.rv_vehicle, "B 2468 HHB");
        type(R.id.et_vehicle_model, "Electric crossover");
        type(R.id.et_vehicle_color, "White");
        tap(R.id.btn_submit_inquiry);
        assertEquals(string(R.string.tv_error_please_fill_content), error(R.id.et_vehicle_plat_number).toString());
        type(R.id.et_vehicle_plat_number, "B 8080 HHE");
        tap(R.id.btn_submit_inquiry);

        InquiryDetailActivity detail = openSent(false);
        assertEquals("Vehicle Registration - Change of vehicle", text(detail, R.id.tv_inquiry_name));
        JsonObject stored = sent();
        assertEquals("2", stored.get("customer_vehicle_id").getAsString());
        assertEquals("B 2468 HHB", stored.get("vehicle_plat_number").getAsString());
        assertEquals("B 8080 HHE", stored.get("vehicle_new_plat_number").getAsString());
        // The picked service type "Car" is stored in lower case as vehicle_type.
        assertEquals("car", stored.get("vehicle_type").getAsString());
    }
}
