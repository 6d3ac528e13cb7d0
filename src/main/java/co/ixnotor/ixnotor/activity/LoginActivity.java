/*
 * Login screen that passes the typed email and password to a LoginPresenter and reacts to the
 * LoginView callbacks it makes. onCreate applies full screen and font scale around setContentView,
 * binds the views and creates the presenter, so it exists before any click reaches btnLoginClick.
 * On success the access token is saved and a profile fetch starts with it; validation,
 * server-reported and network errors each show a titled message. Touches outside the focused text
 * field hide the soft keyboard.
 */
package co.ixnotor.ixnotor.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.implement.LoginPresenterImp;
import co.ixnotor.ixnotor.presenter.LoginPresenter;
import co.ixnotor.ixnotor.view.LoginView;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.cloud.response.login.LoginResponse;

import java.util.Objects;

public class LoginActivity extends IxnotorActivity implements LoginView {
    @BindView(R.id.tv_login_ket)
    TextView tvLoginKet;
    @BindView(R.id.tv_password_ket)
    TextView tvPasswordKet;
    @BindView(R.id.tv_forgot_password)
    TextView tvForgotPassword;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_eyes_off)
    ImageView ivEyesOff;
    @BindView(R.id.iv_eyes_on)
    ImageView ivEyesOn;
    @BindView(R.id.iv_copyright)
    ImageView ivCopyright;
    @BindView(R.id.btn_create_account)
    Button btnCreateAccount;
    private IxnotorPreference ixnotorPreference;
    private LoginPresenter loginPresenter;
    private IxnotorFunction funcUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IxnotorFunction.setFullScreen(this);
        setContentView(R.layout.activity_login);
        IxnotorFunction.adjustFontScale(this, getResources().getConfiguration());
        ButterKnife.bind(this);
        ixnotorPreference = new IxnotorPreference(this);
        funcUtil = new IxnotorFunction(this);
        loginPresenter = new LoginPresenterImp(this, this);
    }

    /**
     * Shows the password in plain text and swaps the eye icons, so only one of the pair is visible
     * at a time.
     */
    @OnClick(R.id.iv_eyes_off)
    void ivEyesOffClick() {
        etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        ivEyesOff.setVisibility(View.GONE);
        ivEyesOn.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.iv_eyes_on)
    void ivEyesOnClick() {
        // Restores masked input using the text class plus the password variation, then swaps the
        // icons back.
        etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        ivEyesOff.setVisibility(View.VISIBLE);
        ivEyesOn.setVisibility(View.GONE);
    }

    @OnClick(R.id.btn_login)
    void btnLoginClick() {
        // Raw field text is passed on unchecked; the presenter decides whether to call
        // showValidationError.
        loginPresenter.loginApi(etEmail.getText().toString(), etPassword.getText().toString());
    }

    @OnClick(R.id.btn_create_account)
    void btnCreateAccountClick() {
        startActivity(new Intent(LoginActivity.this, CreateAccountActivity.class));
    }

    @OnClick(R.id.tv_forgot_password)
    void tvForgotPasswordClickClick() {
        startActivity(new Intent(LoginActivity.this, ForgotPasswordActivity.class));
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void showValidationError() {
        funcUtil.showMessage(getString(R.string.title_error_login), getString(R.string.tv_error_empty_email_password));
    }

    @Override
    public void loginSuccess(LoginResponse loginResponse) {
        // The token is saved before the profile request, which is given the same token directly.
        ixnotorPreference.saveToken(loginResponse.getDataLoginResponse().getAccessToken());
        funcUtil.getProfile(loginResponse.getDataLoginResponse().getAccessToken(), "1", "", "");
    }

    @Override
    public void loginErrorResponse(String msg) {
        funcUtil.showMessage(this, getString(R.string.title_error_login), msg);
    }

    @Override
    public void showDialogLoading(ProgressDialog pd) {
        // The presenter supplies the dialog; this activity only shows and dismisses it.
        pd.show();
    }

    @Override
    public void hideDialogLoading(ProgressDialog pd) {
        pd.dismiss();
    }

    @Override
    public void loginFailed() {
        funcUtil.showMessage(this, getString(R.string.title_error_login), getString(R.string.null_server));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        View v = getCurrentFocus();
        // Only for release or move events while an EditText has focus, excluding classes from the
        // android.webkit package.
        if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE) && v instanceof EditText && !v.getClass().getName().startsWith("android.webkit.")) {
            int[] scrcoords = new int[2];
            v.getLocationOnScreen(scrcoords);
            // Turns screen coordinates into the view's parent coordinates; e.g. view at screen x
            // 100 with left 20 and right 220: rawX 50 gives 50+20-100 = -30, outside, so the
            // keyboard hides, while rawX 150 gives 70, inside.
            float x = event.getRawX() + v.getLeft() - scrcoords[0];
            float y = event.getRawY() + v.getTop() - scrcoords[1];
            if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom())
                ((InputMethodManager) Objects.requireNonNull(getSystemService(INPUT_METHOD_SERVICE))).hideSoftInputFromWindow((LoginActivity.this.getWindow().getDecorView().getApplicationWindowToken()), 0);
        }
        // The event is always dispatched normally, whether or not the keyboard was hidden.
        return super.dispatchTouchEvent(event);
    }
}
