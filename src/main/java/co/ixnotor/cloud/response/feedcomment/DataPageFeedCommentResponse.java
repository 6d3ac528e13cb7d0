/*
 * Page object of the comment reply; of the page it reads only the comment array under the inner
 * "data" key, which is null when absent.
 */
package co.ixnotor.cloud.response.feedcomment;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of comments.
 */
public class DataPageFeedCommentResponse {

    @SerializedName("data")
    private List<DataFeedCommentResponse> dataFeedCommentResponseList;

    public List<DataFeedCommentResponse> getDataFeedCommentResponseList() {
        return dataFeedCommentResponseList;
    }
}
