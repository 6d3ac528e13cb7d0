/*
 * Has the same success, status and message fields as the log-in reply but no data key. Only the
 * outcome and its text are read.
 */
package co.ixnotor.cloud.response.logout;

import com.google.gson.annotations.SerializedName;

/**
 * The reply to a log-out.
 */
public class LogoutResponse {

    @SerializedName("success")
    private boolean success;
    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
