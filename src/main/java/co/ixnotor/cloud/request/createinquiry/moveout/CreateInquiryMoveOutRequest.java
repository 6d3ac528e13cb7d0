/*
 * Gson request body for a move-out inquiry: the shared header fields plus a single moveOutDate.
 * There are no getters, and the constructor is the only place values are set.
 */
package co.ixnotor.cloud.request.createinquiry.moveout;

import com.google.gson.annotations.SerializedName;

/**
 * Creates a move-out inquiry for a date (yyyy-MM-dd).
 */
public class CreateInquiryMoveOutRequest {

    @SerializedName("request_type_id")
    private String inquiryType;
    @SerializedName("service_id")
    private String serviceId;
    @SerializedName("tenant_id")
    private String tenantId;
    @SerializedName("description")
    private String notes;
    @SerializedName("via")
    private String via;
    @SerializedName("requester_name")
    private String requesterName;
    @SerializedName("requester_phone")
    private String requesterPhone;
    /**
     * Kept as a String and sent as given; the class does not check the date format.
     */
    @SerializedName("move_out_date")
    private String moveOutDate;

    /**
     * Eight positional String arguments, stored unchanged.
     */
    public CreateInquiryMoveOutRequest(String inquiryType, String serviceId, String tenantId, String notes, String via, String requesterName, String requesterPhone, String moveOutDate) {
        this.inquiryType = inquiryType;
        this.serviceId = serviceId;
        this.tenantId = tenantId;
        this.notes = notes;
        this.via = via;
        this.requesterName = requesterName;
        this.requesterPhone = requesterPhone;
        this.moveOutDate = moveOutDate;
    }
}
