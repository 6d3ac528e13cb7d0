package co.ixnotor.local;

/**
 * One billing line shown before an inquiry is submitted: name, formatted unit price (price) and
 * line total (subPrice), quantity, and for facility bookings the price id and unit.
 */
public class AddBillingModel {

    private String nameBilling;
    private String subPrice;
    private String price;
    private String qty;
    private String requestPriceId;
    private String unit;

    public AddBillingModel(String nameBilling, String subPrice, String price, String qty) {
        this.nameBilling = nameBilling;
        this.subPrice = subPrice;
        this.price = price;
        this.qty = qty;
    }

    public AddBillingModel(String nameBilling, String subPrice, String price, String qty, String requestPriceId, String unit) {
        this.nameBilling = nameBilling;
        this.subPrice = subPrice;
        this.price = price;
        this.qty = qty;
        this.requestPriceId = requestPriceId;
        this.unit = unit;
    }

    public String getNameBilling() {
        return nameBilling;
    }

    public String getSubPrice() {
        return subPrice;
    }

    public String getPrice() {
        return price;
    }

    public String getQty() {
        return qty;
    }

    public String getRequestPriceId() {
        return requestPriceId;
    }

    public String getUnit() {
        return unit;
    }
}
