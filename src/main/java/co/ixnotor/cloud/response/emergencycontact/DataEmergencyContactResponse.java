/*
 * Inner object of the emergency-contact reply; its only key, "emergency_contacts", holds the array
 * of name-and-phone entries and is null when that key is absent.
 */
package co.ixnotor.cloud.response.emergencycontact;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The emergency contact list; kept in the preferences.
 */
public class DataEmergencyContactResponse {

    @SerializedName("emergency_contacts")
    private List<EmergencyContactListResponse> emergencyContactLists;

    public List<EmergencyContactListResponse> getEmergencyContactLists() {
        return emergencyContactLists;
    }
}
