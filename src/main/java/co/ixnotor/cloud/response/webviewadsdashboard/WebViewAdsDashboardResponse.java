/*
 * Envelope nested two levels deep: data holds an object whose ads key holds the list. To reach a
 * promo, check success, then the data object, then the list for null, in that order.
 */
package co.ixnotor.cloud.response.webviewadsdashboard;

import com.google.gson.annotations.SerializedName;

/**
 * The promo banners.
 */
public class WebViewAdsDashboardResponse {

    @SerializedName("success")
    private boolean success;
    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private DataWebViewAdsDashboardResponse dataWebViewAdsDashboardResponse;

    public boolean isSuccess() {
        return success;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataWebViewAdsDashboardResponse getDataWebViewAdsDashboardResponse() {
        return dataWebViewAdsDashboardResponse;
    }
}
