/*
 * One invoice row of the list reply, lighter than the detail reply's invoice. It carries an id and
 * awaitingPaymentId but no billed lines, admin charges or finance flag.
 */
package co.ixnotor.cloud.response.invoicelist;

import com.google.gson.annotations.SerializedName;

/**
 * One invoice of the tenant. outstandingUnformatted holds the whole amount as digits;
 * awaitingPaymentId is the id of a payment still waiting on it, or null.
 */
public class DataBillingInvoiceResponse {
    @SerializedName("id")
    private String id;
    @SerializedName("invoice_number")
    private String invoiceNumber;
    @SerializedName("invoice_type_label")
    private String invoiceTypeLabel;
    @SerializedName("due_date")
    private String dueDate;
    @SerializedName("outstanding")
    private String outstanding;
    /**
     * This holds digits only, so it can be parsed as a whole number; outstanding above is the
     * display form.
     */
    @SerializedName("outstanding_unformatted")
    private String outstandingUnformatted;
    @SerializedName("status_invoice")
    private String statusInvoice;
    /**
     * This is the same string flag as in the detail reply, so compare it with "1" using equals. It
     * is null when absent.
     */
    @SerializedName("is_auth")
    private String isAuth;
    /**
     * Gson sets this to null both when the key is absent and when the reply sends JSON null, so
     * one null check covers both cases.
     */
    @SerializedName("awaiting_payment_id")
    private String awaitingPaymentId;

    public String getId() {
        return id;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public String getInvoiceTypeLabel() {
        return invoiceTypeLabel;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getOutstanding() {
        return outstanding;
    }

    public String getOutstandingUnformatted() {
        return outstandingUnformatted;
    }

    public String getStatusInvoice() {
        return statusInvoice;
    }

    public String getIsAuth() {
        return isAuth;
    }

    public String getAwaitingPaymentId() {
        return awaitingPaymentId;
    }
}
