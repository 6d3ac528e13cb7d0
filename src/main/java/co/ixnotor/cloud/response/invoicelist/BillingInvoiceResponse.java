/*
 * Gson maps "data" onto a list of DataBillingInvoiceResponse rows, one per invoice. A missing data
 * key leaves the list null rather than empty, and success defaults to false.
 */
package co.ixnotor.cloud.response.invoicelist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to the invoice list call.
 */
public class BillingInvoiceResponse {
    @SerializedName("success")
    private boolean success;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private List<DataBillingInvoiceResponse> dataBillingInvoiceResponseList;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBillingInvoiceResponse> getDataBillingInvoiceResponseList() {
        return dataBillingInvoiceResponseList;
    }
}
