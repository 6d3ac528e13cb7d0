/*
 * Envelope of the booked-slots reply: success flag, message, and the taken ranges as a JSON array
 * under "data"; an empty array gives an empty list and a missing key gives null.
 */
package co.ixnotor.cloud.response.facilitylistbooked;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The bookings of one facility on one date.
 */
public class FacilityListBookedResponse {

    @SerializedName("success")
    private boolean success;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private List<DataFacilityListBookedResponse> dataFacilityListBookedResponseList;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<DataFacilityListBookedResponse> getDataFacilityListBookedResponseList() {
        return dataFacilityListBookedResponseList;
    }
}
