/*
 * One ordered item, written by Gson inside CreateInquiryDailyNeedRequest.items. Of its five
 * values, only qty and requestPriceId can be read back, through the two getters.
 */
package co.ixnotor.cloud.request.createinquiry.dailyneed;

import com.google.gson.annotations.SerializedName;

/**
 * One ordered daily-need item; price is the bare unit price.
 */
public class DailyNeedItemRequest {

    @SerializedName("name")
    private String name;
    /**
     * Kept as a String and written as a JSON string. Code that reads it through getQty must parse
     * the number itself.
     */
    @SerializedName("qty")
    private String qty;
    @SerializedName("unit")
    private String unit;
    @SerializedName("price")
    private String price;
    @SerializedName("request_price_id")
    private String requestPriceId;

    public DailyNeedItemRequest(String name, String qty, String unit, String price, String requestPriceId) {
        this.name = name;
        this.qty = qty;
        this.unit = unit;
        this.price = price;
        this.requestPriceId = requestPriceId;
    }

    public String getQty() {
        return qty;
    }

    /**
     * Returns the value sent as request_price_id, exactly as given to the constructor, null
     * included.
     */
    public String getRequestPriceId() {
        return requestPriceId;
    }
}
