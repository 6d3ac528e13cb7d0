/*
 * Gson fills this read-only pair from an entry's title and url keys; the url is kept as text and
 * its form is not checked.
 */
package co.ixnotor.cloud.response.infowebsite;

import com.google.gson.annotations.SerializedName;

/**
 * One link: its title and address.
 */
public class DataInfoWebsiteResponse {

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
