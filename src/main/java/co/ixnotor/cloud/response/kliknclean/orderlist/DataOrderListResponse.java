/*
 * A list row holding the order's id and code, service name and image, booking date and status, all
 * as strings. It has no prices or history, which come with DataOrderDetailResponse instead. That
 * class has no orderId of its own, so orderId exists only on this row.
 */
package co.ixnotor.cloud.response.kliknclean.orderlist;

import com.google.gson.annotations.SerializedName;

/**
 * One row of the order list.
 */
public class DataOrderListResponse {

    @SerializedName("order_id")
    private String orderId;
    @SerializedName("order_code")
    private String orderCode;
    @SerializedName("service_name")
    private String serviceName;
    @SerializedName("service_image")
    private String serviceImage;
    @SerializedName("booked_date")
    private String bookedDate;
    @SerializedName("status")
    private String status;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceImage() {
        return serviceImage;
    }

    public String getBookedDate() {
        return bookedDate;
    }

    public String getStatus() {
        return status;
    }
}
