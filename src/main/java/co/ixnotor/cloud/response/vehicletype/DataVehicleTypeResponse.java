/*
 * Holds one vehicle type's name, read from the name key.
 */
package co.ixnotor.cloud.response.vehicletype;

import com.google.gson.annotations.SerializedName;

/**
 * One vehicle type.
 */
public class DataVehicleTypeResponse {

    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
