/*
 * Data block of the inquiry detail reply. Gson parses it into plain strings plus nested objects
 * and lists from the same package. Dates, status, preferred time and ratings stay as the server's
 * text, with no parsing or checks. The type-specific blocks are separate fields, and Gson leaves
 * any block whose key is absent as null, so a reader must pick the block that fits the inquiry and
 * null-check it. Only getters exist, so the object is read-only once parsed.
 */
package co.ixnotor.cloud.response.inquirydetail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * An inquiry: its numbers, dates, status and notes, the type it belongs to, the staff assigned,
 * photos, billings, rooms and the blocks of the types that have them (facility booking, access
 * card, loading/unloading).
 */
public class DataInquiryDetailResponse {

    @SerializedName("wo_number")
    private String woNumber;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;
    @SerializedName("description")
    private String description;
    @SerializedName("status")
    private String status;
    @SerializedName("pref_time")
    private String prefTime;
    /**
     * The type id is text, so any comparison against known ids is a string comparison.
     */
    @SerializedName("request_type_id")
    private String requestTypeId;
    @SerializedName("work_summary")
    private String workSummary;
    /**
     * ratings is text, not a number; a caller comparing or averaging it must parse it first.
     */
    @SerializedName("ratings")
    private String ratings;
    /**
     * The inquiry type name lies two levels down, at
     * getRequestDetailType().getRequestType().getRequestTypeName(), and any level can be null.
     */
    @SerializedName("request_detail_type")
    private DataRequestDetailTypeResponse requestDetailType;
    @SerializedName("assign_staff_pic")
    private DataAssignStaffPicResponse assignStaffPic;
    @SerializedName("media")
    private List<DataMediaResponse> mediaList;
    /**
     * Each billing carries its own lines, total and status, so one inquiry can hold several
     * billings in different answer states at once.
     */
    @SerializedName("billings")
    private List<DataBillingResponse> billingsList;
    /**
     * This block and the three below are filled only when the reply includes their keys; otherwise
     * they stay null.
     */
    @SerializedName("building_request")
    private DataBuildingRequestResponse buildingRequest;
    @SerializedName("facility_booking")
    private DataFacilityBookingResponse facilityBooking;
    @SerializedName("security_access")
    private DataSecurityAccessResponse securityAccess;
    @SerializedName("loading_request")
    private DataLoadingRequestResponse loadingRequest;

    public String getWoNumber() {
        return woNumber;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getDescription() {
        return description;
    }

    public String getStatus() {
        return status;
    }

    public String getPrefTime() {
        return prefTime;
    }

    public String getRequestTypeId() {
        return requestTypeId;
    }

    public String getWorkSummary() {
        return workSummary;
    }

    public String getRatings() {
        return ratings;
    }

    public DataRequestDetailTypeResponse getRequestDetailType() {
        return requestDetailType;
    }

    public DataAssignStaffPicResponse getAssignStaffPic() {
        return assignStaffPic;
    }

    public List<DataMediaResponse> getMediaList() {
        return mediaList;
    }

    public List<DataBillingResponse> getBillingsList() {
        return billingsList;
    }

    public DataBuildingRequestResponse getBuildingRequest() {
        return buildingRequest;
    }

    public DataFacilityBookingResponse getFacilityBooking() {
        return facilityBooking;
    }

    public DataSecurityAccessResponse getSecurityAccess() {
        return securityAccess;
    }

    public DataLoadingRequestResponse getLoadingRequest() {
        return loadingRequest;
    }
}
