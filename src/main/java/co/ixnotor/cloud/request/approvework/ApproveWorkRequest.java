package co.ixnotor.cloud.request.approvework;

import com.google.gson.annotations.SerializedName;

/**
 * Approves the finished work of an inquiry: the new status and an optional reason.
 */
public class ApproveWorkRequest {

    @SerializedName("status")
    private String status;
    @SerializedName("reason")
    private String reason;

    public ApproveWorkRequest(String status, String reason) {
        this.status = status;
        this.reason = reason;
    }
}
