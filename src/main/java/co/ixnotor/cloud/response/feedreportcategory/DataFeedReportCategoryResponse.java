/*
 * One report reason as received: the id and the name, both Strings, with the id kept as text
 * rather than as a number.
 */
package co.ixnotor.cloud.response.feedreportcategory;

import com.google.gson.annotations.SerializedName;

/**
 * One report reason: its id and name.
 */
public class DataFeedReportCategoryResponse {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
