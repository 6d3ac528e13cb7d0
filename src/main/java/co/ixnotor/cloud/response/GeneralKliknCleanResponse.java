package co.ixnotor.cloud.response;

import com.google.gson.annotations.SerializedName;

/**
 * Plain reply of the KliknClean merchant API: code 200 on success, else message says why.
 */
public class GeneralKliknCleanResponse {

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
