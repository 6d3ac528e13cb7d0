/*
 * Gson fills one detail type's id and name, and the getters return them unchanged.
 */
package co.ixnotor.cloud.response.addinquirydetailtype;

import com.google.gson.annotations.SerializedName;

/**
 * One detail type: its id (e.g. "70", "71", "72") and name.
 */
public class DataAddInquiryDetailTypeResponse {

    /**
     * The id stays a string, so callers compare it as text, e.g. "70", rather than as a number.
     */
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
