/*
 * Shows the areas of one inquiry type as a list and marks the ones already chosen. onCreate reads
 * the "inquiryType" extra and collects the areas of every matching entry in the add-inquiry data
 * kept in IxnotorPreference. It flags areas whose id appears in CreateInquiryEngineeringFragment's
 * static selected list, then hands them to AddInquiryAreaAdapter. That static list is the state
 * shared with the caller. Back clears it, and the select button leaves it as it is and returns
 * RESULT_OK.
 */
package co.ixnotor.ixnotor.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.adapter.AddInquiryAreaAdapter;
import co.ixnotor.ixnotor.fragment.createinquiry.CreateInquiryEngineeringFragment;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.cloud.response.addinquirystepone.AreaAddInquiryResponse;
import co.ixnotor.cloud.response.addinquirystepone.DataAddInquiryResponse;

import java.util.ArrayList;
import java.util.List;

public class SelectRoomActivity extends IxnotorActivity {

    @BindView(R.id.rv_select_room)
    RecyclerView rvSelectRoom;

    /**
     * Filled only in onCreate; the adapter receives this same list instance.
     */
    private List<AreaAddInquiryResponse> areaAddInquiryResponseList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IxnotorFunction.setFullScreen(this);
        setContentView(R.layout.activity_select_room);
        ButterKnife.bind(this);

        IxnotorPreference ixnotorPreference = new IxnotorPreference(this);

        // If the extra is missing, this is null, no id equals it, and the list stays empty.
        String inquiryType = getIntent().getStringExtra("inquiryType");

        // Any exception before setAdapter, such as absent stored data, is only logged and leaves
        // the RecyclerView without an adapter.
        try {
            // Every matching entry adds its areas, so two entries with the same id would both
            // contribute.
            for (DataAddInquiryResponse dataAddInquiryResponse : ixnotorPreference.getAddInquiry().getDataAddInquiryResponseList()) {
                if (dataAddInquiryResponse.getId().equals(inquiryType)) {
                    areaAddInquiryResponseList.addAll(dataAddInquiryResponse.getAreaAddInquiryResponseList());
                }
            }

            // Matching is by id over all pairs. For example, with areas A, B and C and a selected
            // list holding B, only B gets selected=true. No area is ever set back to false here.
            if (!CreateInquiryEngineeringFragment.areaAddInquirySelectedList.isEmpty()) {
                for (int i = 0; i < areaAddInquiryResponseList.size(); i++) {
                    for (int j = 0; j < CreateInquiryEngineeringFragment.areaAddInquirySelectedList.size(); j++) {
                        if (areaAddInquiryResponseList.get(i).getId().equals(CreateInquiryEngineeringFragment.areaAddInquirySelectedList.get(j).getId())) {
                            areaAddInquiryResponseList.get(i).setSelected(true);
                        }
                    }
                }
            }

            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
            rvSelectRoom.setLayoutManager(mLayoutManager);
            AddInquiryAreaAdapter addInquiryAreaAdapter = new AddInquiryAreaAdapter(areaAddInquiryResponseList);
            rvSelectRoom.setAdapter(addInquiryAreaAdapter);
            addInquiryAreaAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
    }

    @OnClick(R.id.iv_back)
    void ivBackClick() {
        // Clearing the shared list discards the choices. No result is set, so the caller receives
        // RESULT_CANCELED.
        CreateInquiryEngineeringFragment.areaAddInquirySelectedList.clear();
        finish();
    }

    @OnClick(R.id.btn_select_room)
    void btnSelectRoomClick() {
        System.out.println("ASDLASKLA : " + CreateInquiryEngineeringFragment.areaAddInquirySelectedList.size());
        // The shared list is left intact so the caller can read the chosen areas after RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }
}
