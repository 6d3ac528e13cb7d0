/*
 * Plugs the housekeeping price entries into the generic picker, titling each row by name; a tap
 * passes the whole entry, price included, to the listener.
 */
package co.ixnotor.ixnotor.adapter;

import co.ixnotor.cloud.response.pricehousekeeping.DataPriceHouseKeepingResponse;

import java.util.List;

/**
 * Picker of the housekeeping services, by name (the form shows the chosen one's rate).
 */
public class AddInquiryServiceTypeHouseKeepingAdapter extends AddInquiryPickerAdapter<DataPriceHouseKeepingResponse> {

    public AddInquiryServiceTypeHouseKeepingAdapter(List<DataPriceHouseKeepingResponse> dataPriceHouseKeepingResponseList,
                                                    OnItemClickListener<DataPriceHouseKeepingResponse> onItemClickListener) {
        super(dataPriceHouseKeepingResponseList, onItemClickListener);
    }

    @Override
    String getTitle(DataPriceHouseKeepingResponse item) {
        return item.getName();
    }
}
