package co.ixnotor.cloud.response.profile;

import com.google.gson.annotations.SerializedName;

/**
 * Where and how the partner cleaning service is reached for this property.
 */
public class KlikCleanMerchantResponse {

    @SerializedName("api_url")
    private String apiUrl;
    @SerializedName("merchant_code")
    private String merchantCode;
    @SerializedName("merchant_key")
    private String merchantKey;

    public String getApiUrl() {
        return apiUrl;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public String getMerchantKey() {
        return merchantKey;
    }
}
