/*
 * Merchant envelope with an int code and a list of DataPromoResponse. An empty promo array gives
 * an empty list, but a missing data key gives null.
 */
package co.ixnotor.cloud.response.kliknclean.promo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The merchant's promos.
 */
public class PromoResponse {

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private List<DataPromoResponse> dataPromoResponseList;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataPromoResponse> getDataPromoResponseList() {
        return dataPromoResponseList;
    }
}
