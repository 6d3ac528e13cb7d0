package co.ixnotor.cloud.response.hospital;

import com.google.gson.annotations.SerializedName;

/**
 * One phone number of a hospital.
 */
public class PhoneResponse {

    @SerializedName("phone")
    private String phone;

    public String getPhone() {
        return phone;
    }
}
