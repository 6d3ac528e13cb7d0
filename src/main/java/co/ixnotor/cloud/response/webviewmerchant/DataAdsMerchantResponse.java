/*
 * One partner merchant, stored as strings: display fields, an order value, a separate API code,
 * key and address, a scope type and two timestamps. Rows come either from Gson parsing or from the
 * constructor, which takes all twelve values.
 */
package co.ixnotor.cloud.response.webviewmerchant;

import com.google.gson.annotations.SerializedName;

/**
 * One merchant: name, site, description and logo path. Merchants with a scope type are not
 * listed as services.
 */
public class DataAdsMerchantResponse {

    @SerializedName("id")
    private String id;
    @SerializedName("merchant_name")
    private String merchantName;
    @SerializedName("merchant_url")
    private String merchantUrl;
    @SerializedName("description")
    private String description;
    @SerializedName("logo")
    private String logo;
    /**
     * Kept as text, so sorting by it compares strings: "10" comes before "9" unless the value is
     * parsed first.
     */
    @SerializedName("order")
    private String order;
    @SerializedName("merchant_code_for_api")
    private String merchantCodeForApi;
    @SerializedName("merchant_key_for_api")
    private String merchantKeyForApi;
    @SerializedName("merchant_url_for_api")
    private String merchantUrlForApi;
    /**
     * The scope-type check that keeps a merchant out of the service list reads this string, which
     * is null when the key is absent.
     */
    @SerializedName("scope_type")
    private String scopeType;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;

    /**
     * Gson sets the fields by reflection rather than through this constructor, so parsed rows and
     * rows built here hold their values in the same fields. The arguments follow the field order.
     */
    public DataAdsMerchantResponse(String id, String merchantName, String merchantUrl, String description, String logo, String order, String merchantCodeForApi, String merchantKeyForApi, String merchantUrlForApi, String scopeType, String createdAt, String updatedAt) {
        this.id = id;
        this.merchantName = merchantName;
        this.merchantUrl = merchantUrl;
        this.description = description;
        this.logo = logo;
        this.order = order;
        this.merchantCodeForApi = merchantCodeForApi;
        this.merchantKeyForApi = merchantKeyForApi;
        this.merchantUrlForApi = merchantUrlForApi;
        this.scopeType = scopeType;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    public String getId() {
        return id;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchantUrl() {
        return merchantUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getLogo() {
        return logo;
    }

    public String getOrder() {
        return order;
    }

    public String getMerchantCodeForApi() {
        return merchantCodeForApi;
    }

    public String getMerchantKeyForApi() {
        return merchantKeyForApi;
    }

    public String getMerchantUrlForApi() {
        return merchantUrlForApi;
    }

    public String getScopeType() {
        return scopeType;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }
}
