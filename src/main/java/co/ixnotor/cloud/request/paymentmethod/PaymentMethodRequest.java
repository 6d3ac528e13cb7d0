package co.ixnotor.cloud.request.paymentmethod;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Tenant and invoice ids for the payment method lookup; PaymentMethodActivity fills it through the
 * setters.
 */
public class PaymentMethodRequest {
    @SerializedName("tenant_id")
    private String tenantId;
    @SerializedName("invoice_id")
    private ArrayList<String> invoiceId;

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setInvoiceId(ArrayList<String> invoiceId) {
        this.invoiceId = invoiceId;
    }
}
