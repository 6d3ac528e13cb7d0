package co.ixnotor.cloud.response.inquirydetail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A billing of an inquiry: its id, total, lines and answer status.
 */
public class DataBillingResponse {

    @SerializedName("billing_id")
    private String billingId;
    @SerializedName("total_bill")
    private String totalBill;
    @SerializedName("billing_detail")
    private List<BillingDetail> billingDetailList;
    @SerializedName("status")
    private String status;

    public String getBillingId() {
        return billingId;
    }

    public String getTotalBill() {
        return totalBill;
    }

    public List<BillingDetail> getBillingDetailList() {
        return billingDetailList;
    }

    /**
     * "billing-approved" or "billing-rejected" once the resident has answered; anything else
     * while the billing waits for an answer.
     */
    public String getStatus() {
        return status;
    }
}
