package co.ixnotor.cloud.response.adsdetail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The promo: name, HTML detail, image path, link, type ("internal" or external), disclaimer
 * HTML, the merchant of an internal promo and the onboarding pages it shows. Kept in the
 * preferences for the onboarding screens.
 */
public class DataAdsDetailResponse {

    @SerializedName("ads_name")
    private String adsName;
    @SerializedName("ads_detail")
    private String adsDetail;
    @SerializedName("image")
    private String image;
    @SerializedName("ads_url")
    private String adsUrl;
    @SerializedName("ads_type")
    private String adsType;
    @SerializedName("disclaimer")
    private String disclaimer;
    @SerializedName("merchant")
    private MerchantResponse merchantResponse;
    @SerializedName("onboarding")
    private List<OnBoardingResponse> onBoardingResponseList;

    public String getAdsName() {
        return adsName;
    }

    public String getAdsDetail() {
        return adsDetail;
    }

    public String getImage() {
        return image;
    }

    public String getAdsUrl() {
        return adsUrl;
    }

    public String getAdsType() {
        return adsType;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public MerchantResponse getMerchantResponse() {
        return merchantResponse;
    }

    public List<OnBoardingResponse> getOnBoardingResponseList() {
        return onBoardingResponseList;
    }
}
