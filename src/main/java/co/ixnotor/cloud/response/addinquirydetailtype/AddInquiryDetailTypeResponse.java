/*
 * Gson fills this envelope from the detail type reply: the success flag, the message and the list
 * of detail types.
 */
package co.ixnotor.cloud.response.addinquirydetailtype;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The detail types of an inquiry type (new vehicle, change of vehicle, ...).
 */
public class AddInquiryDetailTypeResponse {

    @SerializedName("success")
    private boolean success;
    @SerializedName("message")
    private String message;
    /**
     * Each element of the data array becomes one detail type. The list is null when the key is
     * absent.
     */
    @SerializedName("data")
    private List<DataAddInquiryDetailTypeResponse> dataAddInquiryDetailTypeResponseList;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<DataAddInquiryDetailTypeResponse> getDataAddInquiryDetailTypeResponseList() {
        return dataAddInquiryDetailTypeResponseList;
    }
}
