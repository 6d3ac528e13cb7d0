package co.ixnotor.cloud.response.invoicedetail;

import com.google.gson.annotations.SerializedName;

/**
 * One administration charge on an invoice; the amount is formatted for display.
 */
public class DataAdminBillingResponse {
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
