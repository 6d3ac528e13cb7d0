package co.ixnotor.cloud.request.payxendit;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of the e-wallet payment call: the channel code ("DANA", "OVO", "LINKAJA"), the phone number
 * ("" for DANA), the total with the admin fee, the admin fee and one item per invoice paid.
 */
public class PayXenditRequest {
    @SerializedName("channel_code")
    private String channelCode;
    @SerializedName("phone_number")
    private String phoneNumber;
    @SerializedName("total_amount")
    private String totalAmount;
    @SerializedName("admin_fee")
    private String adminFee;
    @SerializedName("items")
    private List<ItemInvoiceRequest> items;

    public PayXenditRequest(String channelCode, String phoneNumber, String totalAmount, String adminFee, List<ItemInvoiceRequest> items) {
        this.channelCode = channelCode;
        this.phoneNumber = phoneNumber;
        this.totalAmount = totalAmount;
        this.adminFee = adminFee;
        this.items = items;
    }
}
