/*
 * Lets a signed-in user change their password. onCreate shows the stored profile email and
 * registers for connectivity changes. The eye icons switch each password field between hidden and
 * visible text. The submit handler checks the three fields, then sends the old and new passwords
 * asynchronously with the stored token, while a modal progress dialog blocks input until
 * onResponse or onFailure dismisses it. Connectivity callbacks enable or disable the submit button
 * and show an offline snackbar, and onDestroy removes the listener that onCreate registered.
 */
package co.ixnotor.ixnotor.activity;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.cloud.request.changepassword.ChangePasswordRequest;
import co.ixnotor.cloud.response.GeneralResponse;
import co.ixnotor.cloud.response.profile.DataProfileResponse;

import com.google.android.material.snackbar.Snackbar;
import com.treebo.internetavailabilitychecker.InternetAvailabilityChecker;
import com.treebo.internetavailabilitychecker.InternetConnectivityListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for changing the account password. It reads the stored profile and token from
 * IxnotorPreference and keeps the submit button enabled only while the connectivity checker reports
 * a connection.
 */
public class ChangePasswordActivity extends IxnotorActivity implements InternetConnectivityListener {

    private IxnotorPreference ixnotorPreference;
    private IxnotorFunction ixnotorFunction;

    private ProgressDialog          progressDialog;
    private InternetAvailabilityChecker internetAvailabilityChecker;
    private Snackbar snackbar;

    /**
     * Holds the "startMain" intent extra; getStringExtra returns null when the extra is absent, so
     * this empty default is replaced by null in that case.
     */
    private String fromPage = "";

    @BindView(R.id.tv_mail)
    TextView tvMail;
    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.iv_old_eyes_off)
    ImageView ivOldEyesOff;
    @BindView(R.id.iv_old_eyes_on)
    ImageView ivOldEyesOn;
    @BindView(R.id.iv_new_eyes_off)
    ImageView ivNewEyesOff;
    @BindView(R.id.iv_new_eyes_on)
    ImageView ivNewEyesOn;
    @BindView(R.id.iv_confirm_eyes_off)
    ImageView ivConfirmEyesOff;
    @BindView(R.id.iv_confirm_eyes_on)
    ImageView ivConfirmEyesOn;
    @BindView(R.id.btn_change_password)
    Button btnChangePassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        IxnotorFunction.setFullScreen(this);
        setContentView(R.layout.activity_change_password);
        // Binding must come after setContentView so the annotated views exist in the window; every
        // click handler below dereferences these fields.
        ButterKnife.bind(this);

        ixnotorPreference = new IxnotorPreference(this);
        ixnotorFunction = new IxnotorFunction(this);
        progressDialog = new ProgressDialog(this);

        // The catch branch repeats the profile lookup, listener registration and email display
        // without reading the intent extra.
        try {
            fromPage = getIntent().getStringExtra("startMain");
            DataProfileResponse dataProfileResponse = ixnotorPreference.getDataProfile();

            internetAvailabilityChecker = InternetAvailabilityChecker.getInstance();
            // This registration is required because onDestroy removes the listener through this
            // field without a null check, so a null field would throw there.
            internetAvailabilityChecker.addInternetConnectivityListener(this);

            tvMail.setText(dataProfileResponse.getEmail());

        } catch (Exception e) {

            DataProfileResponse dataProfileResponse = ixnotorPreference.getDataProfile();

            internetAvailabilityChecker = InternetAvailabilityChecker.getInstance();
            internetAvailabilityChecker.addInternetConnectivityListener(this);

            tvMail.setText(dataProfileResponse.getEmail());

        }
    }

    @OnClick(R.id.iv_back)
    void ivBackClick() {
        finish();
    }

    @OnClick(R.id.iv_old_eyes_off)
    void ivOldEyesOffClick() {
        // TYPE_CLASS_TEXT with the visible-password variation reveals the text; the matching hide
        // handler sets it with the password variation. The off and on icons are swapped so that
        // exactly one of them is visible at a time.
        etOldPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        ivOldEyesOff.setVisibility(View.GONE);
        ivOldEyesOn.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.iv_old_eyes_on)
    void ivOldEyesOnClick() {
        etOldPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        ivOldEyesOff.setVisibility(View.VISIBLE);
        ivOldEyesOn.setVisibility(View.GONE);
    }

    @OnClick(R.id.iv_new_eyes_off)
    void ivNewEyesOffClick() {
        etNewPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        ivNewEyesOff.setVisibility(View.GONE);
        ivNewEyesOn.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.iv_new_eyes_on)
    void ivNewEyesOnClick() {
        etNewPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        ivNewEyesOff.setVisibility(View.VISIBLE);
        ivNewEyesOn.setVisibility(View.GONE);
    }

    @OnClick(R.id.iv_confirm_eyes_off)
    void ivConfirmEyesOffClick() {
        etConfirmPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        ivConfirmEyesOff.setVisibility(View.GONE);
        ivConfirmEyesOn.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.iv_confirm_eyes_on)
    void ivConfirmEyesOnClick() {
        etConfirmPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        ivConfirmEyesOff.setVisibility(View.VISIBLE);
        ivConfirmEyesOn.setVisibility(View.GONE);
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one field shows an error
     * per tap. For example, an empty old password with mismatched new and confirm values marks
     * only the old field. The final check is an exact string comparison, so "abc" and "abc " count
     * as different.
     */
    @OnClick(R.id.btn_change_password)
    void btnChangePasswordClick() {
        if (etOldPassword.getText().toString().isEmpty()) {
            etOldPassword.setError(getString(R.string.tv_error_please_fill_content));
        } else if (etNewPassword.getText().toString().isEmpty()) {
            etNewPassword.setError(getString(R.string.tv_error_please_fill_content));
        } else if (etConfirmPassword.getText().toString().isEmpty()) {
            etConfirmPassword.setError(getString(R.string.tv_error_please_fill_content));
        } else if (!etNewPassword.getText().toString().equals(etConfirmPassword.getText().toString())) {
            etConfirmPassword.setError(getString(R.string.tv_error_password_not_same));
        } else {
            // The dialog is shown before the call is queued and cannot be cancelled, so the user
            // cannot submit again until a callback hides it.
            showProgressDialog();

            ChangePasswordRequest request = new ChangePasswordRequest(etOldPassword.getText().toString(), etNewPassword.getText().toString());

            // The stored token is sent with a "Bearer " prefix. Retrofit's enqueue runs the call
            // off the main thread and delivers these callbacks on the Android main thread, so the
            // UI updates inside them are allowed.
            getApiIxnotor().changePasswordApi("Bearer " + ixnotorPreference.getToken(), request).enqueue(new Callback<GeneralResponse>() {
                @Override
                public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                    // Both callbacks dismiss the dialog first, so every outcome, including a
                    // thrown exception, releases the blocked screen.
                    hideProgressDialog();
                    try {
                        // There are three outcomes. An HTTP 2xx response whose body reports
                        // success uses the showMessage overload that also takes the activity as a
                        // second argument. A 2xx response reporting failure shows the server's
                        // message. Any other status, such as 401, goes to errorFailed with that
                        // code.
                        if (response.isSuccessful()) {
                            if (response.body().isSuccess()) {
                                ixnotorFunction.showMessage(ChangePasswordActivity.this, ChangePasswordActivity.this, getString(R.string.title_error_change_password), response.body().getMessage());
                            } else {
                                ixnotorFunction.showMessage(ChangePasswordActivity.this, getString(R.string.title_error_change_password), response.body().getMessage());
                            }
                        } else {
                            ixnotorFunction.errorFailed(getString(R.string.title_error_change_password), response.code());
                        }
                    } catch (Exception e) {
                        IxnotorLog.printStackTrace(e);
                        ixnotorFunction.showMessage(ChangePasswordActivity.this, getString(R.string.title_error_change_password), getString(R.string.null_server));
                    }
                }

                @Override
                public void onFailure(Call<GeneralResponse> call, Throwable t) {
                    hideProgressDialog();
                    IxnotorLog.printStackTrace(t);
                    ixnotorFunction.showMessage(ChangePasswordActivity.this, getString(R.string.title_error_change_password), getString(R.string.null_server));
                }
            });

        }
    }

    private void showProgressDialog() {
        // Non-cancellable means neither the back key nor a touch outside can dismiss it; only
        // hideProgressDialog does.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.tv_please_wait));
        progressDialog.show();
    }

    private void hideProgressDialog() {
        progressDialog.dismiss();
    }

    /**
     * Offline disables the submit button so no request starts without a connection. Reconnecting
     * re-enables it and dismisses the last snackbar, if any was shown.
     */
    private void showSnackBarConnection(boolean isConnected) {
        if (isConnected) {
            btnChangePassword.setEnabled(true);
            if (snackbar != null) snackbar.dismiss();
        } else {
            btnChangePassword.setEnabled(false);
            String message;
            message = getString(R.string.snack_bar_error_network_offline);
            // A new indefinite snackbar is built on every offline callback and kept in the field
            // so the next connected callback can dismiss it. The empty action still closes it,
            // because a Snackbar dismisses itself when its action is tapped.
            snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_INDEFINITE)
                    .setAction(getString(R.string.snack_bar_dismiss), view -> {
                    });
            View sbView = snackbar.getView();
            // Looks up the snackbar's message TextView by id so its text can be forced to white.
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.WHITE);
            snackbar.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the connectivity checker from calling back into a destroyed activity
        // whose views are gone.
        internetAvailabilityChecker.removeInternetConnectivityChangeListener(this);
    }

    @Override
    public void onInternetConnectivityChanged(boolean isConnected) {
        showSnackBarConnection(isConnected);
    }
}
