/*
 * Receipt header read as plain strings, so createdAt and receiptStatus stay exactly as sent.
 * Because totalAmount is already formatted, it is shown as is and not parsed. The fields match a
 * receipt list row, except that the list row also has an id.
 */
package co.ixnotor.cloud.response.receiptdetail;

import com.google.gson.annotations.SerializedName;

/**
 * Header of a receipt; totalAmount is formatted for display.
 */
public class DetailResponse {
    @SerializedName("wo_number")
    private String woNumber;
    @SerializedName("request_type_name")
    private String requestTypeName;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("receipt_status")
    private String receiptStatus;
    @SerializedName("total_amount")
    private String totalAmount;

    public String getWoNumber() {
        return woNumber;
    }

    public String getRequestTypeName() {
        return requestTypeName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getReceiptStatus() {
        return receiptStatus;
    }

    public String getTotalAmount() {
        return totalAmount;
    }
}
