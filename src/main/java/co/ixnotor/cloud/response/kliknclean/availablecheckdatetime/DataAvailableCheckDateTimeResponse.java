/*
 * One selectable slot, where timeSlot is the shown text and dateTime is kept alongside it.
 * selected is the only field that can change after reading.
 */
package co.ixnotor.cloud.response.kliknclean.availablecheckdatetime;

import com.google.gson.annotations.SerializedName;

/**
 * One time slot; selected marks the slot picked on the schedule screen.
 */
public class DataAvailableCheckDateTimeResponse {

    @SerializedName("time_slot")
    private String timeSlot;
    @SerializedName("selected")
    private boolean selected;
    @SerializedName("date_time")
    private String dateTime;

    /**
     * Lets slots be built in code. Gson fills the fields straight from JSON without calling this
     * constructor.
     */
    public DataAvailableCheckDateTimeResponse(String timeSlot, boolean selected, String dateTime) {
        this.timeSlot = timeSlot;
        this.selected = selected;
        this.dateTime = dateTime;
    }

    public String getTimeSlot() {
        return timeSlot;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * This sets only this slot's flag, so keeping a single slot picked means clearing the others
     * in the list as well.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getDateTime() {
        return dateTime;
    }
}
