package co.ixnotor.cloud.request.generateva;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the generate virtual account call: the comma-joined ids of the invoices to pay and the
 * tenant paying them.
 */
public class GenerateVaRequest {
    @SerializedName("invoice_id")
    private String invoiceId;
    @SerializedName("tenant_id")
    private String tenantId;

    public GenerateVaRequest(String invoiceId, String tenantId) {
        this.invoiceId = invoiceId;
        this.tenantId = tenantId;
    }
}
