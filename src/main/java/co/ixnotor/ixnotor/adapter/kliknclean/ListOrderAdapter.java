/*
 * Supplies a two-page tab pager. Position 0 builds a ListOrderFragment with the "active" key and
 * the active title. Any other position gets the "history" key and title. getCount fixes the number
 * of pages at two.
 */
package co.ixnotor.ixnotor.adapter.kliknclean;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.fragment.kliknclean.ListOrderFragment;

/**
 * The two tabs of the KliknClean order list: orders still running, then finished ones.
 */
public class ListOrderAdapter extends FragmentPagerAdapter {

    private final Context context;

    public ListOrderAdapter(Context context, FragmentManager fragmentManager) {
        // With this behaviour only the visible page reaches the resumed state; the other page is
        // held at started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // A new fragment is made on each call; FragmentPagerAdapter calls this only when it has no
        // fragment stored for the position.
        return ListOrderFragment.newInstance(position == 0 ? "active" : "history");
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(position == 0 ? R.string.tv_order_active : R.string.tv_order_history);
    }
}
