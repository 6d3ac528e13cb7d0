/*
 * One facility of the facility-list reply; every field, numeric limits and hours included, is kept
 * as the JSON String, so any reader must parse them and handle the null that a missing key leaves.
 */
package co.ixnotor.cloud.response.facilitylist;

import com.google.gson.annotations.SerializedName;

/**
 * One facility with its hourly price and booking rules: days ahead (min/max), hours per booking
 * (min/max), opening hours ("HH:mm") and operating days (weekday names).
 */
public class DataFacilityListResponse {

    @SerializedName("facility_id")
    private String facilityId;
    @SerializedName("facility_name")
    private String facilityName;
    /**
     * Price text as received; no currency or number handling happens here.
     */
    @SerializedName("price")
    private String price;
    @SerializedName("request_price_id")
    private String requestPriceId;
    @SerializedName("term_and_condition")
    private String termAndCondition;
    /**
     * Integer.parseInt throws NumberFormatException on null or non-digit text, so each of the four
     * limits needs a guard when it is read as a number.
     */
    @SerializedName("min_day_booking")
    private String minDayBooking;
    @SerializedName("max_day_booking")
    private String maxDayBooking;
    @SerializedName("min_time_slot")
    private String minTimeSlot;
    @SerializedName("max_time_slot")
    private String maxTimeSlot;
    /**
     * Comparing hours as Strings only orders them correctly when both use two-digit hours and
     * minutes: "09:00" sorts before "18:00", but "9:00" sorts after it.
     */
    @SerializedName("operational_hours_min")
    private String operationalHoursMin;
    @SerializedName("operational_hours_max")
    private String operationalHoursMax;
    /**
     * The weekday names arrive in one String; splitting or matching them is left to the reader.
     */
    @SerializedName("operation_days")
    private String operationDays;

    public String getFacilityId() {
        return facilityId;
    }

    public String getFacilityName() {
        return facilityName;
    }

    public String getPrice() {
        return price;
    }

    public String getRequestPriceId() {
        return requestPriceId;
    }

    public String getTermAndCondition() {
        return termAndCondition;
    }

    public String getMinDayBooking() {
        return minDayBooking;
    }

    public String getMaxDayBooking() {
        return maxDayBooking;
    }

    public String getMinTimeSlot() {
        return minTimeSlot;
    }

    public String getMaxTimeSlot() {
        return maxTimeSlot;
    }

    public String getOperationalHoursMin() {
        return operationalHoursMin;
    }

    public String getOperationalHoursMax() {
        return operationalHoursMax;
    }

    public String getOperationDays() {
        return operationDays;
    }
}
