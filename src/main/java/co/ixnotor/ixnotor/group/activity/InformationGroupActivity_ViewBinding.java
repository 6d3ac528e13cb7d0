/*
 * Connects InformationGroupActivity to its layout. The constructor looks up each required view by
 * id, stores it in the activity's package-private fields and attaches click listeners that forward
 * to the activity's click methods. unbind later detaches those listeners and clears the fields.
 * The per-view fields here hold each clickable view only so unbind can remove its listener; this
 * includes the back button, which has no field in the activity.
 */
package co.ixnotor.ixnotor.group.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

public class InformationGroupActivity_ViewBinding implements Unbinder {
    private InformationGroupActivity target;

    private View relativeAboutPropertyView;
    private View relativeHouseRulesView;
    private View relativeEmergencyProcedureView;
    private View relativeEmergencyContactView;
    private View ivBackView;

    /**
     * Uses the window's decor view as the search root, so the content view must already be set, as
     * onCreate does before ButterKnife.bind.
     */
    public InformationGroupActivity_ViewBinding(InformationGroupActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InformationGroupActivity_ViewBinding(final InformationGroupActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws IllegalStateException naming the field when the id is missing
        // from the layout or the view has a different type, so a layout change fails here and not
        // later as a null.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout_information, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.relative_about_property, "field 'relativeAboutProperty' and method 'relativeAboutPropertyClick'");
        target.relativeAboutProperty = Utils.castView(view, R.id.relative_about_property, "field 'relativeAboutProperty'", RelativeLayout.class);
        relativeAboutPropertyView = view;
        // DebouncingOnClickListener ignores further clicks until the next frame, so a fast double
        // tap does not run the same handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.relativeAboutPropertyClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.relative_house_rules, "field 'relativeHouseRules' and method 'relativeHouseRulesClick'");
        target.relativeHouseRules = Utils.castView(view, R.id.relative_house_rules, "field 'relativeHouseRules'", RelativeLayout.class);
        relativeHouseRulesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.relativeHouseRulesClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.relative_emergency_procedure, "field 'relativeEmergencyProcedure' and method 'relativeEmergencyProcedureClick'");
        target.relativeEmergencyProcedure = Utils.castView(view, R.id.relative_emergency_procedure, "field 'relativeEmergencyProcedure'", RelativeLayout.class);
        relativeEmergencyProcedureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.relativeEmergencyProcedureClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.relative_emergency_contact, "field 'relativeEmergencyContact' and method 'relativeEmergencyContactClick'");
        target.relativeEmergencyContact = Utils.castView(view, R.id.relative_emergency_contact, "field 'relativeEmergencyContact'", RelativeLayout.class);
        relativeEmergencyContactView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.relativeEmergencyContactClick();
            }
        });
        // The back button has only a click method and no field, so it is found with
        // findRequiredView and kept only in ivBackView for unbind.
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
        InformationGroupActivity target = this.target;
        // target is cleared first, so a second unbind call hits this check and throws instead of
        // touching view fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.relativeAboutProperty = null;
        target.relativeHouseRules = null;
        target.relativeEmergencyProcedure = null;
        target.relativeEmergencyContact = null;

        // Removing each listener releases the anonymous listeners, which hold the activity through
        // target.
        relativeAboutPropertyView.setOnClickListener(null);
        relativeAboutPropertyView = null;
        relativeHouseRulesView.setOnClickListener(null);
        relativeHouseRulesView = null;
        relativeEmergencyProcedureView.setOnClickListener(null);
        relativeEmergencyProcedureView = null;
        relativeEmergencyContactView.setOnClickListener(null);
        relativeEmergencyContactView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
