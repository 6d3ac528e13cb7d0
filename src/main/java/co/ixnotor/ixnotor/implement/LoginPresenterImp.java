/*
 * Logs in with an email and a password: both must be filled, then the login call runs behind a
 * loading dialog and its outcome goes back to the LoginView.
 */
package co.ixnotor.ixnotor.implement;

import android.app.ProgressDialog;
import android.content.Context;

import co.ixnotor.base.IxnotorApp;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.request.login.LoginRequest;
import co.ixnotor.cloud.response.login.LoginResponse;
import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.presenter.LoginPresenter;
import co.ixnotor.ixnotor.view.LoginView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Outcomes reach the view in four ways: a 2xx response with success gives loginSuccess with the
 * body; a 2xx response without success gives the server message; a non-2xx response gives a
 * formatted status message; a network failure gives loginFailed.
 */
public class LoginPresenterImp implements LoginPresenter {
    private final Context context;
    private final LoginView loginView;

    public LoginPresenterImp(Context context, LoginView loginView) {
        this.context = context;
        this.loginView = loginView;
    }

    @Override
    public void loginApi(String email, String password) {
        // An empty email or password stops here, before any dialog or request. A null value would
        // throw on equals.
        if (email.equals("") || password.equals("")) {
            loginView.showValidationError();
            return;
        }

        // A new non-cancelable dialog is created for each call, so the user cannot dismiss it
        // while the request runs.
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(context.getString(R.string.tv_please_wait));
        loginView.showDialogLoading(progressDialog);

        IxnotorApp.getApiIxnotor().loginApi(new LoginRequest(email, password)).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                // The dialog is hidden before the body is read, so it closes even if handling
                // throws.
                loginView.hideDialogLoading(progressDialog);
                try {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            loginView.loginSuccess(response.body());
                        } else {
                            loginView.loginErrorResponse(response.body().getMessage());
                        }
                    } else {
                        loginView.loginErrorResponse(context.getString(R.string.tv_error_server_code, response.code()));
                    }
                } catch (Exception e) {
                    // Exceptions are only logged, and the view then receives no outcome.
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                loginView.hideDialogLoading(progressDialog);
                IxnotorLog.printStackTrace(t);
                loginView.loginFailed();
            }
        });
    }
}
