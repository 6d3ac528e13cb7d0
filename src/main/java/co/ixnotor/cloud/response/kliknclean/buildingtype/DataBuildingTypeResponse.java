/*
 * An id and a display name, both strings, read from the "id" and "name" keys.
 */
package co.ixnotor.cloud.response.kliknclean.buildingtype;

import com.google.gson.annotations.SerializedName;

/**
 * One building type.
 */
public class DataBuildingTypeResponse {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
