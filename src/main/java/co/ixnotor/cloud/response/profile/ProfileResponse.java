/*
 * Envelope for the profile reply that also carries a status string. An expired session is told
 * apart by comparing text such as "401", as AboutPropertyActivity does for its own reply.
 */
package co.ixnotor.cloud.response.profile;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in tenant's profile.
 */
public class ProfileResponse {

    @SerializedName("success")
    private boolean success;
    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private DataProfileResponse dataProfileResponse;

    public boolean isSuccess() {
        return success;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataProfileResponse getDataProfileResponse() {
        return dataProfileResponse;
    }
}
