/*
 * Gson fills this read-only entry from one element of the invoice_summary array. Every field,
 * including the two yes/no markers, is plain text.
 */
package co.ixnotor.cloud.response.invoiceawaitingdetail;

import com.google.gson.annotations.SerializedName;

/**
 * One invoice covered by an awaiting payment.
 */
public class DataInvoiceSummaryResponse {
    @SerializedName("id")
    private String id;
    @SerializedName("invoice_number")
    private String invoiceNumber;
    @SerializedName("invoice_type")
    private String invoiceType;
    /**
     * Display text already formatted by the server; parse nothing from it for sums.
     */
    @SerializedName("amount_formatted")
    private String amountFormatted;
    /**
     * This flag and has_rejected are strings, not booleans, so a caller tests them by string
     * comparison, and a missing key gives null.
     */
    @SerializedName("has_awaiting_payment")
    private String hasAwaitingPayment;
    @SerializedName("has_rejected")
    private String hasRejected;
    /**
     * Free text that may be null or empty when the server sends no note.
     */
    @SerializedName("notes")
    private String notes;
    @SerializedName("status")
    private String status;

    public String getId() {
        return id;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public String getAmountFormatted() {
        return amountFormatted;
    }

    public String getHasAwaitingPayment() {
        return hasAwaitingPayment;
    }

    public String getHasRejected() {
        return hasRejected;
    }

    public String getNotes() {
        return notes;
    }

    public String getStatus() {
        return status;
    }
}
