/*
 * One visitor's full record, read as strings: identity, contact and plate details, the purpose,
 * the expected arrival, and the check-in and check-out times. The zero values mark an unset
 * moment, so check for them and for null before parsing any date.
 */
package co.ixnotor.cloud.response.visitordetail;

import com.google.gson.annotations.SerializedName;

/**
 * One visitor record. type is "GUEST" or "BLACKLIST"; etaDate "yyyy-MM-dd" ("0000-00-00" when
 * unset), etaTime "HH:mm:ss" ("00:00:00"), checkIn and checkOut "yyyy-MM-dd HH:mm:ss" (zero or null
 * when unset).
 */
public class DataVisitorDetailResponse {
    /**
     * Compared as text with "GUEST" or "BLACKLIST"; any other value matches neither.
     */
    @SerializedName("type")
    private String type;
    @SerializedName("name")
    private String name;
    @SerializedName("blacklist_reason")
    private String blacklistReason;
    @SerializedName("visitor_image")
    private String visitorImage;
    @SerializedName("added_by")
    private String addedBy;
    @SerializedName("phone_number")
    private String phoneNumber;
    @SerializedName("plate_number")
    private String plateNumber;
    @SerializedName("id_number")
    private String idNumber;
    /**
     * A count kept as text; parse it before doing arithmetic, and expect null when the key is
     * absent.
     */
    @SerializedName("number_of_companion")
    private String numberOfCompanion;
    @SerializedName("purpose")
    private String purpose;
    /**
     * Test for "0000-00-00" before parsing, because it marks an unset date rather than a real one.
     */
    @SerializedName("eta_date")
    private String etaDate;
    @SerializedName("eta_time")
    private String etaTime;
    /**
     * Check-in and check-out follow the same rule: a zero value or null means the moment has not
     * happened yet.
     */
    @SerializedName("check_in")
    private String checkIn;
    @SerializedName("check_out")
    private String checkOut;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getBlacklistReason() {
        return blacklistReason;
    }

    public String getVisitorImage() {
        return visitorImage;
    }

    public String getAddedBy() {
        return addedBy;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getNumberOfCompanion() {
        return numberOfCompanion;
    }

    public String getPurpose() {
        return purpose;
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

    public String getCheckOut() {
        return checkOut;
    }
}
