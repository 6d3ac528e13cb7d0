/*
 * Envelope of the create-inquiry reply: success flag, message, and under "data" the new inquiry's
 * request id, tenant id and need-paid flag, all as Strings.
 */
package co.ixnotor.cloud.response.createinquiry;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to every create-inquiry call.
 */
public class CreateInquiryResponse {

    @SerializedName("success")
    private boolean success;
    @SerializedName("message")
    private String message;
    /**
     * Null when "data" is absent.
     */
    @SerializedName("data")
    private DataCreateInquiryResponse dataCreateInquiryResponse;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public DataCreateInquiryResponse getDataCreateInquiryResponse() {
        return dataCreateInquiryResponse;
    }
}
