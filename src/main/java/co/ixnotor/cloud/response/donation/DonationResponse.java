/*
 * Envelope of the donation reply: success flag, message, and the links as a JSON array under
 * "data", each element read as a DataDonationResponse, which adds nothing to
 * DataInfoWebsiteResponse.
 */
package co.ixnotor.cloud.response.donation;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The pandemic donation links.
 */
public class DonationResponse {

    @SerializedName("success")
    private boolean success;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private List<DataDonationResponse> dataDonationResponseList;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<DataDonationResponse> getDataDonationResponseList() {
        return dataDonationResponseList;
    }
}
