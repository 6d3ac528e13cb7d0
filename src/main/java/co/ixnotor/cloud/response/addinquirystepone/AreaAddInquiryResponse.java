package co.ixnotor.cloud.response.addinquirystepone;

import com.google.gson.annotations.SerializedName;

/**
 * One room of the unit an inquiry type can name. selected is only kept on screen, by
 * SelectRoomActivity.
 */
public class AreaAddInquiryResponse {

    @SerializedName("id")
    private String id;
    @SerializedName("area_name")
    private String areaName;
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getAreaName() {
        return areaName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
