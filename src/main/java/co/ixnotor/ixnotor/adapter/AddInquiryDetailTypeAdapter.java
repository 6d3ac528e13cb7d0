/*
 * Plugs the detail-type response into the generic picker, titling each row with its type name.
 */
package co.ixnotor.ixnotor.adapter;

import co.ixnotor.cloud.response.addinquirydetailtype.DataAddInquiryDetailTypeResponse;

import java.util.List;

/**
 * Picker of the detail types of an inquiry type (new vehicle, change of vehicle, ...), by name.
 */
public class AddInquiryDetailTypeAdapter extends AddInquiryPickerAdapter<DataAddInquiryDetailTypeResponse> {

    /**
     * A named subtype of the generic listener, so callers can implement it without writing the
     * type argument.
     */
    public interface OnItemClickListener extends AddInquiryPickerAdapter.OnItemClickListener<DataAddInquiryDetailTypeResponse> {
    }

    public AddInquiryDetailTypeAdapter(List<DataAddInquiryDetailTypeResponse> dataAddInquiryDetailTypeResponseList,
                                       OnItemClickListener onItemClickListener) {
        super(dataAddInquiryDetailTypeResponseList, onItemClickListener);
    }

    @Override
    String getTitle(DataAddInquiryDetailTypeResponse item) {
        return item.getTypeName();
    }
}
