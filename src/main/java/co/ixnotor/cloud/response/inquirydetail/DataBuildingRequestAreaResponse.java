package co.ixnotor.cloud.response.inquirydetail;

import com.google.gson.annotations.SerializedName;

/**
 * One room of an engineering inquiry.
 */
public class DataBuildingRequestAreaResponse {

    @SerializedName("area_name")
    private String areaName;

    public String getAreaName() {
        return areaName;
    }
}
