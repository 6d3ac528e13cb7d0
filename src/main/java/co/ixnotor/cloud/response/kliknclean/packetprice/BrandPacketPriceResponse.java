/*
 * A brand id and display name read from "brand_id" and "name". Both stay null when the reply omits
 * them.
 */
package co.ixnotor.cloud.response.kliknclean.packetprice;

import com.google.gson.annotations.SerializedName;

/**
 * One AC brand.
 */
public class BrandPacketPriceResponse {

    @SerializedName("brand_id")
    private String brandId;
    @SerializedName("name")
    private String name;

    public String getBrandId() {
        return brandId;
    }

    public String getName() {
        return name;
    }
}
