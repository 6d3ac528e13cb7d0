package co.ixnotor.cloud.response.generateinvoice;

import com.google.gson.annotations.SerializedName;

/**
 * The invoice made from an inquiry's billing lines, with the payment methods the tenant can use.
 */
public class GenerateInvoiceResponse {

    @SerializedName("success")
    private boolean success;
    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private DataGenerateInvoiceResponse dataGenerateInvoiceResponse;

    public boolean isSuccess() {
        return success;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataGenerateInvoiceResponse getDataGenerateInvoiceResponse() {
        return dataGenerateInvoiceResponse;
    }
}
