/*
 * Reads the ads key of the data object into a list of promo rows. The list is null rather than
 * empty when that key is absent.
 */
package co.ixnotor.cloud.response.webviewadsdashboard;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The promo list.
 */
public class DataWebViewAdsDashboardResponse {

    @SerializedName("ads")
    private List<DataAdsDashboardResponse> dataAdsDashboardResponseList;

    public List<DataAdsDashboardResponse> getDataAdsDashboardResponseList() {
        return dataAdsDashboardResponseList;
    }
}
