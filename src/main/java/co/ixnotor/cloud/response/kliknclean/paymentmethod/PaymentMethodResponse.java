/*
 * Merchant envelope with an int code. data lists this package's DataPaymentMethodResponse, which
 * carries only id and name, while the paymentmehod reply's methods also carry type and
 * instructions.
 */
package co.ixnotor.cloud.response.kliknclean.paymentmethod;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The merchant's payment methods.
 */
public class PaymentMethodResponse {

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private List<DataPaymentMethodResponse> dataPaymentMethodResponseList;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataPaymentMethodResponse> getDataPaymentMethodResponseList() {
        return dataPaymentMethodResponseList;
    }
}
