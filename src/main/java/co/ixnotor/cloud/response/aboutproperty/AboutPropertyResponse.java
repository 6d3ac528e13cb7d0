/*
 * Gson fills this envelope from the property reply with the flag, status, message and nested
 * property data. Callers read it only through the getters.
 */
package co.ixnotor.cloud.response.aboutproperty;

import com.google.gson.annotations.SerializedName;

/**
 * The property's description and facilities; kept in the preferences.
 */
public class AboutPropertyResponse {

    @SerializedName("success")
    private boolean success;
    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    /**
     * The data key maps to the property object, which is null when the key is absent, so check it
     * before reading the property's fields.
     */
    @SerializedName("data")
    private DataAboutPropertyResponse dataAboutPropertyResponse;

    public boolean isSuccess() {
        return success;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataAboutPropertyResponse getDataAboutPropertyResponse() {
        return dataAboutPropertyResponse;
    }
}
