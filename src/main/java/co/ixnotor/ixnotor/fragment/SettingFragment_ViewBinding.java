/*
 * Connects SettingFragment's annotated fields and click handlers to views in the inflated layout,
 * and undoes that in unbind. The constructor looks up each id in source, casts it when it fills a
 * typed field, and keeps every clickable view in its own field. unbind later uses those fields to
 * detach the listeners. Clicks reach the fragment through DebouncingOnClickListener. unbind works
 * once; a second call throws IllegalStateException.
 */
package co.ixnotor.ixnotor.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SettingFragment_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a null target is how a repeated unbind is detected.
     */
    private SettingFragment target;

    /**
     * These fields exist only so unbind can remove the click listeners; they are not exposed to
     * the fragment.
     */
    private View view7f0a00c7;
    private View view7f0a04f5;
    private View view7f0a02fc;
    private View view7f0a0264;
    private View view7f0a031a;
    private View view7f0a02fe;
    private View view7f0a02fd;
    private View view7f0a030c;

    @UiThread
    public SettingFragment_ViewBinding(final SettingFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent from the layout, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.circle_image_profile, "field 'circleImageProfile' and method 'circleImageProfileClick'");
        target.circleImageProfile = Utils.castView(view, R.id.circle_image_profile, "field 'circleImageProfile'", CircleImageView.class);
        view7f0a00c7 = view;
        // The debouncing listener drops a repeated click that arrives before the previous one has
        // been handled, so rapid taps do not open the image picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.circleImageProfileClick();
            }
        });
        target.tvTenantName = Utils.findRequiredViewAsType(source, R.id.tv_tenant_name, "field 'tvTenantName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvMail = Utils.findRequiredViewAsType(source, R.id.tv_mail, "field 'tvMail'", TextView.class);
        // tvUnit is both a field and a click source; linear_switch_unit below routes to the same
        // changeUnitClick.
        view = Utils.findRequiredView(source, R.id.tv_unit, "field 'tvUnit' and method 'changeUnitClick'");
        target.tvUnit = Utils.castView(view, R.id.tv_unit, "field 'tvUnit'", TextView.class);
        view7f0a04f5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeUnitClick();
            }
        });
        target.tvChangeLanguage = Utils.findRequiredViewAsType(source, R.id.tv_change_language, "field 'tvChangeLanguage'", TextView.class);
        target.switchPushNotification = Utils.findRequiredViewAsType(source, R.id.switch_push_notification, "field 'switchPushNotification'", Switch.class);
        // rvUnit and nestedScrollSetting are fields only, with no click handler, so they need no
        // stored listener view.
        target.rvUnit = Utils.findRequiredViewAsType(source, R.id.rv_unit, "field 'rvUnit'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.relative_background, "field 'relativeBackground' and method 'relativeBackgroundClick'");
        target.relativeBackground = Utils.castView(view, R.id.relative_background, "field 'relativeBackground'", RelativeLayout.class);
        view7f0a02fc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.relativeBackgroundClick();
            }
        });
        target.nestedScrollSetting = Utils.findRequiredViewAsType(source, R.id.nested_scroll_setting, "field 'nestedScrollSetting'", NestedScrollView.class);
        // linear_switch_unit has no field in the fragment; it is looked up only to attach the
        // unit-picker click.
        view = Utils.findRequiredView(source, R.id.linear_switch_unit, "method 'changeUnitClick'");
        view7f0a0264 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeUnitClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.relative_privacy_policy, "method 'relativePrivacyPolicy'");
        view7f0a031a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.relativePrivacyPolicy();
            }
        });
        view = Utils.findRequiredView(source, R.id.relative_change_password, "method 'relativeChangePasswordClick'");
        view7f0a02fe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.relativeChangePasswordClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.relative_change_language, "method 'relativeChangeLanguageClick'");
        view7f0a02fd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.relativeChangeLanguageClick();
            }
        });
        // The logout row only opens the confirmation dialog; the API call waits for its positive
        // button.
        view = Utils.findRequiredView(source, R.id.relative_logout, "method 'relativeLogoutClick'");
        view7f0a030c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.relativeLogoutClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingFragment target = this.target;
        // Guards against a second unbind, which would otherwise touch listener views already set
        // to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the guard above trips if unbind is entered again.
        this.target = null;

        // Nulling the fragment's view fields releases the destroyed view tree while the fragment
        // object may live on.
        target.circleImageProfile = null;
        target.tvTenantName = null;
        target.tvPhone = null;
        target.tvMail = null;
        target.tvUnit = null;
        target.tvChangeLanguage = null;
        target.switchPushNotification = null;
        target.rvUnit = null;
        target.relativeBackground = null;
        target.nestedScrollSetting = null;

        // Removing each listener drops the reference from the view back to the fragment before the
        // field is cleared.
        view7f0a00c7.setOnClickListener(null);
        view7f0a00c7 = null;
        view7f0a04f5.setOnClickListener(null);
        view7f0a04f5 = null;
        view7f0a02fc.setOnClickListener(null);
        view7f0a02fc = null;
        view7f0a0264.setOnClickListener(null);
        view7f0a0264 = null;
        view7f0a031a.setOnClickListener(null);
        view7f0a031a = null;
        view7f0a02fe.setOnClickListener(null);
        view7f0a02fe = null;
        view7f0a02fd.setOnClickListener(null);
        view7f0a02fd = null;
        view7f0a030c.setOnClickListener(null);
        view7f0a030c = null;
    }
}
