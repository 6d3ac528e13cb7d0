/*
 * Gson parses this reply envelope for a ticket's replies and wraps each array entry in a
 * DataHelpdeskResponse, keeping the server's order.
 */
package co.ixnotor.cloud.response.helpdeskresponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The replies on a helpdesk ticket, oldest first.
 */
public class HelpdeskResponse {

    @SerializedName("success")
    private boolean success;
    @SerializedName("message")
    private String message;
    /**
     * Null when the data key is absent or JSON null; an empty array gives an empty list.
     */
    @SerializedName("data")
    private List<DataHelpdeskResponse> dataHelpdeskResponseList;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<DataHelpdeskResponse> getDataHelpdeskResponseList() {
        return dataHelpdeskResponseList;
    }
}
