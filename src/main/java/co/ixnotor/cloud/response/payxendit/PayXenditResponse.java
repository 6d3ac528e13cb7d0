/*
 * Holds the payment reply's success, message and one data object as filled by Gson. When a key is
 * absent, success stays false and getDataPayXenditResponse() returns null, so check both before
 * reading the checkout URL.
 */
package co.ixnotor.cloud.response.payxendit;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to the e-wallet payment call.
 */
public class PayXenditResponse {
    @SerializedName("success")
    private boolean success;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private DataPayXenditResponse dataPayXenditResponse;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public DataPayXenditResponse getDataPayXenditResponse() {
        return dataPayXenditResponse;
    }
}
