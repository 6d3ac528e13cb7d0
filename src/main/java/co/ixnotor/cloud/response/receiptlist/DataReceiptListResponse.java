/*
 * One row of the receipt list. It has the same fields as the detail header plus an id that
 * identifies the row.
 */
package co.ixnotor.cloud.response.receiptlist;

import com.google.gson.annotations.SerializedName;

/**
 * One receipt of the tenant; totalAmount is formatted for display.
 */
public class DataReceiptListResponse {
    /**
     * Kept as a string even if the backend sends a number, since Gson reads a JSON number into a
     * String field as its text.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("wo_number")
    private String woNumber;
    @SerializedName("request_type_name")
    private String requestTypeName;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("receipt_status")
    private String receiptStatus;
    /**
     * Formatted text, so sorting or totalling rows by amount needs it parsed back into a number
     * first.
     */
    @SerializedName("total_amount")
    private String totalAmount;

    public String getId() {
        return id;
    }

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
