package co.ixnotor.cloud.response.addinquirystepone;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The inquiry types a tenant can create, with their services and rooms; saved in the
 * preferences and read by every creation form.
 */
public class AddInquiryResponse {

    @SerializedName("success")
    private boolean success;
    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private List<DataAddInquiryResponse> dataAddInquiryResponseList;

    public boolean isSuccess() {
        return success;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DataAddInquiryResponse> getDataAddInquiryResponseList() {
        return dataAddInquiryResponseList;
    }
}
