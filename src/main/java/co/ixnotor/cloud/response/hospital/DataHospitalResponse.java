/*
 * Gson fills this read-only hospital entry from the annotated keys. Phone numbers arrive as a
 * nested array of objects rather than plain strings.
 */
package co.ixnotor.cloud.response.hospital;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One hospital: name, address, logo path, coordinates (as text) and phone numbers.
 */
public class DataHospitalResponse {

    @SerializedName("hospital_name")
    private String hospitalName;
    @SerializedName("address")
    private String address;
    @SerializedName("logo_image")
    private String logoImage;
    /**
     * Latitude and longitude are kept as text. A caller placing a map marker must parse both, and
     * a missing or non-numeric value is not checked here.
     */
    @SerializedName("latitude")
    private String latitude;
    @SerializedName("longitude")
    private String longitude;
    /**
     * Each number sits in its own object with one phone key, so a hospital with two numbers gives
     * a list of two PhoneResponse items.
     */
    @SerializedName("phones")
    private List<PhoneResponse> phoneResponseList;

    public String getHospitalName() {
        return hospitalName;
    }

    public String getAddress() {
        return address;
    }

    public String getLogoImage() {
        return logoImage;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public List<PhoneResponse> getPhoneResponseList() {
        return phoneResponseList;
    }
}
