/*
 * Gson fills this read-only item from one entry of the loading request's items array. All four
 * fields are plain text.
 */
package co.ixnotor.cloud.response.inquirydetail;

import com.google.gson.annotations.SerializedName;

/**
 * One item moved in a loading/unloading inquiry.
 */
public class DataLoadingRequestItemResponse {

    @SerializedName("item_name")
    private String itemName;
    /**
     * quantity is text, so a caller must parse it before counting; nothing here checks that it is
     * numeric.
     */
    @SerializedName("quantity")
    private String quantity;
    @SerializedName("description")
    private String description;
    @SerializedName("condition")
    private String condition;

    public String getItemName() {
        return itemName;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getDescription() {
        return description;
    }

    public String getCondition() {
        return condition;
    }
}
