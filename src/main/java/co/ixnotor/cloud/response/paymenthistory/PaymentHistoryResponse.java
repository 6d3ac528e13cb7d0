/*
 * Backend envelope with a success flag, a message and a list of DataPaymentHistoryResponse, one
 * per payment on the invoice. The list is null when data is absent, and success defaults to false.
 */
package co.ixnotor.cloud.response.paymenthistory;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to an invoice's payment history call.
 */
public class PaymentHistoryResponse {
    @SerializedName("success")
    private boolean success;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private List<DataPaymentHistoryResponse> dataPaymentHistoryResponseList;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<DataPaymentHistoryResponse> getDataPaymentHistoryResponseList() {
        return dataPaymentHistoryResponseList;
    }
}
