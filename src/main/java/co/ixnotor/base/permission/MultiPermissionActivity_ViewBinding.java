/*
 * Connects the permission screen's allow and cancel buttons to the activity's handlers.
 * Construction finds both views, keeps them in fields and gives each a listener that forwards its
 * click to the target; unbind later drops the target and both listeners.
 */
package co.ixnotor.base.permission;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

/**
 * Binds MultiPermissionActivity's two buttons to their click handlers; unbind may run only once.
 */
public class MultiPermissionActivity_ViewBinding implements Unbinder {
    private MultiPermissionActivity target;

    private View viewBtnAllow;
    private View viewBtnCancel;

    public MultiPermissionActivity_ViewBinding(MultiPermissionActivity target) {
        // This form searches the activity's whole window, so the content view must already be set,
        // as onCreate does before binding.
        this(target, target.getWindow().getDecorView());
    }

    public MultiPermissionActivity_ViewBinding(final MultiPermissionActivity target, View source) {
        this.target = target;

        View view;
        // The lookup fails when the layout lacks the id, and the text names the handler that
        // needed it.
        view = Utils.findRequiredView(source, R.id.btn_allow, "method 'btnAllowClick'");
        viewBtnAllow = view;
        // Repeated taps in quick succession are dropped, so one tap asks for the permissions once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnAllowClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'btnCancelClick'");
        viewBtnCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnCancelClick();
            }
        });
    }

    @Override
    public void unbind() {
        // The target field doubles as the bound flag, so a second call throws instead of touching
        // the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the listeners stops the buttons from keeping the activity reachable.
        viewBtnAllow.setOnClickListener(null);
        viewBtnAllow = null;
        viewBtnCancel.setOnClickListener(null);
        viewBtnCancel = null;
    }
}
