/*
 * Gson request body for a facility booking. The header fields name the request type, detail type,
 * tenant and requester, and the event fields describe the occasion. facilityId picks the facility,
 * and items lists the FacilityBookingItemRequest billing lines as a JSON array. The class checks
 * nothing, so formats and time order are the caller's job.
 */
package co.ixnotor.cloud.request.createinquiry.facilitybooking;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Books a facility for an event on one date from startTime to endTime ("HH:mm:00"), with the
 * billing lines (the facility and any extra items).
 */
public class CreateInquiryFacilityBookingRequest {

    @SerializedName("request_type_id")
    private String inquiryType;
    @SerializedName("request_detail_type_id")
    private String inquiryDetailId;
    @SerializedName("tenant_id")
    private String tenantId;
    @SerializedName("description")
    private String description;
    @SerializedName("via")
    private String via;
    @SerializedName("requester_name")
    private String requesterName;
    @SerializedName("requester_phone")
    private String requesterPhone;
    @SerializedName("event_name")
    private String eventName;
    @SerializedName("event_description")
    private String eventDescription;
    /**
     * Dates and times stay Strings. A startTime of "11:00:00" with an endTime of "09:00:00" would
     * be sent as written, with no check that the end follows the start.
     */
    @SerializedName("event_date")
    private String eventDate;
    /**
     * facilityId is sent separately from the items, even when one of the items is the facility
     * itself.
     */
    @SerializedName("facility_id")
    private String facilityId;
    @SerializedName("start_time")
    private String startTime;
    @SerializedName("end_time")
    private String endTime;
    /**
     * The list is kept by reference, so later changes to it reach the body.
     */
    @SerializedName("items")
    private List<FacilityBookingItemRequest> items;

    /**
     * Fourteen positional arguments. Swapping eventName and eventDescription, or startTime and
     * endTime, still compiles.
     */
    public CreateInquiryFacilityBookingRequest(String inquiryType, String inquiryDetailId, String tenantId, String description, String via, String requesterName, String requesterPhone, String eventName, String eventDescription, String eventDate, String facilityId, String startTime, String endTime, List<FacilityBookingItemRequest> items) {
        this.inquiryType = inquiryType;
        this.inquiryDetailId = inquiryDetailId;
        this.tenantId = tenantId;
        this.description = description;
        this.via = via;
        this.requesterName = requesterName;
        this.requesterPhone = requesterPhone;
        this.eventName = eventName;
        this.eventDescription = eventDescription;
        this.eventDate = eventDate;
        this.facilityId = facilityId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.items = items;
    }
}
