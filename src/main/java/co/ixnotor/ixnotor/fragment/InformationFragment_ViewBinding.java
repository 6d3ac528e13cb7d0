/*
 * Connects an InformationFragment to its layout: the constructor fills the refresh field and four
 * row fields by id, and a tap on each row calls its matching handler on the fragment. unbind nulls
 * the five fields, then detaches the four listeners through the views it kept. Every lookup fails
 * at once, with the quoted field and method names in the message, when an id is missing or a view
 * has the wrong type.
 */
package co.ixnotor.ixnotor.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

/**
 * Binds InformationFragment's rows and pull-to-refresh to the inflated layout, and each row's tap
 * to its handler.
 */
public class InformationFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the guard in unbind uses it to reject a second call.
     */
    private InformationFragment target;

    /**
     * Held only so unbind can remove the click listeners; each is the same view object the
     * matching fragment field points to.
     */
    private View relativeAboutPropertyView;
    private View relativeHouseRulesView;
    private View relativeEmergencyProcedureView;
    private View relativeEmergencyContactView;

    public InformationFragment_ViewBinding(final InformationFragment target, View source) {
        this.target = target;

        View view;
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout_information, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // One lookup serves both the field and the click handler: findRequiredView finds the view,
        // castView checks it is a RelativeLayout, and that same view gets the listener.
        view = Utils.findRequiredView(source, R.id.relative_about_property, "field 'relativeAboutProperty' and method 'relativeAboutPropertyClick'");
        target.relativeAboutProperty = Utils.castView(view, R.id.relative_about_property, "field 'relativeAboutProperty'", RelativeLayout.class);
        relativeAboutPropertyView = view;
        // The debouncing listener ignores a second tap that arrives before the first is handled,
        // so one press runs the handler once.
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
    }

    @Override
    public void unbind() {
        InformationFragment target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.relativeAboutProperty = null;
        target.relativeHouseRules = null;
        target.relativeEmergencyProcedure = null;
        target.relativeEmergencyContact = null;

        // Detaching the listeners drops their references to the fragment, since each anonymous
        // listener holds target.
        relativeAboutPropertyView.setOnClickListener(null);
        relativeAboutPropertyView = null;
        relativeHouseRulesView.setOnClickListener(null);
        relativeHouseRulesView = null;
        relativeEmergencyProcedureView.setOnClickListener(null);
        relativeEmergencyProcedureView = null;
        relativeEmergencyContactView.setOnClickListener(null);
        relativeEmergencyContactView = null;
    }
}
