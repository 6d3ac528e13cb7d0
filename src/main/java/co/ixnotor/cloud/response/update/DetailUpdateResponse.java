/*
 * One update row. Every field is a string except the read flag, which is a real boolean and so
 * defaults to false when is_read is absent.
 */
package co.ixnotor.cloud.response.update;

import com.google.gson.annotations.SerializedName;

/**
 * An update about an inquiry: message, age, picture, read flag and the inquiry's id.
 */
public class DetailUpdateResponse {

    @SerializedName("message")
    private String message;
    /**
     * Kept as the text that was sent; any arithmetic on it needs parsing first.
     */
    @SerializedName("diff_hour")
    private String diffHour;
    @SerializedName("notif_image")
    private String notifImage;
    @SerializedName("is_read")
    private boolean read;
    @SerializedName("request_id")
    private String requestId;

    public String getMessage() {
        return message;
    }

    public String getDiffHour() {
        return diffHour;
    }

    public String getNotifImage() {
        return notifImage;
    }

    public boolean isRead() {
        return read;
    }

    public String getRequestId() {
        return requestId;
    }
}
