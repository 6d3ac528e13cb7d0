package co.ixnotor.cloud.response.helpdeskresponse;

import com.google.gson.annotations.SerializedName;

/**
 * One reply on a helpdesk ticket: its text, who wrote it and when.
 */
public class DataHelpdeskResponse {

    @SerializedName("response")
    private String response;
    @SerializedName("full_name")
    private String fullName;
    @SerializedName("created_at")
    private String createdAt;

    public String getResponse() {
        return response;
    }

    public String getFullName() {
        return fullName;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
