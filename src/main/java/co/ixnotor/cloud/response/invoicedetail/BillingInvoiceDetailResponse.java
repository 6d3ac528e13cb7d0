/*
 * Gson maps the reply's "success", "message" and "data" keys onto these fields. Here data holds a
 * single invoice object, not a list, and it stays null when the key is absent.
 */
package co.ixnotor.cloud.response.invoicedetail;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to the invoice detail call.
 */
public class BillingInvoiceDetailResponse {
    @SerializedName("success")
    private boolean success;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private DataBillingInvoiceDetailResponse dataBillingInvoiceDetailResponse;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public DataBillingInvoiceDetailResponse getDataBillingInvoiceDetailResponse() {
        return dataBillingInvoiceDetailResponse;
    }
}
