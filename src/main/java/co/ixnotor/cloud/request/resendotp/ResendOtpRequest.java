package co.ixnotor.cloud.request.resendotp;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the request to email the login code again.
 */
public class ResendOtpRequest {
    @SerializedName("email")
    private String email;

    public ResendOtpRequest(String email) {
        this.email = email;
    }
}
