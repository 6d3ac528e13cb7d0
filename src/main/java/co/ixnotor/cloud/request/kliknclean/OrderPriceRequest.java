/*
 * Gson serializes this into the body of the price quote call. It shares the merchant, service,
 * location and customer fields with the order body but names the place by building name and
 * address. It carries no payment method or AC brand map. Each field is set once by the constructor
 * and read only by the serializer.
 */
package co.ixnotor.cloud.request.kliknclean;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

/**
 * Asks the merchant to price an order: items maps item id to quantity (or the packet's value).
 */
public class OrderPriceRequest {

    @SerializedName("merchant_code")
    private String merchantCode;
    @SerializedName("merchant_key")
    private String merchantKey;
    @SerializedName("service_type_id")
    private String serviceTypeId;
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
    /**
     * building_name and building_address stand where the schedule and order bodies send
     * address_detail and address_google.
     */
    @SerializedName("building_name")
    private String buildingName;
    @SerializedName("building_address")
    private String buildingAddress;
    @SerializedName("building_type_id")
    private String buildingTypeId;
    /**
     * Values in the map are strings, so a quantity of 2 is sent as "2".
     */
    @SerializedName("items")
    private HashMap<String, String> items;
    @SerializedName("booked_at")
    private String bookedAt;
    /**
     * A null promo code is omitted from the JSON under Gson's default settings.
     */
    @SerializedName("promo_code")
    private String promoCode;

    /**
     * Fourteen positional arguments are stored without checks, and the items map is held by
     * reference.
     */
    public OrderPriceRequest(String merchantCode, String merchantKey, String serviceTypeId, String latitude, String longitude, String customerName, String phone, String email, String buildingName, String buildingAddress, String buildingTypeId, HashMap<String, String> items, String bookedAt, String promoCode) {
        this.merchantCode = merchantCode;
        this.merchantKey = merchantKey;
        this.serviceTypeId = serviceTypeId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.customerName = customerName;
        this.phone = phone;
        this.email = email;
        this.buildingName = buildingName;
        this.buildingAddress = buildingAddress;
        this.buildingTypeId = buildingTypeId;
        this.items = items;
        this.bookedAt = bookedAt;
        this.promoCode = promoCode;
    }
}
