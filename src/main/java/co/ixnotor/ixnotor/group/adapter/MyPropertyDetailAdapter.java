/*
 * Supplies two tabs to a pager. Position 0 is an AnnouncementFragment titled with the announcement
 * string, and any other position is an UpdateFragment with the update title. getItem creates a new
 * fragment on each call, and the count is fixed at 2.
 */
package co.ixnotor.ixnotor.group.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.fragment.AnnouncementFragment;
import co.ixnotor.ixnotor.fragment.UpdateFragment;

/**
 * The tabs of the property detail screen: the property's announcements and the tenant's updates.
 */
public class MyPropertyDetailAdapter extends FragmentPagerAdapter {
    /**
     * Used only to look up the tab title strings.
     */
    private final Context context;

    public MyPropertyDetailAdapter(Context context, FragmentManager fragmentManager) {
        // With this behaviour, only the visible tab's fragment reaches the resumed state.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new AnnouncementFragment();
        }
        return new UpdateFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return context.getString(R.string.tv_menu_announcement);
        }
        return context.getString(R.string.tv_menu_update);
    }
}
