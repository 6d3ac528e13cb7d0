/*
 * Shows a swipeable set of onboarding pages with a dot indicator and a start button that becomes
 * usable only from the third page onward. The annotated view fields are filled when onCreate binds
 * the layout. The back icon closes the screen. The start button either opens a disclaimer dialog
 * first or goes straight to the dashboard activity, depending on the show-disclaimer flag stored
 * in ixnotorPreference. Either way, the merchant URL, code and key passed along are read from the
 * saved profile.
 */
package co.ixnotor.ixnotor.activity.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.kliknclean.DashboardKliknCleanActivity;
import co.ixnotor.ixnotor.adapter.onboarding.OnBoardingAdapter;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.util.IxnotorActivity;

import me.relex.circleindicator.CircleIndicator;

public class OnBoardingAdsActivity extends IxnotorActivity {
    @BindView(R.id.view_pager_on_boarding)
    ViewPager viewPagerOnBoarding;
    @BindView(R.id.circle_indicator)
    CircleIndicator circleIndicator;
    @BindView(R.id.btn_start)
    Button btnStart;
    private IxnotorFunction ixnotorFunction;
    private IxnotorPreference ixnotorPreference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_boarding_ads);
        // Must run after setContentView so the annotated fields resolve against the inflated
        // layout; touching viewPagerOnBoarding or btnStart before this would hit null fields.
        ButterKnife.bind(this);
        ixnotorPreference = new IxnotorPreference(this);
        ixnotorFunction = new IxnotorFunction(this);

        OnBoardingAdapter onBoardingAdapter = new OnBoardingAdapter(getSupportFragmentManager());
        viewPagerOnBoarding.setAdapter(onBoardingAdapter);
        // Called after setAdapter so the indicator is tied to a pager that already has its pages.
        circleIndicator.setViewPager(viewPagerOnBoarding);
        // setOnPageChangeListener holds a single listener on the pager; only onPageSelected does
        // any work in it.
        viewPagerOnBoarding.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Pages 0 and 1 keep the start button disabled with the grey background, and any
                // index from 2 up enables it. For example, with three pages only the last one lets
                // the user start. The state before any swipe is not set here, because
                // onPageSelected does not fire for the page first shown.
                if (i == 0) {
                    btnStart.setEnabled(false);
                    btnStart.setBackgroundResource(R.drawable.btn_design_disable);
                } else if (i == 1) {
                    btnStart.setEnabled(false);
                    btnStart.setBackgroundResource(R.drawable.btn_design_disable);
                } else {
                    btnStart.setEnabled(true);
                    btnStart.setBackgroundResource(R.drawable.btn_design);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @OnClick(R.id.iv_back)
    void ivBackClick() {
        // Closes this screen and returns to whatever screen started it.
        finish();
    }

    @OnClick(R.id.btn_start)
    void btnStartClick() {
        // Show the third-party disclaimer unless the user chose not to see it again
        if (ixnotorPreference.getShowDisclaimer() == null || ixnotorPreference.getShowDisclaimer().equals("0")) {
            // A null flag counts the same as "0", so a user with no stored choice always gets the
            // dialog; any other stored value takes the else branch.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View view = getLayoutInflater().inflate(R.layout.dialog_disclaimer_third_party, null);
            builder.setView(view);
            AlertDialog alertDialog = builder.create();
            alertDialog.setCancelable(true);
            // These views are looked up on the inflated dialog view, not on the activity, because
            // they live in the dialog layout.
            CheckBox cbDoNotShowAgain = view.findViewById(R.id.cb_do_not_show_again);
            Button btnAgree = view.findViewById(R.id.btn_agree);
            alertDialog.show();
            // The flag is written on every toggle, so unticking before agreeing restores "0".
            // Because the dialog is cancelable, a choice made here is kept even if the user backs
            // out without agreeing.
            cbDoNotShowAgain.setOnCheckedChangeListener((compoundButton, b) -> {
                if (b) {
                    ixnotorPreference.saveShowDisclaimer("1");
                } else {
                    ixnotorPreference.saveShowDisclaimer("0");
                }
            });
            // Only the agree button leads onward; closing the dialog any other way leaves the user
            // on this screen.
            btnAgree.setOnClickListener(view1 -> {
                alertDialog.dismiss();
                // The extras here match the else branch below; if a key name or value changes,
                // keep both branches in step.
                Intent intent = new Intent(OnBoardingAdsActivity.this, DashboardKliknCleanActivity.class);
                intent.putExtra("title", "KliknClean");
                intent.putExtra("merchantUrlLink", ixnotorPreference.getDataProfile().getKlikCleanMerchantResponse().getApiUrl());
                intent.putExtra("merchantCode", ixnotorPreference.getDataProfile().getKlikCleanMerchantResponse().getMerchantCode());
                intent.putExtra("merchantKey", ixnotorPreference.getDataProfile().getKlikCleanMerchantResponse().getMerchantKey());
                startActivity(intent);
            });

        } else {
            // The flag is stored as "1", so the dashboard opens directly with the same extras as
            // the dialog path.
            Intent intent = new Intent(OnBoardingAdsActivity.this, DashboardKliknCleanActivity.class);
            intent.putExtra("title", "KliknClean");
            intent.putExtra("merchantUrlLink", ixnotorPreference.getDataProfile().getKlikCleanMerchantResponse().getApiUrl());
            intent.putExtra("merchantCode", ixnotorPreference.getDataProfile().getKlikCleanMerchantResponse().getMerchantCode());
            intent.putExtra("merchantKey", ixnotorPreference.getDataProfile().getKlikCleanMerchantResponse().getMerchantKey());
            startActivity(intent);
        }

    }
}
