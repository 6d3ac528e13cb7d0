package co.ixnotor.cloud.response.paymentmehod;

import com.google.gson.annotations.SerializedName;

/**
 * One way to pay. type is "manual", "xendit", "virtualaccount" or "iseller"; instruction and
 * disclaimer are HTML.
 */
public class DataPaymentMethodResponse {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("type")
    private String type;
    @SerializedName("pay_instruction")
    private String payInstruction;
    @SerializedName("disclaimer")
    private String disclaimer;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getPayInstruction() {
        return payInstruction;
    }

    public String getDisclaimer() {
        return disclaimer;
    }
}
