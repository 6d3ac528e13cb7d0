/*
 * Backend envelope with both a success boolean and a status string, plus a message and a list of
 * DataLanguageResponse entries. The two status fields come from separate keys, and nothing here
 * keeps them consistent. data is null when absent.
 */
package co.ixnotor.cloud.response.language;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The languages the app can be shown in; kept in the preferences.
 */
public class LanguageResponse {

    @SerializedName("success")
    private boolean success;
    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private List<DataLanguageResponse> dataLanguageResponseList;

    public boolean isSuccess() {
        return success;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DataLanguageResponse> getDataLanguageResponseList() {
        return dataLanguageResponseList;
    }
}
