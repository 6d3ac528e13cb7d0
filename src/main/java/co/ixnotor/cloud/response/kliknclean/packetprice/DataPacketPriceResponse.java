package co.ixnotor.cloud.response.kliknclean.packetprice;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The priced items of a service type, and the AC brands to choose from.
 */
public class DataPacketPriceResponse {

    @SerializedName("items")
    private List<ItemPacketPriceResponse> itemPacketPriceResponseList;
    @SerializedName("brands")
    private List<BrandPacketPriceResponse> brandPacketPriceResponseList;

    public List<ItemPacketPriceResponse> getItemPacketPriceResponseList() {
        return itemPacketPriceResponseList;
    }

    public List<BrandPacketPriceResponse> getBrandPacketPriceResponseList() {
        return brandPacketPriceResponseList;
    }
}
