/*
 * What the login screen does with the outcome of a login: a validation message, the response
 * with its access token, a server-reported message or a network failure, and the loading dialog.
 */
package co.ixnotor.ixnotor.view;

import android.app.ProgressDialog;

import co.ixnotor.cloud.response.login.LoginResponse;

public interface LoginView {
    void showValidationError();

    void loginSuccess(LoginResponse loginResponse);

    void loginErrorResponse(String msg);

    void showDialogLoading(ProgressDialog progressDialog);

    void hideDialogLoading(ProgressDialog progressDialog);

    void loginFailed();
}
