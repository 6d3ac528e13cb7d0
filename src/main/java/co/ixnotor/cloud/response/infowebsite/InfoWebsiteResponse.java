/*
 * Gson parses this reply envelope and wraps each data entry in a DataInfoWebsiteResponse. Because
 * the shape is shared, one class serves either call.
 */
package co.ixnotor.cloud.response.infowebsite;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The pandemic information links, or the pandemic websites (both have the same shape).
 */
public class InfoWebsiteResponse {

    @SerializedName("success")
    private boolean success;
    @SerializedName("message")
    private String message;
    /**
     * Null when the data key is absent or JSON null; an empty array gives an empty list.
     */
    @SerializedName("data")
    private List<DataInfoWebsiteResponse> dataInfoWebsiteResponseList;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<DataInfoWebsiteResponse> getDataInfoWebsiteResponseList() {
        return dataInfoWebsiteResponseList;
    }
}
