/*
 * Gson maps the reply's success, message and data keys onto these fields. A missing key leaves
 * success false and the list null, so check isSuccess() and the list before reading any channel.
 */
package co.ixnotor.cloud.response.paymentmethodxendit;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to the e-wallet channel list call.
 */
public class PaymentMethodXenditResponse {
    @SerializedName("success")
    private boolean success;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private List<DataPaymentMethodXenditResponse> dataPaymentMethodXenditResponseList;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<DataPaymentMethodXenditResponse> getDataPaymentMethodXenditResponseList() {
        return dataPaymentMethodXenditResponseList;
    }
}
