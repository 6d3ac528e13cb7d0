package co.ixnotor.ixnotor.fragment.createinquiry;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.adapter.CreateInquiryStepOneAdapter;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorFragment;
import co.ixnotor.cloud.response.addinquirystepone.DataAddInquiryResponse;
import co.ixnotor.local.AddImageModel;

import java.util.ArrayList;
import java.util.List;

/**
 * First step of creating an inquiry: the active inquiry types, fetched by CreateInquiryActivity and
 * read here from the preferences, as a grid; a tap opens the type's form. It also owns the photo
 * list every inquiry form fills, emptied whenever this grid is shown again.
 */
public class CreateInquiryFirstStepFragment extends IxnotorFragment {

    /**
     * The photos (with their captions) of the inquiry being made. The image editor writes it, the
     * forms show it and send it, and a successful submit empties it.
     */
    public static List<AddImageModel> addImageModelList = new ArrayList<>();

    @BindView(R.id.rv_create_inquiry)
    RecyclerView rvCreateInquiry;

    private final List<DataAddInquiryResponse> dataAddInquiryResponseList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_inquiry_first_step, container, false);
        ButterKnife.bind(this, view);

        addImageModelList.clear();

        IxnotorPreference ixnotorPreference = new IxnotorPreference(getActivity());
        dataAddInquiryResponseList.clear();
        try {
            for (DataAddInquiryResponse dataAddInquiryResponse : ixnotorPreference.getAddInquiry().getDataAddInquiryResponseList()) {
                if ("1".equals(dataAddInquiryResponse.getIsActive())) {
                    dataAddInquiryResponseList.add(dataAddInquiryResponse);
                }
            }
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }

        rvCreateInquiry.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        CreateInquiryStepOneAdapter createInquiryStepOneAdapter = new CreateInquiryStepOneAdapter(getActivity(), dataAddInquiryResponseList);
        rvCreateInquiry.setAdapter(createInquiryStepOneAdapter);
        createInquiryStepOneAdapter.notifyDataSetChanged();

        return view;
    }
}
