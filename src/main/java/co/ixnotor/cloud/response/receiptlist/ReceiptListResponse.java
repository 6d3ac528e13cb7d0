/*
 * Envelope for the receipt list. The list is null rather than empty when the data key is absent,
 * and success falls back to false when its key is missing.
 */
package co.ixnotor.cloud.response.receiptlist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to the receipt list call.
 */
public class ReceiptListResponse {
    @SerializedName("success")
    private boolean success;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private List<DataReceiptListResponse> dataReceiptListResponseList;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<DataReceiptListResponse> getDataReceiptListResponseList() {
        return dataReceiptListResponseList;
    }
}
