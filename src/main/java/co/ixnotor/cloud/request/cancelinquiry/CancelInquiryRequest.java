package co.ixnotor.cloud.request.cancelinquiry;

import com.google.gson.annotations.SerializedName;

/**
 * Cancels an inquiry: the new status and the reason the tenant gave.
 */
public class CancelInquiryRequest {

    @SerializedName("status")
    private String status;
    @SerializedName("reason")
    private String reason;

    public CancelInquiryRequest(String status, String reason) {
        this.status = status;
        this.reason = reason;
    }
}
