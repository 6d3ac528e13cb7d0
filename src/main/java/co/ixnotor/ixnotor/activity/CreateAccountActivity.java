/*
 * Runs an account-request form in which the user picks a tower, then a floor, then a unit from
 * three cascading lists, enters an email and a phone number, accepts a privacy policy and submits.
 * onCreate loads the towers. Choosing a tower clears the floor and unit and loads that tower's
 * floors, and choosing a floor clears the unit and loads its units. Each chosen item keeps its id
 * in the TextView tag and its name in the text: submit checks the texts for emptiness and sends
 * the tags as ids. All four network calls share one progress dialog, and a successful request
 * opens the OTP screen.
 */
package co.ixnotor.ixnotor.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.adapter.FloorAdapter;
import co.ixnotor.ixnotor.adapter.TowerAdapter;
import co.ixnotor.ixnotor.adapter.UnitAdapter;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.cloud.request.createaccount.CreateAccountRequest;
import co.ixnotor.cloud.response.GeneralResponse;
import co.ixnotor.cloud.response.floor.FloorResponse;
import co.ixnotor.cloud.response.tower.TowerResponse;
import co.ixnotor.cloud.response.unit.UnitResponse;

import com.google.android.material.textfield.TextInputEditText;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateAccountActivity extends IxnotorActivity {
    @BindView(R.id.tv_tower)
    TextView tvTower;
    @BindView(R.id.tv_floor)
    TextView tvFloor;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.et_email)
    TextInputEditText etEmail;
    @BindView(R.id.et_phone)
    TextInputEditText etPhone;
    @BindView(R.id.cb_privacy_policy)
    CheckBox cbPrivacyPolicy;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.rv_tower)
    RecyclerView rvTower;
    @BindView(R.id.rv_floor)
    RecyclerView rvFloor;
    @BindView(R.id.rv_unit)
    RecyclerView rvUnit;
    @BindView(R.id.relative_background)
    RelativeLayout relativeBackground;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.nested_scroll)
    NestedScrollView nestedScroll;

    /**
     * Each adapter is replaced by a new one on every successful load of its list, so each list
     * shows only the latest response.
     */
    private TowerAdapter towerAdapter;
    private FloorAdapter floorAdapter;
    private UnitAdapter unitAdapter;
    /**
     * One dialog instance serves every call; each call shows it before enqueueing and hides it in
     * both onResponse and onFailure.
     */
    private ProgressDialog progressDialog;
    private IxnotorFunction ixnotorFunction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        IxnotorFunction.setFullScreen(this);
        setContentView(R.layout.activity_create_account);
        // Binding must follow setContentView, because the lookups search the inflated layout;
        // until this line every bound view field is null.
        ButterKnife.bind(this);

        ixnotorFunction = new IxnotorFunction(this);
        // Created before getTowerApi, which shows this dialog at once.
        progressDialog = new ProgressDialog(this);

        getTowerApi();
    }

    private void showProgressDialog() {
        // Not cancelable, so back presses cannot close it; it stays up until a callback hides it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.tv_please_wait));
        progressDialog.show();
    }

    private void hideProgressDialog() {
        progressDialog.dismiss();
    }

    private void getTowerApi() {
        //show Progress Dialog
        showProgressDialog();

        // enqueue runs the request off the main thread, and Retrofit on Android delivers these
        // callbacks on the main thread, so they may touch views directly.
        getApiIxnotor().towerApi().enqueue(new Callback<TowerResponse>() {
            @Override
            public void onResponse(Call<TowerResponse> call, Response<TowerResponse> response) {
                //hide progress Dialog
                hideProgressDialog();

                // The dialog is hidden before this try, so it closes on every path, including the
                // caught exception below.
                try {
                    if (response.isSuccessful()) {
                        // If a successful response has no body, the NullPointerException here goes
                        // to the catch below and is only logged, with no message to the user.
                        if (response.body().isSuccess()) {
                            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                            rvTower.setLayoutManager(layoutManager);
                            rvTower.setItemAnimator(new DefaultItemAnimator());

                            // The click callback stores the tower id in tvTower's tag and its name
                            // in the text. submit later reads the tag as the id and the text for
                            // validation.
                            towerAdapter = new TowerAdapter(response.body().getDataTowerResponseList(),
                                    dataTowerResponse -> {
                                        tvTower.setTag(dataTowerResponse.getId());
                                        tvTower.setText(dataTowerResponse.getName());

                                        // Clearing floor and unit, both text and tag, means a
                                        // floor or unit from another tower can never stay
                                        // selected; with the texts empty, submit stops until they
                                        // are chosen again.
                                        tvFloor.setText("");
                                        tvFloor.setTag("");

                                        tvUnit.setTag("");
                                        tvUnit.setText("");

                                        rvFloor.setAdapter(null);
                                        rvUnit.setAdapter(null);

                                        // Hides the overlay and all lists, closing the picker once
                                        // a choice is made.
                                        enableUi();

                                        // Floors are requested only for the tower just tapped;
                                        // each new tap replaces the floor list when its response
                                        // arrives.
                                        getFloorApi(dataTowerResponse.getId());
                                    });

                            rvTower.setAdapter(towerAdapter);
                            towerAdapter.notifyDataSetChanged();

                        } else {
                            // The HTTP call succeeded but the body reports failure, so the body's
                            // own message is shown.
                            ixnotorFunction.showMessage(CreateAccountActivity.this, getString(R.string.title_error_tower), response.body().getMessage());
                        }
                    } else {
                        // A non-2xx status passes only the code on to the helper.
                        ixnotorFunction.errorFailed(getString(R.string.title_error_tower), response.code());
                    }
                } catch (Exception error) {
                    IxnotorLog.printStackTrace(error);
                }
            }

            @Override
            public void onFailure(Call<TowerResponse> call, Throwable error) {
                //hide progress Dialog
                hideProgressDialog();

                IxnotorLog.printStackTrace(error);
                // Transport failure with no response at all; a generic no-server message is shown.
                ixnotorFunction.showMessage(CreateAccountActivity.this, getString(R.string.title_error_tower), getString(R.string.null_server));
            }
        });
    }

    /**
     * Same shape as getTowerApi, keyed by the chosen tower's id.
     */
    private void getFloorApi(String towerId) {
        showProgressDialog();

        getApiIxnotor().floorApi(towerId).enqueue(new Callback<FloorResponse>() {
            @Override
            public void onResponse(Call<FloorResponse> call, Response<FloorResponse> response) {
                hideProgressDialog();

                try {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                            rvFloor.setLayoutManager(layoutManager);
                            rvFloor.setItemAnimator(new DefaultItemAnimator());

                            floorAdapter = new FloorAdapter(response.body().getDataFloorResponseList(),
                                    dataFloorResponse -> {
                                        // Stores the floor id in the tag and its name in the text,
                                        // as for towers.
                                        tvFloor.setTag(dataFloorResponse.getId());
                                        tvFloor.setText(dataFloorResponse.getName());

                                        // Only the unit is cleared; the tower choice stays.
                                        tvUnit.setTag("");
                                        tvUnit.setText("");
                                        rvUnit.setAdapter(null);

                                        enableUi();
                                        // The unit request takes the tower id from the floor item
                                        // in the response, not from tvTower's tag.
                                        getUnitApi(dataFloorResponse.getTowerId(), dataFloorResponse.getId());
                                    });

                            rvFloor.setAdapter(floorAdapter);
                            floorAdapter.notifyDataSetChanged();

                        } else {
                            ixnotorFunction.showMessage(CreateAccountActivity.this, getString(R.string.title_error_floor), response.body().getMessage());
                        }
                    } else {
                        ixnotorFunction.errorFailed(getString(R.string.title_error_floor), response.code());
                    }
                } catch (Exception error) {
                    IxnotorLog.printStackTrace(error);
                }
            }

            @Override
            public void onFailure(Call<FloorResponse> call, Throwable error) {
                hideProgressDialog();

                IxnotorLog.printStackTrace(error);
                ixnotorFunction.showMessage(CreateAccountActivity.this, getString(R.string.title_error_floor), getString(R.string.null_server));
            }
        });
    }

    /**
     * Same shape as the other loaders, keyed by both tower and floor ids.
     */
    private void getUnitApi(String towerId, String floorId) {
        showProgressDialog();

        getApiIxnotor().unitApi(towerId, floorId).enqueue(new Callback<UnitResponse>() {
            @Override
            public void onResponse(Call<UnitResponse> call, Response<UnitResponse> response) {
                hideProgressDialog();

                try {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                            rvUnit.setLayoutManager(layoutManager);
                            rvUnit.setItemAnimator(new DefaultItemAnimator());

                            unitAdapter = new UnitAdapter(response.body().getDataUnitResponseList(),
                                    dataUnitResponse -> {
                                        // The unit is the last level of the cascade, so choosing
                                        // it clears nothing and loads nothing more.
                                        tvUnit.setTag(dataUnitResponse.getId());
                                        tvUnit.setText(dataUnitResponse.getName());

                                        enableUi();
                                    });

                            rvUnit.setAdapter(unitAdapter);
                            unitAdapter.notifyDataSetChanged();

                        } else {
                            ixnotorFunction.showMessage(CreateAccountActivity.this, getString(R.string.title_error_unit), response.body().getMessage());
                        }
                    } else {
                        ixnotorFunction.errorFailed(getString(R.string.title_error_unit), response.code());
                    }
                } catch (Exception error) {
                    IxnotorLog.printStackTrace(error);
                }
            }

            @Override
            public void onFailure(Call<UnitResponse> call, Throwable error) {
                hideProgressDialog();

                IxnotorLog.printStackTrace(error);
                ixnotorFunction.showMessage(CreateAccountActivity.this, getString(R.string.title_error_unit), getString(R.string.null_server));
            }
        });
    }

    /**
     * Returns to the form: the overlay and all three lists are hidden whichever of them was open.
     */
    private void enableUi() {
        ivBack.setEnabled(true);
        btnSubmit.setEnabled(true);
        cbPrivacyPolicy.setEnabled(true);
        etPhone.setEnabled(true);
        etEmail.setEnabled(true);
        tvTower.setEnabled(true);
        tvFloor.setEnabled(true);
        tvUnit.setEnabled(true);
        nestedScroll.setEnabled(true);

        relativeBackground.setVisibility(View.GONE);

        rvTower.setVisibility(View.GONE);
        rvFloor.setVisibility(View.GONE);
        rvUnit.setVisibility(View.GONE);
    }

    /**
     * Shows the overlay behind a picker; each caller then makes exactly one list visible.
     */
    private void disableUi() {
        ivBack.setEnabled(true);
        btnSubmit.setEnabled(true);
        cbPrivacyPolicy.setEnabled(true);
        etPhone.setEnabled(true);
        etEmail.setEnabled(true);
        tvTower.setEnabled(true);
        tvFloor.setEnabled(true);
        tvUnit.setEnabled(true);
        nestedScroll.setEnabled(true);

        relativeBackground.setVisibility(View.VISIBLE);
    }

    /**
     * Tapping outside the open list closes it without changing any selection.
     */
    @OnClick(R.id.relative_background)
    void relativeBackgroundClick() {
        enableUi();
    }

    @OnClick(R.id.iv_back)
    void ivBackClick() {
        // Closes this screen; anything already chosen or typed is not kept.
        finish();
    }

    /**
     * Opens the tower list and hides the other two, so only one list shows at a time.
     */
    @OnClick(R.id.tv_tower)
    void tvTowerClick() {
        disableUi();

        rvTower.setVisibility(View.VISIBLE);
        rvFloor.setVisibility(View.GONE);
        rvUnit.setVisibility(View.GONE);
    }

    /**
     * Before any tower is chosen, rvFloor has no adapter yet, so the list opened here is empty.
     */
    @OnClick(R.id.tv_floor)
    void tvFloorClick() {
        disableUi();

        rvTower.setVisibility(View.GONE);
        rvFloor.setVisibility(View.VISIBLE);
        rvUnit.setVisibility(View.GONE);
    }

    /**
     * Before any floor is chosen, rvUnit has no adapter yet, so the list opened here is empty.
     */
    @OnClick(R.id.tv_unit)
    void tvUnitClick() {
        disableUi();

        rvTower.setVisibility(View.GONE);
        rvFloor.setVisibility(View.GONE);
        rvUnit.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btn_submit)
    void btnSubmitClick() {
        // All validation and the request itself live in submit.
        submit();
    }

    /**
     * The listener fires on both check and uncheck. Only checking opens the policy dialog, and
     * unchecking needs no confirmation.
     */
    @OnCheckedChanged(R.id.cb_privacy_policy)
    void cbPrivacyPolicyChecked() {
        if (cbPrivacyPolicy.isChecked()) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(CreateAccountActivity.this);
            LayoutInflater layoutInflater = getLayoutInflater();
            // The parent is null because the dialog supplies its own container for the view.
            View view = layoutInflater.inflate(R.layout.dialog_privacy_policy, null);
            alertDialog.setView(view);

            AlertDialog alertDialogLoadWeb = alertDialog.create();
            // The dialog cannot be closed by back press or outside touch; only its own button
            // dismisses it.
            alertDialogLoadWeb.setCancelable(false);

            WebView webView = view.findViewById(R.id.web_view);
            // This local btnSubmit shadows the field and refers to the dialog's button, not the
            // form's submit button.
            Button btnSubmit = view.findViewById(R.id.btn_submit);
            ProgressBar progressBar = view.findViewById(R.id.progress_bar);

            alertDialogLoadWeb.show();

            // The bar stays visible until onPageFinished hides it; on a load error it is set
            // visible again and stays so.
            progressBar.setVisibility(View.VISIBLE);

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);

                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Links tapped in the page are loaded inside this WebView rather than handed
                    // to another app.
                    view.loadUrl(url);
                    return false;
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    progressBar.setVisibility(View.VISIBLE);
                    // The dialog stays open after this message; the user can still close it with
                    // its button.
                    ixnotorFunction.showMessage(getString(R.string.title_privacy_policy), getString(R.string.tv_you_are_not_connected_to_internet));
                }
            });

            webView.loadUrl("https://sales.example/privacy.html");

            // Closing the dialog leaves the checkbox checked, and submit needs only the checked
            // state.
            btnSubmit.setOnClickListener(v -> alertDialogLoadWeb.dismiss());
        } else {
            // setChecked with the value the box already holds does not fire the listener again, so
            // this cannot recurse.
            cbPrivacyPolicy.setChecked(false);
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which marks only that field.
     * Example: tower and floor chosen, unit blank, email filled, so only tvUnit gets an error.
     * Email and phone are checked only for being non-empty.
     */
    private void submit() {
        if (tvTower.getText().toString().equals("")) {
            tvTower.setError(getString(R.string.tv_error_please_select_tower));
        } else if (tvFloor.getText().toString().equals("")) {
            tvFloor.setError(getString(R.string.tv_error_please_select_floor));
        } else if (tvUnit.getText().toString().equals("")) {
            tvUnit.setError(getString(R.string.tv_error_please_select_unit));
        } else if (etEmail.getText().toString().equals("")) {
            etEmail.setError(getString(R.string.tv_error_email));
        } else if (etPhone.getText().toString().equals("")) {
            etPhone.setError(getString(R.string.tv_error_phone));
        } else if (!cbPrivacyPolicy.isChecked()) {
            ixnotorFunction.showMessage(getString(R.string.cb_privacy_policy), getString(R.string.tv_error_please_accept_out_privacy_policy));
        } else {
            // The dialog appears only after every check has passed.
            showProgressDialog();

            // Ids come from the tags set by the pickers. A tag is null before any choice, but
            // validation has already stopped when the matching text is empty, and text and tag are
            // always set or cleared together. The last four arguments are fixed values.
            CreateAccountRequest createAccountRequest = new CreateAccountRequest(
                    tvTower.getTag().toString(),
                    tvFloor.getTag().toString(),
                    tvUnit.getTag().toString(),
                    etEmail.getText().toString(),
                    etPhone.getText().toString(),
                    "62",
                    "requestaccess",
                    "android",
                    ""
            );

            getApiIxnotor().createAccountApi(createAccountRequest).enqueue(new Callback<GeneralResponse>() {
                @Override
                public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                    hideProgressDialog();

                    try {
                        if (response.isSuccessful()) {
                            if (response.body().isSuccess()) {
                                // The path is chosen by exact equality with the server's message
                                // text: any other message, even with slightly different wording,
                                // goes to the OTP screen.
                                if (response.body().getMessage().equals("Your account is already active, please login with your registered email or phone number.")) {
                                    ixnotorFunction.showMessageReLogin(getString(R.string.title_create_account), response.body().getMessage());
                                } else {
                                    // The OTP screen receives the typed email and the server's
                                    // message; this activity is not finished, so back returns to
                                    // the filled form.
                                    Intent intent = new Intent(CreateAccountActivity.this, CodeOtpActivity.class);
                                    intent.putExtra("email", etEmail.getText().toString());
                                    intent.putExtra("message", response.body().getMessage());
                                    startActivity(intent);
                                }
                            } else {
                                ixnotorFunction.showMessage(CreateAccountActivity.this, getString(R.string.title_error_create_account), response.body().getMessage());
                            }
                        } else {
                            // A non-2xx status passes only the code on to the helper.
                            ixnotorFunction.errorFailed(getString(R.string.title_error_create_account), response.code());
                        }
                    } catch (Exception error) {
                        IxnotorLog.printStackTrace(error);
                    }
                }

                @Override
                public void onFailure(Call<GeneralResponse> call, Throwable error) {
                    hideProgressDialog();

                    IxnotorLog.printStackTrace(error);
                    // Transport failure; the form keeps its values, so the user can submit again.
                    ixnotorFunction.showMessage(CreateAccountActivity.this, getString(R.string.title_error_create_account), getString(R.string.null_server));
                }
            });
        }
    }
}
