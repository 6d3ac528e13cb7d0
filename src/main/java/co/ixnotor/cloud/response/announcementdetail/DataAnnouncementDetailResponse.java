/*
 * Body of one announcement: the same subject, start date and content keys as a list row but no id,
 * plus a media list whose entries each hold one attachment link.
 */
package co.ixnotor.cloud.response.announcementdetail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The announcement: subject, start date, HTML content and attached media.
 */
public class DataAnnouncementDetailResponse {

    @SerializedName("subject")
    private String subject;
    @SerializedName("start_date")
    private String startDate;
    @SerializedName("content")
    private String content;
    /**
     * Null, not empty, when the JSON has no "media" key.
     */
    @SerializedName("media")
    private List<MediaAnnouncementResponse> mediaAnnouncementResponseList;

    public String getSubject() {
        return subject;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getContent() {
        return content;
    }

    public List<MediaAnnouncementResponse> getMediaAnnouncementResponseList() {
        return mediaAnnouncementResponseList;
    }
}
