/*
 * Envelope for a single visitor's detail: success, message and one data object. When the key is
 * absent, data is null and success defaults to false.
 */
package co.ixnotor.cloud.response.visitordetail;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to the visitor detail call.
 */
public class VisitorDetailResponse {
    @SerializedName("success")
    private boolean success;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private DataVisitorDetailResponse dataVisitorDetailResponse;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public DataVisitorDetailResponse getDataVisitorDetailResponse() {
        return dataVisitorDetailResponse;
    }
}
