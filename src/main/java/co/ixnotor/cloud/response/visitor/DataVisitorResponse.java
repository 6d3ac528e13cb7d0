/*
 * One visitor row, used by both the upcoming list and the blacklist. Every field, including the
 * dates and the read flag, is a string as sent. Callers therefore parse the date and time text
 * with the patterns given and compare read with "1".
 */
package co.ixnotor.cloud.response.visitor;

import com.google.gson.annotations.SerializedName;

/**
 * One expected guest or blacklisted person. etaDate is "yyyy-MM-dd", etaTime "HH:mm:ss", checkIn
 * "yyyy-MM-dd HH:mm:ss" (zero, empty or null when not in); read is "1" once seen.
 */
public class DataVisitorResponse {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("type")
    private String type;
    @SerializedName("blacklist_reason")
    private String blacklistReason;
    @SerializedName("read")
    private String read;
    @SerializedName("visitor_image")
    private String visitorImage;
    @SerializedName("eta_date")
    private String etaDate;
    @SerializedName("eta_time")
    private String etaTime;
    /**
     * Test for null, empty and a zero value before parsing, since any of the three means the
     * visitor has not checked in.
     */
    @SerializedName("check_in")
    private String checkIn;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getBlacklistReason() {
        return blacklistReason;
    }

    public String getRead() {
        return read;
    }

    public String getVisitorImage() {
        return visitorImage;
    }

    public String getEtaDate() {
        return etaDate;
    }

    public String getEtaTime() {
        return etaTime;
    }

    public String getCheckIn() {
        return checkIn;
    }
}
