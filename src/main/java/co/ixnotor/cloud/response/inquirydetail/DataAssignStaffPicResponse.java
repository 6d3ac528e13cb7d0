package co.ixnotor.cloud.response.inquirydetail;

import com.google.gson.annotations.SerializedName;

/**
 * The staff member in charge of an inquiry and the date the work is scheduled for.
 */
public class DataAssignStaffPicResponse {

    @SerializedName("full_name")
    private String fullName;
    @SerializedName("schedule_date")
    private String scheduleDate;

    public String getFullName() {
        return fullName;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }
}
