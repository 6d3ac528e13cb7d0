package co.ixnotor.base.data;

/**
 * One choosable row of the KliknClean order form (a packet, an item or an AC unit). Every value is
 * kept as a String the way the merchant API sends it; quantity and totals are parsed where used.
 */
public class GeneralChooseModel {

    private String id;
    private String name;
    private String price;
    private String itemValue;
    private String qty;
    private String brandId;
    private String totalPriceItem;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getItemValue() {
        return itemValue;
    }

    public void setItemValue(String itemValue) {
        this.itemValue = itemValue;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getTotalPriceItem() {
        return totalPriceItem;
    }

    public void setTotalPriceItem(String totalPriceItem) {
        this.totalPriceItem = totalPriceItem;
    }
}
