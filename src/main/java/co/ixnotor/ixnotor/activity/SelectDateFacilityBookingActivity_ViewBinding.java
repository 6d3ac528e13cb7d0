/*
 * Binds the facility date-booking activity's calendar, list, text and button fields to views found
 * under a root view, and attaches click handlers that call the activity's confirm, back and
 * calendar methods. The constructor does all the lookups and keeps the three clickable views.
 * unbind later nulls the activity's fields and removes those listeners. unbind works only once,
 * because clearing target is what marks the bindings as gone.
 */
package co.ixnotor.ixnotor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

import com.shrikanthravi.collapsiblecalendarview.widget.CollapsibleCalendar;

public class SelectDateFacilityBookingActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value here is how a second unbind call
     * is detected.
     */
    private SelectDateFacilityBookingActivity target;

    /**
     * These hold the three clickable views so unbind can remove their listeners, including the two
     * views that have no field on the activity.
     */
    private View view7f0a0074;
    private View view7f0a01a2;
    private View view7f0a01a5;

    public SelectDateFacilityBookingActivity_ViewBinding(SelectDateFacilityBookingActivity target) {
        // Uses the window's decor view as the lookup root, so the activity must already have set
        // its content view before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public SelectDateFacilityBookingActivity_ViewBinding(final SelectDateFacilityBookingActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the field, if the id is missing from the layout or
        // the view has a different type, so binding fails fast instead of leaving a null field.
        target.collapsibleCalendar = Utils.findRequiredViewAsType(source, R.id.collapse_calendar, "field 'collapsibleCalendar'", CollapsibleCalendar.class);
        target.rvSelectDateFacility = Utils.findRequiredViewAsType(source, R.id.rv_select_date_facility, "field 'rvSelectDateFacility'", RecyclerView.class);
        target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
        target.tvMonthSelected = Utils.findRequiredViewAsType(source, R.id.tv_month_selected, "field 'tvMonthSelected'", TextView.class);
        target.tvMinBooking = Utils.findRequiredViewAsType(source, R.id.tv_min_booking, "field 'tvMinBooking'", TextView.class);
        target.tvMaxBooking = Utils.findRequiredViewAsType(source, R.id.tv_max_booking, "field 'tvMaxBooking'", TextView.class);
        target.tvFacilityName = Utils.findRequiredViewAsType(source, R.id.tv_facility_name, "field 'tvFacilityName'", TextView.class);
        target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
        // The confirm button is looked up once as a plain View to attach the listener, then cast
        // to Button for the field.
        view = Utils.findRequiredView(source, R.id.btn_confirm_time_slot, "field 'btnConfirmTimeSlot' and method 'btnConfirmTimeSlotClick'");
        target.btnConfirmTimeSlot = Utils.castView(view, R.id.btn_confirm_time_slot, "field 'btnConfirmTimeSlot'", Button.class);
        view7f0a0074 = view;
        // The debouncing listener ignores a click that comes in before the previous click has
        // finished dispatching, so a fast double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnConfirmTimeSlotClick();
            }
        });
        // The back and calendar icons have click handlers only, with no field on the activity.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'ivBackClick'");
        view7f0a01a2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivBackClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_calendar, "method 'ivCalendarClick'");
        view7f0a01a5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivCalendarClick();
            }
        });
    }

    @Override
    public void unbind() {
        SelectDateFacilityBookingActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.collapsibleCalendar = null;
        target.rvSelectDateFacility = null;
        target.tvMonth = null;
        target.tvMonthSelected = null;
        target.tvMinBooking = null;
        target.tvMaxBooking = null;
        target.tvFacilityName = null;
        target.tvYear = null;
        target.btnConfirmTimeSlot = null;

        // The anonymous listeners hold the final target, so removing them stops the views from
        // keeping the activity reachable.
        view7f0a0074.setOnClickListener(null);
        view7f0a0074 = null;
        view7f0a01a2.setOnClickListener(null);
        view7f0a01a2 = null;
        view7f0a01a5.setOnClickListener(null);
        view7f0a01a5 = null;
    }
}
