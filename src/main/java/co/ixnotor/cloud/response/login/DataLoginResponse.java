package co.ixnotor.cloud.response.login;

import com.google.gson.annotations.SerializedName;

/**
 * The access token the other calls send as a Bearer credential.
 */
public class DataLoginResponse {

    @SerializedName("access_token")
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
