/*
 * Top-level reply for one awaiting payment, parsed by Gson. The detail sits under data and stays
 * null when that key is missing, so callers check success and then the data object.
 */
package co.ixnotor.cloud.response.invoiceawaitingdetail;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to the awaiting payment detail call.
 */
public class InvoiceAwaitingDetailResponse {
    @SerializedName("success")
    private boolean success;
    @SerializedName("message")
    private String message;
    /**
     * Null when the data key is absent or JSON null.
     */
    @SerializedName("data")
    private DataInvoiceAwaitingDetailResponse dataInvoiceAwaitingDetailResponse;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public DataInvoiceAwaitingDetailResponse getDataInvoiceAwaitingDetailResponse() {
        return dataInvoiceAwaitingDetailResponse;
    }
}
