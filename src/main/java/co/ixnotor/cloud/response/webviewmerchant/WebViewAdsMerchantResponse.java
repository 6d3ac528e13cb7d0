/*
 * Envelope for the merchant list, nested two levels: data holds an object whose merchants key
 * holds the rows. Check success, then the data object, then its list for null, in that order.
 */
package co.ixnotor.cloud.response.webviewmerchant;

import com.google.gson.annotations.SerializedName;

/**
 * The partner merchants whose sites the service list opens.
 */
public class WebViewAdsMerchantResponse {

    @SerializedName("success")
    private boolean success;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private DataWebViewAdsMerchantResponse dataWebViewAdsDashboardResponse;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public DataWebViewAdsMerchantResponse getDataWebViewAdsDashboardResponse() {
        return dataWebViewAdsDashboardResponse;
    }
}
