/*
 * Merchant envelope with an int code, a message and a data list of building types. Gson leaves
 * code at 0 and the list null when those keys are missing.
 */
package co.ixnotor.cloud.response.kliknclean.buildingtype;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The building types the merchant serves.
 */
public class BuildingTypeResponse {

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private List<DataBuildingTypeResponse> dataBuildingTypeResponseList;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBuildingTypeResponse> getDataBuildingTypeResponseList() {
        return dataBuildingTypeResponseList;
    }
}
