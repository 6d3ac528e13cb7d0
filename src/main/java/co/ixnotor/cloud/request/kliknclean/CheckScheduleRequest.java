/*
 * Gson turns this class into the JSON body of the schedule check, writing each field under the key
 * named in its annotation. Fields are set only by the constructor and have no getters, so the
 * serializer is their sole reader.
 */
package co.ixnotor.cloud.request.kliknclean;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * Asks the merchant for the free time slots of a date (yyyy-MM-dd) for the chosen items.
 */
public class CheckScheduleRequest {

    /**
     * The merchant code and key travel in the body itself, beside the customer and address data.
     */
    @SerializedName("merchant_code")
    private String merchantCode;
    @SerializedName("merchant_key")
    private String merchantKey;
    @SerializedName("service_type_id")
    private String serviceTypeId;
    /**
     * Coordinates are kept as strings, so Gson writes them as JSON strings, not numbers, and
     * nothing here parses or range-checks them.
     */
    @SerializedName("latitude")
    private String latitude;
    @SerializedName("longitude")
    private String longitude;
    @SerializedName("customer_name")
    private String customerName;
    @SerializedName("phone")
    private String phone;
    @SerializedName("email")
    private String email;
    @SerializedName("address_detail")
    private String addressDetail;
    @SerializedName("address_google")
    private String addressGoogle;
    @SerializedName("building_type_id")
    private String buildingTypeId;
    /**
     * Gson writes this map as a JSON object of string keys to string values, and under its default
     * settings a null map is left out of the body.
     */
    @SerializedName("items")
    private Map<String, String> items;
    @SerializedName("date")
    private String date;

    /**
     * Arguments are stored as given, with no checks. The map is kept by reference, so changes the
     * caller makes before serialization show up in the body.
     */
    public CheckScheduleRequest(String merchantCode, String merchantKey, String serviceTypeId, String latitude, String longitude, String customerName, String phone, String email, String addressDetail, String addressGoogle, String buildingTypeId, Map<String, String> items, String date) {
        this.merchantCode = merchantCode;
        this.merchantKey = merchantKey;
        this.serviceTypeId = serviceTypeId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.customerName = customerName;
        this.phone = phone;
        this.email = email;
        this.addressDetail = addressDetail;
        this.addressGoogle = addressGoogle;
        this.buildingTypeId = buildingTypeId;
        this.items = items;
        this.date = date;
    }
}
