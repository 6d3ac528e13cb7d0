package co.ixnotor.cloud.response.paymenthistory;

import com.google.gson.annotations.SerializedName;

/**
 * One payment made on an invoice. statusConfirm is "1" once finance has confirmed it, hasRejected
 * "1" when it was rejected (notes say why); pdfUrl is the receipt under the files host.
 */
public class DataPaymentHistoryResponse {
    @SerializedName("paid_date")
    private String paidDate;
    @SerializedName("total_paid")
    private String totalPaid;
    @SerializedName("payment_method")
    private String paymentMethod;
    @SerializedName("status_confirm")
    private String statusConfirm;
    @SerializedName("confirmed_by")
    private String confirmedBy;
    @SerializedName("has_rejected")
    private String hasRejected;
    @SerializedName("notes")
    private String notes;
    @SerializedName("pdf_url")
    private String pdfUrl;

    public String getPaidDate() {
        return paidDate;
    }

    public String getTotalPaid() {
        return totalPaid;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getStatusConfirm() {
        return statusConfirm;
    }

    public String getConfirmedBy() {
        return confirmedBy;
    }

    public String getHasRejected() {
        return hasRejected;
    }

    public String getNotes() {
        return notes;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }
}
