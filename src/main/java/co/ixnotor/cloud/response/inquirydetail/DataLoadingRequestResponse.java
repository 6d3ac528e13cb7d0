/*
 * Gson fills this read-only block from the loading_request object. It pairs the contact details of
 * the person in charge with the array of moved items.
 */
package co.ixnotor.cloud.response.inquirydetail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The loading/unloading part of an inquiry: the person in charge and the items.
 */
public class DataLoadingRequestResponse {

    @SerializedName("name")
    private String name;
    /**
     * Kept as a single string, not a list, so any splitting is left to the caller.
     */
    @SerializedName("id_numbers")
    private String idNumbers;
    @SerializedName("phone")
    private String phone;
    /**
     * One DataLoadingRequestItemResponse per entry in the items array; null when the key is
     * missing.
     */
    @SerializedName("items")
    private List<DataLoadingRequestItemResponse> loadingRequestItemList;

    public String getName() {
        return name;
    }

    public String getIdNumbers() {
        return idNumbers;
    }

    public String getPhone() {
        return phone;
    }

    public List<DataLoadingRequestItemResponse> getLoadingRequestItemList() {
        return loadingRequestItemList;
    }
}
