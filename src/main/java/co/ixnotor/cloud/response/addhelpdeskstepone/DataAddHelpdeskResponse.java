/*
 * Holds one helpdesk topic, either parsed by Gson or built in code through the full constructor,
 * and exposes every field read-only. order is the only numeric field; this class itself compares
 * nothing.
 */
package co.ixnotor.cloud.response.addhelpdeskstepone;

import com.google.gson.annotations.SerializedName;

/**
 * One helpdesk topic (a service type of the helpdesk inquiry type).
 */
public class DataAddHelpdeskResponse {

    /**
     * request_detail_type_id identifies the topic. parent_id and request_type_id link it to other
     * records as plain ids, not objects.
     */
    @SerializedName("request_detail_type_id")
    private String requestDetailTypeId;
    @SerializedName("type_name")
    private String typeName;
    @SerializedName("department_id")
    private String departmentId;
    @SerializedName("created_at")
    private String createdAt;
    /**
     * deleted_at is passed through as a string, and this class does not filter out topics that
     * carry one.
     */
    @SerializedName("deleted_at")
    private String deletedAt;
    @SerializedName("request_type_id")
    private String requestTypeId;
    @SerializedName("parent_id")
    private String parentId;
    @SerializedName("image")
    private String image;
    /**
     * order is an int, so a missing key leaves it at 0 and a non-numeric value makes Gson's parse
     * fail.
     */
    @SerializedName("order")
    private int order;
    /**
     * is_publish stays a string rather than a boolean, so callers must compare it against the
     * literal the server sends.
     */
    @SerializedName("is_publish")
    private String isPublish;

    /**
     * Takes all ten fields positionally for topics built in code. Gson does not call it when
     * parsing.
     */
    public DataAddHelpdeskResponse(String requestDetailTypeId, String typeName, String departmentId, String createdAt, String deletedAt, String requestTypeId, String parentId, String image, int order, String isPublish) {
        this.requestDetailTypeId = requestDetailTypeId;
        this.typeName = typeName;
        this.departmentId = departmentId;
        this.createdAt = createdAt;
        this.deletedAt = deletedAt;
        this.requestTypeId = requestTypeId;
        this.parentId = parentId;
        this.image = image;
        this.order = order;
        this.isPublish = isPublish;
    }

    public String getRequestDetailTypeId() {
        return requestDetailTypeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDeletedAt() {
        return deletedAt;
    }

    public String getRequestTypeId() {
        return requestTypeId;
    }

    public String getParentId() {
        return parentId;
    }

    public String getImage() {
        return image;
    }

    public int getOrder() {
        return order;
    }

    public String getIsPublish() {
        return isPublish;
    }
}
