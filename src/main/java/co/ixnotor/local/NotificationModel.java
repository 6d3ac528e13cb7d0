package co.ixnotor.local;

import com.google.gson.annotations.SerializedName;

/**
 * The push-notification tags of the signed-in tenant, sent as JSON to OneSignal. The JSON keys are
 * the tag names that log-out and the settings switch delete.
 */
public class NotificationModel {
    @SerializedName("IsAdmin")
    private boolean admin;
    @SerializedName("RoleId")
    private String roleId;
    @SerializedName("TenantId")
    private String tenantId;
    @SerializedName("UserId")
    private String userId;

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
