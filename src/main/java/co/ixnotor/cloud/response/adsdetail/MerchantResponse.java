package co.ixnotor.cloud.response.adsdetail;

import com.google.gson.annotations.SerializedName;

/**
 * The merchant behind an internal promo.
 */
public class MerchantResponse {

    @SerializedName("slug")
    private String slug;

    public String getSlug() {
        return slug;
    }
}
