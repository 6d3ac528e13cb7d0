/*
 * Backend envelope with a success flag and message. data lists this package's
 * DataPaymentMethodResponse, which carries type, instructions and disclaimer alongside id and
 * name, unlike the KliknClean class of that name.
 */
package co.ixnotor.cloud.response.paymentmehod;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to the payment method list call.
 */
public class PaymentMethodResponse {
    @SerializedName("success")
    private boolean success;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private List<DataPaymentMethodResponse> dataPaymentMethodResponseList;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<DataPaymentMethodResponse> getDataPaymentMethodResponseList() {
        return dataPaymentMethodResponseList;
    }
}
