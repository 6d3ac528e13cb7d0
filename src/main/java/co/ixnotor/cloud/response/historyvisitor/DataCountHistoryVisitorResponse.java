/*
 * Wraps the object under the reply's data key. Gson fills its one list from the nested visitors
 * key, so a data block without that key leaves the list null.
 */
package co.ixnotor.cloud.response.historyvisitor;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The tenant's past visits.
 */
public class DataCountHistoryVisitorResponse {
    @SerializedName("visitors")
    private List<DataHistoryVisitorResponse> dataHistoryVisitorResponseList;

    public List<DataHistoryVisitorResponse> getDataHistoryVisitorResponseList() {
        return dataHistoryVisitorResponseList;
    }
}
