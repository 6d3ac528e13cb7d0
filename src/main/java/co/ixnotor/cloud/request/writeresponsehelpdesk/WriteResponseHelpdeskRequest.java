package co.ixnotor.cloud.request.writeresponsehelpdesk;

import com.google.gson.annotations.SerializedName;

/**
 * The tenant's reply on a helpdesk ticket.
 */
public class WriteResponseHelpdeskRequest {

    @SerializedName("response")
    private String response;

    public WriteResponseHelpdeskRequest(String response) {
        this.response = response;
    }
}
