/*
 * Shows one visitor's record fetched from the server and lets the user delete it or check the
 * visitor out. onCreate reads the visitor id and a notification flag from the launching Intent.
 * getVisitorDetail then calls the API behind a blocking progress dialog and hands the returned
 * data to loadDataVisitor, which fills the text views and decides which panels and buttons are
 * visible from the visitor type and the check-in and check-out values. The delete and check-out
 * handlers reuse the stored id: a successful delete closes the screen, and a successful check-out
 * reloads the detail so the layout is worked out again. Both back paths return to MainActivity
 * first when the screen was opened from a notification.
 */
package co.ixnotor.ixnotor.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.cloud.response.GeneralResponse;
import co.ixnotor.cloud.response.visitordetail.DataVisitorDetailResponse;
import co.ixnotor.cloud.response.visitordetail.VisitorDetailResponse;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VisitorDetailActivity extends IxnotorActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name_visitor)
    TextView tvNameVisitor;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_user)
    CircleImageView ivUser;
    @BindView(R.id.tv_blacklist)
    TextView tvBlacklist;
    @BindView(R.id.linear_blacklist)
    LinearLayout linearBlacklist;
    @BindView(R.id.linear_action)
    LinearLayout linearAction;
    @BindView(R.id.linear_visit_detail)
    LinearLayout linearVisitDetail;
    @BindView(R.id.linear_estimation)
    LinearLayout linearEstimation;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.btn_check_out)
    Button btnCheckOut;
    @BindView(R.id.tv_add_by)
    TextView tvAddBy;
    @BindView(R.id.tv_phone_number_visitor)
    TextView tvPhoneNumberVisitor;
    @BindView(R.id.tv_vehicle_number)
    TextView tvVehicleNumber;
    @BindView(R.id.tv_identity_number)
    TextView tvIdentityNumber;
    @BindView(R.id.tv_number_of_people)
    TextView tvNumberOfPeople;
    @BindView(R.id.tv_visit_reason)
    TextView tvVisitReason;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_check_in)
    TextView tvCheckIn;
    @BindView(R.id.tv_check_out)
    TextView tvCheckOut;

    private IxnotorPreference ixnotorPreference;
    private IxnotorFunction ixnotorFunction;
    private ProgressDialog progressDialog;
    /**
     * Id of the shown visitor, taken from the Intent in onCreate and reused by the delete and
     * check-out calls; the empty default is overwritten by whatever getStringExtra returns,
     * including null when the extra is absent.
     */
    private String idVisitor = "";
    /**
     * Full image address built in loadDataVisitor; it stays empty until a non-empty image path
     * arrives, and ivUserClick relies on that to show a toast instead of opening the preview.
     */
    private String imageFilePath = "";
    /**
     * Non-empty when the screen was launched with an "openedByNotif" extra; it is checked for null
     * as well as empty because getStringExtra returns null when the extra is missing.
     */
    private String openedByNotif = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitor_detail);
        // Binding must follow setContentView so the annotated fields find their views in the
        // inflated layout; every later method assumes these fields are set.
        ButterKnife.bind(this);
        ixnotorPreference = new IxnotorPreference(this);
        ixnotorFunction = new IxnotorFunction(this);
        progressDialog = new ProgressDialog(this);

        idVisitor = getIntent().getStringExtra("visitorId");
        openedByNotif = getIntent().getStringExtra("openedByNotif");

        // Loading starts at once; until the response arrives the views keep their layout defaults.
        getVisitorDetail(idVisitor);
    }

    /**
     * Fetches the visitor using the stored bearer token; Retrofit on Android delivers the callback
     * on the main thread, so the handlers can touch views directly.
     */
    private void getVisitorDetail(String visitorId) {
        showProgressDialog();
        getApiIxnotor().visitorDetailApi("Bearer " + ixnotorPreference.getToken(), "application/json", visitorId).enqueue(new Callback<VisitorDetailResponse>() {
            @Override
            public void onResponse(Call<VisitorDetailResponse> call, Response<VisitorDetailResponse> response) {
                // Dismissed before anything else so the dialog closes on every outcome, including
                // the exception path below.
                hideProgressDialog();
                try {
                    // Three outcomes: an HTTP success whose body reports success loads the data;
                    // an HTTP success whose body reports failure shows the server's message; any
                    // other status goes to errorFailed with its code.
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            loadDataVisitor(response.body().getDataVisitorDetailResponse());
                        } else {
                            ixnotorFunction.showMessage(VisitorDetailActivity.this, getString(R.string.title_error_visitor_detail), response.body().getMessage());
                        }
                    } else {
                        ixnotorFunction.errorFailed(getString(R.string.title_error_visitor_detail), response.code());
                    }
                } catch (Exception e) {
                    // Any exception here, such as a null body, is only logged, so the screen stays
                    // as it was and no message is shown.
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<VisitorDetailResponse> call, Throwable t) {
                // No response exists on this path (a network or conversion failure), so a generic
                // server message is shown instead.
                hideProgressDialog();
                IxnotorLog.printStackTrace(t);
                ixnotorFunction.showMessage(VisitorDetailActivity.this, getString(R.string.title_error_visitor_detail), getString(R.string.null_server));
            }
        });
    }

    /**
     * Fills the views and chooses which panels are visible; optional text fields that are null or
     * empty show "-". The whole body sits in one try, so an exception partway leaves earlier views
     * filled and later ones untouched.
     */
    private void loadDataVisitor(DataVisitorDetailResponse dataVisitorDetailResponse) {
        try {
            // Upper-cased so the comparisons with "BLACKLIST" below match whatever casing the
            // server uses; a null type throws here and nothing gets filled.
            String status = dataVisitorDetailResponse.getType().toUpperCase();
            tvNameVisitor.setText(dataVisitorDetailResponse.getName());
            tvStatus.setText(dataVisitorDetailResponse.getType());
            tvBlacklist.setText(dataVisitorDetailResponse.getBlacklistReason());
            // With no image path a bundled drawable is shown instead; both branches turn disk
            // caching off.
            if (dataVisitorDetailResponse.getVisitorImage() == null) {
                Glide.with(this)
                        .load(R.drawable.ic_person_visitor)
                        .apply(new RequestOptions()
                                .dontAnimate()
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(false))
                        .into(ivUser);
            } else if (dataVisitorDetailResponse.getVisitorImage() != null && !dataVisitorDetailResponse.getVisitorImage().equals("")) {
                ivUser.setVisibility(View.VISIBLE);
                // Kept for the preview screen opened by ivUserClick; the same address is loaded
                // into ivUser below.
                imageFilePath = getString(R.string.host_visitor) + "/" + dataVisitorDetailResponse.getVisitorImage();
                // A spinning circle serves as the placeholder while Glide downloads the photo;
                // start() is needed or the drawable would stay still.
                CircularProgressDrawable progressDrawable = new CircularProgressDrawable(this);
                progressDrawable.setStrokeWidth(5f);
                progressDrawable.setCenterRadius(30f);
                progressDrawable.start();
                Glide.with(this)
                        .load(getString(R.string.host_visitor) + "/" + dataVisitorDetailResponse.getVisitorImage())
                        .apply(new RequestOptions()
                                .dontAnimate()
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(false)
                                .placeholder(progressDrawable))
                        .into(ivUser);
            }

            // The same rule repeats for each optional text field below: null or empty shows "-",
            // otherwise the value is shown as received.
            if (dataVisitorDetailResponse.getAddedBy() == null || dataVisitorDetailResponse.getAddedBy().equals("")) {
                tvAddBy.setText("-");
            } else {
                tvAddBy.setText(dataVisitorDetailResponse.getAddedBy());
            }

            if (dataVisitorDetailResponse.getPhoneNumber() == null || dataVisitorDetailResponse.getPhoneNumber().equals("")) {
                tvPhoneNumberVisitor.setText("-");
            } else {
                tvPhoneNumberVisitor.setText(dataVisitorDetailResponse.getPhoneNumber());
            }

            if (dataVisitorDetailResponse.getPlateNumber() == null || dataVisitorDetailResponse.getPlateNumber().equals("")) {
                tvVehicleNumber.setText("-");
            } else {
                tvVehicleNumber.setText(dataVisitorDetailResponse.getPlateNumber());
            }

            if (dataVisitorDetailResponse.getIdNumber() == null || dataVisitorDetailResponse.getIdNumber().equals("")) {
                tvIdentityNumber.setText("-");
            } else {
                tvIdentityNumber.setText(dataVisitorDetailResponse.getIdNumber());
            }

            if (dataVisitorDetailResponse.getNumberOfCompanion() == null || dataVisitorDetailResponse.getNumberOfCompanion().equals("")) {
                tvNumberOfPeople.setText("-");
            } else {
                tvNumberOfPeople.setText(dataVisitorDetailResponse.getNumberOfCompanion());
            }

            if (dataVisitorDetailResponse.getPurpose() == null || dataVisitorDetailResponse.getPurpose().equals("")) {
                tvVisitReason.setText("-");
            } else {
                tvVisitReason.setText(dataVisitorDetailResponse.getPurpose());
            }

            // Zero dates and times from the server mean "not set"
            if (!status.equals("BLACKLIST")){
                // Only non-blacklist visitors reach this, so for blacklist entries the date and
                // time views keep their defaults. The date is reformatted from yyyy-MM-dd, while
                // the time is shown exactly as received.
                if (dataVisitorDetailResponse.getEtaDate().equals("0000-00-00")) {
                    tvDate.setText("-");
                } else {
                    tvDate.setText(IxnotorFunction.changeVisitorFormatDateOnly("yyyy-MM-dd", dataVisitorDetailResponse.getEtaDate()));
                }

                if (dataVisitorDetailResponse.getEtaTime().equals("00:00:00")) {
                    tvTime.setText("-");
                } else {
                    tvTime.setText(dataVisitorDetailResponse.getEtaTime());
                }
            }


            // Visibility is set in two passes, check-in and then check-out, and the second pass
            // can override the first. Example: a normal visitor checked in but not out gets the
            // check-out button and no delete from this pass, and the next pass leaves that alone.
            // Once checked out, the next pass hides the check-out button and the action row.
            if (dataVisitorDetailResponse.getCheckIn() == null || dataVisitorDetailResponse.getCheckIn().equals("0000-00-00 00:00:00")) {
                if (!status.equals("BLACKLIST")) {
                    linearEstimation.setVisibility(View.VISIBLE);
                    tvCheckIn.setText("-");
                } else {
                    // Blacklist layout: delete, the action row and the blacklist panel are shown,
                    // while visit detail, estimation and check-out are hidden. Every blacklist
                    // branch applies the same set, so the result does not depend on which pass ran
                    // last.
                    btnDelete.setVisibility(View.VISIBLE);
                    linearAction.setVisibility(View.VISIBLE);
                    linearBlacklist.setVisibility(View.VISIBLE);
                    linearVisitDetail.setVisibility(View.GONE);
                    linearEstimation.setVisibility(View.GONE);
                    btnCheckOut.setVisibility(View.GONE);
                }
                // Not yet checked in, so delete is offered whatever the visitor type.
                btnDelete.setVisibility(View.VISIBLE);
            } else {
                if (!status.equals("BLACKLIST")){
                    linearEstimation.setVisibility(View.VISIBLE);
                    btnDelete.setVisibility(View.GONE);
                    btnCheckOut.setVisibility(View.VISIBLE);
                    // The check-in timestamp arrives as yyyy-MM-dd HH:mm:ss and is reformatted for
                    // display.
                    tvCheckIn.setText(IxnotorFunction.changeVisitorFormatDate("yyyy-MM-dd HH:mm:ss", dataVisitorDetailResponse.getCheckIn()));
                }else{
                    btnDelete.setVisibility(View.VISIBLE);
                    linearAction.setVisibility(View.VISIBLE);
                    linearBlacklist.setVisibility(View.VISIBLE);
                    linearVisitDetail.setVisibility(View.GONE);
                    linearEstimation.setVisibility(View.GONE);
                    btnCheckOut.setVisibility(View.GONE);
                }
            }

            if (dataVisitorDetailResponse.getCheckOut() == null || dataVisitorDetailResponse.getCheckOut().equals("0000-00-00 00:00:00")) {
                if (!status.equals("BLACKLIST")) {
                    linearEstimation.setVisibility(View.VISIBLE);
                    tvCheckOut.setText("-");
                } else {
                    btnDelete.setVisibility(View.VISIBLE);
                    linearAction.setVisibility(View.VISIBLE);
                    linearBlacklist.setVisibility(View.VISIBLE);
                    linearVisitDetail.setVisibility(View.GONE);
                    linearEstimation.setVisibility(View.GONE);
                    btnCheckOut.setVisibility(View.GONE);
                }
            } else {
                // A check-out value means the visit is over, so the check-out button and action
                // row are hidden; the blacklist block below can show them again.
                btnCheckOut.setVisibility(View.GONE);
                linearAction.setVisibility(View.GONE);
                tvCheckOut.setText(IxnotorFunction.changeVisitorFormatDate("yyyy-MM-dd HH:mm:ss", dataVisitorDetailResponse.getCheckOut()));
                // Re-applied after the hides above, so a checked-out blacklist entry still keeps
                // its delete action visible.
                if (status.equals("BLACKLIST")) {
                    btnDelete.setVisibility(View.VISIBLE);
                    linearAction.setVisibility(View.VISIBLE);
                    linearBlacklist.setVisibility(View.VISIBLE);
                    linearVisitDetail.setVisibility(View.GONE);
                    linearEstimation.setVisibility(View.GONE);
                    btnCheckOut.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
    }

    /**
     * Non-cancelable, so the user cannot act while a request is running; this one dialog is shared
     * by the detail, delete and check-out requests.
     */
    private void showProgressDialog() {
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.tv_please_wait));
        progressDialog.show();
    }

    private void hideProgressDialog() {
        progressDialog.dismiss();
    }

    @OnClick(R.id.iv_back)
    void ivBackClick() {
        // When opened from a notification, MainActivity is started before this screen finishes,
        // with an empty "startMain" extra.
        if (openedByNotif != null && !openedByNotif.equals("")) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("startMain", "");
            startActivity(intent);
        }

        finish();
    }

    @Override
    public void onBackPressed() {
        // Repeats ivBackClick so the system back key and the back icon behave the same; finish()
        // is called here in place of the superclass method.
        if (openedByNotif != null && !openedByNotif.equals("")) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("startMain", "");
            startActivity(intent);
        }

        finish();
    }

    /**
     * Deletes the stored visitor id. Success closes the screen, and failures are reported the same
     * way as in getVisitorDetail.
     */
    @OnClick(R.id.btn_delete)
    void btnDeleteClick() {
        showProgressDialog();
        getApiIxnotor().deleteVisitorApi("Bearer " + ixnotorPreference.getToken(), "application/json", idVisitor).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                hideProgressDialog();
                try {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            finish();
                        } else {
                            ixnotorFunction.showMessage(VisitorDetailActivity.this, getString(R.string.title_error_delete_visitor), response.body().getMessage());
                        }
                    } else {
                        ixnotorFunction.errorFailed(getString(R.string.title_error_delete_visitor), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                hideProgressDialog();
                IxnotorLog.printStackTrace(t);
                ixnotorFunction.showMessage(VisitorDetailActivity.this, getString(R.string.title_error_delete_visitor), getString(R.string.null_server));
            }
        });
    }

    @OnClick(R.id.btn_check_out)
    void btnCheckOutClick() {
        showProgressDialog();
        // Time comes from the device clock in the default time zone, in the same yyyy-MM-dd
        // HH:mm:ss form that the detail response uses for check-in and check-out.
        String checkOutTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        getApiIxnotor().checkOutVisitorApi("Bearer " + ixnotorPreference.getToken(), "application/json", idVisitor, checkOutTime).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                hideProgressDialog();
                try {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            // Reloads rather than editing views, so loadDataVisitor rebuilds the
                            // layout from the server's new check-out value.
                            getVisitorDetail(idVisitor);
                        } else {
                            ixnotorFunction.showMessage(VisitorDetailActivity.this, getString(R.string.title_error_check_out_visitor), response.body().getMessage());
                        }
                    } else {
                        ixnotorFunction.errorFailed(getString(R.string.title_error_check_out_visitor), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                hideProgressDialog();
                IxnotorLog.printStackTrace(t);
                ixnotorFunction.showMessage(VisitorDetailActivity.this, getString(R.string.title_error_check_out_visitor), getString(R.string.null_server));
            }
        });
    }

    @OnClick(R.id.iv_user)
    void ivUserClick() {
        // Empty when no image path came back or the detail has not loaded yet, so a toast is shown
        // instead of the preview.
        if (imageFilePath.equals("")){
            Toast.makeText(this, "No Foto", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(this, PreviewImageActivity.class);
            // The preview screen receives the full address under the "URL" key.
            intent.putExtra("URL", imageFilePath);
            startActivity(intent);
        }
    }
}
