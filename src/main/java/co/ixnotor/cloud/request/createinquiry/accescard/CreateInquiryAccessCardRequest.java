/*
 * Gson request body for an access-card inquiry. The constructor sets every field once, and the
 * class has no getters or setters. The values are only read when Gson writes them under the
 * annotated keys.
 */
package co.ixnotor.cloud.request.createinquiry.accescard;

import com.google.gson.annotations.SerializedName;

/**
 * Creates an access-card inquiry: a new card (quantity) or one about an existing card (its
 * number); the other field is "".
 */
public class CreateInquiryAccessCardRequest {

    /**
     * The Java name and the JSON key differ here and for notes: inquiryType goes out as
     * request_type_id and notes as description. Match server logs by key, not by field name.
     */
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
    @SerializedName("detail_name")
    private String detailName;
    /**
     * quantity is a String, so a count of 2 is sent as the JSON string "2", not a number.
     */
    @SerializedName("number_of_cards")
    private String quantity;
    @SerializedName("card_number")
    private String cardNumber;

    /**
     * All ten arguments are positional Strings. Swapping quantity and cardNumber still compiles
     * but sends each value under the other key.
     */
    public CreateInquiryAccessCardRequest(String inquiryType, String serviceId, String tenantId, String notes, String via, String requesterName, String requesterPhone, String detailName, String quantity, String cardNumber) {
        this.inquiryType = inquiryType;
        this.serviceId = serviceId;
        this.tenantId = tenantId;
        this.notes = notes;
        this.via = via;
        this.requesterName = requesterName;
        this.requesterPhone = requesterPhone;
        this.detailName = detailName;
        this.quantity = quantity;
        this.cardNumber = cardNumber;
    }
}
