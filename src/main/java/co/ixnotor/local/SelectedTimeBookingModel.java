package co.ixnotor.local;

/**
 * One half-hour slot of a facility's day: start and end ("HH:mm"), its date (yyyy-MM-dd),
 * whether it is already booked and whether the user picked it.
 */
public class SelectedTimeBookingModel {

    private int id;
    private int index;
    private boolean booking;
    private boolean selected;
    private String startDate;
    private String endDate;
    private String date;

    public int getId() {
        return id;
    }

    public boolean isBooking() {
        return booking;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setBooking(boolean booking) {
        this.booking = booking;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
