/*
 * Envelope of the contact reply: success flag, message, and the contacts as a JSON array under
 * "data", each element read into a name-and-phone object.
 */
package co.ixnotor.cloud.response.contact;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The pandemic emergency contacts.
 */
public class ContactResponse {

    @SerializedName("success")
    private boolean success;
    @SerializedName("message")
    private String message;
    /**
     * Null when "data" is absent.
     */
    @SerializedName("data")
    private List<DataContactResponse> dataContactResponseList;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<DataContactResponse> getDataContactResponseList() {
        return dataContactResponseList;
    }
}
