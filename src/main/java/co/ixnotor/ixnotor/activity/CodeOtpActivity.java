/*
 * Second login step. The email passed in the intent is shown, and the login and resend requests go
 * through CodeOtpPresenter, which reports back through the CodeOtpView callbacks implemented here.
 * Resending stays locked while a 91 second countdown runs; when it ends the countdown is hidden
 * and the resend link is enabled, and a successful resend locks the link and restarts the
 * countdown. After a successful login the access token is saved and the profile is requested
 * through IxnotorFunction.
 */
package co.ixnotor.ixnotor.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.implement.CodeOtpPresenterImp;
import co.ixnotor.ixnotor.presenter.CodeOtpPresenter;
import co.ixnotor.ixnotor.view.CodeOtpView;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.cloud.response.GeneralResponse;
import co.ixnotor.cloud.response.login.LoginResponse;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class CodeOtpActivity extends IxnotorActivity implements CodeOtpView {
    @BindView(R.id.tv_hours) TextView tvHours;
    @BindView(R.id.tv_minutes) TextView tvMinutes;
    @BindView(R.id.tv_second) TextView tvSecond;
    @BindView(R.id.linear_count_down) LinearLayout linearCountDown;
    @BindView(R.id.et_email) EditText etEmail;
    @BindView(R.id.et_password) EditText etPassword;
    @BindView(R.id.iv_eyes_off) ImageView ivEyesOff;
    @BindView(R.id.iv_eyes_on) ImageView ivEyesOn;
    @BindView(R.id.tv_resend_password) TextView tvResendPassword;

    private IxnotorFunction ixnotorFunction;
    private IxnotorPreference ixnotorPreference;
    private CodeOtpPresenter codeOtpPresenter;
    /**
     * Only one timer is held. countDown cancels the previous one, and onDestroy cancels the last
     * so that no tick touches views after the activity is gone.
     */
    private CountDownTimer countDownTimer;

    // Number formatters...
    private static final String FormatHour = "%02d";
    /**
     * Each format pads to two digits, so 5 is shown as 05.
     */
    private static final String FormatSecond = "%02d";
    private static final String FormatMinutes = "%02d";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IxnotorFunction.setFullScreen(this);
        setContentView(R.layout.activity_code_otp);
        ButterKnife.bind(this);
        ixnotorFunction = new IxnotorFunction(this);
        ixnotorPreference = new IxnotorPreference(this);

        // The email arrives through the intent and stays editable. The "message" extra is shown
        // once when the screen opens.
        String email = getIntent().getStringExtra("email");
        etEmail.setText(email);
        ixnotorFunction.showMessage(getString(R.string.app_name), getIntent().getStringExtra("message"));

        // Resend stays disabled until the first countdown calls onFinish.
        tvResendPassword.setEnabled(false);

        countDown();

        codeOtpPresenter = new CodeOtpPresenterImp(this, this);
    }

    void countDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Runs for 91000 ms and ticks about once a second.
        countDownTimer = new CountDownTimer(91000, 1000) {
            public void onTick(long millisUntilFinished) {
                tvHours.setText(String.format(FormatHour, TimeUnit.MILLISECONDS.toHours(millisUntilFinished)));
                // Each unit is the remainder after the larger units. Example: 75000 ms gives 0
                // hours, 1 - 0 = 1 minute and 75 - 60 = 15 seconds, shown as 00:01:15.
                tvMinutes.setText(String.format(FormatMinutes, TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished))));
                tvSecond.setText(String.format(FormatSecond, TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            // Ending the countdown hides the clock and unlocks resend, and the text color change
            // marks the link as active.
            public void onFinish() {
                linearCountDown.setVisibility(View.GONE);
                tvResendPassword.setEnabled(true);
                tvResendPassword.setTextColor(getResources().getColor(R.color.colorFont));
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before super.onDestroy so that onFinish cannot run against a
        // destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @OnClick(R.id.iv_back)
    void ivBackClick() {
        finish();
    }

    @OnClick(R.id.btn_login)
    void btnLoginClick() {
        // Both fields are sent as typed, and the presenter answers through the callbacks below.
        codeOtpPresenter.loginApi(etEmail.getText().toString(), etPassword.getText().toString());
    }

    @OnClick(R.id.tv_resend_password)
    void tvResendPasswordClick() {
        // Uses the current email field, which the user may have edited after it was prefilled.
        codeOtpPresenter.resendOtpApi(etEmail.getText().toString());
    }

    @OnClick(R.id.iv_eyes_off)
    void ivEyesOffClick() {
        // Sets both the text class and the visible variation, like the hiding branch.
        etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        ivEyesOff.setVisibility(View.GONE);
        ivEyesOn.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.iv_eyes_on)
    void ivEyesOnClick() {
        // Restores the masked variation. TYPE_CLASS_TEXT is kept with it, because a variation only
        // applies within its class.
        etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        ivEyesOff.setVisibility(View.VISIBLE);
        ivEyesOn.setVisibility(View.GONE);
    }

    @Override
    public void showValidationError() {
        ixnotorFunction.showMessage(getString(R.string.title_error_login), getString(R.string.tv_error_empty_email_password));
    }

    @Override
    public void showDialogLoading(ProgressDialog dialogLoading) {
        // The presenter supplies the dialog, and this view only shows and dismisses the instance
        // it is given.
        dialogLoading.show();
    }

    @Override
    public void hideDialogLoading(ProgressDialog dialogLoading) {
        dialogLoading.dismiss();
    }

    @Override
    public void loginSuccess(LoginResponse loginResponse) {
        // The token is saved first and then passed directly to the profile request.
        ixnotorPreference.saveToken(loginResponse.getDataLoginResponse().getAccessToken());
        ixnotorFunction.getProfile(loginResponse.getDataLoginResponse().getAccessToken(), "2", "", "");
    }

    @Override
    public void loginErrorResponse(String errorMsg) {
        ixnotorFunction.showMessage(CodeOtpActivity.this, getString(R.string.title_error_login), errorMsg);
    }

    @Override
    public void loginFailed() {
        ixnotorFunction.showMessage(this, getString(R.string.title_error_login), getString(R.string.null_server));
    }

    @Override
    public void resendOtpSuccess(GeneralResponse generalResponse) {
        // A successful resend restarts the 91 second lockout. Each call to countDown cancels the
        // previous timer and creates a new one.
        tvResendPassword.setEnabled(false);
        // The text color is switched back to the inactive one that onFinish replaced.
        tvResendPassword.setTextColor(getResources().getColor(R.color.colorItemLine));
        linearCountDown.setVisibility(View.VISIBLE);
        countDown();
    }

    @Override
    public void resendOtpErrorResponse(String errorMsg) {
        ixnotorFunction.showMessage(this, getString(R.string.title_error_resend_otp), errorMsg);
    }

    @Override
    public void resendOtpFailed() {
        ixnotorFunction.showMessage(this, getString(R.string.title_error_login), getString(R.string.null_server));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Works the same way as ChatActivity's version: a touch up or move outside the focused
        // EditText hides the keyboard, and the event is still passed on.
        View view = getCurrentFocus();
        // Hide the keyboard when touching outside the focused text field
        if ((MotionEvent.ACTION_UP == event.getAction() || MotionEvent.ACTION_MOVE == event.getAction())
                && view instanceof EditText && !view.getClass().getName().startsWith("android.webkit.")) {
            int scrcoords[] = new int[2];
            view.getLocationOnScreen(scrcoords);
            float x = event.getRawX() + view.getLeft() - scrcoords[0];
            float y = event.getRawY() + view.getTop() - scrcoords[1];
            if (x < view.getLeft() || x > view.getRight() || y < view.getTop() || y > view.getBottom()) {
                ((InputMethodManager) (Objects.requireNonNull(this.getSystemService(Context.INPUT_METHOD_SERVICE)))).hideSoftInputFromWindow((null == this.getWindow().getDecorView().getApplicationWindowToken() ? null : this.getWindow().getDecorView().getApplicationWindowToken()), 0);
            }
        }
        return super.dispatchTouchEvent(event);
    }
}
