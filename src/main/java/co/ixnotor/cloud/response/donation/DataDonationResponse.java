package co.ixnotor.cloud.response.donation;

import com.google.gson.annotations.SerializedName;

/**
 * One donation link: its title and address.
 */
public class DataDonationResponse {

    @SerializedName("title")
    private String title;
    @SerializedName("url")
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
