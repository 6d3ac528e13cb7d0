package co.ixnotor.cloud.response.generateva;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to the generate virtual account call; the data holds the id of the awaiting payment
 * created for it.
 */
public class GenerateVaResponse {
    @SerializedName("success")
    private boolean success;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private DataGenerateVaResponse dataGenerateVaResponse;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public DataGenerateVaResponse getDataGenerateVaResponse() {
        return dataGenerateVaResponse;
    }
}
