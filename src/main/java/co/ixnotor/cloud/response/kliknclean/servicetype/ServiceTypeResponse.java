/*
 * Carries merchant content but uses the backend's success boolean rather than an int code. data is
 * a list of DataServiceTypeResponse tiles and is null when absent, and success defaults to false.
 */
package co.ixnotor.cloud.response.kliknclean.servicetype;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * KliknClean service types, as the backend passes them on from the merchant.
 */
public class ServiceTypeResponse {

    @SerializedName("success")
    private boolean success;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private List<DataServiceTypeResponse> dataServiceTypeResponseList;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<DataServiceTypeResponse> getDataServiceTypeResponseList() {
        return dataServiceTypeResponseList;
    }
}
