/*
 * Innermost level of the inquiry's type chain. Gson fills its one field from request_type_name and
 * leaves it null when the key is absent.
 */
package co.ixnotor.cloud.response.inquirydetail;

import com.google.gson.annotations.SerializedName;

/**
 * The inquiry type (engineering, housekeeping, helpdesk...).
 */
public class DataRequestTypeResponse {

    @SerializedName("request_type_name")
    private String requestTypeName;

    public String getRequestTypeName() {
        return requestTypeName;
    }
}
