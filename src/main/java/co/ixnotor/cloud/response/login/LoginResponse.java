/*
 * Backend envelope with success, status and message, plus a single DataLoginResponse as data. data
 * is null when the reply has no data key, so check it before reading the token.
 */
package co.ixnotor.cloud.response.login;

import com.google.gson.annotations.SerializedName;

/**
 * The reply to a log-in, with the access token.
 */
public class LoginResponse {

    @SerializedName("success")
    private boolean success;
    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private DataLoginResponse dataLoginResponse;

    public boolean isSuccess() {
        return success;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataLoginResponse getDataLoginResponse() {
        return dataLoginResponse;
    }
}
