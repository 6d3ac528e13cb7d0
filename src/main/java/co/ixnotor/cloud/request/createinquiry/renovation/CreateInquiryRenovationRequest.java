/*
 * Gson request body for a renovation permit, the widest inquiry body here. After the shared header
 * fields come three parties, each with a phone: contractor, person in charge (who also has an id
 * number) and sub-contractor. Then come a date range, the renovation type, an area id and a
 * preferred time. All nineteen values are Strings, set once by the constructor and read only by
 * Gson.
 */
package co.ixnotor.cloud.request.createinquiry.renovation;

import com.google.gson.annotations.SerializedName;

/**
 * Creates a renovation permit: person in charge, contractor and sub-contractor, start and finish
 * dates (yyyy-MM-dd) and the renovation type (the service name in snake case).
 */
public class CreateInquiryRenovationRequest {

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
    @SerializedName("contractor_name")
    private String contractorName;
    @SerializedName("contractor_phone")
    private String contractorPhone;
    @SerializedName("pic_name")
    private String picName;
    @SerializedName("pic_id_number")
    private String picIdNumber;
    @SerializedName("pic_phone")
    private String picPhone;
    @SerializedName("subcon_name")
    private String subconName;
    @SerializedName("subcon_phone")
    private String subconPhone;
    /**
     * dateStart and dateFinish are never compared, so a finish before the start is sent unchanged.
     */
    @SerializedName("date_start")
    private String dateStart;
    @SerializedName("date_finish")
    private String dateFinish;
    @SerializedName("renovation_type")
    private String renovationType;
    /**
     * areaId is the only area reference among the inquiry bodies here.
     */
    @SerializedName("area_id")
    private String areaId;
    /**
     * prefTime goes out under pref_time alongside the date range; the class does not relate the
     * two.
     */
    @SerializedName("pref_time")
    private String prefTime;

    /**
     * Nineteen positional Strings in field order. Inserting a parameter mid-list shifts every
     * later argument at each caller without a compile error.
     */
    public CreateInquiryRenovationRequest(String inquiryType, String serviceId, String tenantId, String notes, String via, String requesterName, String requesterPhone, String contractorName, String contractorPhone, String picName, String picIdNumber, String picPhone, String subconName, String subconPhone, String dateStart, String dateFinish, String renovationType, String areaId, String prefTime) {
        this.inquiryType = inquiryType;
        this.serviceId = serviceId;
        this.tenantId = tenantId;
        this.notes = notes;
        this.via = via;
        this.requesterName = requesterName;
        this.requesterPhone = requesterPhone;
        this.contractorName = contractorName;
        this.contractorPhone = contractorPhone;
        this.picName = picName;
        this.picIdNumber = picIdNumber;
        this.picPhone = picPhone;
        this.subconName = subconName;
        this.subconPhone = subconPhone;
        this.dateStart = dateStart;
        this.dateFinish = dateFinish;
        this.renovationType = renovationType;
        this.areaId = areaId;
        this.prefTime = prefTime;
    }
}
