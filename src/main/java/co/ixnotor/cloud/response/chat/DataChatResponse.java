package co.ixnotor.cloud.response.chat;

import com.google.gson.annotations.SerializedName;

/**
 * One chat message: its text, time, the id of the user who wrote it and that user.
 */
public class DataChatResponse {

    @SerializedName("description")
    private String description;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("created_by")
    private String createdBy;
    @SerializedName("user_sc")
    private DataUserScResponse userScResponse;

    public String getDescription() {
        return description;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public DataUserScResponse getUserScResponse() {
        return userScResponse;
    }
}
