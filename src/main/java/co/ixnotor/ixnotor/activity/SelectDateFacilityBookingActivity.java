/*
 * Lets the user pick a day on a collapsible calendar and then a run of half-hour slots for one
 * facility, returning the choice to the caller with result code 15. onCreate reads the facility
 * limits from intent extras and, if today qualifies, loads today's bookings. Otherwise it opens
 * the calendar, and picking an active weekday triggers the same load. setFacilityListBookingApi
 * fetches booked ranges into a shared list and hands off to setListAdapter, which builds the slots
 * from opening time, marks booked ones and attaches a fresh adapter. setData receives the selected
 * slots, derives start and end times and gates the confirm button.
 */
package co.ixnotor.ixnotor.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.adapter.TimeBookingListAdapter;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.base.util.LocaleHelper;
import co.ixnotor.cloud.response.facilitylistbooked.DataFacilityListBookedResponse;
import co.ixnotor.cloud.response.facilitylistbooked.FacilityListBookedResponse;
import co.ixnotor.local.SelectedTimeBookingModel;

import com.shrikanthravi.collapsiblecalendarview.data.Day;
import com.shrikanthravi.collapsiblecalendarview.widget.CollapsibleCalendar;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectDateFacilityBookingActivity extends IxnotorActivity {

    @BindView(R.id.rv_select_date_facility)
    RecyclerView rvSelectDateFacility;
    @BindView(R.id.tv_month_selected)
    TextView tvMonthSelected;
    @BindView(R.id.btn_confirm_time_slot)
    Button btnConfirmTimeSlot;
    @BindView(R.id.collapse_calendar)
    CollapsibleCalendar collapsibleCalendar;
    @BindView(R.id.tv_facility_name)
    TextView tvFacilityName;
    @BindView(R.id.tv_min_booking)
    TextView tvMinBooking;
    @BindView(R.id.tv_max_booking)
    TextView tvMaxBooking;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_year)
    TextView tvYear;

    /**
     * Built in onCreate from this activity; used for the bearer token and the saved language code.
     */
    private IxnotorPreference ixnotorPreference;
    private IxnotorFunction ixnotorFunction;

    /**
     * Each of these strings comes straight from an intent extra of the same name in onCreate;
     * numeric ones are parsed later with Integer.valueOf or parseInt, which throw on non-numeric
     * text.
     */
    String inquiryType = "";
    private String facilityName = "";
    private String facilityId = "";
    String minDayBooking = "";
    String maxDayBooking = "";
    private String minTimeSlot = "";
    private String maxTimeSlot = "";
    private String operationalHourMin = "";
    String operationalHourMax = "";
    /**
     * Date string sent to the booked-list API when a calendar day is picked.
     */
    private String dateSelected = "";
    /**
     * Selected day as yyyy-MM-dd; setListAdapter prefixes it to the opening time to build the
     * first slot.
     */
    private String dateSelectedSet = "";
    /**
     * Active weekdays as one string; a day qualifies when this text contains its English weekday
     * name, ignoring case.
     */
    private String dayActive = "";
    private String daySelected = "";
    /**
     * Number of half-hour slots between opening and closing hour, kept as text and parsed each
     * time the list is rebuilt.
     */
    private String sizeTime;

    /**
     * Booked ranges for the current day, replaced on each successful API response.
     */
    private List<DataFacilityListBookedResponse> dataFacilityListBookedResponseList = new ArrayList<>();
    private List<SelectedTimeBookingModel> listTimeBooking = new ArrayList<>();
    /**
     * Slots the user currently has selected, sorted by id in setData and cleared whenever the list
     * is rebuilt or the screen is left.
     */
    private List<SelectedTimeBookingModel> listTimeBookingTemp = new ArrayList<>();
    SimpleDateFormat dateFormatSelected = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat dateFormatSelectedHit = new SimpleDateFormat("dd-MM-yyyy");
    SimpleDateFormat dayFormatSelected = new SimpleDateFormat("dd");
    SimpleDateFormat dateFormatFullTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * English day names so the weekday match against dayActive does not depend on the app locale
     * set in onCreate.
     */
    SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE", Locale.ENGLISH);
    /**
     * Selected day at opening time, set in setListAdapter and read again by setData and the
     * confirm handler.
     */
    private Date date;
    String _startDate;
    String _endDate;
    private String _startTime;
    private String _endTime;
    /**
     * calendar1 tracks each slot's start and calendar2 its end; both start from the same instant,
     * and calendar2 runs 30 minutes ahead after the first slot.
     */
    private Calendar calendar1;
    private Calendar calendar2;
    GregorianCalendar calendar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        IxnotorFunction.setFullScreen(SelectDateFacilityBookingActivity.this);
        setContentView(R.layout.activity_select_date_facility_booking);
        ButterKnife.bind(SelectDateFacilityBookingActivity.this);
        ixnotorPreference = new IxnotorPreference(SelectDateFacilityBookingActivity.this);
        ixnotorFunction = new IxnotorFunction(SelectDateFacilityBookingActivity.this);
        LocaleHelper.setLocale(SelectDateFacilityBookingActivity.this, ixnotorPreference.getSetIsoLanguage());
        IxnotorFunction.setAppLocale(SelectDateFacilityBookingActivity.this, ixnotorPreference.getSetIsoLanguage());
        inquiryType = getIntent().getStringExtra("inquiryType");
        facilityName = getIntent().getStringExtra("facilityName");
        facilityId = getIntent().getStringExtra("facilityId");
        minDayBooking = getIntent().getStringExtra("minDayBooking");
        maxDayBooking = getIntent().getStringExtra("maxDayBooking");
        minTimeSlot = getIntent().getStringExtra("minTimeSlot");
        maxTimeSlot = getIntent().getStringExtra("maxTimeSlot");
        operationalHourMin = getIntent().getStringExtra("operationalHourMin");
        operationalHourMax = getIntent().getStringExtra("operationalHourMax");
        dayActive = getIntent().getStringExtra("dayActive");

        tvFacilityName.setText(facilityName);
        tvMinBooking.setText(getString(R.string.tv_min_booking) + " " + minTimeSlot + " " + getString(R.string.tv_hours));
        tvMaxBooking.setText(getString(R.string.tv_max_booking) + " " + maxTimeSlot + " " + getString(R.string.tv_hours));

        // Only the first two characters, the hours, are used, so minutes of opening and closing
        // are ignored; for example 08:00 to 17:00 gives 9 hours and sizeTime "18".
        int i = (Integer.valueOf(operationalHourMax.substring(0, 2)) - Integer.valueOf(operationalHourMin.substring(0, 2)));
        sizeTime = String.valueOf(i * 2);

        try {
            String _currentDate = dateFormatSelectedHit.format(Calendar.getInstance().getTime());

            daySelected = dayFormatSelected.format(Calendar.getInstance().getTime());

            // Parsing the formatted dd-MM-yyyy text back yields today at midnight, which only
            // feeds the weekday lookup.
            Date _dates = dateFormatSelectedHit.parse(_currentDate);
            dateSelectedSet = dateFormatSelected.format(Calendar.getInstance().getTime());

            String dayOfTheWeek = dayFormat.format(_dates);
            // Today's day of month plus the minimum advance days; for example day 12 with
            // minDayBooking "2" gives 14.
            int lastBooking = Integer.parseInt(daySelected) + Integer.parseInt(minDayBooking);

            System.out.println("----- DAY MIN : " + minDayBooking);
            System.out.println("----- DAY SELECTED : " + daySelected);
            System.out.println("----- DAY SELECTED FINAL : " + lastBooking);

            if (dayActive.toLowerCase().contains(dayOfTheWeek.toLowerCase())) {
                // daySelected and lastBooking share the same day number, so this holds only when
                // minDayBooking is zero or negative; otherwise the slot list is hidden and the
                // calendar opens for another choice.
                if (Integer.valueOf(daySelected) >= lastBooking) {
                    rvSelectDateFacility.setVisibility(View.VISIBLE);
                    // Today's date goes to the API in dd-MM-yyyy form.
                    setFacilityListBookingApi(_currentDate, facilityId);
                } else {
                    rvSelectDateFacility.setVisibility(View.GONE);
                    collapsibleCalendar.expand(400);
                }
            } else {
                Toast.makeText(SelectDateFacilityBookingActivity.this, getString(R.string.toast_exluding_operational_day), Toast.LENGTH_SHORT).show();
                rvSelectDateFacility.setVisibility(View.GONE);
                collapsibleCalendar.expand(400);
            }
        } catch (ParseException e) {
            IxnotorLog.printStackTrace(e);
        }

        // Confirm stays disabled until setData sees enough selected slots.
        btnConfirmTimeSlot.setEnabled(false);
        btnConfirmTimeSlot.setBackgroundResource(R.drawable.btn_design_disable);

        listTimeBookingTemp.clear();

        collapsibleCalendar.setExpandIconVisible(false);

        calendar = new GregorianCalendar();
        // Marks today as the selected day, using the calendar's zero-based month.
        collapsibleCalendar.setSelectedDay(new Day(calendar.get(GregorianCalendar.YEAR),
                calendar.get(GregorianCalendar.MONTH),
                calendar.get(GregorianCalendar.DATE)));

        // Both booking-day limits are handed to the calendar as integers; a non-numeric extra
        // makes this throw.
        collapsibleCalendar.setParams(new CollapsibleCalendar.Params(Integer.valueOf(minDayBooking), Integer.valueOf(maxDayBooking)));
        // tvMonth shows the month after the one on display, while tvMonthSelected shows the
        // displayed month and year.
        tvMonth.setText(getNextMonth(collapsibleCalendar.getMonth()));
        tvYear.setText(String.valueOf(collapsibleCalendar.getYear()));
        tvMonthSelected.setText(getMonth(collapsibleCalendar.getMonth()) + " " + collapsibleCalendar.getYear());
        // Starts collapsed; the today check above may already have asked it to expand.
        collapsibleCalendar.collapse(400);

        collapsibleCalendar.setCalendarListener(new CollapsibleCalendar.CalendarListener() {
            @Override
            public void onDaySelect() {
                Day day = collapsibleCalendar.getSelectedDay();
                // Adds 1 to the zero-based month and uses no zero padding, giving text such as
                // year-3-5; SimpleDateFormat's numeric parsing still accepts the single digits.
                String selectionDate = day.getYear() + "-" + (day.getMonth() + 1) + "-" + day.getDay();
                System.out.println("Date Selected  : " + selectionDate);

                try {
                    Date _dates = dateFormatSelected.parse(selectionDate);
                    dateSelected = IxnotorFunction.changeUnDefaultFormatDate(selectionDate);
                    dateSelectedSet = dateFormatSelected.format(_dates);

                    String dayOfTheWeek = dayFormat.format(_dates);
                    System.out.println("DAY STRING : " + dayOfTheWeek.toLowerCase());
                    System.out.println("DAY STRING : " + dayActive.toLowerCase());
                    System.out.println("DAY NUMBER : " + day.getDay());

                    // Days off the active list show a toast, hide the slots and keep the calendar
                    // open instead of calling the API.
                    if (dayActive.toLowerCase().contains(dayOfTheWeek.toLowerCase())) {
                        rvSelectDateFacility.setVisibility(View.VISIBLE);
                        setFacilityListBookingApi(dateSelected, facilityId);
                    } else {
                        Toast.makeText(SelectDateFacilityBookingActivity.this, getString(R.string.toast_exluding_operational_day), Toast.LENGTH_SHORT).show();
                        rvSelectDateFacility.setVisibility(View.GONE);
                        collapsibleCalendar.expand(400);
                    }
                } catch (ParseException e) {
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onItemClick(View view) {

            }

            @Override
            public void onDataUpdate() {
            }

            // Keeps the three month and year labels in step with the page the calendar now shows.
            @Override
            public void onMonthChange() {
                tvYear.setText(String.valueOf(collapsibleCalendar.getYear()));
                tvMonthSelected.setText(getMonth(collapsibleCalendar.getMonth()) + " " + collapsibleCalendar.getYear());
                tvMonth.setText(getNextMonth(collapsibleCalendar.getMonth()));
            }

            @Override
            public void onWeekChange(int i) {
            }

            @Override
            public void onDayChanged() {
            }

            @Override
            public void onClickListener() {
            }
        });

        rvSelectDateFacility.setLayoutManager(new LinearLayoutManager(SelectDateFacilityBookingActivity.this));
        rvSelectDateFacility.addItemDecoration(new DividerItemDecoration(SelectDateFacilityBookingActivity.this, DividerItemDecoration.VERTICAL));
    }

    /**
     * Shows a non-cancelable progress dialog that both callbacks dismiss, then asks the server for
     * the facility's booked ranges on the given date using the stored bearer token.
     */
    private void setFacilityListBookingApi(String dateSelected, String facilityId) {
        final ProgressDialog progressDialog = new ProgressDialog(SelectDateFacilityBookingActivity.this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.tv_please_wait));
        progressDialog.show();
        getApiIxnotor().facilityListBookedApi("Bearer " + ixnotorPreference.getToken(), "application/json", dateSelected, facilityId).enqueue(new Callback<FacilityListBookedResponse>() {
            @Override
            public void onResponse(Call<FacilityListBookedResponse> call, Response<FacilityListBookedResponse> response) {
                progressDialog.dismiss();
                try {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            // Empty or not, the booked list is replaced and the slots rebuilt, so
                            // stale bookings from an earlier day never linger.
                            if (response.body().getDataFacilityListBookedResponseList().size() > 0) {
                                dataFacilityListBookedResponseList.clear();
                                dataFacilityListBookedResponseList.addAll(response.body().getDataFacilityListBookedResponseList());
                                setListAdapter(operationalHourMin, Integer.valueOf(sizeTime));
                            } else {
                                dataFacilityListBookedResponseList.clear();
                                setListAdapter(operationalHourMin, Integer.valueOf(sizeTime));
                            }
                        } else {
                            // The server answered but flagged failure; its own message is shown.
                            ixnotorFunction.showMessage(SelectDateFacilityBookingActivity.this, getString(R.string.title_error_facility_list_booking), response.body().getMessage());
                        }
                    } else {
                        ixnotorFunction.errorFailed(getString(R.string.title_error_facility_list_booking), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<FacilityListBookedResponse> call, Throwable e) {
                progressDialog.dismiss();
                IxnotorLog.printStackTrace(e);
                ixnotorFunction.showMessage(SelectDateFacilityBookingActivity.this, getString(R.string.title_error_facility_list_booking), getString(R.string.null_server));
            }
        });
    }

    /**
     * Rebuilds every slot for the selected day, marks the booked ones and attaches a new adapter;
     * i is the slot count, normally sizeTime.
     */
    private void setListAdapter(String _operationalHourMin, final int i) {
        listTimeBooking.clear();
        try {
            // Needs dateSelectedSet as yyyy-MM-dd and _operationalHourMin as HH:mm; if parsing
            // fails, date and both calendars keep whatever they held before.
            date = dateFormatFullTime.parse(dateSelectedSet + " " + _operationalHourMin + ":00");
            calendar1 = IxnotorFunction.toCalendar(date);
            calendar2 = IxnotorFunction.toCalendar(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            for (int index = 0; index < i; index++) {
                SelectedTimeBookingModel model = new SelectedTimeBookingModel();
                // Ids start at 1 and follow time order, which setData relies on when it sorts the
                // selection.
                model.setId(index + 1);
                model.setIndex(index);
                model.setBooking(false);
                model.setSelected(false);

                // From the second slot on, both calendars step 30 minutes, so each slot starts
                // where the previous ended; with opening 08:00 this gives 08:00-08:30, then
                // 08:30-09:00.
                if (index > 0) {
                    calendar1.add(Calendar.MINUTE, 30);
                    model.setStartDate(IxnotorFunction.convertDate(dateFormatFullTime.format(calendar1.getTime()), "HH:mm", "yyyy-MM-dd HH:mm:ss"));
                    calendar2.add(Calendar.MINUTE, 30);
                    model.setEndDate(IxnotorFunction.convertDate(dateFormatFullTime.format(calendar2.getTime()), "HH:mm", "yyyy-MM-dd HH:mm:ss"));
                } else {
                    // The first slot starts at date itself, and only the end calendar moves ahead.
                    calendar2.add(Calendar.MINUTE, 30);
                    model.setStartDate(IxnotorFunction.convertDate(dateFormatFullTime.format(date), "HH:mm", "yyyy-MM-dd HH:mm:ss"));
                    model.setEndDate(IxnotorFunction.convertDate(dateFormatFullTime.format(calendar2.getTime()), "HH:mm", "yyyy-MM-dd HH:mm:ss"));

                }
                // Every slot carries the same day, formatted as yyyy-MM-dd.
                model.setDate(IxnotorFunction.convertDate(dateFormatFullTime.format(date), "yyyy-MM-dd", "yyyy-MM-dd HH:mm:ss"));
                listTimeBooking.add(model);
            }
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
            // A failure while building leaves the previous adapter in place.
            return;
        }

        try {
            // Set while inside a booked range, so following slots are marked booked too
            boolean newDateStart = false;
            // Every slot is checked against every booking, and newDateStart carries over from slot
            // to slot so ranges longer than one slot stay marked.
            for (SelectedTimeBookingModel t : listTimeBooking) {
                for (DataFacilityListBookedResponse items : dataFacilityListBookedResponseList) {
                    try {
                        if (items.getStartTime() != null || items.getEndTime() != null) {
                            String startDate = items.getStartTime();
                            String endDate = items.getEndTime();

                            // Booking times are read as HH:mm, with hours at positions 0-1 and
                            // minutes at 3-4.
                            int hourDateStart = Integer.valueOf(startDate.substring(0, 2));
                            int minuteDateStart = Integer.valueOf(startDate.substring(3, 5));
                            int hourDateEnd = Integer.valueOf(endDate.substring(0, 2));
                            int minuteDateEnd = Integer.valueOf(endDate.substring(3, 5));

                            // Minutes under 30 round down to the hour: 08:15 becomes 08:05 after
                            // the tens-digit step and 08:00 after the last character is set to 0.
                            if (minuteDateStart < 30) {
                                if (startDate.charAt(3) != '3' && startDate.charAt(3) != '0')
                                    startDate = startDate.substring(0, 3) + "0" + startDate.substring(4);
                                if (startDate.charAt(startDate.length() - 1) != '3' || startDate.charAt(startDate.length() - 1) != '0')
                                    startDate = startDate.substring(0, startDate.length() - 1) + "0";
                            } else if (minuteDateStart > 30) {
                                if (startDate.charAt(3) != '3' && startDate.charAt(3) != '0')
                                    startDate = startDate.substring(0, 3) + "0" + startDate.substring(4);
                                if (startDate.charAt(startDate.length() - 1) != '3' || startDate.charAt(startDate.length() - 1) != '0')
                                    startDate = startDate.substring(0, startDate.length() - 1) + "0";
                                startDate = String.format(Locale.ENGLISH, "%02d:00", hourDateStart + 1) + startDate.substring(5);
                            }

                            // End times get the same rounding as start times, so a booking always
                            // aligns with slot boundaries.
                            if (minuteDateEnd < 30) {
                                if (endDate.charAt(3) != '3' && endDate.charAt(3) != '0')
                                    endDate = endDate.substring(0, 3) + "0" + endDate.substring(4);
                                if (endDate.charAt(endDate.length() - 1) != '3' || endDate.charAt(endDate.length() - 1) != '0')
                                    endDate = endDate.substring(0, endDate.length() - 1) + "0";
                            } else if (minuteDateEnd > 30) {
                                if (endDate.charAt(3) != '3' && endDate.charAt(3) != '0')
                                    endDate = endDate.substring(0, 3) + "0" + endDate.substring(4);
                                if (endDate.charAt(endDate.length() - 1) != '3' || endDate.charAt(endDate.length() - 1) != '0')
                                    endDate = endDate.substring(0, endDate.length() - 1) + "0";
                                endDate = String.format(Locale.ENGLISH, "%02d:00", hourDateEnd + 1) + endDate.substring(5);
                            }

                            if (newDateStart)
                                t.setBooking(true);

                            // Trace for booking 08:00-09:00: the 08:00 slot matches and sets the
                            // flag since 09:00 differs from 08:30; the 08:30 slot is booked by the
                            // flag and its end 09:00 clears it.
                            if (startDate.equals(t.getStartDate())) {
                                t.setBooking(true);
                                newDateStart = !endDate.equals(t.getEndDate());
                                break;
                            } else if (endDate.equals(t.getEndDate()))
                                newDateStart = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // A new slot list invalidates any earlier selection, so it is cleared and confirm is
            // disabled again.
            listTimeBookingTemp.clear();
            btnConfirmTimeSlot.setEnabled(false);
            btnConfirmTimeSlot.setBackgroundResource(R.drawable.btn_design_disable);
            TimeBookingListAdapter timeBookingListAdapter = new TimeBookingListAdapter(SelectDateFacilityBookingActivity.this, listTimeBooking);
            rvSelectDateFacility.setAdapter(timeBookingListAdapter);
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
    }

    /**
     * Returns the picked day in two formats plus the start and end times from setData, with result
     * code 15.
     */
    @OnClick(R.id.btn_confirm_time_slot)
    void btnConfirmTimeSlotClick() {
        Intent intent = new Intent();
        intent.putExtra("facilityName", facilityName);
        intent.putExtra("facilityId", facilityId);
        intent.putExtra("date", IxnotorFunction.convertDate(dateFormatFullTime.format(date), "yyyy-MM-dd", "yyyy-MM-dd HH:mm:ss"));
        intent.putExtra("dateFormat", IxnotorFunction.convertDate(dateFormatFullTime.format(date), "dd-MM-yyyy", "yyyy-MM-dd HH:mm:ss"));
        intent.putExtra("startTime", _startTime);
        intent.putExtra("endTime", _endTime);
        setResult(15, intent);
        finish();
    }

    /**
     * Receives the user's selected slots, sorts them by id into time order and derives _startTime
     * and _endTime from them.
     */
    public void setData(List<SelectedTimeBookingModel> listTimeBookingSelected) {
        listTimeBookingTemp.clear();
        listTimeBookingTemp.addAll(listTimeBookingSelected);
        Collections.sort(listTimeBookingTemp, (lhs, rhs) -> lhs.getId() - rhs.getId());

        for (int i = 1; i <= listTimeBookingTemp.size(); i++) {
            SelectedTimeBookingModel item = listTimeBookingTemp.get(i - 1);
            // The earliest slot gives the start time and a first end time.
            if (i == 1) {
                _startDate = date + " " + item.getStartDate();
                _startTime = item.getStartDate();
                _endDate = date + " " + item.getEndDate();
                _endTime = item.getEndDate();
            }

            // Only the first maxTimeSlot*2 slots can move the end; with maxTimeSlot "2" and six
            // slots selected, the end comes from the fourth.
            if (i <= (Integer.valueOf(maxTimeSlot) * 2)) {
                _endDate = date + " " + item.getEndDate();
                _endTime = item.getEndDate();
            }
        }

        // Minimum count is minTimeSlot hours in half-hour slots; "3" requires 6, and zero or
        // negative leaves it at 0, so any selection enables confirm.
        int checkMinTimeSlot = 0;
        if (Integer.parseInt(minTimeSlot) == 1)
            checkMinTimeSlot = 2;
        else if (Integer.parseInt(minTimeSlot) >= 2)
            checkMinTimeSlot = Integer.parseInt(minTimeSlot) * 2;

        if (listTimeBookingTemp.size() < checkMinTimeSlot) {
            btnConfirmTimeSlot.setEnabled(false);
            btnConfirmTimeSlot.setBackgroundResource(R.drawable.btn_design_disable);
        } else if (listTimeBookingTemp.size() >= checkMinTimeSlot) {
            btnConfirmTimeSlot.setEnabled(true);
            btnConfirmTimeSlot.setBackgroundResource(R.drawable.btn_design);
        }
    }

    /**
     * Leaves with code 15 and empty date and time strings, keeping only the facility name and id.
     */
    @OnClick(R.id.iv_back)
    void ivBackClick() {
        listTimeBookingTemp.clear();
        Intent intent = new Intent();
        intent.putExtra("date", "");
        intent.putExtra("dateFormat", "");
        intent.putExtra("facilityName", facilityName);
        intent.putExtra("facilityId", facilityId);
        intent.putExtra("startTime", "");
        intent.putExtra("endTime", "");
        setResult(15, intent);
        finish();
    }

    /**
     * Sends the same empty result as the back icon and ends through finish rather than
     * super.onBackPressed.
     */
    @Override
    public void onBackPressed() {
        listTimeBookingTemp.clear();
        Intent intent = new Intent();
        intent.putExtra("date", "");
        intent.putExtra("dateFormat", "");
        intent.putExtra("facilityName", facilityName);
        intent.putExtra("facilityId", facilityId);
        intent.putExtra("startTime", "");
        intent.putExtra("endTime", "");
        setResult(15, intent);
        finish();
    }

    @OnClick(R.id.iv_calendar)
    void ivCalendarClick() {
        if (collapsibleCalendar.getExpanded()) {
            collapsibleCalendar.collapse(400);
        } else {
            collapsibleCalendar.expand(400);
        }
    }

    /**
     * Month name in the default locale for a zero-based month index.
     */
    public String getMonth(int month) {
        return new DateFormatSymbols().getMonths()[month];
    }

    /**
     * Wraps December (11) to January so the index never goes past the end of the month array.
     */
    public String getNextMonth(int month) {
        if (month == 11) {
            return new DateFormatSymbols().getMonths()[0];
        } else {
            return new DateFormatSymbols().getMonths()[month + 1];
        }
    }
}
