/*
 * Gson fills this read-only ticket entry from the annotated keys. Every field is plain text, and a
 * key the server leaves out stays null.
 */
package co.ixnotor.cloud.response.helpdesklist;

import com.google.gson.annotations.SerializedName;

/**
 * One helpdesk ticket in the tenant's list.
 */
public class DataHelpdeskListResponse {

    @SerializedName("request_id")
    private String requestId;
    @SerializedName("wo_number")
    private String woNumber;
    @SerializedName("type_name")
    private String typeName;
    @SerializedName("description")
    private String description;
    /**
     * status is free text, not an enum, so any value the server sends is kept as it is.
     */
    @SerializedName("status")
    private String status;
    /**
     * Kept as the server's raw text; no date parsing happens here, so formatting and any parse
     * failure belong to the caller.
     */
    @SerializedName("created_at")
    private String createdAt;

    public String getRequestId() {
        return requestId;
    }

    public String getWoNumber() {
        return woNumber;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getDescription() {
        return description;
    }

    public String getStatus() {
        return status;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
