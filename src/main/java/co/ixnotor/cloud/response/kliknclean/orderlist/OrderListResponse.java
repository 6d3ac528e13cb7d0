/*
 * Merchant envelope with an int code, whose data is the list of DataOrderListResponse rows. The
 * list stays null, not empty, when the key is missing, so check it before iterating.
 */
package co.ixnotor.cloud.response.kliknclean.orderlist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A tenant's KliknClean orders.
 */
public class OrderListResponse {

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private List<DataOrderListResponse> dataOrderListResponseList;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataOrderListResponse> getDataOrderListResponseList() {
        return dataOrderListResponseList;
    }
}
