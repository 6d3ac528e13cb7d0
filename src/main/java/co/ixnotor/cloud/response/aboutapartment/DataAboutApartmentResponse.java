package co.ixnotor.cloud.response.aboutapartment;

import com.google.gson.annotations.SerializedName;

/**
 * The document's file path on the portal; kept in the preferences.
 */
public class DataAboutApartmentResponse {

    @SerializedName("file")
    private String file;

    public String getFile() {
        return file;
    }
}
