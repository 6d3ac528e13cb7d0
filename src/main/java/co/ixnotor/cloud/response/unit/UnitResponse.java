/*
 * Envelope for a floor's units, shaped like the tower reply: success, status text, message and a
 * list. The list is null rather than empty when the data key is missing.
 */
package co.ixnotor.cloud.response.unit;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The units of a floor.
 */
public class UnitResponse {

    @SerializedName("success")
    private boolean success;
    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private List<DataUnitResponse> dataUnitResponseList;

    public boolean isSuccess() {
        return success;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DataUnitResponse> getDataUnitResponseList() {
        return dataUnitResponseList;
    }
}
