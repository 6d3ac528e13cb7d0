/*
 * The priced inquiries: housekeeping from its price list, a facility booking with
 * its half-hour slots chosen in SelectDateFacilityBookingActivity, and a daily-needs basket; each
 * reviewed on the billing confirmation, sent, and payable from its detail. Also the slots of a day
 * with a booking at odd minutes and the facility's operating days.
 */
package co.ixnotor.inquiry;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.InquiryDetailActivity;
import co.ixnotor.ixnotor.activity.SelectDateFacilityBookingActivity;

import com.google.gson.JsonObject;
import com.shrikanthravi.collapsiblecalendarview.widget.CollapsibleCalendar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Walks each priced inquiry through the form held by the base class in create: choose the service,
 * facility or items, submit once to reach the billing confirmation, submit again to send, then
 * open the sent detail and read what the backend stored through sent() or stored(). Facility slots
 * are checked on SelectDateFacilityBookingActivity, kept in select by openSlots or by a direct
 * start; chooseDay and find drive its calendar by the text shown, and status lays the slot list
 * out again before reading a row. Stored bookings are edited before a screen opens so that chosen
 * slots show as booked.
 */
public class CreateInquiryBillingTest extends CreateInquiryTestBase {
    /**
     * Set by openSlots or by a direct start; chooseDay and status read it, so one of those starts
     * must run first.
     */
    private SelectDateFacilityBookingActivity select;

    @Test
    public void housekeepingIsChosenFromItsPriceListBilledAndSent() {
        open("4", "Housekeeping");
        tap(R.id.btn_submit_inquiry);
        // Submitting before a service type is chosen only shows this toast.
        assertEquals(string(R.string.tv_error_please_choose_service_type), toast());
        tap(R.id.tv_service_type);
        // The fetched prices without the unit cleaning (detail type 14), then the stored
        // cleaning prices of the unit.
        RecyclerView prices = create.findViewById(R.id.rv_service_type);
        assertEquals("Deep cleaning, 2 hours", text(row(prices, 0), R.id.tv_title));
        assertEquals("Unit cleaning", text(row(prices, 3), R.id.tv_title));
        pick(prices, "Regular cleaning");
        // The chosen rate is shown in rupiah with dot thousands, for example "Rp 80.000".
        assertEquals("Rate Rp 80.000 per visit", text(create, R.id.tv_price_service));
        LocalDate day = LocalDate.now().plusDays(1);
        tap(R.id.et_preferred_date);
        pickDate(day);
        // Tomorrow at 14:00 is stored in pref_time as the ISO date plus " 14:00:00", which the
        // last assertion rebuilds from day.
        pickTime(14, 0);
        type(R.id.et_notes, "Please bring a ladder.");
        // The first submit opens the billing confirmation; the submit on it sends the inquiry.
        tap(R.id.btn_submit_inquiry);

        assertEquals("Rp 80.000", text(create, R.id.tv_total));
        assertEquals("Regular cleaning", text(row(create.findViewById(R.id.rv_billing_detail), 0), R.id.tv_name));
        tap(R.id.btn_submit_inquiry);
        InquiryDetailActivity detail = openSent(true);
        assertEquals("Housekeeping - Regular cleaning", text(detail, R.id.tv_inquiry_name));
        assertEquals("Rp 80.000", text(detail, R.id.tv_total));
        assertEquals(View.VISIBLE, visibility(detail, R.id.btn_pay));
        JsonObject stored = sent();
        // The stored request carries the id of the chosen price row.
        assertEquals("403", stored.get("hk_request_price_id").getAsString());
        assertEquals(day + " 14:00:00", stored.get("pref_time").getAsString());
    }

    @Test
    public void housekeepingListsEachServiceOnceWithTheUnitTypesCleaningPrice() {
        // Each pair is a unit type and the unit-cleaning rate expected for it; with type "2" then
        // type "1" fetched before the form opens, the list must still have four rows with unit
        // cleaning once, showing Rp 120.000 and then Rp 90.000.
        for (String[] unitType : new String[][] {{"2", "Rate Rp 120.000 per visit"}, {"1", "Rate Rp 90.000 per visit"}}) {
            new IxnotorFunction(app).getDataCleaningUnit("4", unitType[0]);
            awaitCallsBack();
            open("4", "Housekeeping");
            tap(R.id.tv_service_type);
            RecyclerView prices = create.findViewById(R.id.rv_service_type);
            assertEquals(4, count(prices));
            pick(prices, "Unit cleaning");
            assertEquals(unitType[1], text(create, R.id.tv_price_service));
        }
    }

    @Test
    public void facilityBookingTakesFreeSlotsIsBilledAndThenShowsBooked() {
        LocalDate day = LocalDate.now().plusDays(2);
        // Inquiry 21's booking is moved to the chosen day, which makes slot row 20 show as booked.
        stored("21").getAsJsonObject("facility_booking").addProperty("event_date", day.toString());
        open("9", "Facility Booking");
        tap(R.id.et_date);
        // Choosing a date before a facility only shows this toast.
        assertEquals(string(R.string.toast_error_please_choose_facility), toast());
        tap(R.id.tv_facility);
        pick(R.id.rv_facility, "Function Room");
        assertEquals("Rate Rp 250.000 / hour", text(create, R.id.tv_price_facility));

        Intent dates = openSlots(day);
        RecyclerView slots = select.findViewById(R.id.rv_select_date_facility);
        assertEquals(28, count(slots));
        assertEquals(string(R.string.tv_slot_booked), status(slots, 20));
        // One slot alone leaves confirm disabled; adding the next row selects it, and rows 4 and 5
        // together return 10:00 to 11:00.
        click(row(slots, 4));
        assertFalse(select.findViewById(R.id.btn_confirm_time_slot).isEnabled());
        click(row(slots, 5));
        assertEquals(string(R.string.tv_slot_selected), status(slots, 5));
        click(select.findViewById(R.id.btn_confirm_time_slot));
        // Result code 15 is handed back to the form, which shows the date as dd-MM-yyyy and the
        // time as a range.
        assertEquals(15, shadowOf(select).getResultCode());
        Intent result = shadowOf(select).getResultIntent();
        assertEquals("10:00", result.getStringExtra("startTime"));
        assertEquals("11:00", result.getStringExtra("endTime"));
        shadowOf(create).receiveResult(dates, 15, result);
        assertEquals(day.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")), text(create, R.id.et_date));
        assertEquals("10:00 - 11:00", text(create, R.id.et_time));

        tap(R.id.btn_submit_inquiry);
        // The event name is checked first, as a field error, then the terms checkbox, as a toast;
        // ticking the box opens a dialog whose submit button accepts the terms.
        assertEquals(string(R.string.toast_error_please_fill_event_name), error(R.id.et_event_name).toString());
        type(R.id.et_event_name, "Book club");
        tap(R.id.btn_submit_inquiry);
        assertEquals(string(R.string.tv_error_please_checked_term_condition), toast());
        tap(R.id.cb_term_condition);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit));
        tap(R.id.linear_add_item_needed);
        // A needed item, 12 pcs of folding chairs, is added through its dialog.
        Dialog item = ShadowDialog.getLatestDialog();
        ((TextView) item.findViewById(R.id.et_item_name)).setText("Folding chairs");
        ((TextView) item.findViewById(R.id.et_quantity)).setText("12");
        ((TextView) item.findViewById(R.id.et_unit)).setText("pcs");
        click(item.findViewById(R.id.btn_submit));
        tap(R.id.btn_submit_inquiry);

        assertEquals(2, count(create.findViewById(R.id.rv_billing_detail)));
        // One hour at Rp 250.000 / hour gives the Rp 250.000 total, so the added item makes a
        // second billing row without changing the sum.
        assertEquals("Rp 250.000", text(create, R.id.tv_total));
        tap(R.id.btn_submit_inquiry);
        InquiryDetailActivity detail = openSent(true);
        assertEquals("Book club", text(detail, R.id.tv_name_event_value));
        // The detail shows the booked times with seconds.
        assertEquals("10:00:00 - 11:00:00", text(detail, R.id.tv_time_event_value));
        assertEquals(View.VISIBLE, visibility(detail, R.id.btn_pay));

        // Another resident now finds those slots booked.
        openSlots(day);
        RecyclerView again = select.findViewById(R.id.rv_select_date_facility);
        assertEquals(string(R.string.tv_slot_booked), status(again, 5));
        assertEquals(string(R.string.tv_slot_available), status(again, 6));
    }

    @Test
    public void todaysSlotsShowBookingsAtOddMinutesRoundedToHalfHours() {
        // Today's English weekday name is passed as dayActive, making today the facility's one
        // operating day.
        String today = LocalDate.now().getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH);
        // Inquiry 22's booking is moved to today, and inquiry 21's booking is moved to facility 2
        // today from 13:35 to 14:30.
        stored("22").getAsJsonObject("facility_booking").addProperty("event_date", LocalDate.now().toString());
        JsonObject oneSlot = stored("21").getAsJsonObject("facility_booking");
        oneSlot.addProperty("facility_id", "2");
        oneSlot.addProperty("event_date", LocalDate.now().toString());
        oneSlot.addProperty("start_time", "13:35:00");
        oneSlot.addProperty("end_time", "14:30:00");
        Intent intent = new Intent(app, SelectDateFacilityBookingActivity.class);
        // Key and value pairs put on the intent by the loop; hours 06:00 to 21:00 give 15 hours of
        // half-hour slots, 30 rows, where row n starts at 06:00 plus 30n minutes, so row 8 is
        // 10:00, row 12 is 12:00 and row 16 is 14:00.
        String[] extras = {"inquiryType", "9", "facilityName", "Tennis Court", "facilityId", "2", "minDayBooking", "0",
                "maxDayBooking", "14", "minTimeSlot", "1", "maxTimeSlot", "2", "operationalHourMin", "06:00",
                "operationalHourMax", "21:00", "dayActive", today};
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        select = start(SelectDateFacilityBookingActivity.class, intent);
        RecyclerView slots = select.findViewById(R.id.rv_select_date_facility);
        await("today's slots", () -> count(slots) == 30);
        // Booked 09:45 to 11:40: from 10:00 (not "010:00") up to 12:00.
        assertEquals(string(R.string.tv_slot_available), status(slots, 7));
        assertEquals(string(R.string.tv_slot_booked), status(slots, 8));
        assertEquals(string(R.string.tv_slot_booked), status(slots, 11));
        assertEquals(string(R.string.tv_slot_available), status(slots, 12));
        // Booked 13:35 to 14:30: the one slot from 14:00, and no later one.
        assertEquals(string(R.string.tv_slot_available), status(slots, 15));
        assertEquals(string(R.string.tv_slot_booked), status(slots, 16));
        assertEquals(string(R.string.tv_slot_available), status(slots, 17));
        assertEquals(string(R.string.tv_slot_available), status(slots, 29));

        // Tomorrow is not in dayActive, so choosing it shows the excluded-day toast and hides the
        // slot list.
        chooseDay(LocalDate.now().plusDays(1));
        assertEquals(string(R.string.toast_exluding_operational_day), toast());
        assertEquals(View.GONE, slots.getVisibility());
    }

    @Test
    public void dailyNeedsBasketIsEditedOnTheBillThenSent() {
        open("12", "Daily Needs");
        RecyclerView items = create.findViewById(R.id.rv_daily_need);
        await("the items", () -> count(items) == 3);
        // Going on with no item chosen only shows this toast.
        tap(R.id.btn_next);
        assertEquals(string(R.string.tv_error_please_choose_item), toast());
        // Two of the first item and one of the second give two billing rows totalling Rp 254.000.
        click(row(items, 0).findViewById(R.id.tv_plus));
        click(row(items, 0).findViewById(R.id.tv_plus));
        click(row(items, 1).findViewById(R.id.tv_plus));
        tap(R.id.btn_next);
        assertEquals(2, count(create.findViewById(R.id.rv_billing_detail)));
        assertEquals("Rp 254.000", text(create, R.id.tv_total));

        // Editing reopens the basket with its quantities kept; removing the second item leaves two
        // of the first at Rp 44.000, so the removed item had cost Rp 210.000.
        tap(R.id.tv_edit_item);
        RecyclerView basket = create.findViewById(R.id.rv_daily_need);
        await("the basket", () -> count(basket) == 3);
        assertEquals("2", text(row(basket, 0), R.id.tv_qty));
        click(row(basket, 1).findViewById(R.id.tv_minus));
        tap(R.id.btn_next);
        assertEquals("Rp 44.000", text(create, R.id.tv_total));
        type(R.id.et_notes, "Leave it at the door.");
        tap(R.id.btn_submit_inquiry);

        InquiryDetailActivity detail = openSent(true);
        assertEquals("Rp 44.000", text(detail, R.id.tv_total));
        JsonObject stored = sent();
        assertEquals("Leave it at the door.", stored.get("description").getAsString());
        // Only the first item is stored, with quantity 2, and the note is stored as the
        // description.
        assertEquals("2", stored.getAsJsonArray("items").get(0).getAsJsonObject().get("qty").getAsString());
        assertEquals(1, stored.getAsJsonArray("items").size());
    }

    /** From the booking form, opens the date picker and chooses the day; returns its intent. */
    private Intent openSlots(LocalDate day) {
        // After a booking is sent the form has finished, so a new form is opened with the same
        // facility before the date field is tapped.
        if (create.isFinishing()) {
            open("9", "Facility Booking");
            tap(R.id.tv_facility);
            pick(R.id.rv_facility, "Function Room");
        }
        tap(R.id.et_date);
        Intent intent = started(create, SelectDateFacilityBookingActivity.class);
        // The form passes minDayBooking "1" to the date screen.
        assertEquals("1", intent.getStringExtra("minDayBooking"));
        select = start(SelectDateFacilityBookingActivity.class, intent);
        chooseDay(day);
        RecyclerView slots = select.findViewById(R.id.rv_select_date_facility);
        await("the day's slots", () -> count(slots) > 0);
        return intent;
    }

    /** Taps the day in the calendar, a month further when it falls in the next month. */
    private void chooseDay(LocalDate day) {
        CollapsibleCalendar calendar = select.findViewById(R.id.collapse_calendar);
        // The calendar is expanded first so its day cells can be found and tapped.
        if (!calendar.getExpanded()) {
            click(select.findViewById(R.id.iv_calendar));
        }
        // getMonth is zero-based, hence the minus one; a single tap on "›" covers a day in the
        // following month, which is enough here because the tests choose days at most two days
        // ahead.
        if (calendar.getMonth() != day.getMonthValue() - 1) {
            click(find(calendar, "›"));
        }
        // The first cell whose text equals the day number is tapped.
        click(find(calendar, String.valueOf(day.getDayOfMonth())));
    }

    /**
     * Searches depth-first in child order and returns the first TextView whose text equals the
     * given string, or null if none matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Measures the list 720 pixels wide and at most 10000 tall so it is laid out again before the
     * row at position is read through tv_status.
     */
    private static String status(RecyclerView slots, int position) {
        // A tap rebinds the rows; lay the list out again to read what it shows now.
        slots.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
        slots.layout(0, 0, slots.getMeasuredWidth(), slots.getMeasuredHeight());
        return text(row(slots, position), R.id.tv_status);
    }
}
