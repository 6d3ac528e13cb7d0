/*
 * Collects a resident's tower, floor and unit through three chained lookups, plus an email and a
 * phone number, and sends them as a password-reset request. onCreate loads the tower list. Picking
 * a tower clears the floor and unit and fetches floors for that tower. Picking a floor clears the
 * unit and fetches units for that tower and floor. Each choice is stored twice in its TextView:
 * the name as text, which submit validates, and the id as tag, which goes into the request.
 * Tapping a selector label shows its list over a background overlay, and every network call shares
 * one progress dialog that is shown before enqueue and dismissed in both callbacks.
 */
package co.ixnotor.ixnotor.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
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
import co.ixnotor.cloud.request.forgotpassword.ForgotPasswordRequest;
import co.ixnotor.cloud.response.GeneralResponse;
import co.ixnotor.cloud.response.floor.FloorResponse;
import co.ixnotor.cloud.response.tower.TowerResponse;
import co.ixnotor.cloud.response.unit.UnitResponse;

import com.google.android.material.textfield.TextInputEditText;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordActivity extends IxnotorActivity {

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
     * Helper used for error dialogs and for mapping HTTP status codes to messages.
     */
    private IxnotorFunction ixnotorFunction;
    private TowerAdapter towerAdapter;
    private FloorAdapter floorAdapter;
    private UnitAdapter unitAdapter;
    /**
     * Single dialog shared by every request; created once in onCreate so show and dismiss always
     * act on the same instance.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IxnotorFunction.setFullScreen(this);

        setContentView(R.layout.activity_forgot_password);
        // Must follow setContentView because the generated binding looks each view up in the
        // inflated layout and throws if a required id is missing.
        ButterKnife.bind(this);

        ixnotorFunction = new IxnotorFunction(this);
        progressDialog = new ProgressDialog(this);

        // Only the tower list is fetched at start; the floor and unit lists get adapters later,
        // once a tower and then a floor are chosen.
        getTowerApi();
    }

    private void showProgressDialog() {
        // Not cancelable, so the user cannot interact until a callback calls hideProgressDialog.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.tv_please_wait));
        progressDialog.show();
    }

    private void hideProgressDialog() {
        progressDialog.dismiss();
    }

    /**
     * Fetches all towers and fills rvTower. The item callback chains into getFloorApi, so choosing
     * a tower is what loads the next level.
     */
    private void getTowerApi() {
        showProgressDialog();
        getApiIxnotor().towerApi().enqueue(new Callback<TowerResponse>() {
            @Override
            public void onResponse(Call<TowerResponse> call, Response<TowerResponse> response) {
                hideProgressDialog();
                // Any exception while handling the reply, such as a null body on a 2xx response,
                // is only logged and the user sees no message.
                try {
                    // Two levels of failure: a non-2xx HTTP status goes to errorFailed with the
                    // code, while a 2xx body whose success flag is false shows the server's own
                    // message.
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
                            rvTower.setLayoutManager(linearLayoutManager);
                            rvTower.setItemAnimator(new DefaultItemAnimator());
                            // The floor and unit belonged to the previous tower, so both text and
                            // tag are reset to empty. submit checks the text, so an empty text
                            // blocks submission until new choices are made.
                            towerAdapter = new TowerAdapter(response.body().getDataTowerResponseList(), dataTowerResponse -> {
                                tvTower.setTag(dataTowerResponse.getId());
                                tvTower.setText(dataTowerResponse.getName());
                                tvFloor.setText("");
                                tvFloor.setTag("");
                                tvUnit.setTag("");
                                tvUnit.setText("");
                                // Closes the overlay and hides the list before the floor request
                                // starts.
                                enableUi();

                                getFloorApi(dataTowerResponse.getId());
                            });
                            rvTower.setAdapter(towerAdapter);
                            towerAdapter.notifyDataSetChanged();
                        } else {
                            ixnotorFunction.showMessage(ForgotPasswordActivity.this, getString(R.string.title_error_tower), response.body().getMessage());
                        }
                    } else {
                        ixnotorFunction.errorFailed(getString(R.string.title_error_tower), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            }

            // Called for transport failures with no HTTP response, for example no network; it
            // shows a generic server message.
            @Override
            public void onFailure(Call<TowerResponse> call, Throwable t) {
                hideProgressDialog();
                IxnotorLog.printStackTrace(t);
                ixnotorFunction.showMessage(ForgotPasswordActivity.this, getString(R.string.title_error_tower), getString(R.string.null_server));
            }
        });
    }

    /**
     * Same pattern as getTowerApi, scoped to one tower id. Each call builds a new adapter, which
     * replaces any floor list from an earlier tower.
     */
    private void getFloorApi(String id_tower) {
        showProgressDialog();
        getApiIxnotor().floorApi(id_tower).enqueue(new Callback<FloorResponse>() {
            @Override
            public void onResponse(Call<FloorResponse> call, Response<FloorResponse> response) {
                hideProgressDialog();
                try {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
                            rvFloor.setLayoutManager(linearLayoutManager);
                            rvFloor.setItemAnimator(new DefaultItemAnimator());
                            floorAdapter = new FloorAdapter(response.body().getDataFloorResponseList(), dataFloorResponse -> {
                                tvFloor.setTag(dataFloorResponse.getId());
                                tvFloor.setText(dataFloorResponse.getName());
                                // Only the unit is reset here; the tower choice stays valid
                                // because floors come from the selected tower.
                                tvUnit.setTag("");
                                tvUnit.setText("");
                                enableUi();

                                // Passes the tower id carried on the floor record rather than
                                // reading tvTower's tag.
                                getUnitApi(dataFloorResponse.getTowerId(), dataFloorResponse.getId());
                            });
                            rvFloor.setAdapter(floorAdapter);
                            floorAdapter.notifyDataSetChanged();
                        } else {
                            ixnotorFunction.showMessage(ForgotPasswordActivity.this, getString(R.string.title_error_floor), response.body().getMessage());
                        }
                    } else {
                        ixnotorFunction.errorFailed(getString(R.string.title_error_floor), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<FloorResponse> call, Throwable t) {
                hideProgressDialog();
                IxnotorLog.printStackTrace(t);
                ixnotorFunction.showMessage(ForgotPasswordActivity.this, getString(R.string.title_error_floor), getString(R.string.null_server));
            }
        });
    }

    /**
     * Loads units for a tower and floor pair. Selecting a unit ends the chain: it stores the
     * choice and closes the list without making another request.
     */
    private void getUnitApi(String id_tower, String id_floor) {
        showProgressDialog();
        getApiIxnotor().unitApi(id_tower, id_floor).enqueue(new Callback<UnitResponse>() {
            @Override
            public void onResponse(Call<UnitResponse> call, Response<UnitResponse> response) {
                hideProgressDialog();
                try {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
                            rvUnit.setLayoutManager(linearLayoutManager);
                            rvUnit.setItemAnimator(new DefaultItemAnimator());
                            unitAdapter = new UnitAdapter(response.body().getDataUnitResponseList(), dataUnitResponse -> {
                                tvUnit.setTag(dataUnitResponse.getId());
                                tvUnit.setText(dataUnitResponse.getName());
                                enableUi();
                            });
                            rvUnit.setAdapter(unitAdapter);
                            unitAdapter.notifyDataSetChanged();
                        } else {
                            ixnotorFunction.showMessage(ForgotPasswordActivity.this, getString(R.string.title_error_unit), response.body().getMessage());
                        }
                    } else {
                        ixnotorFunction.errorFailed(getString(R.string.title_error_unit), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<UnitResponse> call, Throwable t) {
                hideProgressDialog();
                IxnotorLog.printStackTrace(t);
                ixnotorFunction.showMessage(ForgotPasswordActivity.this, getString(R.string.title_error_unit), getString(R.string.null_server));
            }
        });
    }

    /**
     * Restores the form after a selection or an overlay tap by removing the overlay and hiding all
     * three lists, so at most one list is ever open.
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
     * Shows the full-screen overlay behind the lists; each caller then makes exactly one list
     * visible.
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

    @OnClick(R.id.relative_background)
    void relativeBackgroundClick() {
        // Tapping outside the open list dismisses it without changing any selection.
        enableUi();
    }

    @OnClick(R.id.iv_back)
    void ivBackClick() {
        finish();
    }

    @OnClick(R.id.tv_tower)
    void tvTowerClick() {
        disableUi();
        rvTower.setVisibility(View.VISIBLE);
        rvFloor.setVisibility(View.GONE);
        rvUnit.setVisibility(View.GONE);
    }

    /**
     * Before a tower is chosen, rvFloor has no adapter, so this opens an empty list.
     */
    @OnClick(R.id.tv_floor)
    void tvFloorClick() {
        disableUi();
        rvTower.setVisibility(View.GONE);
        rvFloor.setVisibility(View.VISIBLE);
        rvUnit.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_unit)
    void tvUnitClick() {
        disableUi();
        rvTower.setVisibility(View.GONE);
        rvFloor.setVisibility(View.GONE);
        rvUnit.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btn_submit)
    void btnSubmitClick() {
        submit();
    }

    /**
     * Runs on every checked change. Only a change to checked opens the policy dialog, and the
     * checkbox stays checked after the dialog closes.
     */
    @OnCheckedChanged(R.id.cb_privacy_policy)
    void cbPrivacyPolicyChecked() {
        if (cbPrivacyPolicy.isChecked()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View view = getLayoutInflater().inflate(R.layout.dialog_privacy_policy, null);
            builder.setView(view);
            // Not cancelable, so the dialog's own button is the only way to close it.
            AlertDialog mAlertDialog = builder.create();
            mAlertDialog.setCancelable(false);
            WebView webView = view.findViewById(R.id.web_view);
            // Local variable that shadows the activity's btnSubmit field; it is the button inside
            // the dialog layout.
            Button btnSubmit = view.findViewById(R.id.btn_submit);
            ProgressBar progressBar = view.findViewById(R.id.progress_bar);

            mAlertDialog.show();

            // Stays visible until onPageFinished hides it.
            progressBar.setVisibility(View.VISIBLE);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Opens followed links in the same WebView instead of handing them to another
                    // app.
                    view.loadUrl(url);
                    return false;
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    // On a load error, the spinner is shown again alongside the not-connected
                    // message.
                    progressBar.setVisibility(View.VISIBLE);
                    ixnotorFunction.showMessage(getString(R.string.title_privacy_policy), getString(R.string.tv_you_are_not_connected_to_internet));
                }
            });
            webView.loadUrl("https://sales.example/privacy.html");
            btnSubmit.setOnClickListener(view1 -> mAlertDialog.dismiss());
        } else {
            cbPrivacyPolicy.setChecked(false);
        }
    }

    /**
     * Checks fields in order and stops at the first problem, marking only that field. Example:
     * tower and floor chosen but unit empty puts an error on tvUnit only, and no request is sent.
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
            showProgressDialog();
            // Ids come from the tags set in the selection callbacks; email and phone are sent as
            // typed, and the remaining arguments are fixed values.
            ForgotPasswordRequest forgotPasswordRequest = new ForgotPasswordRequest(
                    tvTower.getTag().toString(),
                    tvFloor.getTag().toString(),
                    tvUnit.getTag().toString(),
                    etEmail.getText().toString(),
                    etPhone.getText().toString(),
                    "62",
                    "resetpassword",
                    "android",
                    ""
            );
            getApiIxnotor().forgotPasswordApi(forgotPasswordRequest).enqueue(new Callback<GeneralResponse>() {
                @Override
                public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                    hideProgressDialog();
                    try {
                        if (response.isSuccessful()) {
                            if (response.body().isSuccess()) {
                                // Success closes the screen and returns to the previous activity.
                                finish();
                            } else {
                                // Errors here reuse the create-account title string.
                                ixnotorFunction.showMessage(ForgotPasswordActivity.this, getString(R.string.title_error_create_account), response.body().getMessage());
                            }
                        } else {
                            ixnotorFunction.errorFailed(getString(R.string.title_error_create_account), response.code());
                        }
                    } catch (Exception e) {
                        IxnotorLog.printStackTrace(e);
                    }
                }

                @Override
                public void onFailure(Call<GeneralResponse> call, Throwable t) {
                    hideProgressDialog();
                    IxnotorLog.printStackTrace(t);
                    ixnotorFunction.showMessage(ForgotPasswordActivity.this, getString(R.string.title_error_create_account), getString(R.string.null_server));
                }
            });
        }
    }
}
