/*
 * Reply to creating a helpdesk ticket: only the success flag and a message are read, with no
 * "data" key.
 */
package co.ixnotor.cloud.response.createhelpdesk;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to creating a helpdesk ticket.
 */
public class CreateHelpdeskResponse {

    @SerializedName("success")
    private boolean success;
    @SerializedName("message")
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
