/*
 * One taken time range; start and end stay Strings, so checking a new booking against them needs
 * parsing or a fixed-width comparison outside this class.
 */
package co.ixnotor.cloud.response.facilitylistbooked;

import com.google.gson.annotations.SerializedName;

/**
 * One booking: start and end time ("HH:mm").
 */
public class DataFacilityListBookedResponse {

    @SerializedName("start_time")
    private String startTime;
    @SerializedName("end_time")
    private String endTime;

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
