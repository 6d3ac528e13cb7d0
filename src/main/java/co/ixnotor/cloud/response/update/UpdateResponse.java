/*
 * Envelope for the update notifications, holding success, status text, message and a list of
 * updates. A missing data key leaves the list null, and unread rows are the ones where isRead()
 * returns false.
 */
package co.ixnotor.cloud.response.update;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The tenant's update notifications.
 */
public class UpdateResponse {

    @SerializedName("success")
    private boolean success;
    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private List<DetailUpdateResponse> detailUpdateResponseList;

    public boolean isSuccess() {
        return success;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DetailUpdateResponse> getDetailUpdateResponseList() {
        return detailUpdateResponseList;
    }
}
