/*
 * Top-level reply parsed by Gson. The visit list sits two levels down, under data and then
 * visitors, so callers reach it through getDataCountHistoryVisitorResponse and its list getter,
 * checking each step for null.
 */
package co.ixnotor.cloud.response.historyvisitor;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to the visitor history call.
 */
public class HistoryVisitorResponse {
    @SerializedName("success")
    private boolean success;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private DataCountHistoryVisitorResponse dataCountHistoryVisitorResponse;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public DataCountHistoryVisitorResponse getDataCountHistoryVisitorResponse() {
        return dataCountHistoryVisitorResponse;
    }
}
