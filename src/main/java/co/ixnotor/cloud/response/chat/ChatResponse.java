/*
 * Envelope of the chat reply: success flag, message, and the messages as a JSON array under
 * "data"; the list keeps the order of the array as received.
 */
package co.ixnotor.cloud.response.chat;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The conversation of an inquiry, oldest message first.
 */
public class ChatResponse {

    @SerializedName("success")
    private boolean success;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private List<DataChatResponse> dataChatResponseList;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<DataChatResponse> getDataChatResponseList() {
        return dataChatResponseList;
    }
}
