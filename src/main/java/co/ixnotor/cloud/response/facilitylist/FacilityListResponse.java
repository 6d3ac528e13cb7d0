/*
 * Envelope of the facility-list reply: success flag, message, and the facilities as a JSON array
 * under "data", each element carrying its own price and booking limits.
 */
package co.ixnotor.cloud.response.facilitylist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The bookable facilities of the property.
 */
public class FacilityListResponse {

    @SerializedName("success")
    private boolean success;
    @SerializedName("message")
    private String message;
    /**
     * Null when "data" is absent.
     */
    @SerializedName("data")
    private List<DataFacilityListResponse> dataFacilityListResponseList;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<DataFacilityListResponse> getDataFacilityListResponseList() {
        return dataFacilityListResponseList;
    }
}
