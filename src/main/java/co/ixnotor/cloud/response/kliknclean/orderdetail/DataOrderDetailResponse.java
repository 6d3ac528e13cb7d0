/*
 * Gson fills this from the "data" object of the order detail reply. It joins the order's booking,
 * its price parts, the assigned cleaner and a list of status changes. Amounts and times stay
 * strings as received, and history is a nested list of HistoryOrderStatusResponse. confirmed is
 * the only boolean here, so it is false when the key is absent.
 */
package co.ixnotor.cloud.response.kliknclean.orderdetail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * An order with its prices, its cleaner and its status history.
 */
public class DataOrderDetailResponse {

    @SerializedName("status")
    private String status;
    @SerializedName("service_name")
    private String serviceName;
    @SerializedName("booked_date")
    private String bookedDate;
    @SerializedName("order_code")
    private String orderCode;
    @SerializedName("confirmed")
    private boolean confirmed;
    @SerializedName("payment")
    private String payment;
    @SerializedName("payment_status")
    private String paymentStatus;
    /**
     * The four price parts are separate strings and no total is kept in this class. Any total must
     * be computed by the caller after parsing them.
     */
    @SerializedName("base_price")
    private String basePrice;
    @SerializedName("transport_fee")
    private String transportFee;
    @SerializedName("additional_charges")
    private String additionalCharges;
    @SerializedName("discount")
    private String discount;
    @SerializedName("contact_number")
    private String contactNumber;
    @SerializedName("service_image")
    private String serviceImage;
    /**
     * The cleaner fields are plain strings and stay null when the reply omits them, so guard them
     * before display.
     */
    @SerializedName("cleaner_avatar")
    private String cleanerAvatar;
    @SerializedName("cleaner_name")
    private String cleanerName;
    @SerializedName("travel_time")
    private String travelTime;
    @SerializedName("arrive_time")
    private String arriveTime;
    /**
     * The entries are held in the order the reply sends them, and this class neither sorts nor
     * checks them.
     */
    @SerializedName("history")
    private List<HistoryOrderStatusResponse> historyOrderStatusResponseList;

    public String getStatus() {
        return status;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getBookedDate() {
        return bookedDate;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    public String getPayment() {
        return payment;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getBasePrice() {
        return basePrice;
    }

    public String getTransportFee() {
        return transportFee;
    }

    public String getAdditionalCharges() {
        return additionalCharges;
    }

    public String getDiscount() {
        return discount;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getServiceImage() {
        return serviceImage;
    }

    public String getCleanerAvatar() {
        return cleanerAvatar;
    }

    public String getCleanerName() {
        return cleanerName;
    }

    public String getTravelTime() {
        return travelTime;
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public List<HistoryOrderStatusResponse> getHistoryOrderStatusResponseList() {
        return historyOrderStatusResponseList;
    }
}
