/*
 * Gson parses this reply envelope for the hospital list and wraps each data entry in a
 * DataHospitalResponse, keeping the server's order.
 */
package co.ixnotor.cloud.response.hospital;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The pandemic referral hospitals.
 */
public class HospitalResponse {

    @SerializedName("success")
    private boolean success;
    @SerializedName("message")
    private String message;
    /**
     * Null when the data key is absent or JSON null; an empty array gives an empty list.
     */
    @SerializedName("data")
    private List<DataHospitalResponse> dataHospitalResponseList;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<DataHospitalResponse> getDataHospitalResponseList() {
        return dataHospitalResponseList;
    }
}
