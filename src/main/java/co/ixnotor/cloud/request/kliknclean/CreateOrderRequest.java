/*
 * Carries what the merchant needs to place a cleaning order and is serialized by Gson. It repeats
 * the schedule check's customer and address fields and adds the AC brand map, booking time,
 * payment method and promo code. Values are set only through the constructor and there are no
 * getters, so the serializer is the sole reader.
 */
package co.ixnotor.cloud.request.kliknclean;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

/**
 * Places a KliknClean order with the merchant; brandsItems (item id to AC brand id) only for AC orders.
 */
public class CreateOrderRequest {

    @SerializedName("merchant_code")
    private String merchantCode;
    @SerializedName("merchant_key")
    private String merchantKey;
    @SerializedName("service_type_id")
    private String serviceTypeId;
    /**
     * Latitude and longitude are strings, so they go out as JSON strings.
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
     * Item ids map to string values, so quantities are sent as text.
     */
    @SerializedName("items")
    private HashMap<String, String> items;
    /**
     * When this map is null, Gson's default settings omit the brands_items key instead of writing
     * null.
     */
    @SerializedName("brands_items")
    private HashMap<String, String> brandsItems;
    /**
     * booked_at is an opaque string; its format is whatever the caller builds, and nothing in this
     * class checks it.
     */
    @SerializedName("booked_at")
    private String bookedAt;
    @SerializedName("payment_method_id")
    private String paymentMethodId;
    /**
     * A null promo code is dropped from the body by Gson's defaults.
     */
    @SerializedName("promo_code")
    private String promoCode;

    /**
     * Takes sixteen positional arguments, many of them adjacent Strings. Swapping two of them,
     * such as phone and email, still compiles but sends the values under the wrong keys, so keep
     * the argument order matching the field list.
     */
    public CreateOrderRequest(String merchantCode, String merchantKey, String serviceTypeId, String latitude, String longitude, String customerName, String phone, String email, String addressDetail, String addressGoogle, String buildingTypeId, HashMap<String, String> items, HashMap<String, String> brandsItems, String bookedAt, String paymentMethodId, String promoCode) {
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
        this.brandsItems = brandsItems;
        this.bookedAt = bookedAt;
        this.paymentMethodId = paymentMethodId;
        this.promoCode = promoCode;
    }
}
