/*
 * Envelope holding a list of towers together with success, a status text and a message. The list
 * is null rather than empty when data is absent, so guard it before filling a form's choices.
 */
package co.ixnotor.cloud.response.tower;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The property's towers, for the account request and password reset forms.
 */
public class TowerResponse {

    @SerializedName("success")
    private boolean success;
    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private List<DataTowerResponse> dataTowerResponseList;

    public boolean isSuccess() {
        return success;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DataTowerResponse> getDataTowerResponseList() {
        return dataTowerResponseList;
    }
}
