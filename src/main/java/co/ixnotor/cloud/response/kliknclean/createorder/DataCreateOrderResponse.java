package co.ixnotor.cloud.response.kliknclean.createorder;

import com.google.gson.annotations.SerializedName;

/**
 * The new order; paymentUrl is empty unless the payment method is paid online.
 */
public class DataCreateOrderResponse {

    @SerializedName("order_id")
    private String orderId;
    @SerializedName("order_code")
    private String orderCode;
    @SerializedName("payment_url")
    private String paymentUrl;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getPaymentUrl() {
        return paymentUrl;
    }
}
