/*
 * Gson parses this reply envelope for the ticket list and wraps each array entry in a
 * DataHelpdeskListResponse, keeping the server's order.
 */
package co.ixnotor.cloud.response.helpdesklist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The tenant's helpdesk tickets, newest first.
 */
public class HelpdeskListResponse {

    @SerializedName("success")
    private boolean success;
    @SerializedName("message")
    private String message;
    /**
     * Null when the data key is absent or JSON null; an empty array gives an empty list.
     */
    @SerializedName("data")
    private List<DataHelpdeskListResponse> dataHelpdeskListResponseList;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<DataHelpdeskListResponse> getDataHelpdeskListResponseList() {
        return dataHelpdeskListResponseList;
    }
}
