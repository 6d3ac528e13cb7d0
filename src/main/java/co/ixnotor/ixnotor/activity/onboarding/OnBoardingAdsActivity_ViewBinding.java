/*
 * Connects OnBoardingAdsActivity's annotated fields and click methods to views found under a
 * source view, and undoes that in unbind. The one-argument constructor uses the activity window's
 * decor view as the source. Both click listeners are debouncing, so a burst of rapid taps reaches
 * btnStartClick or ivBackClick only once.
 */
package co.ixnotor.ixnotor.activity.onboarding;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

import me.relex.circleindicator.CircleIndicator;

public class OnBoardingAdsActivity_ViewBinding implements Unbinder {
    private OnBoardingAdsActivity target;

    private View ivBackView;
    private View btnStartView;

    public OnBoardingAdsActivity_ViewBinding(OnBoardingAdsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OnBoardingAdsActivity_ViewBinding(final OnBoardingAdsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has a different type; the
        // quoted text names the field in that error.
        target.viewPagerOnBoarding = Utils.findRequiredViewAsType(source, R.id.view_pager_on_boarding, "field 'viewPagerOnBoarding'", ViewPager.class);
        target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.circle_indicator, "field 'circleIndicator'", CircleIndicator.class);
        // The start button is looked up once and serves both as the btnStart field and as the
        // click source.
        view = Utils.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'btnStartClick'");
        target.btnStart = Utils.castView(view, R.id.btn_start, "field 'btnStart'", Button.class);
        // Views that get listeners are kept so unbind can clear those listeners later.
        btnStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnStartClick();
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
        OnBoardingAdsActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPagerOnBoarding = null;
        target.circleIndicator = null;
        target.btnStart = null;

        // Clearing the listeners drops the views' references to target, so the activity is no
        // longer held through them.
        btnStartView.setOnClickListener(null);
        btnStartView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
