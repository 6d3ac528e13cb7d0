package co.ixnotor.cloud.response.kliknclean.packetprice;

import com.google.gson.annotations.SerializedName;

/**
 * Packets, items or AC units with their prices for a service type at an address.
 */
public class PacketPriceResponse {

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private DataPacketPriceResponse dataPacketPriceResponse;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataPacketPriceResponse getDataPacketPriceResponse() {
        return dataPacketPriceResponse;
    }
}
