package co.ixnotor.cloud.response.receiptdetail;

import com.google.gson.annotations.SerializedName;

/**
 * One payment on a receipt. isConfirmed is "1" once confirmed; paidAmount is digits; pdfFile is a
 * path starting with "/" on the files host.
 */
public class PaymentHistoryResponse {
    @SerializedName("is_confirmed")
    private String isConfirmed;
    @SerializedName("paid_amount")
    private String paidAmount;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("pdf_file")
    private String pdfFile;

    public String getIsConfirmed() {
        return isConfirmed;
    }

    public String getPaidAmount() {
        return paidAmount;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getPdfFile() {
        return pdfFile;
    }
}
