/*
 * Gson fills this reply envelope by reflection, copying each JSON key named in an annotation into
 * its field. Only getters exist, so the object is read-only once parsed.
 */
package co.ixnotor.cloud.response.feedreportcategory;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The reasons a post can be reported for.
 */
public class FeedReportCategoryResponse {

    @SerializedName("success")
    private boolean success;
    @SerializedName("message")
    private String message;
    /**
     * Null when the reply has no data key or sends JSON null, so callers must check it before
     * iterating.
     */
    @SerializedName("data")
    private List<DataFeedReportCategoryResponse> dataFeedReportCategoryResponseList;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<DataFeedReportCategoryResponse> getDataFeedReportCategoryResponseList() {
        return dataFeedReportCategoryResponseList;
    }
}
