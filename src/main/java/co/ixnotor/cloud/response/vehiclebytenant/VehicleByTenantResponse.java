/*
 * Envelope for a tenant's vehicles of one type: success, message and a list of rows. A missing
 * data key gives null rather than an empty list, and a missing success gives false.
 */
package co.ixnotor.cloud.response.vehiclebytenant;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The vehicles a tenant has registered, of one type.
 */
public class VehicleByTenantResponse {

    @SerializedName("success")
    private boolean success;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private List<DataVehicleByTenantResponse> dataVehicleByTenantResponseList;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<DataVehicleByTenantResponse> getDataVehicleByTenantResponseList() {
        return dataVehicleByTenantResponseList;
    }
}
