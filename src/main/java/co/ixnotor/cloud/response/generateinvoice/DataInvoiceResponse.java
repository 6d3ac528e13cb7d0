package co.ixnotor.cloud.response.generateinvoice;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The generated invoice: one item per invoice made.
 */
public class DataInvoiceResponse {

    @SerializedName("items")
    private List<ItemInvoice> itemInvoiceList;

    public List<ItemInvoice> getItemInvoiceList() {
        return itemInvoiceList;
    }
}
