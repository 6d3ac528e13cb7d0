/*
 * Collects a phone number for an e-wallet payment and submits it with the current invoice items.
 * onCreate binds the views, loads the stored profile, and shows the title, a total read from the
 * static PayInvoiceActivity.totalPaymentXendit, and channel-specific instructions taken from the
 * launching intent. Pressing pay checks that the number is not empty. payXendit then builds a
 * request from MainActivity.addBillingInvoiceModelList and posts it with the saved bearer token. A
 * progress dialog covers the call; on success LINKAJA opens a checkout URL in OpenWebViewActivity,
 * other channels go to PaymentContDownActivity, and failures show a message.
 */
package co.ixnotor.ixnotor.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import co.ixnotor.cloud.request.payxendit.ItemInvoiceRequest;
import co.ixnotor.cloud.request.payxendit.PayXenditRequest;
import co.ixnotor.cloud.response.payxendit.PayXenditResponse;
import co.ixnotor.cloud.response.profile.DataProfileResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayInvoiceInputPhoneNumberActivity extends IxnotorActivity {

    private IxnotorFunction ixnotorFunction;
    private IxnotorPreference ixnotorPreference;
    private ProgressDialog progressDialog;
    DataProfileResponse dataProfileResponse;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_total_payment)
    TextView tvTotalPayment;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.btn_pay_now)
    Button btnPayNow;
    @BindView(R.id.linear_note)
    LinearLayout linearNotes;
    @BindView(R.id.tv_notes)
    TextView tvNotes;

    /**
     * Taken from the intent's adminFee extra and passed into the request unchanged.
     */
    private String adminCharge = "";
    /**
     * Reused across taps and cleared before each rebuild, so repeated payment attempts never
     * duplicate items.
     */
    private List<ItemInvoiceRequest> itemInvoiceRequestList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_invoice_input_phone_number);
        // Must follow setContentView because the binding looks views up from the window's decor
        // view.
        ButterKnife.bind(this);

        ixnotorFunction = new IxnotorFunction(this);
        ixnotorPreference = new IxnotorPreference(this);
        progressDialog = new ProgressDialog(this);
        dataProfileResponse = ixnotorPreference.getDataProfile();
        tvTitle.setText(getIntent().getStringExtra("title"));

        // Reads a static value set elsewhere, so it shows whatever PayInvoiceActivity last stored,
        // not an intent extra.
        tvTotalPayment.setText("Rp " + IxnotorFunction.setCurrencyFormat(String.valueOf(PayInvoiceActivity.totalPaymentXendit)));

        adminCharge = getIntent().getStringExtra("adminFee");

        // Only the exact string LINKAJA selects the LinkAja instructions; every other channel code
        // gets the OVO text. The channel_code extra is expected to be set, since equals is called
        // on it directly.
        if (getIntent().getStringExtra("channel_code").equals("LINKAJA")){
            tvNotes.setText(getString(R.string.tv_ket_link_aja_1_insert_your_phone_number_that_registered_in_linkaja_n_n2_hit_the_pay_now_button_and_make_sure_to_finish_the_transaction_within_5_minutes_n_n3_insert_your_pin_number_for_linkaja_n_n4_hit_the_lanjutkan_button));
        } else {
            tvNotes.setText(getString(R.string.tv_ket_ovo_1_open_your_ovo_application_or_check_the_notification_to_complete_the_payment_n_n_2_make_sure_you_make_payments_within_30_seconds_or_your_checkout_session_will_be_terminated));
        }
    }

    private void showProgressDialog() {
        // Made non-cancelable so the user cannot dismiss it while the payment request is in
        // flight.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.tv_please_wait));
        progressDialog.show();
    }

    private void hideProgressDialog() {
        progressDialog.dismiss();
    }

    @OnClick(R.id.btn_pay_now)
    void btnPayNowClick() {
        // Only an empty field is rejected; any other text is sent as typed.
        if (etPhoneNumber.getText().toString().equals("")){
            Toast.makeText(PayInvoiceInputPhoneNumberActivity.this, getString(R.string.toast_error_please_input_your_phone_number), Toast.LENGTH_SHORT).show();
        } else {
            payXendit(getIntent().getStringExtra("channel_code"), etPhoneNumber.getText().toString(), String.valueOf(PayInvoiceActivity.totalPaymentXendit), adminCharge);
        }
    }

    @OnClick(R.id.iv_back)
    void ivBackClick() {
        finish();
    }

    private void payXendit(String channelCode, String customer, String totalAmount, String adminFee) {
        itemInvoiceRequestList.clear();
        // Each invoice item is sent with quantity 1 and its price converted to a string; an empty
        // list yields a request with no items.
        for (int i = 0 ; i<MainActivity.addBillingInvoiceModelList.size(); i++) {
            ItemInvoiceRequest itemInvoiceRequest = new ItemInvoiceRequest(MainActivity.addBillingInvoiceModelList.get(i).getId(), MainActivity.addBillingInvoiceModelList.get(i).getName(), String.valueOf(MainActivity.addBillingInvoiceModelList.get(i).getPrice()), "1");
            itemInvoiceRequestList.add(itemInvoiceRequest);
        }

        PayXenditRequest payXenditRequest = new PayXenditRequest(
                channelCode,
                customer,
                totalAmount,
                adminFee,
                itemInvoiceRequestList
        );

        showProgressDialog();
        // The call is asynchronous. Retrofit later invokes either onResponse or onFailure, and
        // each one hides the dialog first.
        getApiIxnotor().payXendit("Bearer " + ixnotorPreference.getToken(), "application/json", payXenditRequest).enqueue(new Callback<PayXenditResponse>() {
            @Override
            public void onResponse(Call<PayXenditResponse> call, Response<PayXenditResponse> response) {
                hideProgressDialog();
                try {
                    // There are three outcomes. An HTTP error goes to errorFailed with the status
                    // code. An HTTP success whose body reports isSuccess false shows the server's
                    // message. Any other success branches on the channel.
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            // LinkAja's checkout URL is handed to OpenWebViewActivity. This screen
                            // is not finished, so it stays on the back stack.
                            if (channelCode.equals("LINKAJA")) {
                                Intent intent = new Intent(PayInvoiceInputPhoneNumberActivity.this, OpenWebViewActivity.class);
                                intent.putExtra("openWebViewTitle", "XENDIT");
                                intent.putExtra("urlLink", response.body().getDataPayXenditResponse().getCheckOutUrl());
                                intent.putExtra("title", channelCode);
                                startActivity(intent);
                            } else {
                                // For every other channel this screen finishes and is replaced by
                                // PaymentContDownActivity.
                                Intent intent = new Intent(PayInvoiceInputPhoneNumberActivity.this, PaymentContDownActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        } else {
                            ixnotorFunction.showMessage(PayInvoiceInputPhoneNumberActivity.this, getString(R.string.title_error_pay_xendit), response.body().getMessage());
                        }
                    } else {
                        ixnotorFunction.errorFailed(getString(R.string.title_error_pay_xendit), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<PayXenditResponse> call, Throwable t) {
                hideProgressDialog();
                IxnotorLog.printStackTrace(t);
                ixnotorFunction.showMessage(PayInvoiceInputPhoneNumberActivity.this, getString(R.string.title_error_pay_xendit), getString(R.string.null_server));
            }
        });
    }

}
