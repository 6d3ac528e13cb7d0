package co.ixnotor.cloud.response.addinquirystepone;

import com.google.gson.annotations.SerializedName;

/**
 * One service type under a service; its request detail type id is what a form sends.
 */
public class ChildsAddInquiryResponse {

    @SerializedName("request_detail_type_id")
    private String requestDetailTypeId;
    @SerializedName("type_name")
    private String typeName;

    public String getRequestDetailTypeId() {
        return requestDetailTypeId;
    }

    public String getTypeName() {
        return typeName;
    }
}
