/*
 * Gson reads every part as a string, so the caller must parse the amounts before summing or
 * comparing them.
 */
package co.ixnotor.cloud.response.kliknclean.orderprice;

import com.google.gson.annotations.SerializedName;

/**
 * Branch, distance and the price parts of an order, amounts as plain number strings.
 */
public class DataOrderPriceResponse {

    @SerializedName("branch_name")
    private String branchName;
    /**
     * distance is kept as sent, and this class attaches no unit to it.
     */
    @SerializedName("distance")
    private String distance;
    @SerializedName("discount")
    private String discount;
    @SerializedName("transport_fee")
    private String transportFee;
    @SerializedName("additional_prices")
    private String additionalPrices;
    /**
     * grandTotal comes from the merchant, and this class does not derive it from the other parts.
     */
    @SerializedName("grand_total")
    private String grandTotal;
    @SerializedName("base_price")
    private String basePrice;
    /**
     * minimumOrderPrice is a value separate from basePrice, and nothing in this class compares the
     * two.
     */
    @SerializedName("minimum_order_price")
    private String minimumOrderPrice;

    public String getBranchName() {
        return branchName;
    }

    public String getDistance() {
        return distance;
    }

    public String getDiscount() {
        return discount;
    }

    public String getTransportFee() {
        return transportFee;
    }

    public String getAdditionalPrices() {
        return additionalPrices;
    }

    public String getGrandTotal() {
        return grandTotal;
    }

    public String getBasePrice() {
        return basePrice;
    }

    public String getMinimumOrderPrice() {
        return minimumOrderPrice;
    }
}
