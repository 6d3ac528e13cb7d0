/*
 * Gson request body for a vacation-leave notice: the shared header fields plus a start and a
 * finish date. No getters; values are fixed at construction.
 */
package co.ixnotor.cloud.request.createinquiry.vacationleave;

import com.google.gson.annotations.SerializedName;

/**
 * Tells the management the unit is empty from dateStart to dateFinish (yyyy-MM-dd).
 */
public class CreateInquiryVacationLeaveRequest {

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
     * Both dates stay Strings and are not compared, so a finish earlier than the start is still
     * sent.
     */
    @SerializedName("date_start")
    private String dateStart;
    @SerializedName("date_finish")
    private String dateFinish;

    /**
     * Nine positional arguments. Swapping dateStart and dateFinish compiles and reverses the
     * range.
     */
    public CreateInquiryVacationLeaveRequest(String inquiryType, String serviceId, String tenantId, String notes, String via, String requesterName, String requesterPhone, String dateStart, String dateFinish) {
        this.inquiryType = inquiryType;
        this.serviceId = serviceId;
        this.tenantId = tenantId;
        this.notes = notes;
        this.via = via;
        this.requesterName = requesterName;
        this.requesterPhone = requesterPhone;
        this.dateStart = dateStart;
        this.dateFinish = dateFinish;
    }
}
