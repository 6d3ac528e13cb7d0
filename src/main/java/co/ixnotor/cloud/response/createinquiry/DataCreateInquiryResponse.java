package co.ixnotor.cloud.response.createinquiry;

import com.google.gson.annotations.SerializedName;

/**
 * The inquiry just created: its id, its tenant and whether it needs paying ("1").
 */
public class DataCreateInquiryResponse {

    @SerializedName("request_id")
    private String requestId;
    @SerializedName("tenant_id")
    private String tenantId;
    @SerializedName("need_paid")
    private String needPaid;

    public String getRequestId() {
        return requestId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getNeedPaid() {
        return needPaid;
    }
}
