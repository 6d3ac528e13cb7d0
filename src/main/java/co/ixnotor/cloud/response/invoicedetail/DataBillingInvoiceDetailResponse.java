/*
 * Holds one invoice as Gson reads it from the "data" object of the detail reply. Every scalar
 * stays a string, so the caller must compare flags and parse amounts itself. Billed lines and
 * other charges share DataInvoiceBillingItemResponse, each a list plus a total. Admin charges come
 * as a bare list with no total.
 */
package co.ixnotor.cloud.response.invoicedetail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One invoice. outstanding is formatted for display, outstandingUnformatted holds the whole amount
 * as digits; statusInvoice is "unpaid" or "paid"; isWaitingForConfirmFinance is "1" while a payment
 * waits for the finance team; isAuth, when present and not "1", hides pay now.
 */
public class DataBillingInvoiceDetailResponse {
    @SerializedName("invoice_number")
    private String invoiceNumber;
    @SerializedName("invoice_type_label")
    private String invoiceTypeLabel;
    @SerializedName("invoice_type_id")
    private String invoiceTypeId;
    @SerializedName("due_date")
    private String dueDate;
    @SerializedName("billed_to")
    private String billedTo;
    @SerializedName("outstanding")
    private String outstanding;
    /**
     * This is the digits-only form, the one to parse for arithmetic. The outstanding field above
     * carries display formatting.
     */
    @SerializedName("outstanding_unformatted")
    private String outstandingUnformatted;
    @SerializedName("status_invoice")
    private String statusInvoice;
    /**
     * This is a string, not a boolean, so test it with equals against "1". It is null when the key
     * is missing.
     */
    @SerializedName("is_waiting_for_confirm_finance")
    private String isWaitingForConfirmFinance;
    /**
     * This is null when the reply omits is_auth, and by the class rule pay now then stays shown.
     */
    @SerializedName("is_auth")
    private String isAuth;
    @SerializedName("invoice_billing_item")
    private DataInvoiceBillingItemResponse invoiceBillingItem;
    /**
     * Any of these three may be null when its key is missing from the reply, so check before
     * iterating or reading them.
     */
    @SerializedName("admin_billing")
    private List<DataAdminBillingResponse> adminBillingList;
    @SerializedName("other_billing")
    private DataInvoiceBillingItemResponse otherBilling;

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public String getInvoiceTypeLabel() {
        return invoiceTypeLabel;
    }

    public String getInvoiceTypeId() {
        return invoiceTypeId;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getBilledTo() {
        return billedTo;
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

    public String getIsWaitingForConfirmFinance() {
        return isWaitingForConfirmFinance;
    }

    public String getIsAuth() {
        return isAuth;
    }

    public DataInvoiceBillingItemResponse getInvoiceBillingItem() {
        return invoiceBillingItem;
    }

    public List<DataAdminBillingResponse> getAdminBillingList() {
        return adminBillingList;
    }

    public DataInvoiceBillingItemResponse getOtherBilling() {
        return otherBilling;
    }
}
