/*
 * Gson fills this read-only floor entry from the annotated JSON keys, and any absent key leaves
 * its field null.
 */
package co.ixnotor.cloud.response.floor;

import com.google.gson.annotations.SerializedName;

/**
 * A floor and the tower it belongs to.
 */
public class DataFloorResponse {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    /**
     * Kept as text; it is the only link from this floor back to a tower.
     */
    @SerializedName("tower_id")
    private String towerId;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTowerId() {
        return towerId;
    }
}
