/*
 * Gson fills the property's fields from the data object, and the getters hand them back unchanged.
 * Nothing here converts, checks or defaults a value.
 */
package co.ixnotor.cloud.response.aboutproperty;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The property: name, address, map position, description, picture and facilities.
 */
public class DataAboutPropertyResponse {

    @SerializedName("apartment_name")
    private String apartmentName;
    @SerializedName("address")
    private String address;
    /**
     * Coordinates arrive as strings. A caller that places them on a map has to parse them, and a
     * missing or malformed value fails there, not here.
     */
    @SerializedName("latitude")
    private String latitude;
    @SerializedName("longitude")
    private String longitude;
    @SerializedName("description")
    private String description;
    /**
     * Holds whatever image path string the server sends.
     */
    @SerializedName("image")
    private String image;
    /**
     * Each element of the facilities array becomes a FacilityAboutProperty. The list is null when
     * the key is absent and empty when the array is empty.
     */
    @SerializedName("facilities")
    private List<FacilityAboutProperty> facilityAboutPropertyList;

    public String getApartmentName() {
        return apartmentName;
    }

    public String getAddress() {
        return address;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public List<FacilityAboutProperty> getFacilityAboutPropertyList() {
        return facilityAboutPropertyList;
    }
}
