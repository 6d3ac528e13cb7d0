/*
 * The price list comes in the usual success, message and data envelope. The list is null, not
 * empty, when data is missing, and success stays false when its key is absent.
 */
package co.ixnotor.cloud.response.pricehousekeeping;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The price list of an inquiry type (housekeeping services, daily needs).
 */
public class PriceHouseKeepingResponse {

    @SerializedName("success")
    private boolean success;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private List<DataPriceHouseKeepingResponse> dataPriceHouseKeepingResponseList;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<DataPriceHouseKeepingResponse> getDataPriceHouseKeepingResponseList() {
        return dataPriceHouseKeepingResponseList;
    }
}
