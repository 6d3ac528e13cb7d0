/*
 * Gson fills one service of an inquiry type along with its nested service types. The getters
 * return every value unchanged.
 */
package co.ixnotor.cloud.response.addinquirystepone;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One service (sub-category) of an inquiry type, with its service types (childs).
 */
public class InquiryDetailAddInquiryResponse {

    @SerializedName("service_id")
    private String serviceId;
    @SerializedName("service_name")
    private String serviceName;
    @SerializedName("image")
    private String image;
    /**
     * is_publish is a string, not a boolean, so callers must compare it as text.
     */
    @SerializedName("is_publish")
    private String isPublish;
    /**
     * The childs array becomes the list of service types. It is null when the key is absent and
     * empty when the array is empty.
     */
    @SerializedName("childs")
    private List<ChildsAddInquiryResponse> childsAddInquiryResponseList;

    public String getServiceId() {
        return serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getImage() {
        return image;
    }

    public String getIsPublish() {
        return isPublish;
    }

    public List<ChildsAddInquiryResponse> getChildsAddInquiryResponseList() {
        return childsAddInquiryResponseList;
    }
}
