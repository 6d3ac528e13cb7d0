package co.ixnotor.cloud.request.rejectwork;

import com.google.gson.annotations.SerializedName;

/**
 * Rejects the work done on an inquiry: the new status and the reason the tenant gave.
 */
public class RejectWorkRequest {

    @SerializedName("status")
    private String status;
    @SerializedName("reason")
    private String reason;

    public RejectWorkRequest(String status, String reason) {
        this.status = status;
        this.reason = reason;
    }
}
