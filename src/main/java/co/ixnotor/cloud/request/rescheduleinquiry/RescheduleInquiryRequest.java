package co.ixnotor.cloud.request.rescheduleinquiry;

import com.google.gson.annotations.SerializedName;

/**
 * Asks for a new schedule for an inquiry, with the tenant's description of what is wanted.
 */
public class RescheduleInquiryRequest {

    @SerializedName("request_id")
    private String inquiryId;
    @SerializedName("description")
    private String description;

    public RescheduleInquiryRequest(String inquiryId, String description) {
        this.inquiryId = inquiryId;
        this.description = description;
    }
}
