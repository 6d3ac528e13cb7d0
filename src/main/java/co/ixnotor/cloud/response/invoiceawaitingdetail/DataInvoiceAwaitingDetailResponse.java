/*
 * Gson fills this read-only data block of the awaiting payment reply. It holds display-ready text,
 * a list of the invoices the payment covers and a list of uploaded attachments. Every scalar stays
 * as the server's text, so the caller does any colour, date or HTML handling, and catches any
 * parse failure.
 */
package co.ixnotor.cloud.response.invoiceawaitingdetail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One payment waiting to be paid or confirmed. awaitingType is "manual", "va" or "iseller";
 * awaitingTypeColor is a "#RRGGBB" colour; instruction and disclaimer are HTML ("" hides them);
 * endDate ("yyyy-MM-dd HH:mm:ss") ends a virtual account's countdown.
 */
public class DataInvoiceAwaitingDetailResponse {
    @SerializedName("awaiting_type")
    private String awaitingType;
    /**
     * Kept as text; turning it into a colour, and failing on a malformed value, happens in the
     * caller.
     */
    @SerializedName("awaiting_type_color")
    private String awaitingTypeColor;
    @SerializedName("awaiting_type_wording")
    private String awaitingTypeWording;
    @SerializedName("payment_instruction")
    private String paymentInstruction;
    @SerializedName("disclaimer")
    private String disclaimer;
    /**
     * Already formatted for display, so it is not meant for arithmetic; the raw amount is not part
     * of this block.
     */
    @SerializedName("amount_formatted")
    private String amountFormatted;
    /**
     * Raw text with no zone stored, so a countdown must parse it with the pattern above and a zone
     * the caller chooses.
     */
    @SerializedName("end_date")
    private String endDate;
    /**
     * One summary per covered invoice, so a single awaiting payment can span several invoices.
     */
    @SerializedName("invoice_summary")
    private List<DataInvoiceSummaryResponse> invoiceSummaryLists;
    /**
     * Filenames only, without a host, so a caller joins each one with the media host to fetch the
     * file. The list is null when the key is absent.
     */
    @SerializedName("attachments")
    private List<AttachmentInvoice> attachmentInvoiceList;

    public String getAwaitingType() {
        return awaitingType;
    }

    public String getAwaitingTypeColor() {
        return awaitingTypeColor;
    }

    public String getAwaitingTypeWording() {
        return awaitingTypeWording;
    }

    public String getPaymentInstruction() {
        return paymentInstruction;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public String getAmountFormatted() {
        return amountFormatted;
    }

    public String getEndDate() {
        return endDate;
    }

    public List<DataInvoiceSummaryResponse> getInvoiceSummaryLists() {
        return invoiceSummaryLists;
    }

    public List<AttachmentInvoice> getAttachmentInvoiceList() {
        return attachmentInvoiceList;
    }
}
