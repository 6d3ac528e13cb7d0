/*
 * Gson request body for a vehicle registration. Besides the shared header it carries the vehicle's
 * type, model, colour, current and new plate, and the id of a registered vehicle. Every field is
 * sent whatever the case, so the caller fills the ones the case does not use.
 */
package co.ixnotor.cloud.request.createinquiry.vehicleregistration;

import com.google.gson.annotations.SerializedName;

/**
 * Creates a vehicle registration: a new vehicle, a change of a registered one, or a request
 * about one (customerVehicleId).
 */
public class CreateInquiryVehicleRegistrationRequest {

    @SerializedName("request_type_id")
    private String inquiryType;
    /**
     * typeDetailId goes out as request_detail_type_id.
     */
    @SerializedName("request_detail_type_id")
    private String typeDetailId;
    @SerializedName("tenant_id")
    private String tenantId;
    @SerializedName("description")
    private String notes;
    /**
     * source goes out as via, customerName as requester_name and customerPhone as requester_phone.
     * Other inquiry bodies here send these keys from fields named via, requesterName and
     * requesterPhone.
     */
    @SerializedName("via")
    private String source;
    @SerializedName("requester_name")
    private String customerName;
    @SerializedName("requester_phone")
    private String customerPhone;
    /**
     * requestTypeName is sent under the key vehicle_type.
     */
    @SerializedName("vehicle_type")
    private String requestTypeName;
    @SerializedName("vehicle_model")
    private String vehicleModel;
    @SerializedName("vehicle_color")
    private String vehicleColor;
    @SerializedName("vehicle_plat_number")
    private String vehiclePlatNumber;
    /**
     * vehiclePlatNumber and vehicleNewPlateNumber are spelled differently in Java but map to
     * vehicle_plat_number and vehicle_new_plat_number.
     */
    @SerializedName("vehicle_new_plat_number")
    private String vehicleNewPlateNumber;
    @SerializedName("customer_vehicle_id")
    private String customerVehicleId;

    /**
     * Thirteen positional Strings. Swapping the two plate arguments compiles and sends the old and
     * new plates under each other's keys.
     */
    public CreateInquiryVehicleRegistrationRequest(String inquiryType, String typeDetailId, String tenantId, String notes, String source, String customerName, String customerPhone, String requestTypeName, String vehicleModel, String vehicleColor, String vehiclePlatNumber, String vehicleNewPlateNumber, String customerVehicleId) {
        this.inquiryType = inquiryType;
        this.typeDetailId = typeDetailId;
        this.tenantId = tenantId;
        this.notes = notes;
        this.source = source;
        this.customerName = customerName;
        this.customerPhone = customerPhone;
        this.requestTypeName = requestTypeName;
        this.vehicleModel = vehicleModel;
        this.vehicleColor = vehicleColor;
        this.vehiclePlatNumber = vehiclePlatNumber;
        this.vehicleNewPlateNumber = vehicleNewPlateNumber;
        this.customerVehicleId = customerVehicleId;
    }
}
