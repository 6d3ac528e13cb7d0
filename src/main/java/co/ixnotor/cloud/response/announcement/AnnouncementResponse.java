/*
 * Envelope that Gson fills from the announcement-list reply: a success flag, status and message
 * text, and the page object under "data", each matched by its @SerializedName key rather than by
 * its field name.
 */
package co.ixnotor.cloud.response.announcement;

import com.google.gson.annotations.SerializedName;

/**
 * A page of announcements; the last page read is kept in the preferences.
 */
public class AnnouncementResponse {

    /**
     * A missing "success" key leaves this primitive false.
     */
    @SerializedName("success")
    private boolean success;
    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private DataAnnouncementResponse dataAnnouncementResponse;

    public boolean isSuccess() {
        return success;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataAnnouncementResponse getDataAnnouncementResponse() {
        return dataAnnouncementResponse;
    }
}
