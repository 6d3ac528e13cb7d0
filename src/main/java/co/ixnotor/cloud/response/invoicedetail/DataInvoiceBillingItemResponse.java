/*
 * Gson fills this from both the "invoice_billing_item" and the "other_billing" objects of an
 * invoice. billingTotal arrives ready to show and is not computed here from the listed items.
 */
package co.ixnotor.cloud.response.invoicedetail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A group of invoice lines with its formatted total.
 */
public class DataInvoiceBillingItemResponse {
    @SerializedName("billing_items")
    private List<DataBillingItemResponse> billingItemsList;
    @SerializedName("billing_total")
    private String billingTotal;

    public List<DataBillingItemResponse> getBillingItemsList() {
        return billingItemsList;
    }

    public String getBillingTotal() {
        return billingTotal;
    }
}
