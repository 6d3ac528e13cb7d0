/*
 * Plugs the child entries of an engineering sub-category into the generic picker; a tap passes the
 * whole entry to the listener.
 */
package co.ixnotor.ixnotor.adapter;

import co.ixnotor.cloud.response.addinquirystepone.ChildsAddInquiryResponse;

import java.util.List;

/**
 * Picker of the service types of an engineering sub-category, by name.
 */
public class AddInquiryServiceTypeEngineeringAdapter extends AddInquiryPickerAdapter<ChildsAddInquiryResponse> {

    public AddInquiryServiceTypeEngineeringAdapter(List<ChildsAddInquiryResponse> childsAddInquiryResponseList,
                                                   OnItemClickListener<ChildsAddInquiryResponse> onItemClickListener) {
        super(childsAddInquiryResponseList, onItemClickListener);
    }

    /**
     * Rows are titled by the child's type name.
     */
    @Override
    String getTitle(ChildsAddInquiryResponse item) {
        return item.getTypeName();
    }
}
