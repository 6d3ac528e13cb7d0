package co.ixnotor.cloud.response.receiptdetail;

import com.google.gson.annotations.SerializedName;

/**
 * One billed item of a receipt; the price is a whole amount as digits.
 */
public class InquiryBillingItemResponse {
    @SerializedName("name")
    private String name;
    @SerializedName("price")
    private String price;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}
