/*
 * Envelope of the emergency-contact reply: success flag, status and message text, and under "data"
 * an object that wraps the contact array one level further down, under "emergency_contacts".
 */
package co.ixnotor.cloud.response.emergencycontact;

import com.google.gson.annotations.SerializedName;

/**
 * The property's emergency contacts.
 */
public class EmergencyContactResponse {

    @SerializedName("success")
    private boolean success;
    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    /**
     * Null when "data" is absent.
     */
    @SerializedName("data")
    private DataEmergencyContactResponse dataEmergencyContactResponse;

    public boolean isSuccess() {
        return success;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataEmergencyContactResponse getDataEmergencyContactResponse() {
        return dataEmergencyContactResponse;
    }
}
