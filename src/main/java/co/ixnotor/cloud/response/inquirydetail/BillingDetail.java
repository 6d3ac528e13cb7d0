package co.ixnotor.cloud.response.inquirydetail;

import com.google.gson.annotations.SerializedName;

/**
 * One billing line. flag 1 marks the line as selected by the tenant; id is set from
 * billingDetailId before the line is sent back in an approve or reject request.
 */
public class BillingDetail {

    @SerializedName("id")
    private String id;
    @SerializedName("billing_detail_id")
    private String billingDetailId;
    @SerializedName("name")
    private String name;
    @SerializedName("price")
    private String price;
    @SerializedName("qty")
    private String qty;
    @SerializedName("has_paid")
    private String hasPaid;
    @SerializedName("flag")
    private int flag;

    public String getBillingDetailId() {
        return billingDetailId;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getQty() {
        return qty;
    }

    public String getHasPaid() {
        return hasPaid;
    }

    public int getFlag() {
        return flag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
