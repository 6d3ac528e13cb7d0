/*
 * Lets the user pick a service date and time slot. It reads the booking details from the intent
 * and shows a calendar starting today. For the selected date it asks the merchant's cleaning
 * service for available slots and shows them in a four-column grid. Each date change clears the
 * chosen time and sends a new request; a response is applied only while its date still equals
 * dateSend, so late answers for an earlier date are dropped. Tapping a slot stores its time, and
 * saving returns the date, the time and the incoming booking details as the activity result.
 */
package co.ixnotor.ixnotor.activity.kliknclean;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CalendarView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.adapter.kliknclean.TimeSlotAdapter;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.cloud.request.kliknclean.CheckScheduleRequest;
import co.ixnotor.cloud.response.kliknclean.availablecheckdatetime.AvailableCheckDateTimeResponse;
import co.ixnotor.cloud.response.kliknclean.availablecheckdatetime.DataAvailableCheckDateTimeResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InputScheduleActivity extends IxnotorActivity {

    @BindView(R.id.tv_date)
    TextView tvDate;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.calendar_view)
    CalendarView calendarView;

    @BindView(R.id.rv_time_slot)
    RecyclerView rvTimeSlot;

    /**
     * The API date pattern is fixed to Locale.US so the request text does not depend on the device
     * language.
     */
    SimpleDateFormat dateFormatSelectedSend = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    /**
     * The display pattern has no locale argument, so the month abbreviation follows the device's
     * default locale.
     */
    SimpleDateFormat dateFormatSelectedShow = new SimpleDateFormat("dd-MMM-yyyy");

    private IxnotorPreference ixnotorPreference;
    private IxnotorFunction ixnotorFunction;
    private TimeSlotAdapter timeSlotAdapter;

    /**
     * dateSend and dateSelected hold the latest chosen date in API and display form. Responses are
     * compared against dateSend, and save checks it.
     */
    private String dateSend = "";
    private String dateSelected = "";
    /**
     * Empty until a slot is tapped, and reset on every date change.
     */
    private String timeSelected = "";

    private String serviceTypeId = "";
    private String latitude = "";
    private String longitude = "";
    private String customerName = "";
    private String phone = "";
    private String email = "";
    private String addressDetail = "";
    private String addressGoogle = "";
    private String buildingTypeId = "";
    private String buildingType = "";

    /**
     * Replaced by the intent's "itemsMaps" extra in onCreate and returned under the key "itemsMap"
     * on save.
     */
    private HashMap<String, String> itemsMap = new HashMap<>();
    private final List<DataAvailableCheckDateTimeResponse> dataAvailableCheckDateTimeResponseList = new ArrayList<>();

    /**
     * Inside getScheduleDateTime these names are hidden by the parameter of the same name; the
     * callbacks there read the parameter.
     */
    private String dateSelectedSend = "";
    private String dateSelectedShow = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IxnotorFunction.setFullScreen(this);
        setContentView(R.layout.activity_input_schedule);
        ButterKnife.bind(this);

        ixnotorPreference = new IxnotorPreference(this);
        ixnotorFunction = new IxnotorFunction(this);

        // Any exception from here on, including a failing cast of the items extra, is logged and
        // ends the activity with RESULT_CANCELED.
        try {

            serviceTypeId = getIntent().getStringExtra("serviceTypeId");
            latitude = getIntent().getStringExtra("latitude");
            longitude = getIntent().getStringExtra("longitude");
            customerName = getIntent().getStringExtra("customerName");
            phone = getIntent().getStringExtra("phone");
            email = getIntent().getStringExtra("email");
            addressDetail = getIntent().getStringExtra("addressDetail");
            addressGoogle = getIntent().getStringExtra("addressGoogle");
            buildingType = getIntent().getStringExtra("buildingType");
            buildingTypeId = getIntent().getStringExtra("buildingTypeId");
            itemsMap = (HashMap<String, String>) getIntent().getSerializableExtra("itemsMaps");


            final Calendar cal = Calendar.getInstance();
            tvDate.setText(getString(R.string.tittle_choose_schedule));
            // Today is the earliest selectable day, so past dates cannot be chosen.
            calendarView.setMinDate((new Date()).getTime());
            // 2 is Calendar.MONDAY, so weeks start on Monday.
            calendarView.setFirstDayOfWeek(2);


            // The initial selection is the current day, formatted both ways from the same
            // Calendar.
            dateSelectedSend = dateFormatSelectedSend.format(cal.getTime());
            dateSelectedShow = dateFormatSelectedShow.format(cal.getTime());


            dateSend = dateSelectedSend;
            dateSelected = dateSelectedShow;
            tvDate.setText(dateSelectedShow);

            progressBar.setVisibility(View.VISIBLE);
            rvTimeSlot.setVisibility(View.GONE);

            // First slot request for today. The merchant URL, code and key come from preferences;
            // the rest comes from the intent.
            getScheduleDateTime(ixnotorPreference.getMerchantUrlLink(),
                    ixnotorPreference.getMerchantCode(),
                    ixnotorPreference.getMerchantKey(),
                    serviceTypeId,
                    latitude,
                    longitude,
                    customerName,
                    phone,
                    email,
                    addressDetail,
                    addressGoogle,
                    buildingTypeId,
                    itemsMap,
                    dateSelectedSend);
            // Reuses the single Calendar from above: it is set to the tapped day and then
            // formatted both ways.
            calendarView.setOnDateChangeListener((view, year, month, dayOfMonth) -> {

                // Selecting a new date clears timeSelected, so a slot must be picked again for
                // the new date.
                cal.set(year, month, dayOfMonth);
                timeSelected = "";
                dateSelectedSend = dateFormatSelectedSend.format(cal.getTime());
                dateSelectedShow = dateFormatSelectedShow.format(cal.getTime());
                dateSend = dateSelectedSend;
                dateSelected = dateSelectedShow;
                tvDate.setText(dateSelectedShow);

                progressBar.setVisibility(View.VISIBLE);
                rvTimeSlot.setVisibility(View.GONE);
                getScheduleDateTime(ixnotorPreference.getMerchantUrlLink(),
                        ixnotorPreference.getMerchantCode(),
                        ixnotorPreference.getMerchantKey(),
                        serviceTypeId,
                        latitude,
                        longitude,
                        customerName,
                        phone,
                        email,
                        addressDetail,
                        addressGoogle,
                        buildingTypeId,
                        itemsMap,
                        dateSelectedSend);
            });

        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
            setResult(RESULT_CANCELED, null);
            finish();
        }
    }


    /**
     * Builds the request from its arguments and sends it to the service at merchantUrlLink. The
     * parameter dateSelectedSend is captured by the callback, so each response knows which date it
     * was requested for.
     */
    private void getScheduleDateTime(String merchantUrlLink,
                                     String merchantCode,
                                     String merchantKey,
                                     String serviceTypeId,
                                     String latitude,
                                     String longitude,
                                     String customerName,
                                     String phone,
                                     String email,
                                     String addressDetail,
                                     String addressGoogle,
                                     String buildingTypeId,
                                     Map<String, String> itemsMap,
                                     String dateSelectedSend) {
        progressBar.setVisibility(View.VISIBLE);
        rvTimeSlot.setVisibility(View.GONE);

        CheckScheduleRequest checkScheduleRequest = new CheckScheduleRequest(
                merchantCode,
                merchantKey,
                serviceTypeId,
                latitude,
                longitude,
                customerName,
                phone,
                email,
                addressDetail,
                addressGoogle,
                buildingTypeId,
                itemsMap,
                dateSelectedSend);

        Call<AvailableCheckDateTimeResponse> responseCall = getApiKliknClean(merchantUrlLink).availableCheckDateTimeApi(checkScheduleRequest);
        responseCall.enqueue(new Callback<AvailableCheckDateTimeResponse>() {
            @Override
            public void onResponse(Call<AvailableCheckDateTimeResponse> call, Response<AvailableCheckDateTimeResponse> response) {
                // If the user picks day A and then day B, the response for A arrives after
                // dateSend already holds B. It returns here, leaving the progress bar and the list
                // to B's response.
                if (!dateSelectedSend.equals(dateSend)) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                try {
                    if (response.isSuccessful()) {
                        // The code field in the body, not the HTTP status, decides the outcome:
                        // 200 fills the grid, 404 shows a fixed not-found message, and anything
                        // else shows the server's message.
                        if (response.body().getCode() == 200) {
                            // Cleared and refilled on each response so an older date's slots never
                            // stay in the list; responses for a date no longer selected are
                            // ignored.
                            dataAvailableCheckDateTimeResponseList.clear();
                            rvTimeSlot.setVisibility(View.VISIBLE);
                            // A new four-column layout manager and animator are set on each
                            // successful response.
                            GridLayoutManager linearLayoutManager = new GridLayoutManager(InputScheduleActivity.this, 4);
                            rvTimeSlot.setLayoutManager(linearLayoutManager);
                            rvTimeSlot.setItemAnimator(new DefaultItemAnimator());
                            for (int i = 0; i < response.body().getDataAvailableCheckDateTimeResponseList().size(); i++) {
                                // Each slot is copied with its selected flag false, so a newly
                                // loaded date starts with no slot highlighted.
                                DataAvailableCheckDateTimeResponse dataAvailableCheckDateTimeResponse = new DataAvailableCheckDateTimeResponse(
                                        response.body().getDataAvailableCheckDateTimeResponseList().get(i).getTimeSlot(),
                                        false,
                                        response.body().getDataAvailableCheckDateTimeResponseList().get(i).getDateTime());

                                dataAvailableCheckDateTimeResponseList.add(dataAvailableCheckDateTimeResponse);
                            }

                            // A new adapter is built for each response; its callback keeps the
                            // tapped slot's time for btnSaveClick.
                            timeSlotAdapter = new TimeSlotAdapter(InputScheduleActivity.this, dataAvailableCheckDateTimeResponseList, selectedSlot -> {
                                timeSelected = selectedSlot.getTimeSlot();
                            });
                            rvTimeSlot.setAdapter(timeSlotAdapter);
                            timeSlotAdapter.notifyDataSetChanged();

                        } else if (response.body().getCode() == 404) {
                            ixnotorFunction.showMessage(InputScheduleActivity.this, getString(R.string.title_error_available_check_date_time), "Data Tidak ditemukan");
                        } else {

                            ixnotorFunction.showMessage(InputScheduleActivity.this, getString(R.string.title_error_available_check_date_time), response.body().getMessage());
                        }
                    } else {
                        // A non-2xx HTTP status is handed to errorFailed as its numeric code.
                        ixnotorFunction.errorFailed(getString(R.string.title_error_available_check_date_time), response.code());


                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<AvailableCheckDateTimeResponse> call, Throwable t) {
                // Network or conversion failure hides the progress bar and shows a generic server
                // message. Unlike onResponse, it has no date check.
                progressBar.setVisibility(View.GONE);
                IxnotorLog.printStackTrace(t);
                ixnotorFunction.showMessage(InputScheduleActivity.this, getString(R.string.title_error_available_check_date_time), getString(R.string.null_server));
            }
        });
    }


    @OnClick(R.id.iv_back)
    void ivBackClick() {
        // Back returns RESULT_CANCELED with no intent.
        setResult(RESULT_CANCELED, null);
        finish();
    }

    @OnClick(2131361934)
    void btnSaveClick() {
        // onCreate sets dateSend to today, so in practice the time check decides whether saving
        // goes ahead.
        if (dateSend.equals("")) {
            Toast.makeText(InputScheduleActivity.this, getString(R.string.title_error_please_select_date), Toast.LENGTH_SHORT).show();
        } else if (timeSelected.equals("")) {
            Toast.makeText(InputScheduleActivity.this, getString(R.string.title_error_please_select_time), Toast.LENGTH_SHORT).show();

        } else {

            Intent intent = new Intent();
            // ADDRESS_DETAIL carries addressGoogle and APARTMENT_NAME carries addressDetail, as
            // received from the intent. The time and both date forms are added after them.
            intent.putExtra("ADDRESS_DETAIL", addressGoogle);
            intent.putExtra("TYPE_BUILDING", buildingType);
            intent.putExtra("TYPE_BUILDING_ID", buildingTypeId);
            intent.putExtra("APARTMENT_NAME", addressDetail);
            intent.putExtra("LATITUDE", latitude);
            intent.putExtra("LONGITUDE", longitude);
            intent.putExtra("TIME_SELECTED", timeSelected);
            intent.putExtra("DATE_SEND", dateSend);
            intent.putExtra("DATE_SELECTED", dateSelected);
            // The HashMap goes into the extras as a Serializable.
            intent.putExtra("itemsMap", itemsMap);
            setResult(RESULT_OK, intent);
            finish();
        }

    }


}
