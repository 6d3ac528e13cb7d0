/*
 * Builds the topic grid for the first helpdesk step: it inflates the layout, binds the
 * RecyclerView, and fills it with the helpdesk topics read from IxnotorPreference. Nothing is
 * fetched here, so the preference must already hold the topic list when the view is created.
 */
package co.ixnotor.ixnotor.fragment.createhelpdesk;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.adapter.CreateHelpdeskStepOneAdapter;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorFragment;

/**
 * First step of a helpdesk ticket: the topics CreateHelpdeskActivity fetched and cached, sorted by
 * order, in a grid. A tap moves on to CreateHelpdeskSecondStepFragment.
 */
public class CreateHelpdeskFirstStepFragment extends IxnotorFragment {

    @BindView(R.id.rv_helpdesk_topic)
    RecyclerView rvHelpdeskTopic;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_create_helpdesk_first_step, viewGroup, false);
        ButterKnife.bind(this, view);

        IxnotorPreference ixnotorPreference = new IxnotorPreference(getActivity());
        // Three columns per row, filled left to right, so seven topics take three rows (3, 3 and
        // 1).
        rvHelpdeskTopic.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // If reading the stored list or building the adapter throws, the error is only logged and
        // the grid is left with no adapter, so it shows nothing while the view is still returned.
        try {
            CreateHelpdeskStepOneAdapter createHelpdeskStepOneAdapter = new CreateHelpdeskStepOneAdapter(getActivity(),
                    ixnotorPreference.getAddHelpdesk().getDataAddHelpdeskResponseList());
            rvHelpdeskTopic.setAdapter(createHelpdeskStepOneAdapter);
            createHelpdeskStepOneAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }

        return view;
    }
}
