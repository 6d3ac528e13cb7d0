/*
 * Gson request body for a daily-need order. The header fields name the request type, detail type,
 * tenant and requester. items carries one DailyNeedItemRequest per ordered item, written as a JSON
 * array under "items".
 */
package co.ixnotor.cloud.request.createinquiry.dailyneed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Orders daily-need items.
 */
public class CreateInquiryDailyNeedRequest {

    @SerializedName("request_type_id")
    private String inquiryType;
    /**
     * inquiryDetailId goes out as request_detail_type_id, beside request_type_id from inquiryType.
     */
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
    /**
     * The list is stored as passed, not copied. Changes the caller makes to it before
     * serialization appear in the body.
     */
    @SerializedName("items")
    private List<DailyNeedItemRequest> items;

    /**
     * Eight positional arguments stored unchanged. No value is checked, so an empty items list is
     * sent as an empty array.
     */
    public CreateInquiryDailyNeedRequest(String inquiryType, String inquiryDetailId, String tenantId, String description, String via, String requesterName, String requesterPhone, List<DailyNeedItemRequest> items) {
        this.inquiryType = inquiryType;
        this.inquiryDetailId = inquiryDetailId;
        this.tenantId = tenantId;
        this.description = description;
        this.via = via;
        this.requesterName = requesterName;
        this.requesterPhone = requesterPhone;
        this.items = items;
    }
}
