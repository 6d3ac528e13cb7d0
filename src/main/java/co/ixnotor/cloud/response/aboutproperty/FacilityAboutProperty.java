/*
 * Gson fills one facility entry from the facilities array, and the getters return its name,
 * opening times and picture path as sent.
 */
package co.ixnotor.cloud.response.aboutproperty;

import com.google.gson.annotations.SerializedName;

/**
 * A facility with its opening days, hours and picture path.
 */
public class FacilityAboutProperty {

    @SerializedName("facility_name")
    private String facilityName;
    /**
     * Opening day and hour are free-text strings and are not parsed into days or times.
     */
    @SerializedName("opening_day")
    private String openingDay;
    @SerializedName("opening_hour")
    private String openingHour;
    /**
     * picture is kept as the path the server sends.
     */
    @SerializedName("picture")
    private String picture;

    public String getFacilityName() {
        return facilityName;
    }

    public String getOpeningDay() {
        return openingDay;
    }

    public String getOpeningHour() {
        return openingHour;
    }

    public String getPicture() {
        return picture;
    }
}
