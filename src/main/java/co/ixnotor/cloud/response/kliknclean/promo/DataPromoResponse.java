/*
 * Both fields are strings read from "promo_code" and "name". Each stays null when its key is
 * absent.
 */
package co.ixnotor.cloud.response.kliknclean.promo;

import com.google.gson.annotations.SerializedName;

/**
 * One promo: its code and name.
 */
public class DataPromoResponse {

    @SerializedName("promo_code")
    private String promoCode;
    @SerializedName("name")
    private String name;

    public String getPromoCode() {
        return promoCode;
    }

    public String getName() {
        return name;
    }
}
