/*
 * Gson parses this reply envelope for the inquiry list and wraps each data entry in a
 * DataInquiryListResponse, keeping the server's order.
 */
package co.ixnotor.cloud.response.inquirylist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The tenant's inquiries, newest first.
 */
public class InquiryListResponse {

    @SerializedName("success")
    private boolean success;
    @SerializedName("message")
    private String message;
    /**
     * Null when the data key is absent or JSON null; an empty array gives an empty list.
     */
    @SerializedName("data")
    private List<DataInquiryListResponse> dataInquiryListResponseList;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<DataInquiryListResponse> getDataInquiryListResponseList() {
        return dataInquiryListResponseList;
    }
}
