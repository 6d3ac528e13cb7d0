package co.ixnotor.cloud.response.feedlist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A feed page: its posts, the page number and the last page number.
 */
public class DataPageFeedResponse {

    @SerializedName("current_page")
    private int currentPage;
    @SerializedName("last_page")
    private int lastPage;
    @SerializedName("data")
    private List<DataListFeedsResponse> dataListFeedsResponseList;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getLastPage() {
        return lastPage;
    }

    public List<DataListFeedsResponse> getDataListFeedsResponseList() {
        return dataListFeedsResponseList;
    }
}
