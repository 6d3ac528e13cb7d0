package co.ixnotor.cloud.response.payxendit;

import com.google.gson.annotations.SerializedName;

/**
 * The created e-wallet charge: the page where the payment is finished.
 */
public class DataPayXenditResponse {
    @SerializedName("checkout_url")
    private String checkOutUrl;

    public String getCheckOutUrl() {
        return checkOutUrl;
    }
}
