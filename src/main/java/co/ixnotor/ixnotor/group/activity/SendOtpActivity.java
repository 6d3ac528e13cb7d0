/*
 * Drives OTP verification for either account creation or password reset, chosen by the "from"
 * extra, which sets the title and is passed on to the next screen. Button clicks hand the intent's
 * email and the typed code to CodeOtpPresenter, which reports back through the CodeOtpView
 * callbacks implemented here. A successful login stores the access token and opens
 * SetNewPasswordGroupActivity. A successful resend disables the resend link and runs a countdown
 * of about a minute that re-enables it.
 */
package co.ixnotor.ixnotor.group.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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

import com.google.android.material.textfield.TextInputEditText;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class SendOtpActivity extends IxnotorActivity implements CodeOtpView {

    private IxnotorPreference ixnotorPreference;
    private IxnotorFunction ixnotorFunction;
    private ProgressDialog progressDialog;
    @BindView(R.id.et_verification_otp)
    TextInputEditText etVerificationCode;
    @BindView(R.id.tv_resend_code)
    TextView tvResendCode;
    @BindView(R.id.tv_resend_code_count)
    TextView tvResendCodeCount;
    private CodeOtpPresenter codeOtpPresenter;
    /**
     * Pads the seconds to two digits, so 5 becomes "05" and 45 stays "45".
     */
    private static final String FormatSecond = "%02d";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private String from = "";
    private CountDownTimer resendTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IxnotorFunction.setFullScreen(this);
        setContentView(R.layout.activity_send_otp);
        ButterKnife.bind(this);
        ixnotorPreference = new IxnotorPreference(this);
        ixnotorFunction = new IxnotorFunction(this);
        progressDialog = new ProgressDialog(this);
        tvResendCode.setPaintFlags(tvResendCode.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        from = getIntent().getStringExtra("from");
        codeOtpPresenter = new CodeOtpPresenterImp(this, this);

        // Only the exact value "CREATE" selects the create-account title; any other value gets the
        // forgot-password title.
        if (from.equals("CREATE")) {
            tvTitle.setText(getString(R.string.title_create_account));
        } else {
            tvTitle.setText(getString(R.string.title_forgot_password));
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from updating this activity's views after it is
        // destroyed.
        if (resendTimer != null) {
            resendTimer.cancel();
            resendTimer = null;
        }
        super.onDestroy();
    }

    @OnClick(R.id.iv_back)
    void ivBackClick() {
        finish();
    }

    @OnClick(R.id.tv_resend_code)
    void tvResendCodeClick() {
        codeOtpPresenter.resendOtpApi(getIntent().getStringExtra("email"));
    }

    @OnClick(R.id.btn_next)
    void btnNextClick() {
        codeOtpPresenter.loginApi(getIntent().getStringExtra("email"), etVerificationCode.getText().toString());
    }

    /**
     * Any running timer is cancelled first, so only one countdown updates the label if countDown
     * is called again before the previous one ends.
     */
    void countDown() {
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        // The first tick arrives with just under 61000 ms left, which truncates to 60, so the
        // label counts down from 60 and onFinish fires after about a minute.
        resendTimer = new CountDownTimer(61000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds remaining; e.g. 45300 ms shows "45" and 60500 ms shows "60".
                tvResendCodeCount.setText(getString(R.string.tv_send_code_again_in) + " " + String.format(FormatSecond, TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)) + " " + getString(R.string.tv_seconds));
            }

            @Override
            public void onFinish() {
                // The link that resendOtpSuccess disabled becomes clickable again only here, and
                // the counter text stays hidden until the next successful resend.
                tvResendCode.setEnabled(true);
                tvResendCodeCount.setVisibility(View.GONE);
            }
        }.start();
    }

    @Override
    public void showValidationError() {
        ixnotorFunction.showMessage(getString(R.string.title_error_login), getString(R.string.tv_error_empty_email_password));
    }

    @Override
    public void showDialogLoading(ProgressDialog progressDialog) {
        progressDialog.show();
    }

    @Override
    public void hideDialogLoading(ProgressDialog progressDialog) {
        progressDialog.dismiss();
    }

    @Override
    public void loginSuccess(LoginResponse response) {
        // The access token goes into preferences, and the typed code is forwarded as the
        // "password" extra together with the same "from" value this screen received.
        ixnotorPreference.saveToken(response.getDataLoginResponse().getAccessToken());
        Intent setPassword = new Intent(this, SetNewPasswordGroupActivity.class);
        setPassword.putExtra("from", from);
        setPassword.putExtra("password", etVerificationCode.getText().toString());
        startActivity(setPassword);
    }

    @Override
    public void loginErrorResponse(String response) {
        ixnotorFunction.showMessage(this, getString(R.string.title_error_login), response);
    }

    @Override
    public void loginFailed() {
        ixnotorFunction.showMessage(this, getString(R.string.title_error_login), getString(R.string.null_server));
    }

    @Override
    public void resendOtpSuccess(GeneralResponse response) {
        // Disabling the link and showing the counter before the timer starts blocks another resend
        // request until onFinish reverses both.
        tvResendCode.setEnabled(false);
        tvResendCodeCount.setVisibility(View.VISIBLE);
        countDown();
    }

    @Override
    public void resendOtpErrorResponse(String response) {
        ixnotorFunction.showMessage(this, getString(R.string.title_error_resend_otp), response);
    }

    @Override
    public void resendOtpFailed() {
        ixnotorFunction.showMessage(this, getString(R.string.title_error_resend_otp), getString(R.string.null_server));
    }

    // Hides the keyboard when the user touches outside the focused EditText
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View v = getCurrentFocus();
        // Only finger-up and move events are checked, and input fields whose class belongs to
        // android.webkit are left alone.
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_MOVE) {
            if (v instanceof EditText && !v.getClass().getName().startsWith("android.webkit.")) {
                int[] scrcoords = new int[2];
                v.getLocationOnScreen(scrcoords);
                // Converts the raw screen position into v's parent coordinates, where getLeft and
                // getRight apply. For example, with v at screen x 100 and left 20, a touch at raw
                // x 90 gives 90 + 20 - 100 = 10, which is left of 20, so the keyboard is hidden.
                float x = ev.getRawX() + v.getLeft() - scrcoords[0];
                float y = ev.getRawY() + v.getTop() - scrcoords[1];
                if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom()) {
                    ((InputMethodManager) Objects.requireNonNull(getSystemService(INPUT_METHOD_SERVICE))).hideSoftInputFromWindow((getWindow().getDecorView().getApplicationWindowToken()), 0);
                }
            }
        }
        // The event is always passed on, so hiding the keyboard never consumes the touch.
        return super.dispatchTouchEvent(ev);
    }
}
