package co.ixnotor.cloud.request.createaccount;

import com.google.gson.annotations.SerializedName;

/**
 * Body of an account request: the chosen tower, floor and unit, the email and phone, and the fixed
 * country code, request type, platform and device token. The group flow sends only email and phone.
 */
public class CreateAccountRequest {
    @SerializedName("tower_id")
    private String towerId;
    @SerializedName("floor_id")
    private String floorId;
    @SerializedName("unit_id")
    private String unitId;
    @SerializedName("email")
    private String email;
    @SerializedName("phone")
    private String phone;
    @SerializedName("country_code")
    private String countryCode;
    @SerializedName("type")
    private String type;
    @SerializedName("platform")
    private String platform;
    @SerializedName("device_token")
    private String deviceToken;

    public CreateAccountRequest(String towerId, String floorId, String unitId, String email, String phone,
                                String countryCode, String type, String platform, String deviceToken) {
        this.towerId = towerId;
        this.floorId = floorId;
        this.unitId = unitId;
        this.email = email;
        this.phone = phone;
        this.countryCode = countryCode;
        this.type = type;
        this.platform = platform;
        this.deviceToken = deviceToken;
    }

    public CreateAccountRequest(String email, String phone) {
        this.email = email;
        this.phone = phone;
    }
}
