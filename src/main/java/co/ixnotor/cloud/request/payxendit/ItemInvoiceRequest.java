/*
 * Gson writes one invoice line as an object with id, name, price and quantity, all as JSON
 * strings.
 */
package co.ixnotor.cloud.request.payxendit;

import com.google.gson.annotations.SerializedName;

/**
 * One invoice line of an e-wallet payment.
 */
public class ItemInvoiceRequest {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    /**
     * Price and quantity are strings; this class does no arithmetic or number formatting on them.
     */
    @SerializedName("price")
    private String price;
    @SerializedName("quantity")
    private String quantity;

    public ItemInvoiceRequest(String id, String name, String price, String quantity) {
        this.id = id;
        this.name = name;
        this.price = price;
        this.quantity = quantity;
    }
}
