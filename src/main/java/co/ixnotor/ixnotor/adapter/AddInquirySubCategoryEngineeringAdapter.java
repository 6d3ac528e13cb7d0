/*
 * Reuses AddInquiryServiceAdapter unchanged: each row shows the service name, and a tap passes the
 * whole response entry to the listener.
 */
package co.ixnotor.ixnotor.adapter;

import co.ixnotor.cloud.response.addinquirystepone.InquiryDetailAddInquiryResponse;

import java.util.List;

/**
 * Picker of the engineering sub-categories, by name.
 */
public class AddInquirySubCategoryEngineeringAdapter extends AddInquiryServiceAdapter {

    public AddInquirySubCategoryEngineeringAdapter(List<InquiryDetailAddInquiryResponse> inquiryDetailAddInquiryResponseList,
                                                   OnItemClickListener<InquiryDetailAddInquiryResponse> onItemClickListener) {
        super(inquiryDetailAddInquiryResponseList, onItemClickListener);
    }
}
