package co.ixnotor.cloud.response.announcementdetail;

import com.google.gson.annotations.SerializedName;

/**
 * One attachment of an announcement: the full link to its image.
 */
public class MediaAnnouncementResponse {

    @SerializedName("attachment_link")
    private String attachmentLink;

    public String getAttachmentLink() {
        return attachmentLink;
    }
}
