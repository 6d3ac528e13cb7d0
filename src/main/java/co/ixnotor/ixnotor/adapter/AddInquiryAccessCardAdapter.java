/*
 * Reuses AddInquiryServiceAdapter unchanged: each row shows the service name, and a tap passes the
 * whole response entry to the listener.
 */
package co.ixnotor.ixnotor.adapter;

import co.ixnotor.cloud.response.addinquirystepone.InquiryDetailAddInquiryResponse;

import java.util.List;

/**
 * Picker of the access-card details, by name.
 */
public class AddInquiryAccessCardAdapter extends AddInquiryServiceAdapter {

    public AddInquiryAccessCardAdapter(List<InquiryDetailAddInquiryResponse> inquiryDetailAddInquiryResponseList,
                                       OnItemClickListener<InquiryDetailAddInquiryResponse> onItemClickListener) {
        super(inquiryDetailAddInquiryResponseList, onItemClickListener);
    }
}
