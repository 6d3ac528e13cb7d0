/*
 * One unit row, with the id and the display name kept as the strings that were sent.
 */
package co.ixnotor.cloud.response.unit;

import com.google.gson.annotations.SerializedName;

/**
 * A unit.
 */
public class DataUnitResponse {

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
