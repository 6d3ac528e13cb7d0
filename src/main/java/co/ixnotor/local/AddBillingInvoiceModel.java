/*
 * Data holder for a basket invoice that Gson turns to and from JSON. Each @SerializedName gives
 * the snake_case key, so the JSON keys stay fixed whatever the Java names are. Callers fill it
 * through setters, and fields without getters reach the JSON only through Gson.
 */
package co.ixnotor.local;

import com.google.gson.annotations.SerializedName;

/**
 * One invoice in the payment basket (MainActivity.addBillingInvoiceModelList), also kept as JSON
 * by IxnotorPreference. price is the whole amount; priceFormated, when set, is the amount as the
 * server formatted it; hasRejected, notes and status come from an awaiting payment.
 */
public class AddBillingInvoiceModel {
    @SerializedName("id")
    private String id;
    @SerializedName("id_invoice")
    private String idInvoice;
    @SerializedName("name")
    private String name;
    /**
     * An int, unlike the String fields: Gson parses this key as a whole number, while
     * priceFormated carries the text to display.
     */
    @SerializedName("price")
    private int price;
    @SerializedName("price_formated")
    private String priceFormated;
    /**
     * quantity, hasAwaitingPayment and isAuth have setters but no getters; Gson writes them
     * straight from the fields, so they still appear in the JSON though this class offers no way
     * to read them.
     */
    @SerializedName("quantity")
    private int quantity;
    /**
     * The flags are Strings, so whatever text the JSON holds is kept as it is rather than turned
     * into a boolean.
     */
    @SerializedName("has_awaiting_payment")
    private String hasAwaitingPayment;
    @SerializedName("has_rejected")
    private String hasRejected;
    @SerializedName("notes")
    private String notes;
    @SerializedName("status")
    private String status;
    @SerializedName("is_auth")
    private String isAuth;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdInvoice() {
        return idInvoice;
    }

    public void setIdInvoice(String idInvoice) {
        this.idInvoice = idInvoice;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getPriceFormated() {
        return priceFormated;
    }

    public void setPriceFormated(String priceFormated) {
        this.priceFormated = priceFormated;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setHasAwaitingPayment(String hasAwaitingPayment) {
        this.hasAwaitingPayment = hasAwaitingPayment;
    }

    public String getHasRejected() {
        return hasRejected;
    }

    public void setHasRejected(String hasRejected) {
        this.hasRejected = hasRejected;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setIsAuth(String isAuth) {
        this.isAuth = isAuth;
    }
}
