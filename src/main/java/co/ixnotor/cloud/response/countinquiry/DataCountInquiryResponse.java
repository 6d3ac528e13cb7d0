package co.ixnotor.cloud.response.countinquiry;

import com.google.gson.annotations.SerializedName;

/**
 * The outstanding amount (formatted) and the inquiry counts by status.
 */
public class DataCountInquiryResponse {

    @SerializedName("out_standing")
    private String outStanding;
    @SerializedName("by_status")
    private ByStatusResponse byStatusResponse;

    public String getOutStanding() {
        return outStanding;
    }

    public ByStatusResponse getByStatusResponse() {
        return byStatusResponse;
    }
}
