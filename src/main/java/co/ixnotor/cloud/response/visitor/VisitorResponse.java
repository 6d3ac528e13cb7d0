/*
 * Envelope shared by the upcoming visitor and blacklist replies: success, message and one list of
 * rows. The list is left null rather than empty when the data key is missing.
 */
package co.ixnotor.cloud.response.visitor;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to the upcoming visitor and blacklist list calls.
 */
public class VisitorResponse {
    @SerializedName("success")
    private boolean success;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private List<DataVisitorResponse> dataVisitorResponseList;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<DataVisitorResponse> getDataVisitorResponseList() {
        return dataVisitorResponseList;
    }
}
