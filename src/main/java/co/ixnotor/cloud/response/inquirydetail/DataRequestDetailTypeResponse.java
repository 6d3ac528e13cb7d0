package co.ixnotor.cloud.response.inquirydetail;

import com.google.gson.annotations.SerializedName;

/**
 * The service type of an inquiry and the inquiry type it belongs to.
 */
public class DataRequestDetailTypeResponse {

    @SerializedName("type_name")
    private String typeName;
    @SerializedName("request_type")
    private DataRequestTypeResponse requestType;

    public String getTypeName() {
        return typeName;
    }

    public DataRequestTypeResponse getRequestType() {
        return requestType;
    }
}
