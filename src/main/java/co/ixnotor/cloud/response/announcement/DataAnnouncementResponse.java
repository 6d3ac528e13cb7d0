/*
 * Page object of the announcement reply: the current and last page numbers beside the list of
 * announcements, which sits under a second "data" key nested inside the outer one.
 */
package co.ixnotor.cloud.response.announcement;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The page numbers and the announcements of the page.
 */
public class DataAnnouncementResponse {

    /**
     * Boxed Integer, so an absent page number stays null, and unboxing it to int then throws
     * NullPointerException.
     */
    @SerializedName("current_page")
    private Integer currentPage;
    @SerializedName("last_page")
    private Integer lastPage;
    @SerializedName("data")
    private List<SubDataAnnouncementResponse> subDataAnnouncementList;

    public Integer getCurrentPage() {
        return currentPage;
    }

    public Integer getLastPage() {
        return lastPage;
    }

    public List<SubDataAnnouncementResponse> getSubDataAnnouncementList() {
        return subDataAnnouncementList;
    }
}
