/*
 * This envelope uses a success boolean instead of the merchant's int code. data holds one order
 * and is null when the key is absent, while success is false by default.
 */
package co.ixnotor.cloud.response.kliknclean.orderdetail;

import com.google.gson.annotations.SerializedName;

/**
 * One KliknClean order, as the backend passes it on from the merchant.
 */
public class OrderDetailResponse {

    @SerializedName("success")
    private boolean success;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private DataOrderDetailResponse dataOrderDetailResponse;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public DataOrderDetailResponse getDataOrderDetailResponse() {
        return dataOrderDetailResponse;
    }
}
