/*
 * code is an int rather than a success boolean, and Gson leaves it at 0 when the key is missing.
 * data lists the slots for the date asked about and is null if absent.
 */
package co.ixnotor.cloud.response.kliknclean.availablecheckdatetime;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The free time slots of one date.
 */
public class AvailableCheckDateTimeResponse {

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private List<DataAvailableCheckDateTimeResponse> dataAvailableCheckDateTimeResponseList;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataAvailableCheckDateTimeResponse> getDataAvailableCheckDateTimeResponseList() {
        return dataAvailableCheckDateTimeResponseList;
    }
}
