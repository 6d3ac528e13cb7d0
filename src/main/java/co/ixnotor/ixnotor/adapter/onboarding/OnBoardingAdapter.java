/*
 * Maps pager positions to the three onboarding fragments: 0 and 1 to the first two steps, and any
 * other position to the third step. getCount fixes the total at NUM_ITEMS.
 */
package co.ixnotor.ixnotor.adapter.onboarding;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import co.ixnotor.ixnotor.fragment.onboarding.OnBoardingStepOneFragment;
import co.ixnotor.ixnotor.fragment.onboarding.OnBoardingStepThreeFragment;
import co.ixnotor.ixnotor.fragment.onboarding.OnBoardingStepTwoFragment;

/**
 * The three pages of the cleaning-service onboarding, in order.
 */
public class OnBoardingAdapter extends FragmentPagerAdapter {
    /**
     * Must agree with the cases in getItem; raising it without a new case would repeat the third
     * step at the added positions.
     */
    private static final int NUM_ITEMS = 3;

    public OnBoardingAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                // Each step gets its index and a page label as the arguments of newInstance.
                return OnBoardingStepOneFragment.newInstance(0, "Page # 1");
            case 1:
                return OnBoardingStepTwoFragment.newInstance(1, "Page # 2");
            default:
                return OnBoardingStepThreeFragment.newInstance(2, "Page # 3");
        }
    }

    @Override
    public int getCount() {
        return NUM_ITEMS;
    }
}
