/*
 * Merchant envelope whose data is a single DataCreateOrderResponse object, not a list. A missing
 * data key leaves it null, so check it before reading the order id or payment URL.
 */
package co.ixnotor.cloud.response.kliknclean.createorder;

import com.google.gson.annotations.SerializedName;

/**
 * The merchant's reply to a new order.
 */
public class CreateOrderResponse {

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private DataCreateOrderResponse dataCreateOrderResponse;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataCreateOrderResponse getDataCreateOrderResponse() {
        return dataCreateOrderResponse;
    }
}
