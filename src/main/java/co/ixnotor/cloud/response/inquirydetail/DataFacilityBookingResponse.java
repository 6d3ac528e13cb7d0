package co.ixnotor.cloud.response.inquirydetail;

import com.google.gson.annotations.SerializedName;

/**
 * The event of a facility booking: date (yyyy-MM-dd), start and end time and name.
 */
public class DataFacilityBookingResponse {

    @SerializedName("event_date")
    private String eventDate;
    @SerializedName("start_time")
    private String startTime;
    @SerializedName("end_time")
    private String endTime;
    @SerializedName("event_name")
    private String eventName;

    public String getEventDate() {
        return eventDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getEventName() {
        return eventName;
    }
}
