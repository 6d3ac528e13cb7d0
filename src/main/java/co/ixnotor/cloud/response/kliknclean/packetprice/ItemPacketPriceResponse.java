package co.ixnotor.cloud.response.kliknclean.packetprice;

import com.google.gson.annotations.SerializedName;

/**
 * One packet, item or AC unit with its price and the value the merchant schedules by.
 */
public class ItemPacketPriceResponse {

    @SerializedName("item_id")
    private String itemId;
    @SerializedName("name")
    private String name;
    @SerializedName("price")
    private String price;
    @SerializedName("item_value")
    private String itemValue;

    public String getItemId() {
        return itemId;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getItemValue() {
        return itemValue;
    }
}
