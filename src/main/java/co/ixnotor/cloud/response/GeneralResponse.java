package co.ixnotor.cloud.response;

import com.google.gson.annotations.SerializedName;

/**
 * The plain reply of calls that return only a result flag and a message.
 */
public class GeneralResponse {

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
