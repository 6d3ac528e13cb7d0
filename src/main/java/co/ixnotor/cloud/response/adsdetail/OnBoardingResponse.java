package co.ixnotor.cloud.response.adsdetail;

import com.google.gson.annotations.SerializedName;

/**
 * One onboarding page of an internal promo: image path, title and caption.
 */
public class OnBoardingResponse {

    @SerializedName("image")
    private String image;
    @SerializedName("title")
    private String title;
    @SerializedName("caption")
    private String caption;

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getCaption() {
        return caption;
    }
}
