/*
 * Collects an email and phone number, requires acceptance of the privacy policy, and submits both
 * to create an account. The "from" extra changes only the title and is passed on to the next
 * screen. Checking the box opens a non-cancelable dialog that loads the policy page in a WebView.
 * Next checks the fields in order and then calls createAccount. createAccount posts the request
 * asynchronously and, on success, either shows a re-login message or opens SendOtpActivity with
 * the flow, the email and the server message.
 */
package co.ixnotor.ixnotor.group.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.cloud.request.createaccount.CreateAccountRequest;
import co.ixnotor.cloud.response.GeneralResponse;

import com.google.android.material.textfield.TextInputEditText;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateAccountGroupActivity extends IxnotorActivity {

    private IxnotorFunction ixnotorFunction;
    private ProgressDialog progressDialog;

    /**
     * Activity View
     */
    @BindView(R.id.et_email)
    TextInputEditText etEmail;
    @BindView(R.id.et_phone)
    TextInputEditText etPhone;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.cb_privacy_policy)
    CheckBox cbPrivacyPolicy;
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * Read in onCreate and passed to SendOtpActivity as "from"; it decides which title is shown.
     */
    private String from = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IxnotorFunction.setFullScreen(this);
        setContentView(R.layout.activity_create_account_group);
        ButterKnife.bind(this);

        ixnotorFunction = new IxnotorFunction(this);
        progressDialog = new ProgressDialog(this);

        from = getIntent().getStringExtra("from");

        // Only the exact value "CREATE" gives the create-account title. Any other value, for
        // example "FORGOT", gives the forgot-password title.
        if (from.equals("CREATE")){
            tvTitle.setText(getString(R.string.title_create_account));
        }else {
            tvTitle.setText(getString(R.string.title_forgot_password));
        }
    }

    @OnClick(R.id.iv_back)
    void ivBackClick(){
        finish();
    }

    @OnClick(R.id.btn_next)
    void btnNextClick(){
        // Checks run in order and only the first failure is reported. Email "a@b" with an empty
        // phone marks only the phone field. A value of spaces is not equal to "" and passes.
        if (etEmail.getText().toString().equals("")){
            etEmail.setError(getString(R.string.tv_error_email));
        }else if (etPhone.getText().toString().equals("")){
            etPhone.setError(getString(R.string.tv_error_phone));
        }else if (!cbPrivacyPolicy.isChecked()){
            ixnotorFunction.showMessage(getString(R.string.cb_privacy_policy), getString(R.string.tv_error_please_accept_out_privacy_policy));
        }else {
            createAccount();
        }
    }

    @OnCheckedChanged(R.id.cb_privacy_policy)
    void cbPrivacyPolicyChecked(){
        // The listener fires both when the box is checked and when it is unchecked. Only checking
        // it opens the policy dialog.
        if (cbPrivacyPolicy.isChecked()){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            final LayoutInflater inflater = this.getLayoutInflater();
            final View dialogView = inflater.inflate(R.layout.dialog_privacy_policy, null);
            builder.setView(dialogView);

            final AlertDialog alertDialog = builder.create();
            // Not cancelable, so btn_submit is the only way to close the dialog.
            alertDialog.setCancelable(false);

            WebView webView = dialogView.findViewById(R.id.web_view);
            Button btnSubmit = dialogView.findViewById(R.id.btn_submit);
            final ProgressBar progressBar = dialogView.findViewById(R.id.progress_bar);

            alertDialog.show();

            // The spinner stays visible until onPageFinished hides it.
            progressBar.setVisibility(View.VISIBLE);
            webView.setWebViewClient(new WebViewClient(){
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return false;
                }

                @Override
                public void onReceivedError(WebView webView, int i, String s, String s1) {
                    // On a load error the spinner stays visible and a no-connection message is
                    // shown, while the box stays checked.
                    progressBar.setVisibility(View.VISIBLE);
                    ixnotorFunction.showMessage(getString(R.string.title_privacy_policy), getString(R.string.tv_you_are_not_connected_to_internet));
                }
            });

            webView.loadUrl("https://sales.example/privacy.html");

            // Dismissing the dialog leaves the box checked, and that is what btnNextClick
            // requires.
            btnSubmit.setOnClickListener(view -> alertDialog.dismiss());
        }else {
            // The box is already unchecked here. setChecked with an unchanged state does not
            // notify the listener, so this does not run the handler again.
            cbPrivacyPolicy.setChecked(false);
        }
    }

    /*
     * Create Account Api
     */
    private void createAccount(){
        // A local, non-cancelable dialog blocks input while the request runs. Both callbacks
        // dismiss it before doing anything else.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.tv_please_wait));
        progressDialog.show();

        CreateAccountRequest accountRequest = new CreateAccountRequest(
                etEmail.getText().toString(),
                etPhone.getText().toString()
        );

        // enqueue returns at once. Retrofit delivers onResponse or onFailure later on Android's
        // main thread, which is why they can touch views.
        getApiIxnotor().createAccountApi(accountRequest).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                progressDialog.dismiss();
                // Any exception while handling the response is only logged, and no message reaches
                // the user.
                try {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            // Only an exact match with this server message leads to the re-login
                            // prompt. Any other successful message goes to OTP entry.
                            if (response.body().getMessage().equals("Your account is already active, please login with your registered email or phone number.")){
                                ixnotorFunction.showMessageReLogin(getString(R.string.title_create_account), response.body().getMessage());
                            }else {
                                Intent intent = new Intent(CreateAccountGroupActivity.this, SendOtpActivity.class);
                                intent.putExtra("from", from);
                                // The email is read again from the field, which is unchanged
                                // because the progress dialog blocks editing.
                                intent.putExtra("email", etEmail.getText().toString());
                                intent.putExtra("message", response.body().getMessage());
                                startActivity(intent);
                            }
                        } else {
                            ixnotorFunction.showMessage(CreateAccountGroupActivity.this,
                                    getString(R.string.title_error_create_account),
                                    response.body().getMessage());
                        }
                    } else {
                        // For a non-2xx reply only the HTTP status code reaches errorFailed; the
                        // body is not read.
                        ixnotorFunction.errorFailed(getString(R.string.title_error_create_account), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                // Called when there is no usable response, such as a network or conversion
                // failure. It shows a generic server message.
                progressDialog.dismiss();
                IxnotorLog.printStackTrace(t);
                ixnotorFunction.showMessage(CreateAccountGroupActivity.this,
                        getString(R.string.title_error_create_account),
                        getString(R.string.null_server));
            }
        });
    }
}
