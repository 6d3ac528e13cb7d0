package co.ixnotor.ixnotor.adapter;

import co.ixnotor.cloud.response.addinquirystepone.InquiryDetailAddInquiryResponse;

import java.util.List;

/**
 * Picker of the services of an inquiry type, by name (move-out, vacation leave; the access card,
 * loading/unloading, renovation and engineering pickers are this one under their own names).
 */
public class AddInquiryServiceAdapter extends AddInquiryPickerAdapter<InquiryDetailAddInquiryResponse> {

    public AddInquiryServiceAdapter(List<InquiryDetailAddInquiryResponse> inquiryDetailAddInquiryResponseList,
                                    OnItemClickListener<InquiryDetailAddInquiryResponse> onItemClickListener) {
        super(inquiryDetailAddInquiryResponseList, onItemClickListener);
    }

    @Override
    String getTitle(InquiryDetailAddInquiryResponse item) {
        return item.getServiceName();
    }
}
