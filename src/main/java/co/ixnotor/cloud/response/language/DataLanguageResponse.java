/*
 * Three strings read from "id", "caption" and "iso_code". Each stays null when its key is missing
 * from the reply.
 */
package co.ixnotor.cloud.response.language;

import com.google.gson.annotations.SerializedName;

/**
 * A language: id, caption and ISO code.
 */
public class DataLanguageResponse {

    @SerializedName("id")
    private String id;
    @SerializedName("caption")
    private String caption;
    @SerializedName("iso_code")
    private String isoCode;

    public String getId() {
        return id;
    }

    public String getCaption() {
        return caption;
    }

    public String getIsoCode() {
        return isoCode;
    }
}
