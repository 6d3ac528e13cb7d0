/*
 * Reuses AddInquiryServiceAdapter unchanged: each row shows the service name, and a tap passes the
 * whole entry to the listener.
 */
package co.ixnotor.ixnotor.adapter;

import co.ixnotor.cloud.response.addinquirystepone.InquiryDetailAddInquiryResponse;

import java.util.List;

/**
 * Picker of the renovation services, by name.
 */
public class AddInquiryRenovationAdapter extends AddInquiryServiceAdapter {

    public AddInquiryRenovationAdapter(List<InquiryDetailAddInquiryResponse> inquiryDetailAddInquiryResponseList,
                                       OnItemClickListener<InquiryDetailAddInquiryResponse> onItemClickListener) {
        super(inquiryDetailAddInquiryResponseList, onItemClickListener);
    }
}
