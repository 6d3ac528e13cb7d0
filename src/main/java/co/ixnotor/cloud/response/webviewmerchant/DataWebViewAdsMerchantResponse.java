/*
 * Reads the merchants key of the data object into a list of merchant rows. The list is null rather
 * than empty when that key is absent from the reply.
 */
package co.ixnotor.cloud.response.webviewmerchant;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The merchant list inside the response.
 */
public class DataWebViewAdsMerchantResponse {

    @SerializedName("merchants")
    private List<DataAdsMerchantResponse> dataAdsDashboardResponseList;

    public List<DataAdsMerchantResponse> getDataAdsDashboardResponseList() {
        return dataAdsDashboardResponseList;
    }
}
