/*
 * Immutable item of a loading/unloading request: the constructor sets all four values once and the
 * getters only read them. Gson serializes the fields under the snake_case keys in the annotations.
 */
package co.ixnotor.local;

import com.google.gson.annotations.SerializedName;

/**
 * One item of a loading/unloading request; sent as it is inside the request.
 */
public class AddItemListLoadingUnloadingModel {

    @SerializedName("item_name")
    private String itemName;
    @SerializedName("quantity")
    private String quantity;
    @SerializedName("description")
    private String description;
    @SerializedName("condition")
    private String condition;

    /**
     * quantity is a String, so Gson writes it as JSON text, for example "3" rather than 3.
     */
    public AddItemListLoadingUnloadingModel(String itemName, String quantity, String description, String condition) {
        this.itemName = itemName;
        this.quantity = quantity;
        this.description = description;
        this.condition = condition;
    }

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
