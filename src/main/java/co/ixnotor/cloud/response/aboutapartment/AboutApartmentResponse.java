/*
 * Gson fills this envelope from the document reply: the success flag, status, message and the
 * nested data object. Fields have no setters and are read back only through the getters.
 */
package co.ixnotor.cloud.response.aboutapartment;

import com.google.gson.annotations.SerializedName;

/**
 * A property document (house rules or emergency procedure).
 */
public class AboutApartmentResponse {

    @SerializedName("success")
    private boolean success;
    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    /**
     * The data key maps to the nested document object, which stays null when the reply has no data
     * key.
     */
    @SerializedName("data")
    private DataAboutApartmentResponse dataAboutApartmentResponse;

    public boolean isSuccess() {
        return success;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataAboutApartmentResponse getDataAboutApartmentResponse() {
        return dataAboutApartmentResponse;
    }
}
