/*
 * Loads the language list with the stored token, shows it through LanguageAdapter, and on a pick
 * sends the language id to the backend. Both requests share one progress dialog, shown before the
 * call and dismissed first thing in each callback. A success reply saves the returned profile, the
 * chosen id and ISO code, applies the locale and restarts the task at MainActivity; a body status
 * of '401' asks the user to log in again, and other failures show a message. Exceptions raised
 * while reading a reply are only logged.
 */
package co.ixnotor.ixnotor.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.adapter.LanguageAdapter;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.cloud.request.changelanguage.ChangeLanguageRequest;
import co.ixnotor.cloud.response.language.DataLanguageResponse;
import co.ixnotor.cloud.response.language.LanguageResponse;
import co.ixnotor.cloud.response.profile.ProfileResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the languages the backend offers. Choosing one stores it on the tenant's profile and in the
 * preferences, then the app starts again from MainActivity in that language.
 */
public class ChangeLanguageActivity extends IxnotorActivity {

    @BindView(R.id.rv_language)
    RecyclerView rvLanguage;

    /**
     * Supplies the bearer token for both requests and receives the language list, the returned
     * profile and the chosen language.
     */
    private IxnotorPreference ixnotorPreference;
    /**
     * Shows the error dialogs, including the prompt to log in again.
     */
    private IxnotorFunction ixnotorFunction;
    /**
     * Non-cancellable while shown, so the user cannot start another action until the reply
     * arrives.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IxnotorFunction.setFullScreen(this);
        setContentView(R.layout.activity_change_language);
        ButterKnife.bind(this);
        ixnotorPreference = new IxnotorPreference(this);
        ixnotorFunction = new IxnotorFunction(this);
        progressDialog = new ProgressDialog(this);

        // The layout manager is set before any adapter exists, so the list can render as soon as
        // the reply is in.
        rvLanguage.setLayoutManager(new LinearLayoutManager(this));
        getLanguageList();
    }

    private void getLanguageList() {
        showProgressDialog();
        // The token is sent as 'Bearer ' followed by the stored value.
        getApiIxnotor().languageListApi("Bearer " + ixnotorPreference.getToken(), "application/json").enqueue(new Callback<LanguageResponse>() {
            @Override
            public void onResponse(Call<LanguageResponse> call, Response<LanguageResponse> response) {
                hideProgressDialog();
                try {
                    if (response.isSuccessful()) {
                        // isSuccess is the backend's own flag inside an HTTP success; both must
                        // hold before the list is shown.
                        if (response.body().isSuccess()) {
                            ixnotorPreference.saveLanguage(response.body());
                            // A tap on a row passes that row's language straight to
                            // changeLanguage.
                            LanguageAdapter languageAdapter = new LanguageAdapter(response.body().getDataLanguageResponseList(),
                                    dataLanguageResponse -> changeLanguage(dataLanguageResponse));
                            rvLanguage.setAdapter(languageAdapter);
                            languageAdapter.notifyDataSetChanged();
                        } else if ("401".equals(response.body().getStatus())) {
                            // The status is compared as text, so a '401' in the body triggers the
                            // log-in prompt even though HTTP itself succeeded.
                            ixnotorFunction.showMessageReLogin(getString(R.string.title_error_language), response.body().getMessage());
                        } else {
                            ixnotorFunction.showMessage(ChangeLanguageActivity.this, getString(R.string.title_error_language), response.body().getMessage());
                        }
                    } else {
                        // A non-2xx HTTP reply shows only the status code, for example 500.
                        ixnotorFunction.errorFailed(getString(R.string.title_error_language), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<LanguageResponse> call, Throwable t) {
                hideProgressDialog();
                IxnotorLog.printStackTrace(t);
                // Reached when no reply arrives at all, such as with no network, so the generic
                // server message is shown.
                ixnotorFunction.showMessage(ChangeLanguageActivity.this, getString(R.string.title_error_language), getString(R.string.null_server));
            }
        });
    }

    private void changeLanguage(DataLanguageResponse dataLanguageResponse) {
        showProgressDialog();
        // Only the chosen language's id goes to the server; its ISO code is kept locally for the
        // locale.
        getApiIxnotor().changeLanguageApi("Bearer " + ixnotorPreference.getToken(), "application/json",
                new ChangeLanguageRequest(dataLanguageResponse.getId())).enqueue(new Callback<ProfileResponse>() {
            @Override
            public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                hideProgressDialog();
                try {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            // The home screen saves the language from the stored profile, so the
                            // profile that carries the new language is stored first.
                            if (response.body().getDataProfileResponse() != null) {
                                ixnotorPreference.saveProfile(response.body().getDataProfileResponse());
                            }
                            // Id and ISO code are saved together so both describe the same
                            // language on the next start.
                            ixnotorPreference.saveSetLanguage(dataLanguageResponse.getId());
                            ixnotorPreference.saveSetIsoLanguage(dataLanguageResponse.getIsoCode());
                            // The locale is applied before MainActivity starts so its texts load
                            // in the new language.
                            IxnotorFunction.setAppLocale(ChangeLanguageActivity.this, dataLanguageResponse.getIsoCode());

                            // Every open screen is closed so all texts are drawn again in the new
                            // language.
                            Intent intent = new Intent(ChangeLanguageActivity.this, MainActivity.class);
                            intent.putExtra("startMain", "");
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            finish();
                        } else if ("401".equals(response.body().getStatus())) {
                            ixnotorFunction.showMessageReLogin(getString(R.string.title_error_language), response.body().getMessage());
                        } else {
                            ixnotorFunction.showMessage(ChangeLanguageActivity.this, getString(R.string.title_error_language), response.body().getMessage());
                        }
                    } else {
                        // Same HTTP error handling as the list request, under the same title.
                        ixnotorFunction.errorFailed(getString(R.string.title_error_language), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable t) {
                hideProgressDialog();
                IxnotorLog.printStackTrace(t);
                ixnotorFunction.showMessage(ChangeLanguageActivity.this, getString(R.string.title_error_language), getString(R.string.null_server));
            }
        });
    }

    @OnClick(R.id.iv_back)
    void ivBackClick() {
        finish();
    }

    private void showProgressDialog() {
        // Set again on each call, so the dialog blocks back presses for every request.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.tv_please_wait));
        progressDialog.show();
    }

    private void hideProgressDialog() {
        progressDialog.dismiss();
    }
}
