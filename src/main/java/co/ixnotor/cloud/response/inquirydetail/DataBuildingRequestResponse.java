/*
 * Holds the list Gson builds from the areas array, one DataBuildingRequestAreaResponse per entry.
 * The list is null when the areas key is missing.
 */
package co.ixnotor.cloud.response.inquirydetail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The rooms an engineering inquiry is about.
 */
public class DataBuildingRequestResponse {

    @SerializedName("areas")
    private List<DataBuildingRequestAreaResponse> buildingRequestAreaList;

    public List<DataBuildingRequestAreaResponse> getBuildingRequestAreaList() {
        return buildingRequestAreaList;
    }
}
