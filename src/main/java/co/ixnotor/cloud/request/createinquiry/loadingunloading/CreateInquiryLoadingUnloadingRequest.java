/*
 * Gson request body for a loading/unloading inquiry: the header fields, the person in charge's
 * name, id number and phone, a preferred time, and the item list. Each item is the local model
 * AddItemListLoadingUnloadingModel, so what Gson writes per item depends on that class's fields.
 */
package co.ixnotor.cloud.request.createinquiry.loadingunloading;

import co.ixnotor.local.AddItemListLoadingUnloadingModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Creates a loading/unloading inquiry: person in charge, schedule ("yyyy-MM-dd HH:mm:00") and items.
 */
public class CreateInquiryLoadingUnloadingRequest {

    @SerializedName("request_type_id")
    private String inquiryType;
    @SerializedName("service_id")
    private String serviceId;
    @SerializedName("tenant_id")
    private String tenantId;
    @SerializedName("description")
    private String notes;
    @SerializedName("via")
    private String via;
    @SerializedName("requester_name")
    private String requesterName;
    @SerializedName("requester_phone")
    private String requesterPhone;
    @SerializedName("pic_name")
    private String picName;
    /**
     * The field is named schedule but is sent under pref_time, the same key the renovation body
     * sends from prefTime.
     */
    @SerializedName("pref_time")
    private String schedule;
    @SerializedName("pic_id_number")
    private String picIdNumber;
    @SerializedName("pic_phone")
    private String picPhone;
    /**
     * The list is kept by reference as passed.
     */
    @SerializedName("items")
    private List<AddItemListLoadingUnloadingModel> items;

    /**
     * Twelve positional arguments. schedule sits between picName and picIdNumber, so a misordered
     * call still compiles but mixes the time into the id field.
     */
    public CreateInquiryLoadingUnloadingRequest(String inquiryType, String serviceId, String tenantId, String notes, String via, String requesterName, String requesterPhone, String picName, String schedule, String picIdNumber, String picPhone, List<AddItemListLoadingUnloadingModel> items) {
        this.inquiryType = inquiryType;
        this.serviceId = serviceId;
        this.tenantId = tenantId;
        this.notes = notes;
        this.via = via;
        this.requesterName = requesterName;
        this.requesterPhone = requesterPhone;
        this.picName = picName;
        this.schedule = schedule;
        this.picIdNumber = picIdNumber;
        this.picPhone = picPhone;
        this.items = items;
    }
}
