/*
 * One entry of the history list: a status string and the createdAt time it was set, both kept as
 * received text.
 */
package co.ixnotor.cloud.response.kliknclean.orderdetail;

import com.google.gson.annotations.SerializedName;

/**
 * One step of an order's status history.
 */
public class HistoryOrderStatusResponse {

    @SerializedName("status")
    private String status;
    @SerializedName("created_at")
    private String createdAt;

    public String getStatus() {
        return status;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
