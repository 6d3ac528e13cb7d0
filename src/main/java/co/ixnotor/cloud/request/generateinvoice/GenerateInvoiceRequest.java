package co.ixnotor.cloud.request.generateinvoice;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Asks for an invoice of an inquiry's unpaid billing lines; each line is a map with "id" and
 * "flag".
 */
public class GenerateInvoiceRequest {

    @SerializedName("request_id")
    private String inquiryId;
    @SerializedName("tenant_id")
    private String tenantId;
    @SerializedName("billing_detail")
    private ArrayList<HashMap<String, String>> billingDetail;

    public void setInquiryId(String inquiryId) {
        this.inquiryId = inquiryId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setBillingDetail(ArrayList<HashMap<String, String>> billingDetail) {
        this.billingDetail = billingDetail;
    }
}
