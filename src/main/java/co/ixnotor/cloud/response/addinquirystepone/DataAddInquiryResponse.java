/*
 * Holds one inquiry type together with its rooms and its services, either as parsed by Gson or as
 * built through the constructor. The nesting runs from this type to
 * InquiryDetailAddInquiryResponse services, and from each service to ChildsAddInquiryResponse
 * service types, whose request detail type id is what a form sends. The getters return the stored
 * values unchanged.
 */
package co.ixnotor.cloud.response.addinquirystepone;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One inquiry type (engineering, housekeeping, facility booking...). The home grid also builds
 * its own tiles (KliknClean, Service, Visitor, Helpdesk, More) with the constructor.
 */
public class DataAddInquiryResponse {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("image")
    private String image;
    @SerializedName("description")
    private String description;
    /**
     * is_active is kept as a string, not a boolean, so callers compare it against the server's
     * literal.
     */
    @SerializedName("is_active")
    private String isActive;
    /**
     * Gson builds the room list and the service list, including each service's childs, in one
     * pass. Either list is null when its key is absent.
     */
    @SerializedName("areas")
    private List<AreaAddInquiryResponse> areaAddInquiryResponseList;
    @SerializedName("services")
    private List<InquiryDetailAddInquiryResponse> inquiryDetailAddInquiryResponseList;

    /**
     * Builds an inquiry type in code. The lists are stored by reference and may be null, and the
     * getters return them as given.
     */
    public DataAddInquiryResponse(String id, String name, String image, String description, String isActive, List<AreaAddInquiryResponse> areaAddInquiryResponseList, List<InquiryDetailAddInquiryResponse> inquiryDetailAddInquiryResponseList) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.description = description;
        this.isActive = isActive;
        this.areaAddInquiryResponseList = areaAddInquiryResponseList;
        this.inquiryDetailAddInquiryResponseList = inquiryDetailAddInquiryResponseList;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getIsActive() {
        return isActive;
    }

    public List<AreaAddInquiryResponse> getAreaAddInquiryResponseList() {
        return areaAddInquiryResponseList;
    }

    public List<InquiryDetailAddInquiryResponse> getInquiryDetailAddInquiryResponseList() {
        return inquiryDetailAddInquiryResponseList;
    }
}
