/*
 * Base of the app's fragments. The host screen implements FragmentInteractionListener to hear
 * about a fragment's state (MainActivity, CreateInquiryActivity, CreateHelpdeskActivity).
 */
package co.ixnotor.base.util;

import androidx.fragment.app.Fragment;

public class IxnotorFragment extends Fragment {

    public interface FragmentInteractionListener {
        void onFragmentInteraction(boolean isModifiedData, boolean isPop);
    }
}
