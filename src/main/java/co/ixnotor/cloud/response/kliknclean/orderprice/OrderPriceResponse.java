/*
 * Merchant envelope with an int code and one DataOrderPriceResponse as data, not a list. Gson
 * leaves data null and code at 0 when those keys are missing.
 */
package co.ixnotor.cloud.response.kliknclean.orderprice;

import com.google.gson.annotations.SerializedName;

/**
 * The merchant's price for an order being put together.
 */
public class OrderPriceResponse {

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private DataOrderPriceResponse dataOrderPriceResponse;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataOrderPriceResponse getDataOrderPriceResponse() {
        return dataOrderPriceResponse;
    }
}
