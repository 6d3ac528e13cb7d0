package co.ixnotor.cloud.response.inquirydetail;

import com.google.gson.annotations.SerializedName;

/**
 * One photo attached to an inquiry (full URL).
 */
public class DataMediaResponse {

    @SerializedName("media_url")
    private String mediaUrl;

    public String getMediaUrl() {
        return mediaUrl;
    }
}
