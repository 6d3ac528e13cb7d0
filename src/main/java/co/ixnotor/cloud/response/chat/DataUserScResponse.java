package co.ixnotor.cloud.response.chat;

import com.google.gson.annotations.SerializedName;

/**
 * The user who wrote a chat message.
 */
public class DataUserScResponse {

    @SerializedName("full_name")
    private String fullName;

    public String getFullName() {
        return fullName;
    }
}
