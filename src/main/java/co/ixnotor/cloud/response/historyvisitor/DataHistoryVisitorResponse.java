package co.ixnotor.cloud.response.historyvisitor;

import com.google.gson.annotations.SerializedName;

/**
 * One past visit; check-in and check-out are "yyyy-MM-dd HH:mm:ss", or zero, empty or null when
 * not set, and read is "1" once the tenant has seen it.
 */
public class DataHistoryVisitorResponse {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("type")
    private String type;
    @SerializedName("check_in")
    private String checkIn;
    @SerializedName("check_out")
    private String checkOut;
    @SerializedName("read")
    private String read;
    @SerializedName("visitor_image")
    private String visitorImage;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getCheckIn() {
        return checkIn;
    }

    public String getCheckOut() {
        return checkOut;
    }

    public String getRead() {
        return read;
    }

    public String getVisitorImage() {
        return visitorImage;
    }
}
