package co.ixnotor.cloud.request.changelanguage;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a language change: the id of the language the tenant chose.
 */
public class ChangeLanguageRequest {
    @SerializedName("language_id")
    private String languageId;

    public ChangeLanguageRequest(String languageId) {
        this.languageId = languageId;
    }
}
