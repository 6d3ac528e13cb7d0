/*
 * Plugs the facility list response into the generic picker; each row shows the facility name, and
 * a tap passes the whole entry to the listener.
 */
package co.ixnotor.ixnotor.adapter;

import co.ixnotor.cloud.response.facilitylist.DataFacilityListResponse;

import java.util.List;

/**
 * Picker of the bookable facilities, by name.
 */
public class AddInquiryFacilityBookingAdapter extends AddInquiryPickerAdapter<DataFacilityListResponse> {

    public AddInquiryFacilityBookingAdapter(List<DataFacilityListResponse> dataFacilityListResponseList,
                                            OnItemClickListener<DataFacilityListResponse> onItemClickListener) {
        super(dataFacilityListResponseList, onItemClickListener);
    }

    @Override
    String getTitle(DataFacilityListResponse item) {
        return item.getFacilityName();
    }
}
