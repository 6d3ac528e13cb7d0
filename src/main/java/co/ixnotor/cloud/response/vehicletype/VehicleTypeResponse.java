/*
 * Envelope for the vehicle types: success, message and a list of named types. The list is null
 * rather than empty when data is absent, so check it before saving or reading it.
 */
package co.ixnotor.cloud.response.vehicletype;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The vehicle types (car, motorcycle, ...); saved in the preferences.
 */
public class VehicleTypeResponse {

    @SerializedName("success")
    private boolean success;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private List<DataVehicleTypeResponse> dataVehicleTypeResponseList;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<DataVehicleTypeResponse> getDataVehicleTypeResponseList() {
        return dataVehicleTypeResponseList;
    }
}
