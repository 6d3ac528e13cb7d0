/*
 * Collects a free-text reason for one of four inquiry actions and submits it to the server. The
 * launching intent supplies inquiryId and a typeReason string. onCreate maps that string to a code
 * and shows only the matching submit button, so one layout serves cancel, reject billing,
 * reschedule and reject work. Each button handler refuses empty text, shows a blocking progress
 * dialog and sends an authenticated asynchronous request. It finishes the activity when the
 * response body reports success and shows an error message otherwise. The helper, preference and
 * dialog objects are created in onCreate and shared by all handlers, so every handler relies on
 * onCreate having run first.
 */
package co.ixnotor.ixnotor.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.cloud.request.cancelinquiry.CancelInquiryRequest;
import co.ixnotor.cloud.request.rejectbilling.RejectBillingRequest;
import co.ixnotor.cloud.request.rejectwork.RejectWorkRequest;
import co.ixnotor.cloud.request.rescheduleinquiry.RescheduleInquiryRequest;
import co.ixnotor.cloud.response.GeneralResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InquiryReasonActivity extends IxnotorActivity {
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_reject_billing)
    Button btnRejectBilling;
    @BindView(R.id.btn_request_reschedule)
    Button btnRequestReschedule;
    @BindView(R.id.btn_reject_work)
    Button btnRejectWork;

    /**
     * Id of the inquiry being acted on, read from the intent in onCreate. The reject-billing call
     * parses it as an int, and the other three calls pass it on as a string.
     */
    private String inquiryId = "";
    private IxnotorFunction ixnotorFunction;
    private IxnotorPreference ixnotorPreference;
    /**
     * A single dialog reused by all four requests; only showProgressDialog and hideProgressDialog
     * open and close it.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IxnotorFunction.setFullScreen(this);
        setContentView(R.layout.activity_inquiry_reason);
        // Binding must follow setContentView, because the views are looked up in the layout just
        // set. The visibility switch below depends on the bound buttons.
        ButterKnife.bind(this);

        ixnotorFunction = new IxnotorFunction(this);
        ixnotorPreference = new IxnotorPreference(this);
        progressDialog = new ProgressDialog(this);

        inquiryId = getIntent().getStringExtra("inquiryId");

        /* TYPE REASON
         * 0 = cancelInquiry
         * 1 = rejectBilling
         * 2 = requestReschedule
         * 3 = rejectWork
         */
        int typeReason = -1;
        // Translates the string extra into the numeric code listed above. An unrecognised string
        // leaves typeReason at -1, which matches no case in the next switch, so the buttons keep
        // the visibility the layout gives them.
        String msgTypeReason = getIntent().getStringExtra("typeReason");
        switch (msgTypeReason) {
            case "cancelInquiry":
                typeReason = 0;
                break;

            case "rejectBilling":
                typeReason = 1;
                break;

            case "requestReschedule":
                typeReason = 2;
                break;

            case "rejectWork":
                typeReason = 3;
                break;
        }

        // Leaves exactly one submit button visible, so the user can send only the action the
        // caller asked for. For example, "rejectBilling" gives 1, which hides the cancel,
        // reschedule and reject-work buttons.
        switch (typeReason) {
            case 0:
                btnCancel.setVisibility(View.VISIBLE);
                btnRejectBilling.setVisibility(View.GONE);
                btnRequestReschedule.setVisibility(View.GONE);
                btnRejectWork.setVisibility(View.GONE);
                break;

            case 1:
                btnCancel.setVisibility(View.GONE);
                btnRejectBilling.setVisibility(View.VISIBLE);
                btnRequestReschedule.setVisibility(View.GONE);
                btnRejectWork.setVisibility(View.GONE);
                break;

            case 2:
                btnCancel.setVisibility(View.GONE);
                btnRejectBilling.setVisibility(View.GONE);
                btnRequestReschedule.setVisibility(View.VISIBLE);
                btnRejectWork.setVisibility(View.GONE);

                // For a reschedule, the label and hint follow the inquiry status: "received" asks
                // for a description and "in-progress" asks for notes. Any other status keeps the
                // layout's default text.
                String status = getIntent().getStringExtra("status");
                if(status.equals("received")) {
                    etReason.setHint(getString(R.string.tv_hint_please_insert_your_description));
                    tvReason.setText(getString(R.string.tv_description));
                } else if(status.equals("in-progress")) {
                    etReason.setHint(getString(R.string.tv_hint_please_insert_your_notes));
                    tvReason.setText(getString(R.string.tv_notes));
                }
                break;

            case 3:
                btnCancel.setVisibility(View.GONE);
                btnRejectBilling.setVisibility(View.GONE);
                btnRequestReschedule.setVisibility(View.GONE);
                btnRejectWork.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * The back arrow closes the screen without sending anything.
     */
    @OnClick (R.id.iv_back)
    void ivBackClick() {
        finish();
    }

    @OnClick (R.id.btn_cancel)
    void cancelInquiryApi() {
        // An empty reason is refused with a toast and no request is made. Whitespace-only text is
        // not equal to "" and is sent.
        if(etReason.getText().toString().equals("")) {
            Toast.makeText(this, getString(R.string.tv_error_please_input_your_reason), Toast.LENGTH_SHORT).show();
        } else {
            // The dialog is shown before the call is queued and dismissed in both callbacks, so it
            // covers the whole round trip.
            showProgressDialog();

            // The first argument is the status value the server receives for this action; the
            // reason text travels with it.
            CancelInquiryRequest cancelInquiryRequest = new CancelInquiryRequest("cancelled", etReason.getText().toString());
            // The Authorization header is the stored token with a "Bearer " prefix. enqueue runs
            // the call asynchronously, and on Android Retrofit delivers the callbacks on the main
            // thread, which lets them touch the dialog and views directly.
            getApiIxnotor().cancelInquiryApi("Bearer "+ixnotorPreference.getToken(), "application/json", inquiryId, cancelInquiryRequest)
                    .enqueue(new Callback<GeneralResponse>() {
                        @Override
                        public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                            // The dialog is dismissed before the response is inspected, so an
                            // exception inside the try still leaves the screen usable.
                            hideProgressDialog();
                            try {
                                // There are two failure levels. A non-2xx HTTP code goes to
                                // errorFailed with that code, while a 2xx reply whose body has
                                // isSuccess false shows the server's own message. Only the fully
                                // successful case finishes the activity.
                                if (response.isSuccessful()) {
                                    if (response.body().isSuccess()) {
                                        finish();
                                    } else {
                                        ixnotorFunction.showMessage(InquiryReasonActivity.this, getString(R.string.title_error_cancel_inquiry), response.body().getMessage());
                                    }
                                } else {
                                    ixnotorFunction.errorFailed(getString(R.string.title_error_cancel_inquiry), response.code());
                                }
                            } catch (Exception e) {
                                IxnotorLog.printStackTrace(e);
                            }
                        }

                        @Override
                        public void onFailure(Call<GeneralResponse> call, Throwable t) {
                            IxnotorLog.printStackTrace(t);
                            hideProgressDialog();
                            ixnotorFunction.showMessage(InquiryReasonActivity.this, getString(R.string.title_error_cancel_inquiry), getString(R.string.null_server));
                        }
                    });
        }
    }

    @OnClick (R.id.btn_reject_billing)
    void rejectBillingApi() {
        if(etReason.getText().toString().equals("")) {
            Toast.makeText(this, getString(R.string.tv_error_please_input_your_reason), Toast.LENGTH_SHORT).show();
        } else {
            showProgressDialog();

            // The billing items come from the static billingDetailListSent field of
            // InquiryDetailActivity, so whatever that field holds when the button is pressed is
            // sent with the rejection.
            RejectBillingRequest rejectBillingRequest = new RejectBillingRequest("billing-rejected", etReason.getText().toString(), InquiryDetailActivity.billingDetailListSent);
            // This endpoint takes the inquiry id as an int, so parseInt needs inquiryId to be a
            // decimal integer string, for example "42" becomes 42.
            getApiIxnotor().rejectBillingApi("Bearer "+ixnotorPreference.getToken(), "application/json", Integer.parseInt(inquiryId), rejectBillingRequest)
                    .enqueue(new Callback<GeneralResponse>() {
                        @Override
                        public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                            hideProgressDialog();
                            try {
                                if (response.isSuccessful()) {
                                    if (response.body().isSuccess()) {
                                        finish();
                                    } else {
                                        ixnotorFunction.showMessage(InquiryReasonActivity.this, getString(R.string.title_error_reject_billing), response.body().getMessage());
                                    }
                                } else {
                                    ixnotorFunction.errorFailed(getString(R.string.title_error_reject_billing), response.code());
                                }
                            } catch (Exception e) {
                                IxnotorLog.printStackTrace(e);
                            }
                        }

                        @Override
                        public void onFailure(Call<GeneralResponse> call, Throwable t) {
                            IxnotorLog.printStackTrace(t);
                            hideProgressDialog();
                            ixnotorFunction.showMessage(InquiryReasonActivity.this, getString(R.string.title_error_reject_billing), getString(R.string.null_server));
                        }
                    });
        }
    }

    @OnClick (R.id.btn_request_reschedule)
    void requestRescheduleApi() {
        if(etReason.getText().toString().equals("")) {
            Toast.makeText(this, getString(R.string.tv_error_please_input_your_reason), Toast.LENGTH_SHORT).show();
        } else {
            showProgressDialog();

            // Unlike the other requests, the inquiry id goes inside the request body rather than
            // as a separate argument, and no status value is sent.
            RescheduleInquiryRequest rescheduleInquiryRequest = new RescheduleInquiryRequest(inquiryId, etReason.getText().toString());
            getApiIxnotor().rescheduleInquiryApi("Bearer "+ixnotorPreference.getToken(), "application/json", rescheduleInquiryRequest)
                    .enqueue(new Callback<GeneralResponse>() {
                        @Override
                        public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                            hideProgressDialog();
                            try {
                                if (response.isSuccessful()) {
                                    if (response.body().isSuccess()) {
                                        finish();
                                    } else {
                                        ixnotorFunction.showMessage(InquiryReasonActivity.this, getString(R.string.title_error_request_reschedule), response.body().getMessage());
                                    }
                                } else {
                                    ixnotorFunction.errorFailed(getString(R.string.title_error_request_reschedule), response.code());
                                }
                            } catch (Exception e) {
                                IxnotorLog.printStackTrace(e);
                            }
                        }

                        @Override
                        public void onFailure(Call<GeneralResponse> call, Throwable t) {
                            IxnotorLog.printStackTrace(t);
                            hideProgressDialog();
                            ixnotorFunction.showMessage(InquiryReasonActivity.this, getString(R.string.title_error_request_reschedule), getString(R.string.null_server));
                        }
                    });
        }
    }

    @OnClick (R.id.btn_reject_work)
    void rejectWorkApi() {
        if(etReason.getText().toString().equals("")) {
            Toast.makeText(this, getString(R.string.tv_error_please_input_your_reason), Toast.LENGTH_SHORT).show();
        } else {
            showProgressDialog();

            // Follows the same flow as cancelInquiryApi, with "reject-work" as the status value.
            RejectWorkRequest rejectWorkRequest = new RejectWorkRequest("reject-work", etReason.getText().toString());
            getApiIxnotor().rejectWorkApi("Bearer "+ixnotorPreference.getToken(), "application/json", inquiryId, rejectWorkRequest)
                    .enqueue(new Callback<GeneralResponse>() {
                        @Override
                        public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                            hideProgressDialog();
                            try {
                                if (response.isSuccessful()) {
                                    if (response.body().isSuccess()) {
                                        finish();
                                    } else {
                                        ixnotorFunction.showMessage(InquiryReasonActivity.this, getString(R.string.title_error_cancel_inquiry), response.body().getMessage());
                                    }
                                } else {
                                    ixnotorFunction.errorFailed(getString(R.string.title_error_cancel_inquiry), response.code());
                                }
                            } catch (Exception e) {
                                IxnotorLog.printStackTrace(e);
                            }
                        }

                        @Override
                        public void onFailure(Call<GeneralResponse> call, Throwable t) {
                            IxnotorLog.printStackTrace(t);
                            hideProgressDialog();
                            ixnotorFunction.showMessage(InquiryReasonActivity.this, getString(R.string.title_error_cancel_inquiry), getString(R.string.null_server));
                        }
                    });
        }
    }

    /**
     * The dialog is non-cancelable, so the back key or an outside tap cannot close it while a
     * request is pending. The message is set again on every call.
     */
    private void showProgressDialog() {
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.tv_please_wait));
        progressDialog.show();
    }

    /**
     * Called first in both callbacks of every request, so the dialog is gone before any error
     * dialog appears or the activity finishes.
     */
    private void hideProgressDialog() {
        progressDialog.dismiss();
    }
}
