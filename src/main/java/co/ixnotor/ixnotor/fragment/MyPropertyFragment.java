/*
 * Shows the units from the stored profile in a list and turns a tap into a change of the active
 * unit. onCreateView inflates and binds the layout, sets MainActivity's toolbar for this section,
 * and hands the profile's unit list to ChangeUnitAdapter with a click handler. The handler writes
 * the chosen unit and its tenant id to preferences before opening the detail screen, so that
 * screen and the other sections can read them.
 */
package co.ixnotor.ixnotor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.MainActivity;
import co.ixnotor.ixnotor.adapter.ChangeUnitAdapter;
import co.ixnotor.ixnotor.group.activity.MyPropertyDetailActivity;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.util.IxnotorFragment;

import java.util.Objects;

/**
 * The my-property section of MainActivity: the tenant's units from the stored profile. A tap makes
 * that unit the active one and opens its detail screen.
 */
public class MyPropertyFragment extends IxnotorFragment {

    @BindView(R.id.rv_my_property)
    RecyclerView rvMyProperty;

    private IxnotorPreference ixnotorPreference;

    public MyPropertyFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_property, container, false);
        ButterKnife.bind(this, view);
        ixnotorPreference = new IxnotorPreference(getActivity());

        // The cast expects MainActivity as host: any other host throws ClassCastException, and a
        // detached fragment throws NullPointerException from requireNonNull.
        MainActivity mainActivity = (MainActivity) Objects.requireNonNull(getActivity());
        mainActivity.tvTitle.setVisibility(View.VISIBLE);
        mainActivity.tvTitle.setText(getString(R.string.tv_menu_my_property));
        mainActivity.ivAddInquiry.setVisibility(View.GONE);
        mainActivity.relativeHelpdesk.setVisibility(View.GONE);
        mainActivity.relativeVisitor.setVisibility(View.GONE);

        rvMyProperty.setLayoutManager(new LinearLayoutManager(getActivity()));
        ChangeUnitAdapter changeUnitAdapter = new ChangeUnitAdapter(ixnotorPreference.getDataProfile().getUnitProfileResponses(),
                unitProfileResponse -> {
                    // Both values are saved before startActivity so the detail screen already
                    // finds the new unit; the receipts and updates sections use this stored tenant
                    // id ahead of the profile's.
                    ixnotorPreference.saveUnitSelected(unitProfileResponse.getUnit());
                    ixnotorPreference.saveTenantId(unitProfileResponse.getTenantId());
                    startActivity(new Intent(getActivity(), MyPropertyDetailActivity.class));
                });
        rvMyProperty.setAdapter(changeUnitAdapter);
        return view;
    }
}
