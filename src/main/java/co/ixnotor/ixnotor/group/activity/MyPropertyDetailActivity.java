/*
 * Hosts a tabbed ViewPager whose pages come from MyPropertyDetailAdapter, with the tab strip kept
 * in step with the pager. An info icon opens InformationGroupActivity and a back icon finishes the
 * screen.
 */
package co.ixnotor.ixnotor.group.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.group.adapter.MyPropertyDetailAdapter;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.util.IxnotorActivity;

import com.google.android.material.tabs.TabLayout;

public class MyPropertyDetailActivity extends IxnotorActivity {


    private IxnotorPreference ixnotorPreference;
    private IxnotorFunction ixnotorFunction;

    @BindView(R.id.tab_layout_my_property)
    TabLayout tabLayoutMyProperty;
    @BindView(R.id.view_pager_my_property)
    ViewPager viewPagerMyProperty;
    @BindView(R.id.iv_information)
    ImageView ivInformation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IxnotorFunction.setFullScreen(this);
        setContentView(R.layout.activity_my_property_detail);
        ButterKnife.bind(this);
        ixnotorPreference = new IxnotorPreference(this);
        ixnotorFunction = new IxnotorFunction(this);

        // Normal and selected tab text share one colour, so only the indicator line shows which
        // tab is active.
        tabLayoutMyProperty.setTabTextColors(getResources().getColor(R.color.colorTabText), getResources().getColor(R.color.colorTabText));
        tabLayoutMyProperty.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorTabSelected));

        MyPropertyDetailAdapter adapter = new MyPropertyDetailAdapter(this, getSupportFragmentManager());
        viewPagerMyProperty.setAdapter(adapter);
        // setupWithViewPager creates one tab per adapter page from its page titles and keeps tab
        // and page selection in sync in both directions.
        tabLayoutMyProperty.setupWithViewPager(viewPagerMyProperty);
        viewPagerMyProperty.setOffscreenPageLimit(0);


    }

    @OnClick(R.id.iv_back)
    void ivBackClick() {
        finish();
    }

    @OnClick(R.id.iv_information)
    void ivInformationClick() {
        startActivity(new Intent(this, InformationGroupActivity.class));
    }


}
