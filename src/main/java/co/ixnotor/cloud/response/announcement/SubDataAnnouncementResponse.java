/*
 * One announcement row as Gson reads it; every field, the id and start date included, stays a
 * String exactly as the JSON gives it, so no date parsing or number conversion happens here.
 */
package co.ixnotor.cloud.response.announcement;

import com.google.gson.annotations.SerializedName;

/**
 * An announcement in the list: id, subject, start date and HTML content.
 */
public class SubDataAnnouncementResponse {

    @SerializedName("id")
    private String id;
    @SerializedName("subject")
    private String subject;
    @SerializedName("start_date")
    private String startDate;
    @SerializedName("content")
    private String content;

    public String getId() {
        return id;
    }

    public String getSubject() {
        return subject;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getContent() {
        return content;
    }
}
