/*
 * Groups the two parts of the generate-invoice data block, the object under invoice and the array
 * under payment_methods. Gson leaves either one null when its key is missing.
 */
package co.ixnotor.cloud.response.generateinvoice;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The generated invoice and the payment methods offered for it.
 */
public class DataGenerateInvoiceResponse {

    @SerializedName("invoice")
    private DataInvoiceResponse invoiceResponse;
    @SerializedName("payment_methods")
    private List<PaymentMethodResponse> paymentMethodResponseList;

    public DataInvoiceResponse getInvoiceResponse() {
        return invoiceResponse;
    }

    public List<PaymentMethodResponse> getPaymentMethodResponseList() {
        return paymentMethodResponseList;
    }
}
