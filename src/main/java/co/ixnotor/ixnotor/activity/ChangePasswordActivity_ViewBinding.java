/*
 * Connects ChangePasswordActivity's annotated fields and click handlers to a view tree. The
 * constructor finds each required view by id, casts it to the field's type, stores it on the
 * target, and attaches a click listener that forwards to the matching handler. It keeps its own
 * reference to every clickable view so unbind can detach those listeners. Unbind clears the
 * target's fields and may run only once.
 */
package co.ixnotor.ixnotor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as already cleared.
     */
    private ChangePasswordActivity target;

    /**
     * These references are kept separately from the target's fields because iv_back has no field
     * and unbind still needs it to remove the listener.
     */
    private View ivOldEyesOffView;
    private View ivOldEyesOnView;
    private View ivNewEyesOffView;
    private View ivNewEyesOnView;
    private View ivConfirmEyesOffView;
    private View ivConfirmEyesOnView;
    private View btnChangePasswordView;
    private View ivBackView;

    public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
        this.target = target;

        // A missing id or a view of another type raises an exception, and the quoted description
        // names the field in its message.
        target.tvMail = Utils.findRequiredViewAsType(source, R.id.tv_mail, "field 'tvMail'", TextView.class);
        target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'etOldPassword'", EditText.class);
        target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
        target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
        // Finding and casting are separate steps so the same View can fill the field and also
        // receive the click listener.
        View viewOldOff = Utils.findRequiredView(source, R.id.iv_old_eyes_off, "field 'ivOldEyesOff' and method 'ivOldEyesOffClick'");
        target.ivOldEyesOff = Utils.castView(viewOldOff, R.id.iv_old_eyes_off, "field 'ivOldEyesOff'", ImageView.class);
        ivOldEyesOffView = viewOldOff;
        // ButterKnife's debouncing listener ignores further clicks on any such listener until a
        // reset posted to the main thread runs, so a quick double tap calls the handler once.
        viewOldOff.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.ivOldEyesOffClick();
            }
        });
        View viewOldOn = Utils.findRequiredView(source, R.id.iv_old_eyes_on, "field 'ivOldEyesOn' and method 'ivOldEyesOnClick'");
        target.ivOldEyesOn = Utils.castView(viewOldOn, R.id.iv_old_eyes_on, "field 'ivOldEyesOn'", ImageView.class);
        ivOldEyesOnView = viewOldOn;
        viewOldOn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.ivOldEyesOnClick();
            }
        });
        // Same pattern as the old-password icons, here for the new-password hide and show icons.
        View viewNewOff = Utils.findRequiredView(source, R.id.iv_new_eyes_off, "field 'ivNewEyesOff' and method 'ivNewEyesOffClick'");
        target.ivNewEyesOff = Utils.castView(viewNewOff, R.id.iv_new_eyes_off, "field 'ivNewEyesOff'", ImageView.class);
        ivNewEyesOffView = viewNewOff;
        viewNewOff.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.ivNewEyesOffClick();
            }
        });
        View viewNewOn = Utils.findRequiredView(source, R.id.iv_new_eyes_on, "field 'ivNewEyesOn' and method 'ivNewEyesOnClick'");
        target.ivNewEyesOn = Utils.castView(viewNewOn, R.id.iv_new_eyes_on, "field 'ivNewEyesOn'", ImageView.class);
        ivNewEyesOnView = viewNewOn;
        viewNewOn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.ivNewEyesOnClick();
            }
        });
        // Same pattern again for the confirm-password icons, whose handlers toggle that field's
        // input type.
        View viewConfirmOff = Utils.findRequiredView(source, R.id.iv_confirm_eyes_off, "field 'ivConfirmEyesOff' and method 'ivConfirmEyesOffClick'");
        target.ivConfirmEyesOff = Utils.castView(viewConfirmOff, R.id.iv_confirm_eyes_off, "field 'ivConfirmEyesOff'", ImageView.class);
        ivConfirmEyesOffView = viewConfirmOff;
        viewConfirmOff.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.ivConfirmEyesOffClick();
            }
        });
        View viewConfirmOn = Utils.findRequiredView(source, R.id.iv_confirm_eyes_on, "field 'ivConfirmEyesOn' and method 'ivConfirmEyesOnClick'");
        target.ivConfirmEyesOn = Utils.castView(viewConfirmOn, R.id.iv_confirm_eyes_on, "field 'ivConfirmEyesOn'", ImageView.class);
        ivConfirmEyesOnView = viewConfirmOn;
        viewConfirmOn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.ivConfirmEyesOnClick();
            }
        });
        // The debounce on this button works together with the activity's non-cancellable dialog to
        // keep a double tap from queuing two password-change requests.
        View viewChangePassword = Utils.findRequiredView(source, R.id.btn_change_password, "field 'btnChangePassword' and method 'btnChangePasswordClick'");
        target.btnChangePassword = Utils.castView(viewChangePassword, R.id.btn_change_password, "field 'btnChangePassword'", Button.class);
        btnChangePasswordView = viewChangePassword;
        viewChangePassword.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.btnChangePasswordClick();
            }
        });
        // The back arrow is bound only for its click handler, so it is looked up without a cast
        // and assigned to no target field.
        View viewBack = Utils.findRequiredView(source, R.id.iv_back, "method 'ivBackClick'");
        ivBackView = viewBack;
        viewBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.ivBackClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Copying the target and then nulling the field makes a second unbind throw
        // IllegalStateException instead of silently repeating the cleanup.
        ChangePasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to its views; calling any click
        // handler afterwards would hit a null field.
        target.tvMail = null;
        target.etOldPassword = null;
        target.etNewPassword = null;
        target.etConfirmPassword = null;
        target.ivOldEyesOff = null;
        target.ivOldEyesOn = null;
        target.ivNewEyesOff = null;
        target.ivNewEyesOn = null;
        target.ivConfirmEyesOff = null;
        target.ivConfirmEyesOn = null;
        target.btnChangePassword = null;

        // Removing each listener drops the anonymous listener, which holds the target activity,
        // from views that may outlive this binding.
        ivOldEyesOffView.setOnClickListener(null);
        ivOldEyesOffView = null;
        ivOldEyesOnView.setOnClickListener(null);
        ivOldEyesOnView = null;
        ivNewEyesOffView.setOnClickListener(null);
        ivNewEyesOffView = null;
        ivNewEyesOnView.setOnClickListener(null);
        ivNewEyesOnView = null;
        ivConfirmEyesOffView.setOnClickListener(null);
        ivConfirmEyesOffView = null;
        ivConfirmEyesOnView.setOnClickListener(null);
        ivConfirmEyesOnView = null;
        btnChangePasswordView.setOnClickListener(null);
        btnChangePasswordView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
