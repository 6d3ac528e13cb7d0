/*
 * One promo row, with every field a string as sent. adsDetail is HTML markup, so showing it as
 * plain text would display the tags; it needs rendering, as AboutPropertyActivity does with
 * Html.fromHtml.
 */
package co.ixnotor.cloud.response.webviewadsdashboard;

import com.google.gson.annotations.SerializedName;

/**
 * A promo: id, image path, name and HTML detail.
 */
public class DataAdsDashboardResponse {

    @SerializedName("id")
    private String id;
    @SerializedName("image")
    private String image;
    @SerializedName("ads_name")
    private String adsName;
    @SerializedName("ads_detail")
    private String adsDetail;

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getAdsName() {
        return adsName;
    }

    public String getAdsDetail() {
        return adsDetail;
    }
}
