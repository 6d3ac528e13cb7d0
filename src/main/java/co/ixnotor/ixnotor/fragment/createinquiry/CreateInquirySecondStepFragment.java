/*
 * Looks up the inquiry type whose id equals the inquiryType argument among the inquiry types
 * stored in IxnotorPreference. It keeps only that type's details whose isPublish is "1" and hands
 * that list, the type id and the type name to a three-column grid adapter. All of this happens
 * once in onCreateView, which needs the arguments bundle to be set. A failure while walking the
 * stored data is logged, and the grid shows whatever was collected before it.
 */
package co.ixnotor.ixnotor.fragment.createinquiry;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.adapter.CreateInquiryStepTwoAdapter;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorFragment;
import co.ixnotor.cloud.response.addinquirystepone.DataAddInquiryResponse;
import co.ixnotor.cloud.response.addinquirystepone.InquiryDetailAddInquiryResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Second step of an engineering inquiry: the published sub-categories of the type (arguments
 * inquiryType and inquiryTypeName), from the stored inquiry types, as a grid; a tap opens the
 * engineering form for that sub-category.
 */
public class CreateInquirySecondStepFragment extends IxnotorFragment {

    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.rv_sub_category)
    RecyclerView rvSubCategory;

    /**
     * Owned by the fragment and passed to the adapter by reference, so it outlives each view and
     * is refilled on every onCreateView.
     */
    private final List<InquiryDetailAddInquiryResponse> inquiryDetailAddInquiryResponseList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_inquiry_second_step, container, false);
        ButterKnife.bind(this, view);

        String inquiryType = getArguments().getString("inquiryType");
        String inquiryTypeName = getArguments().getString("inquiryTypeName");
        // A null or empty name shows "-".
        tvCategory.setText(inquiryTypeName == null || inquiryTypeName.equals("") ? "-" : inquiryTypeName);

        IxnotorPreference ixnotorPreference = new IxnotorPreference(getActivity());
        // Without this clear, a view re-created for the same fragment would append the same
        // sub-categories a second time.
        inquiryDetailAddInquiryResponseList.clear();
        try {
            for (DataAddInquiryResponse dataAddInquiryResponse : ixnotorPreference.getAddInquiry().getDataAddInquiryResponseList()) {
                // Every stored type with a matching id contributes its details; a null inquiryType
                // matches none and leaves the grid empty.
                if (dataAddInquiryResponse.getId().equals(inquiryType)) {
                    for (InquiryDetailAddInquiryResponse inquiryDetailAddInquiryResponse : dataAddInquiryResponse.getInquiryDetailAddInquiryResponseList()) {
                        // The constant comes first, so a null isPublish counts as unpublished
                        // instead of throwing.
                        if ("1".equals(inquiryDetailAddInquiryResponse.getIsPublish())) {
                            inquiryDetailAddInquiryResponseList.add(inquiryDetailAddInquiryResponse);
                        }
                    }
                }
            }
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }

        // Three per row: seven sub-categories lay out as rows of 3, 3 and 1.
        rvSubCategory.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        CreateInquiryStepTwoAdapter createInquiryStepTwoAdapter = new CreateInquiryStepTwoAdapter(getActivity(), inquiryDetailAddInquiryResponseList, inquiryType, inquiryTypeName);
        rvSubCategory.setAdapter(createInquiryStepTwoAdapter);
        createInquiryStepTwoAdapter.notifyDataSetChanged();

        return view;
    }
}
