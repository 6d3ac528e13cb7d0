/*
 * Gson fills one flat object from the profile reply's data: identity and contact strings, language
 * settings, feature switches, a nested partner-service object and a list of units. Every scalar is
 * kept as the string that was sent, so switches are compared as text rather than read as booleans.
 * A key missing from the reply leaves its field null, which reads as off for a switch.
 */
package co.ixnotor.cloud.response.profile;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The tenant's profile with the property's feature flags ("1" on, null or "0" off); kept in the preferences.
 */
public class DataProfileResponse {

    @SerializedName("user_id")
    private String userId;
    /**
     * The profile's own tenant id. AboutPropertyActivity falls back to it when neither an intent
     * extra nor the saved tenant id is set.
     */
    @SerializedName("tenant_id")
    private String tenantId;
    @SerializedName("full_name")
    private String fullName;
    @SerializedName("email")
    private String email;
    @SerializedName("phone")
    private String phone;
    /**
     * A single unit string, kept apart from the units list below, which can hold several units,
     * each with its own tenant id.
     */
    @SerializedName("unit")
    private String unit;
    @SerializedName("image_profile_fullpath")
    private String imageProfileFullpath;
    /**
     * The language arrives as three parallel strings: id, ISO code and caption.
     */
    @SerializedName("language_id")
    private String languageId;
    @SerializedName("language_iso_code")
    private String languageIsoCode;
    @SerializedName("language_caption")
    private String languageCaption;
    @SerializedName("privacy_url")
    private String privacyUrl;
    /**
     * A version kept as text. Comparing it with another version needs parsing, because string
     * order differs from numeric order; for example, "10" sorts before "9".
     */
    @SerializedName("latest_android_ver")
    private String latestAndroidVer;
    @SerializedName("pandemic")
    private String pandemic;
    @SerializedName("web_view_ads")
    private String webViewAds;
    /**
     * A key string that sits next to the survey switch below. It is not a switch itself.
     */
    @SerializedName("key_survey_monkey")
    private String keySurveyMonkey;
    @SerializedName("survey_monkey")
    private String surveyMonkey;
    @SerializedName("community_feeds")
    private String communityFeeds;
    @SerializedName("enable_invoice")
    private String enableInvoice;
    @SerializedName("kliknclean")
    private String kliknclean;
    @SerializedName("web_view_merchant")
    private String webViewMerchant;
    @SerializedName("visitor_management")
    private String visitorManagement;
    @SerializedName("helpdesk")
    private String helpdesk;
    @SerializedName("ratings")
    private String ratings;
    /**
     * Nested object holding the partner service's address and codes. It is null when the key is
     * absent, so read it only when it is present.
     */
    @SerializedName("kliknclean_merchant")
    private KlikCleanMerchantResponse klikCleanMerchantResponse;
    @SerializedName("units")
    private List<UnitProfileResponse> unitProfileResponses;

    public String getUserId() {
        return userId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getFullName() {
        return fullName;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getUnit() {
        return unit;
    }

    public String getImageProfileFullpath() {
        return imageProfileFullpath;
    }

    public String getLanguageId() {
        return languageId;
    }

    public String getLanguageIsoCode() {
        return languageIsoCode;
    }

    public String getLanguageCaption() {
        return languageCaption;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public String getLatestAndroidVer() {
        return latestAndroidVer;
    }

    public String getPandemic() {
        return pandemic;
    }

    public String getWebViewAds() {
        return webViewAds;
    }

    public String getKeySurveyMonkey() {
        return keySurveyMonkey;
    }

    public String getSurveyMonkey() {
        return surveyMonkey;
    }

    public String getCommunityFeeds() {
        return communityFeeds;
    }

    public String getEnableInvoice() {
        return enableInvoice;
    }

    public String getKliknclean() {
        return kliknclean;
    }

    public String getWebViewMerchant() {
        return webViewMerchant;
    }

    public String getVisitorManagement() {
        return visitorManagement;
    }

    public String getHelpdesk() {
        return helpdesk;
    }

    public String getRatings() {
        return ratings;
    }

    public KlikCleanMerchantResponse getKlikCleanMerchantResponse() {
        return klikCleanMerchantResponse;
    }

    public List<UnitProfileResponse> getUnitProfileResponses() {
        return unitProfileResponses;
    }
}
