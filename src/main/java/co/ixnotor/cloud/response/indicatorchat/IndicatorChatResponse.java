package co.ixnotor.cloud.response.indicatorchat;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to marking an inquiry's chat messages as read.
 */
public class IndicatorChatResponse {

    @SerializedName("success")
    private boolean success;
    @SerializedName("messages")
    private String messages;

    public boolean isSuccess() {
        return success;
    }

    public String getMessages() {
        return messages;
    }
}
