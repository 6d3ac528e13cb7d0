package co.ixnotor.cloud.response.profile;

import com.google.gson.annotations.SerializedName;

/**
 * One of the tenant's units, with the tenant id that requests for it use.
 */
public class UnitProfileResponse {

    @SerializedName("unit")
    private String unit;
    @SerializedName("tenant_id")
    private String tenantId;
    @SerializedName("type_id")
    private String typeId;

    public String getUnit() {
        return unit;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getTypeId() {
        return typeId;
    }
}
