package co.ixnotor.cloud.request.login;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the login call: the account's email and password.
 */
public class LoginRequest {
    @SerializedName("email")
    private String email;
    @SerializedName("password")
    private String password;

    public LoginRequest(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
