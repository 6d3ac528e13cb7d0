/*
 * Gson request body for an emergency-access inquiry. It holds only six header fields: no service
 * or detail-type id and no item list, unlike the other inquiry bodies here.
 */
package co.ixnotor.cloud.request.createinquiry.emergencyaccess;

import com.google.gson.annotations.SerializedName;

/**
 * Creates an emergency-access inquiry: the notes say what is needed.
 */
public class CreateInquiryEmergencyAccessRequest {

    @SerializedName("request_type_id")
    private String inquiryType;
    @SerializedName("tenant_id")
    private String tenantId;
    /**
     * notes is sent under the key description, as in the other inquiry bodies.
     */
    @SerializedName("description")
    private String notes;
    @SerializedName("via")
    private String via;
    @SerializedName("requester_name")
    private String requesterName;
    @SerializedName("requester_phone")
    private String requesterPhone;

    /**
     * Six String arguments in field order, stored unchanged. Nothing is validated before Gson
     * writes them.
     */
    public CreateInquiryEmergencyAccessRequest(String inquiryType, String tenantId, String notes, String via, String requesterName, String requesterPhone) {
        this.inquiryType = inquiryType;
        this.tenantId = tenantId;
        this.notes = notes;
        this.via = via;
        this.requesterName = requesterName;
        this.requesterPhone = requesterPhone;
    }
}
