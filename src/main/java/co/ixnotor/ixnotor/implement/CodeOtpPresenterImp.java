/*
 * Logs in with the emailed code, and asks for the code to be sent again. Each call runs behind a
 * loading dialog and its outcome goes back to the CodeOtpView.
 */
package co.ixnotor.ixnotor.implement;

import android.app.ProgressDialog;
import android.content.Context;

import co.ixnotor.base.IxnotorApp;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.request.login.LoginOtpRequest;
import co.ixnotor.cloud.request.resendotp.ResendOtpRequest;
import co.ixnotor.cloud.response.GeneralResponse;
import co.ixnotor.cloud.response.login.LoginResponse;
import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.presenter.CodeOtpPresenter;
import co.ixnotor.ixnotor.view.CodeOtpView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Both calls follow the same flow. A non-cancelable dialog is handed to the view to show, and the
 * same instance is handed back to hide it in both onResponse and onFailure.
 */
public class CodeOtpPresenterImp implements CodeOtpPresenter {
    private final Context context;
    private final CodeOtpView codeOtpView;

    public CodeOtpPresenterImp(Context context, CodeOtpView codeOtpView) {
        this.context = context;
        this.codeOtpView = codeOtpView;
    }

    /**
     * Each call creates its own dialog, so every request hides the dialog it showed.
     */
    private ProgressDialog createProgressDialog() {
        ProgressDialog progressDialog = new ProgressDialog(context);
        // Not cancelable, so the user cannot close it until the view hides it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(context.getString(R.string.tv_please_wait));
        return progressDialog;
    }

    @Override
    public void loginApi(String email, String code) {
        // An empty email or code stops here, before any dialog or request. A null value would
        // throw on equals.
        if (email.equals("") || code.equals("")) {
            codeOtpView.showValidationError();
            return;
        }

        ProgressDialog progressDialog = createProgressDialog();
        codeOtpView.showDialogLoading(progressDialog);

        IxnotorApp.getApiIxnotor().loginOtpApi(new LoginOtpRequest(email, code)).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                codeOtpView.hideDialogLoading(progressDialog);
                try {
                    if (response.isSuccessful()) {
                        // A 2xx response with isSuccess false passes the server's message to
                        // loginErrorResponse.
                        if (response.body().isSuccess()) {
                            codeOtpView.loginSuccess(response.body());
                        } else {
                            codeOtpView.loginErrorResponse(response.body().getMessage());
                        }
                    } else {
                        // A non-2xx response passes a formatted string containing the status code,
                        // for example 500.
                        codeOtpView.loginErrorResponse(context.getString(R.string.tv_error_server_code, response.code()));
                    }
                } catch (Exception e) {
                    // Exceptions such as one from a missing body are only logged. The dialog is
                    // already hidden, but the view receives no outcome.
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                codeOtpView.hideDialogLoading(progressDialog);
                IxnotorLog.printStackTrace(t);
                // A network failure reports loginFailed without any message text.
                codeOtpView.loginFailed();
            }
        });
    }

    @Override
    public void resendOtpApi(String email) {
        ProgressDialog progressDialog = createProgressDialog();
        codeOtpView.showDialogLoading(progressDialog);

        IxnotorApp.getApiIxnotor().resendOtpApi(new ResendOtpRequest(email)).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                codeOtpView.hideDialogLoading(progressDialog);
                try {
                    if (response.isSuccessful()) {
                        // The outcomes mirror loginApi but go to the resend callbacks.
                        if (response.body().isSuccess()) {
                            codeOtpView.resendOtpSuccess(response.body());
                        } else {
                            codeOtpView.resendOtpErrorResponse(response.body().getMessage());
                        }
                    } else {
                        codeOtpView.resendOtpErrorResponse(context.getString(R.string.tv_error_server_code, response.code()));
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                codeOtpView.hideDialogLoading(progressDialog);
                IxnotorLog.printStackTrace(t);
                codeOtpView.resendOtpFailed();
            }
        });
    }
}
