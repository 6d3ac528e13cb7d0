/*
 * Gson fills this reply envelope from the annotated keys and wraps each entry of the data array in
 * a DataFloorResponse.
 */
package co.ixnotor.cloud.response.floor;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The floors of a tower.
 */
public class FloorResponse {

    @SerializedName("success")
    private boolean success;
    /**
     * status is separate text beside the boolean success. Gson parses the two independently and
     * nothing here ties them together.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    /**
     * Null when the data key is missing or JSON null; an empty array gives an empty list.
     */
    @SerializedName("data")
    private List<DataFloorResponse> dataFloorResponseList;

    public boolean isSuccess() {
        return success;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DataFloorResponse> getDataFloorResponseList() {
        return dataFloorResponseList;
    }
}
