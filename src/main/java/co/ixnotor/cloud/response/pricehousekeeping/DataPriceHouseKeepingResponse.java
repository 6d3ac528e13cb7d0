/*
 * Gson model for one price-list row. Every field is kept as the string that was sent, so price and
 * priceUnit arrive as text.
 */
package co.ixnotor.cloud.response.pricehousekeeping;

import com.google.gson.annotations.SerializedName;

/**
 * One priced service: name, price and its unit, with the ids a request sends.
 */
public class DataPriceHouseKeepingResponse {

    @SerializedName("request_price_id")
    private String requestPriceId;
    @SerializedName("request_detail_type_id")
    private String requestDetailTypeId;
    @SerializedName("name")
    private String name;
    /**
     * Text, not a number: a caller that totals prices must parse it first, and it is null when the
     * key is absent.
     */
    @SerializedName("price")
    private String price;
    @SerializedName("price_unit")
    private String priceUnit;

    public String getRequestPriceId() {
        return requestPriceId;
    }

    public String getRequestDetailTypeId() {
        return requestDetailTypeId;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceUnit() {
        return priceUnit;
    }
}
