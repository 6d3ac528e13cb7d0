/*
 * Connects the activity's annotated fields and handlers to its layout. The constructor looks up
 * each view by id, casts it to the field's type, assigns it to the activity and attaches listeners
 * that call the matching activity method. Views that carry a listener are also kept in this
 * class's private View fields, so unbind can detach those listeners and null every field it set.
 */
package co.ixnotor.ixnotor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

import com.google.android.material.textfield.TextInputEditText;

public class CreateAccountActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means the bindings have already been
     * released.
     */
    private CreateAccountActivity target;

    private View view7f0a04f0;
    private View view7f0a0459;
    private View view7f0a04f5;
    private View view7f0a00b2;
    private View view7f0a0090;
    private View view7f0a02fc;
    private View view7f0a01a2;

    /**
     * Uses the window's decor view as the root, so lookups cover the whole content view; this only
     * finds views once setContentView has run.
     */
    public CreateAccountActivity_ViewBinding(CreateAccountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if the id is missing or the view has the wrong type, and the
     * description string names the field in that error.
     */
    public CreateAccountActivity_ViewBinding(final CreateAccountActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_tower, "field 'tvTower' and method 'tvTowerClick'");
        target.tvTower = Utils.castView(view, R.id.tv_tower, "field 'tvTower'", TextView.class);
        view7f0a04f0 = view;
        // The debouncing listener ignores extra clicks that arrive right after one it has handled,
        // so a quick double tap opens the tower list once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvTowerClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_floor, "field 'tvFloor' and method 'tvFloorClick'");
        target.tvFloor = Utils.castView(view, R.id.tv_floor, "field 'tvFloor'", TextView.class);
        view7f0a0459 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvFloorClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_unit, "field 'tvUnit' and method 'tvUnitClick'");
        target.tvUnit = Utils.castView(view, R.id.tv_unit, "field 'tvUnit'", TextView.class);
        view7f0a04f5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvUnitClick();
            }
        });
        // The email and phone fields have no handlers, so no View is kept for them and unbind only
        // nulls the activity fields.
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", TextInputEditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextInputEditText.class);
        // The checkbox uses a checked-change listener instead of a click listener; isChecked is
        // ignored, and the activity reads the box's state itself.
        view = Utils.findRequiredView(source, R.id.cb_privacy_policy, "field 'cbPrivacyPolicy' and method 'cbPrivacyPolicyChecked'");
        target.cbPrivacyPolicy = Utils.castView(view, R.id.cb_privacy_policy, "field 'cbPrivacyPolicy'", CheckBox.class);
        view7f0a00b2 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.cbPrivacyPolicyChecked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'btnSubmitClick'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        view7f0a0090 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnSubmitClick();
            }
        });
        // The three lists are only assigned, and the activity fills them after each load.
        target.rvTower = Utils.findRequiredViewAsType(source, R.id.rv_tower, "field 'rvTower'", RecyclerView.class);
        target.rvFloor = Utils.findRequiredViewAsType(source, R.id.rv_floor, "field 'rvFloor'", RecyclerView.class);
        target.rvUnit = Utils.findRequiredViewAsType(source, R.id.rv_unit, "field 'rvUnit'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.relative_background, "field 'relativeBackground' and method 'relativeBackgroundClick'");
        target.relativeBackground = Utils.castView(view, R.id.relative_background, "field 'relativeBackground'", RelativeLayout.class);
        view7f0a02fc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.relativeBackgroundClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'ivBackClick'");
        target
                .ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f0a01a2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ivBackClick();
            }
        });
        target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nestedScroll'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        CreateAccountActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later unbind call fails the null check above.
        this.target = null;

        target.tvTower = null;
        target.tvFloor = null;
        target.tvUnit = null;
        target.etEmail = null;
        target.etPhone = null;
        target.cbPrivacyPolicy = null;
        target.btnSubmit = null;
        target.rvTower = null;
        target.rvFloor = null;
        target.rvUnit = null;
        target.relativeBackground = null;
        target.ivBack = null;
        target.nestedScroll = null;

        // Listeners are removed, the checkbox's through setOnCheckedChangeListener(null), because
        // each anonymous listener holds target; otherwise the views would keep the activity
        // reachable after unbinding.
        view7f0a04f0.setOnClickListener(null);
        view7f0a04f0 = null;
        view7f0a0459.setOnClickListener(null);
        view7f0a0459 = null;
        view7f0a04f5.setOnClickListener(null);
        view7f0a04f5 = null;
        ((CompoundButton) view7f0a00b2).setOnCheckedChangeListener(null);
        view7f0a00b2 = null;
        view7f0a0090.setOnClickListener(null);
        view7f0a0090 = null;
        view7f0a02fc.setOnClickListener(null);
        view7f0a02fc = null;
        view7f0a01a2.setOnClickListener(null);
        view7f0a01a2 = null;
    }
}
