/*
 * Name and phone of one contact; the phone stays a String, so a leading zero or plus sign is kept
 * as received.
 */
package co.ixnotor.cloud.response.contact;

import com.google.gson.annotations.SerializedName;

/**
 * One contact: its name and phone number.
 */
public class DataContactResponse {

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
