/*
 * One vehicle row, read from the id and plat_number keys as strings; getPlatNumber() returns the
 * plate text.
 */
package co.ixnotor.cloud.response.vehiclebytenant;

import com.google.gson.annotations.SerializedName;

/**
 * One registered vehicle: its id and plate number.
 */
public class DataVehicleByTenantResponse {

    @SerializedName("id")
    private String id;
    @SerializedName("plat_number")
    private String platNumber;

    public String getId() {
        return id;
    }

    public String getPlatNumber() {
        return platNumber;
    }
}
