package co.ixnotor.cloud.request.approvebilling;

import co.ixnotor.cloud.response.inquirydetail.BillingDetail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Approves a billing: the new status, an optional reason and the billing lines with their
 * selection flags.
 */
public class ApproveBillingRequest {

    @SerializedName("status")
    private String status;
    @SerializedName("reason")
    private String reason;
    @SerializedName("billing_detail")
    private List<BillingDetail> billingDetail;

    public ApproveBillingRequest(String status, String reason, List<BillingDetail> billingDetail) {
        this.status = status;
        this.reason = reason;
        this.billingDetail = billingDetail;
    }
}
