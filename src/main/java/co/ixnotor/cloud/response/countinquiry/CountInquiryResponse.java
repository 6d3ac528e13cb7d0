/*
 * Envelope of the dashboard-counter reply: success flag, status and message text, and under "data"
 * an object that pairs the outstanding amount, kept as a formatted String, with the by-status
 * counters.
 */
package co.ixnotor.cloud.response.countinquiry;

import com.google.gson.annotations.SerializedName;

/**
 * The dashboard counters: outstanding bills and inquiries by status; kept in the preferences.
 */
public class CountInquiryResponse {

    @SerializedName("success")
    private boolean success;
    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    /**
     * Null when the reply has no "data" object.
     */
    @SerializedName("data")
    private DataCountInquiryResponse dataCountInquiryResponse;

    public boolean isSuccess() {
        return success;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataCountInquiryResponse getDataCountInquiryResponse() {
        return dataCountInquiryResponse;
    }
}
