package co.ixnotor.cloud.request.rejectbilling;

import co.ixnotor.cloud.response.inquirydetail.BillingDetail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Rejects a billing: the new status, the reason the tenant gave and the billing lines with their
 * selection flags.
 */
public class RejectBillingRequest {

    @SerializedName("status")
    private String status;
    @SerializedName("reason")
    private String reason;
    @SerializedName("billing_detail")
    private List<BillingDetail> billingDetail;

    public RejectBillingRequest(String status, String reason, List<BillingDetail> billingDetail) {
        this.status = status;
        this.reason = reason;
        this.billingDetail = billingDetail;
    }
}
