package co.ixnotor.cloud.response.paymentmethodxendit;

import com.google.gson.annotations.SerializedName;

/**
 * One e-wallet channel ("DANA", "OVO", "LINKAJA") with its admin fee for the amount asked, as digits.
 */
public class DataPaymentMethodXenditResponse {
    @SerializedName("channel_code")
    private String channelCode;
    @SerializedName("name")
    private String name;
    @SerializedName("admin_fee")
    private String adminFee;

    public String getChannelCode() {
        return channelCode;
    }

    public String getName() {
        return name;
    }

    public String getAdminFee() {
        return adminFee;
    }
}
