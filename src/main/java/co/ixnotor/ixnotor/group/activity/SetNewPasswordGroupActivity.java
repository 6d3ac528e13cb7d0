/*
 * Collects a new password twice, sends it with the password carried in the launching intent to a
 * change-password endpoint, and on success loads the user profile, stores it, sends notification
 * tags and opens the main screen. onCreate picks the heading from the "from" extra. btnNextClick
 * checks the two fields and then starts a chain of two asynchronous requests: changePassword, and
 * on success getProfile. Each request shows the shared progress dialog before it is enqueued and
 * hides it first thing in either callback. Both requests send the token stored in preferences as a
 * Bearer header.
 */
package co.ixnotor.ixnotor.group.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.MainActivity;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.cloud.request.changepassword.ChangePasswordRequest;
import co.ixnotor.cloud.response.GeneralResponse;
import co.ixnotor.cloud.response.profile.ProfileResponse;
import co.ixnotor.local.NotificationModel;

import com.google.gson.Gson;
import com.onesignal.OneSignal;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetNewPasswordGroupActivity extends IxnotorActivity {

    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_new_eyes_off)
    ImageView ivNewEyesOff;
    @BindView(R.id.iv_new_eyes_on)
    ImageView ivNewEyesOn;
    @BindView(R.id.iv_confirm_eyes_on)
    ImageView ivConfirmEyesOn;
    @BindView(R.id.iv_confirm_eyes_off)
    ImageView ivConfirmEyesOff;
    /**
     * Holds the token, tenant id, profile and settings; it is read for every request header and
     * written once the profile arrives.
     */
    private IxnotorPreference ixnotorPreference;
    private IxnotorFunction ixnotorFunction;
    /**
     * One dialog is reused by both requests, so the second request shows it again after the first
     * callback hides it.
     */
    private ProgressDialog progressDialog;

    private String from = "";
    /**
     * json and gson are used only in getProfile, to turn the notification model into a tag string.
     */
    private String json;
    private Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IxnotorFunction.setFullScreen(this);
        setContentView(R.layout.activity_set_new_password_group);
        ButterKnife.bind(this);
        ixnotorPreference = new IxnotorPreference(this);
        ixnotorFunction = new IxnotorFunction(this);
        progressDialog = new ProgressDialog(this);
        // The value "CREATE" must match exactly, case included, to get the account-creation title;
        // any other value gets the forgot-password title.
        from = getIntent().getStringExtra("from");
        if (from.equals("CREATE")) {
            tvTitle.setText(getString(R.string.title_create_account));
        } else {
            tvTitle.setText(getString(R.string.title_forgot_password));
        }
    }

    @OnClick(R.id.iv_back)
    void ivBackClick() {
        finish();
    }

    @OnClick(R.id.iv_new_eyes_off)
    void ivNewEyesOffClick() {
        // Showing sets TYPE_CLASS_TEXT with the visible-password variation, and hiding sets it
        // with the password variation. Each eye click also swaps which of the two icons is shown,
        // so only one is ever visible per field.
        etNewPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        ivNewEyesOff.setVisibility(View.GONE);
        ivNewEyesOn.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.iv_new_eyes_on)
    void ivNewEyesOnClick() {
        etNewPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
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
        etConfirmPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        ivConfirmEyesOff.setVisibility(View.VISIBLE);
        ivConfirmEyesOn.setVisibility(View.GONE);
    }

    private void showProgressDialog() {
        // Not cancelable, so the user cannot dismiss it while a request is pending; only the
        // callbacks close it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.tv_please_wait));
        progressDialog.show();
    }

    private void hideProgressDialog() {
        progressDialog.dismiss();
    }

    @OnClick(R.id.btn_next)
    void btnNextClick() {
        // Neither field is trimmed, so a single space counts as a set password and passes this
        // check.
        if (!etNewPassword.getText().toString().equals("") && !etConfirmPassword.getText().toString().equals("")) {
            // The comparison is exact and case-sensitive: "abc" and "ABC" are rejected as
            // different.
            if (etNewPassword.getText().toString().equals(etConfirmPassword.getText().toString())) {
                changePassword();
            } else {
                ixnotorFunction.showMessage(SetNewPasswordGroupActivity.this, getString(R.string.title_error_change_password), "Password not Same");
            }
        } else {
            ixnotorFunction.showMessage(SetNewPasswordGroupActivity.this, getString(R.string.title_error_change_password), "Please Set New Password");
        }
    }

    private void changePassword() {
        showProgressDialog();
        // The current password comes from the intent's "password" extra; the new one is taken from
        // the confirm field, which at this point equals the new-password field.
        ChangePasswordRequest request = new ChangePasswordRequest(getIntent().getStringExtra("password"), etConfirmPassword.getText().toString());
        // enqueue runs the call in the background, and on Android Retrofit delivers the callbacks
        // on the main thread, so they may touch the views and the dialog.
        getApiIxnotor().changePasswordApi("Bearer " + ixnotorPreference.getToken(), request).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                hideProgressDialog();
                try {
                    if (response.isSuccessful()) {
                        // A successful status with an empty body makes requireNonNull throw; the
                        // catch below only logs it, so no message is shown.
                        if (Objects.requireNonNull(response.body()).isSuccess()) {
                            // Only a body reporting success moves on to the profile request.
                            getProfile();
                        } else {
                            ixnotorFunction.showMessage(SetNewPasswordGroupActivity.this, getString(R.string.title_error_change_password), Objects.requireNonNull(response.body()).getMessage());
                        }
                    } else {
                        // A non-2xx status is passed to errorFailed with its HTTP code.
                        ixnotorFunction.errorFailed(getString(R.string.title_error_change_password), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                hideProgressDialog();
                IxnotorLog.printStackTrace(t);
                ixnotorFunction.showMessage(SetNewPasswordGroupActivity.this, getString(R.string.title_error_change_password), getString(R.string.null_server));
            }
        });
    }

    private void getProfile() {
        showProgressDialog();
        // Asks for the profile with a JSON content type and an empty third argument.
        getApiIxnotor().profileApi("Bearer " + ixnotorPreference.getToken(), "application/json", "").enqueue(new Callback<ProfileResponse>() {
            @Override
            public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                hideProgressDialog();
                try {
                    // An error response or a null body falls through to the error-code branch.
                    if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                        if (response.body().getDataProfileResponse() != null) {
                            // The profile must be saved first, because the tenant and user ids
                            // below are read back from the stored profile.
                            ixnotorPreference.saveProfile(response.body().getDataProfileResponse());
                            NotificationModel notificationModel = new NotificationModel();

                            notificationModel.setAdmin(false);
                            notificationModel.setRoleId("69");
                            // The stored tenant id wins unless it is null or empty: with a stored
                            // "" and a profile tenant "t1", the tag gets "t1".
                            notificationModel.setTenantId(ixnotorPreference.getTenantId() != null && !ixnotorPreference.getTenantId().equals("") ? ixnotorPreference.getTenantId() : ixnotorPreference.getDataProfile().getTenantId());
                            notificationModel.setUserId(ixnotorPreference.getDataProfile().getUserId());

                            gson = new Gson();
                            json = gson.toJson(notificationModel);
                            // The tags are sent as the model's JSON string.
                            OneSignal.sendTags(json);

                            ixnotorPreference.savePushNotif("true");
                            ixnotorPreference.saveSetIsoLanguage(response.body().getDataProfileResponse().getLanguageIsoCode());
                            ixnotorPreference.saveSetLanguage(response.body().getDataProfileResponse().getLanguageId());

                            Intent intent = new Intent(SetNewPasswordGroupActivity.this, MainActivity.class);
                            intent.putExtra("startMain", "");
                            startActivity(intent);
                            // Finishing removes this screen from the back stack, so pressing back
                            // in the main screen does not return here.
                            finish();
                        } else {
                            //profile failed
                            ixnotorFunction.showMessage(getString(R.string.title_error_profile), response.body().getMessage());
                        }
                    } else {
                        //failed error
                        ixnotorFunction.errorFailed(getString(R.string.title_error_profile), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable t) {
                hideProgressDialog();
                IxnotorLog.printStackTrace(t);
                ixnotorFunction.showMessage(SetNewPasswordGroupActivity.this, getString(R.string.title_error_profile), getString(R.string.null_server));
            }
        });
    }
}
