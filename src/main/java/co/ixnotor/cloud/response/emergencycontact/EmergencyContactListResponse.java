/*
 * Holds a single entry of the "emergency_contacts" array: a name and a phone, both Strings as
 * received.
 */
package co.ixnotor.cloud.response.emergencycontact;

import com.google.gson.annotations.SerializedName;

/**
 * An emergency contact: name and phone number.
 */
public class EmergencyContactListResponse {

    @SerializedName("name")
    private String name;
    @SerializedName("phone")
    private String phone;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
