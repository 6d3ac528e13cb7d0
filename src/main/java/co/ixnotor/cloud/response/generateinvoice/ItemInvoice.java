/*
 * Gson fills this read-only item from one entry of the invoice's items array, with every field
 * kept as text.
 */
package co.ixnotor.cloud.response.generateinvoice;

import com.google.gson.annotations.SerializedName;

/**
 * One invoice made for an inquiry: id, number, type and amount (digits).
 */
public class ItemInvoice {

    @SerializedName("id")
    private String id;
    @SerializedName("invoice_number")
    private String invoiceNumber;
    @SerializedName("invoice_type")
    private String invoiceType;
    /**
     * amount is a String, so a caller doing arithmetic must parse it first. A missing key leaves
     * it null, not zero.
     */
    @SerializedName("amount")
    private String amount;

    public String getId() {
        return id;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public String getAmount() {
        return amount;
    }
}
