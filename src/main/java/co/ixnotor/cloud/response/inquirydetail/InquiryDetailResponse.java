/*
 * Top-level reply for one inquiry, parsed by Gson. The envelope carries success, status and
 * message, while the inquiry itself sits under data and stays null when that key is missing, so
 * callers check both success and the data object.
 */
package co.ixnotor.cloud.response.inquirydetail;

import com.google.gson.annotations.SerializedName;

/**
 * One inquiry with everything the detail screens show; also cached in IxnotorPreference.
 */
public class InquiryDetailResponse {

    @SerializedName("success")
    private boolean success;
    /**
     * status is text parsed apart from the boolean success; nothing here keeps the two consistent.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private DataInquiryDetailResponse dataInquiryDetailResponse;

    public boolean isSuccess() {
        return success;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataInquiryDetailResponse getDataInquiryDetailResponse() {
        return dataInquiryDetailResponse;
    }
}
