/*
 * What the emailed-code screens (CodeOtpActivity, SendOtpActivity) do with the outcome of a login
 * with the code and of a request to send the code again.
 */
package co.ixnotor.ixnotor.view;

import android.app.ProgressDialog;

import co.ixnotor.cloud.response.GeneralResponse;
import co.ixnotor.cloud.response.login.LoginResponse;

public interface CodeOtpView {
    void showValidationError();

    void showDialogLoading(ProgressDialog progressDialog);

    void hideDialogLoading(ProgressDialog progressDialog);

    void loginSuccess(LoginResponse loginResponse);

    void loginErrorResponse(String errorMsg);

    void loginFailed();

    void resendOtpSuccess(GeneralResponse generalResponse);

    void resendOtpErrorResponse(String errorMsg);

    void resendOtpFailed();
}
