/*
 * Gson fills this read-only list entry from the annotated keys. The inquiry's type chain, nested
 * in the detail reply, is flattened here into two plain strings.
 */
package co.ixnotor.cloud.response.inquirylist;

import com.google.gson.annotations.SerializedName;

/**
 * One inquiry in the tenant's list.
 */
public class DataInquiryListResponse {

    @SerializedName("request_id")
    private String requestId;
    @SerializedName("wo_number")
    private String woNumber;
    /**
     * Carries the same key as the inquiry type in the detail reply, while type_name below carries
     * the service type's key, so both levels are read without nesting.
     */
    @SerializedName("request_type_name")
    private String requestTypeName;
    @SerializedName("type_name")
    private String typeName;
    @SerializedName("status")
    private String status;
    /**
     * Raw server text; formatting and any parse failure are left to the caller.
     */
    @SerializedName("created_at")
    private String createdAt;

    public String getRequestId() {
        return requestId;
    }

    public String getWoNumber() {
        return woNumber;
    }

    public String getRequestTypeName() {
        return requestTypeName;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getStatus() {
        return status;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
