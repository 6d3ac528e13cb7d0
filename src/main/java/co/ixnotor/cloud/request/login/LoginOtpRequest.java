package co.ixnotor.cloud.request.login;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the login with the emailed code: the account's email and the code.
 */
public class LoginOtpRequest {
    @SerializedName("email")
    private String email;
    @SerializedName("code")
    private String code;

    public LoginOtpRequest(String email, String code) {
        this.email = email;
        this.code = code;
    }
}
