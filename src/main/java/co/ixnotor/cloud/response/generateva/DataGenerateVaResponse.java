package co.ixnotor.cloud.response.generateva;

import com.google.gson.annotations.SerializedName;

/**
 * The created virtual account payment: its id opens the awaiting payment view.
 */
public class DataGenerateVaResponse {
    @SerializedName("e_id")
    private String eId;

    public String geteId() {
        return eId;
    }
}
