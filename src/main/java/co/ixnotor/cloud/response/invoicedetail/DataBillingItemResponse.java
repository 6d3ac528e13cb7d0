package co.ixnotor.cloud.response.invoicedetail;

import com.google.gson.annotations.SerializedName;

/**
 * One invoice line; the amount is formatted for display.
 */
public class DataBillingItemResponse {
    @SerializedName("name")
    private String name;
    @SerializedName("amount")
    private String amount;

    public String getName() {
        return name;
    }

    public String getAmount() {
        return amount;
    }
}
