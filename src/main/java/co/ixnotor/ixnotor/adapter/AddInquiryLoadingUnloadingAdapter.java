/*
 * Reuses AddInquiryServiceAdapter unchanged: each row shows the service name, and a tap passes the
 * whole response entry to the listener.
 */
package co.ixnotor.ixnotor.adapter;

import co.ixnotor.cloud.response.addinquirystepone.InquiryDetailAddInquiryResponse;

import java.util.List;

/**
 * Picker of the loading/unloading services, by name.
 */
public class AddInquiryLoadingUnloadingAdapter extends AddInquiryServiceAdapter {

    public AddInquiryLoadingUnloadingAdapter(List<InquiryDetailAddInquiryResponse> inquiryDetailAddInquiryResponseList,
                                             OnItemClickListener<InquiryDetailAddInquiryResponse> onItemClickListener) {
        super(inquiryDetailAddInquiryResponseList, onItemClickListener);
    }
}
