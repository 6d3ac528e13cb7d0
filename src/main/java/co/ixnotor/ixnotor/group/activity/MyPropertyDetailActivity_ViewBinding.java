/*
 * Binds MyPropertyDetailActivity's tab layout, pager and info icon to their layout views by id. It
 * forwards clicks on the info and back icons to ivInformationClick and ivBackClick. A missing or
 * mistyped view makes the constructor throw, with the description string naming the field or
 * method. unbind detaches both listeners and nulls the fields, and it may run only once.
 */
package co.ixnotor.ixnotor.group.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

import com.google.android.material.tabs.TabLayout;

public class MyPropertyDetailActivity_ViewBinding implements Unbinder {
    private MyPropertyDetailActivity target;

    private View ivInformationView;
    private View ivBackView;

    /**
     * Searches from the window's decor view, which holds the content view that onCreate sets
     * before binding.
     */
    public MyPropertyDetailActivity_ViewBinding(MyPropertyDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyPropertyDetailActivity_ViewBinding(final MyPropertyDetailActivity target, View source) {
        this.target = target;

        View view;
        target.tabLayoutMyProperty = Utils.findRequiredViewAsType(source, R.id.tab_layout_my_property, "field 'tabLayoutMyProperty'", TabLayout.class);
        target.viewPagerMyProperty = Utils.findRequiredViewAsType(source, R.id.view_pager_my_property, "field 'viewPagerMyProperty'", ViewPager.class);
        // The info icon is both a field and a click target, so its view is found once, cast for
        // the field and kept in ivInformationView for unbind.
        view = Utils.findRequiredView(source, R.id.iv_information, "field 'ivInformation' and method 'ivInformationClick'");
        target.ivInformation = Utils.castView(view, R.id.iv_information, "field 'ivInformation'", ImageView.class);
        ivInformationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivInformationClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'ivBackClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivBackClick();
            }
        });
    }

    @Override
    public void unbind() {
        MyPropertyDetailActivity target = this.target;
        // The first unbind nulls target, so any later call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayoutMyProperty = null;
        target.viewPagerMyProperty = null;
        target.ivInformation = null;

        ivInformationView.setOnClickListener(null);
        ivInformationView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
