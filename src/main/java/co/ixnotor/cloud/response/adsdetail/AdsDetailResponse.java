/*
 * Gson fills this envelope with the promo reply's success flag, message and nested promo detail.
 */
package co.ixnotor.cloud.response.adsdetail;

import com.google.gson.annotations.SerializedName;

/**
 * One promo (ad) in detail.
 */
public class AdsDetailResponse {

    @SerializedName("success")
    private boolean success;
    @SerializedName("message")
    private String message;
    /**
     * The data key maps to the promo object, which is null when the reply has no data key.
     */
    @SerializedName("data")
    private DataAdsDetailResponse dataAdsDetailResponse;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public DataAdsDetailResponse getDataAdsDetailResponse() {
        return dataAdsDetailResponse;
    }
}
