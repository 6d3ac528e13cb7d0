/*
 * Envelope for the single-announcement reply: the success flag, a message and the announcement
 * under "data"; unlike the list reply it reads no "status" key.
 */
package co.ixnotor.cloud.response.announcementdetail;

import com.google.gson.annotations.SerializedName;

/**
 * One announcement; also kept in the preferences for reading offline.
 */
public class AnnouncementDetailResponse {

    /**
     * Stays false when the key is absent.
     */
    @SerializedName("success")
    private boolean success;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private DataAnnouncementDetailResponse dataAnnouncementDetailResponse;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public DataAnnouncementDetailResponse getDataAnnouncementDetailResponse() {
        return dataAnnouncementDetailResponse;
    }
}
