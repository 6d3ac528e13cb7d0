/*
 * One tower row, with both the id and the display name kept as strings.
 */
package co.ixnotor.cloud.response.tower;

import com.google.gson.annotations.SerializedName;

/**
 * A tower.
 */
public class DataTowerResponse {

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
