/*
 * Plugs the vehicle-type response into the generic picker, titling each row by name.
 */
package co.ixnotor.ixnotor.adapter;

import co.ixnotor.cloud.response.vehicletype.DataVehicleTypeResponse;

import java.util.List;

/**
 * Picker of the vehicle types, by name.
 */
public class AddInquiryServiceTypeVehicleAdapter extends AddInquiryPickerAdapter<DataVehicleTypeResponse> {

    /**
     * A named subtype of the generic listener, so callers need not write the type argument.
     */
    public interface OnItemClickListener extends AddInquiryPickerAdapter.OnItemClickListener<DataVehicleTypeResponse> {
    }

    public AddInquiryServiceTypeVehicleAdapter(List<DataVehicleTypeResponse> dataVehicleTypeResponseList,
                                               OnItemClickListener onItemClickListener) {
        super(dataVehicleTypeResponseList, onItemClickListener);
    }

    @Override
    String getTitle(DataVehicleTypeResponse item) {
        return item.getName();
    }
}
