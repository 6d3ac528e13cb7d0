/*
 * One billing line of a facility booking, written by Gson under five keys. Unlike
 * DailyNeedItemRequest it has no getters, so its values cannot be read back.
 */
package co.ixnotor.cloud.request.createinquiry.facilitybooking;

import com.google.gson.annotations.SerializedName;

/**
 * One billing line of a facility booking; price is bare digits.
 */
public class FacilityBookingItemRequest {

    @SerializedName("name")
    private String name;
    @SerializedName("qty")
    private String qty;
    @SerializedName("unit")
    private String unit;
    /**
     * Sent as a JSON string; the class neither formats nor checks it.
     */
    @SerializedName("price")
    private String price;
    @SerializedName("request_price_id")
    private String requestPriceId;

    public FacilityBookingItemRequest(String name, String qty, String unit, String price, String requestPriceId) {
        this.name = name;
        this.qty = qty;
        this.unit = unit;
        this.price = price;
        this.requestPriceId = requestPriceId;
    }
}
