/*
 * Envelope for a receipt's detail: success, message and one data object. When their keys are
 * absent, success stays false and data is null, so check both before reading the header.
 */
package co.ixnotor.cloud.response.receiptdetail;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to the receipt detail call.
 */
public class ReceiptDetailResponse {
    @SerializedName("success")
    private boolean success;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private DataReceiptDetailResponse dataReceiptDetailResponse;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public DataReceiptDetailResponse getDataReceiptDetailResponse() {
        return dataReceiptDetailResponse;
    }
}
