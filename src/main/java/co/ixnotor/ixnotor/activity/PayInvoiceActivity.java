/*
 * Shows one invoice payment screen whose layout and actions depend on its intent extras. An empty
 * "formPage" loads an awaiting invoice's detail from the server and shows its status, summary,
 * attachments or a virtual-account countdown. Any other value starts a payment for the items in
 * MainActivity.addBillingInvoiceModelList, in the mode named by "typePaymentMethod". In "xendit"
 * mode the method list adapter is given tvAdminFee, tvTotalPaymentXendit and btnPayNow, and the
 * pay-now handler later reads the tags on those two text views as the chosen channel code and fee.
 * In "manual" mode a picked photo, matched by request code 12, is passed with the invoice id and
 * total to AttachPhotoInvoiceActivity.
 */
package co.ixnotor.ixnotor.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.adapter.AttachmentInvoiceAdapter;
import co.ixnotor.ixnotor.adapter.InvoicePaymentMethodXenditAdapter;
import co.ixnotor.ixnotor.adapter.InvoicePaymentSummaryAdapter;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.cloud.request.payxendit.ItemInvoiceRequest;
import co.ixnotor.cloud.request.payxendit.PayXenditRequest;
import co.ixnotor.cloud.response.invoiceawaitingdetail.DataInvoiceAwaitingDetailResponse;
import co.ixnotor.cloud.response.invoiceawaitingdetail.InvoiceAwaitingDetailResponse;
import co.ixnotor.cloud.response.paymentmethodxendit.PaymentMethodXenditResponse;
import co.ixnotor.cloud.response.payxendit.PayXenditResponse;
import co.ixnotor.cloud.response.profile.DataProfileResponse;
import co.ixnotor.local.AddBillingInvoiceModel;

import com.fxn.pix.Pix;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayInvoiceActivity extends IxnotorActivity {

    /**
     * Source of the bearer token sent with every request and of the stored profile.
     */
    private IxnotorPreference ixnotorPreference;
    private IxnotorFunction ixnotorFunction;
    /**
     * One dialog shared by all three network calls; each call shows it before enqueueing and each
     * callback hides it first, so every request path closes it.
     */
    private ProgressDialog progressDialog;
    /**
     * Amount from the "totalPayment" extra, 0 when the extra is absent; it is sent to the
     * payment-method request and forwarded with an attached photo.
     */
    private int totalPayment = 0;
    /**
     * Stays "" in detail mode; the attach button acts only when this is "manual".
     */
    private String typePaymentMethod = "";
    /**
     * Read only in the "manual", "xendit" and "iseller" branches, and forwarded with an attached
     * photo.
     */
    private String invoiceId = "";
    DataProfileResponse dataProfileResponse;
    /**
     * Rebuilt from the shared billing list on each payXendit call.
     */
    private List<ItemInvoiceRequest> itemInvoiceRequestList = new ArrayList<>();
    /**
     * Sent as the total in the "DANA" path; no code in this class assigns it, so it holds 0 unless
     * set from outside.
     */
    public static int totalPaymentXendit;
    /**
     * Created only for a "va" awaiting detail; onDestroy cancels it when present.
     */
    private CountDownTimer countDownTimer;

    /**
     * Pads each countdown field to at least two digits, so 5 becomes "05"; 120 hours still shows
     * as "120".
     */
    private static final String FormatHour = "%02d";
    private static final String FormatMinutes = "%02d";
    private static final String FormatSecond = "%02d";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_payment_instruction)
    TextView tvPaymentInstruction;
    /**
     * Besides showing the fee, its tag is read in btnPayNowClick as the selected channel code
     * ("DANA", "OVO" or "LINKAJA").
     */
    @BindView(R.id.tv_admin_fee)
    TextView tvAdminFee;
    @BindView(R.id.tv_disclaimer)
    TextView tvDisclaimer;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minutes)
    TextView tvMinutes;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.tv_total_billing)
    TextView tvTotalBilling;
    @BindView(R.id.tv_total_paid)
    TextView tvTotalPaid;
    @BindView(R.id.tv_total_outstanding)
    TextView tvTotalOutstanding;
    @BindView(R.id.tv_total_payment)
    TextView tvTotalPayment;
    @BindView(R.id.tv_total_xendit)
    TextView tvTotalXendit;
    /**
     * Its tag is read in btnPayNowClick as the fee value, sent as the "adminFee" extra or as the
     * last field of the payment request.
     */
    @BindView(R.id.tv_total_payment_xendit)
    TextView tvTotalPaymentXendit;
    @BindView(R.id.rv_payment_summary)
    RecyclerView rvPaymentSummary;
    @BindView(R.id.rv_attachment)
    RecyclerView rvAttachment;
    @BindView(R.id.rv_payment_method_xendit)
    RecyclerView rvPaymentMethodXendit;
    @BindView(R.id.btn_attach_proof_of_transfer)
    Button btnAttachProofOfTransfer;
    @BindView(R.id.btn_pay_now)
    Button btnPayNow;
    @BindView(R.id.tv_no_attachment)
    TextView tvNoAttachment;
    @BindView(R.id.linear_attachment_content)
    LinearLayout linearAttachmentContent;
    @BindView(R.id.linear_attachment)
    LinearLayout linearAttachment;
    @BindView(R.id.linear_detail_total_xendit)
    LinearLayout linearDetailTotalXendit;
    @BindView(R.id.linear_detail_total)
    LinearLayout linearDetailTotal;
    @BindView(R.id.linear_payment_method_xendit)
    LinearLayout linearPaymentMethodXendit;
    @BindView(R.id.linear_attach_proof_of_transfer)
    LinearLayout linearAttachProofOfTransfer;
    @BindView(R.id.linear_disclaimer)
    LinearLayout linearDisclaimer;
    @BindView(R.id.linear_payment_instruction)
    LinearLayout linearPaymentInstruction;
    @BindView(R.id.linear_status)
    LinearLayout linearStatus;
    @BindView(R.id.linear_total_payment)
    LinearLayout linearTotalPayment;
    /**
     * Holds tvHour, tvMinutes and tvSecond, which countDownTime refreshes each second.
     */
    @BindView(R.id.linear_countdown)
    LinearLayout linearCountdown;
    @BindView(R.id.linear_pay_now)
    LinearLayout linearPayNow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and before the layout is inflated.
        IxnotorFunction.setFullScreen(PayInvoiceActivity.this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_invoice);
        // Must follow setContentView: the bound views exist only after the layout is inflated, and
        // until then every @BindView field is null.
        ButterKnife.bind(PayInvoiceActivity.this);

        ixnotorFunction = new IxnotorFunction(PayInvoiceActivity.this);
        ixnotorPreference = new IxnotorPreference(PayInvoiceActivity.this);
        progressDialog = new ProgressDialog(PayInvoiceActivity.this);
        dataProfileResponse = ixnotorPreference.getDataProfile();

        // The summary list scrolls with the page because nested scrolling is off;
        // loadDataInvoiceAwaitingDetail later swaps in its own adapter on this same list.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(PayInvoiceActivity.this);
        rvPaymentSummary.setLayoutManager(mLayoutManager);
        rvPaymentSummary.setItemAnimator(new DefaultItemAnimator());
        rvPaymentSummary.setNestedScrollingEnabled(false);

        // Empty "formPage" means detail mode: typePaymentMethod stays "" and the whole layout is
        // set by the server response.
        if (getIntent().getStringExtra("formPage").equals("")) {
            //JIKA INGIN DILIHAT DETAILNYA
            awaitingInvoiceDetail(getIntent().getStringExtra("eId"));
        } else {
            //JIKA INGIN BAYAR
            typePaymentMethod = getIntent().getStringExtra("typePaymentMethod");

            String dataPayInstruction = getIntent().getStringExtra("dataPayInstruction");
            String disclaimer = getIntent().getStringExtra("dataDisclaimer");

            // Shows the static list kept by MainActivity; payXendit reads the same list later, so
            // what is shown here is what is sent.
            InvoicePaymentSummaryAdapter paymentSummaryAdapter = new InvoicePaymentSummaryAdapter(PayInvoiceActivity.this, MainActivity.addBillingInvoiceModelList);
            rvPaymentSummary.setAdapter(paymentSummaryAdapter);
            paymentSummaryAdapter.notifyDataSetChanged();

            // A value matching none of the cases leaves every section in its layout default.
            switch (typePaymentMethod) {
                case "manual":
                    //MANUAL
                    invoiceId = getIntent().getStringExtra("invoiceId");
                    totalPayment = getIntent().getIntExtra("totalPayment", 0);
                    // The amount is rendered as a string and formatted by IxnotorFunction before
                    // the "Rp " prefix is added.
                    tvTotalPayment.setText("Rp " + IxnotorFunction.setCurrencyFormat(String.valueOf(totalPayment)));
                    linearTotalPayment.setVisibility(View.VISIBLE);
                    linearCountdown.setVisibility(View.GONE);
                    // Manual mode shows the attachment area and the attach-proof button, and hides
                    // the pay-now row and the method list.
                    linearAttachment.setVisibility(View.VISIBLE);
                    linearDetailTotalXendit.setVisibility(View.GONE);
                    linearPayNow.setVisibility(View.GONE);
                    linearAttachProofOfTransfer.setVisibility(View.VISIBLE);
                    linearPaymentMethodXendit.setVisibility(View.GONE);

                    // A null or empty instruction hides the section; otherwise the text is
                    // rendered as HTML. The same rule is repeated for the disclaimer in each
                    // branch.
                    if (dataPayInstruction != null && !dataPayInstruction.equals("")) {
                        linearPaymentInstruction.setVisibility(View.VISIBLE);
                        tvPaymentInstruction.setText(Html.fromHtml(dataPayInstruction));
                    } else {
                        linearPaymentInstruction.setVisibility(View.GONE);
                    }

                    if (disclaimer != null && !disclaimer.equals("")) {
                        linearDisclaimer.setVisibility(View.VISIBLE);
                        tvDisclaimer.setText(Html.fromHtml(disclaimer));
                    } else {
                        linearDisclaimer.setVisibility(View.GONE);
                    }
                    break;
                case "xendit":
                    //XENDIT
                    invoiceId = getIntent().getStringExtra("invoiceId");
                    String title = getIntent().getStringExtra("title");
                    tvTitle.setText(title);
                    String idPaymentMethodXendit = getIntent().getStringExtra("idPaymentMethod");

                    // tvTotalXendit shows the invoice total right away, while the fee and grand
                    // total stay "Rp 0" until the method list writes them.
                    totalPayment = getIntent().getIntExtra("totalPayment", 0);
                    tvTotalXendit.setText("Rp " + IxnotorFunction.setCurrencyFormat(String.valueOf(totalPayment)));
                    tvTotalPaymentXendit.setText("Rp 0");
                    tvAdminFee.setText("Rp 0");

                    linearTotalPayment.setVisibility(View.GONE);
                    linearDetailTotalXendit.setVisibility(View.VISIBLE);
                    linearPayNow.setVisibility(View.VISIBLE);
                    linearCountdown.setVisibility(View.GONE);
                    linearAttachment.setVisibility(View.GONE);
                    linearAttachProofOfTransfer.setVisibility(View.GONE);
                    linearPaymentMethodXendit.setVisibility(View.VISIBLE);
                    if (dataPayInstruction != null && !dataPayInstruction.equals("")) {
                        linearPaymentInstruction.setVisibility(View.VISIBLE);
                        tvPaymentInstruction.setText(Html.fromHtml(dataPayInstruction));
                    } else {
                        linearPaymentInstruction.setVisibility(View.GONE);
                    }

                    if (disclaimer != null && !disclaimer.equals("")) {
                        linearDisclaimer.setVisibility(View.VISIBLE);
                        tvDisclaimer.setText(Html.fromHtml(disclaimer));
                    } else {
                        linearDisclaimer.setVisibility(View.GONE);
                    }

                    // Loads the payment methods for the given id and amount; the list appears only
                    // after this call succeeds.
                    getDataPaymentXendit(idPaymentMethodXendit, totalPayment);
                    break;
                // Only the sections are toggled here; invoiceId and totalPayment stay at their
                // defaults, and status, totals and the countdown come from the detail response.
                case "virtualaccount":
                    //VIRTUAL ACCOUNT
                    linearCountdown.setVisibility(View.VISIBLE);
                    linearAttachment.setVisibility(View.GONE);
                    linearAttachProofOfTransfer.setVisibility(View.GONE);
                    linearPaymentMethodXendit.setVisibility(View.GONE);
                    awaitingInvoiceDetail(getIntent().getStringExtra("eId"));
                    break;
                // Reuses the attach-proof button relabelled as a pay button; its click handler
                // acts only when typePaymentMethod is "manual".
                case "iseller":
                    //ISELLER
                    invoiceId = getIntent().getStringExtra("invoiceId");
                    totalPayment = getIntent().getIntExtra("totalPayment", 0);
                    tvTotalPayment.setText("Rp " + IxnotorFunction.setCurrencyFormat(String.valueOf(totalPayment)));
                    linearCountdown.setVisibility(View.GONE);
                    btnAttachProofOfTransfer.setText(PayInvoiceActivity.this.getString(R.string.btn_pay));
                    linearAttachment.setVisibility(View.GONE);
                    linearTotalPayment.setVisibility(View.VISIBLE);
                    linearDetailTotalXendit.setVisibility(View.GONE);
                    linearPayNow.setVisibility(View.GONE);
                    linearAttachProofOfTransfer.setVisibility(View.VISIBLE);
                    linearPaymentMethodXendit.setVisibility(View.GONE);

                    if (dataPayInstruction != null && !dataPayInstruction.equals("")) {
                        linearPaymentInstruction.setVisibility(View.VISIBLE);
                        tvPaymentInstruction.setText(Html.fromHtml(dataPayInstruction));
                    } else {
                        linearPaymentInstruction.setVisibility(View.GONE);
                    }

                    if (disclaimer != null && !disclaimer.equals("")) {
                        linearDisclaimer.setVisibility(View.VISIBLE);
                        tvDisclaimer.setText(Html.fromHtml(disclaimer));
                    } else {
                        linearDisclaimer.setVisibility(View.GONE);
                    }

                    break;
            }
        }

    }

    /**
     * Not cancelable, so the user cannot dismiss it and act while a request is pending.
     */
    private void showProgressDialog() {
        progressDialog.setCancelable(false);
        progressDialog.setMessage(PayInvoiceActivity.this.getString(R.string.tv_please_wait));
        progressDialog.show();
    }

    private void hideProgressDialog() {
        progressDialog.dismiss();
    }

    /**
     * Fetches one awaiting invoice by eId with the stored bearer token. HTTP failure shows an
     * error with the status code; a body whose success flag is false shows the server message; a
     * success with null data changes nothing. Any exception in handling, such as a null body, is
     * logged and not shown.
     */
    private void awaitingInvoiceDetail(String eId) {
        showProgressDialog();
        getApiIxnotor()
                .invoiceAwaitingDetailApi("Bearer " + ixnotorPreference.getToken(), "application/json", eId)
                .enqueue(new Callback<InvoiceAwaitingDetailResponse>() {
                    @Override
                    public void onResponse(Call<InvoiceAwaitingDetailResponse> call, Response<InvoiceAwaitingDetailResponse> response) {
                        // Hidden before any check, so the dialog closes even when handling throws.
                        hideProgressDialog();
                        try {
                            if (response.isSuccessful()) {
                                if (response.body().isSuccess()) {
                                    if (response.body().getDataInvoiceAwaitingDetailResponse() != null) {
                                        loadDataInvoiceAwaitingDetail(response.body().getDataInvoiceAwaitingDetailResponse());
                                    }
                                } else {
                                    ixnotorFunction.showMessage(PayInvoiceActivity.this, PayInvoiceActivity.this.getString(R.string.title_error_invoice_awaiting_detail), response.body().getMessage());
                                }
                            } else {
                                ixnotorFunction.errorFailed(PayInvoiceActivity.this.getString(R.string.title_error_invoice_awaiting_detail), response.code());
                            }
                        } catch (Exception e) {
                            IxnotorLog.printStackTrace(e);
                        }
                    }

                    @Override
                    public void onFailure(Call<InvoiceAwaitingDetailResponse> call, Throwable t) {
                        hideProgressDialog();
                        IxnotorLog.printStackTrace(t);
                        ixnotorFunction.showMessage(PayInvoiceActivity.this, PayInvoiceActivity.this.getString(R.string.title_error_invoice_awaiting_detail), PayInvoiceActivity.this.getString(R.string.null_server));
                    }
                });
    }

    /**
     * Requests the methods available for this amount, sent as a string. On success the adapter
     * gets the total and the fee, total and pay-now views, so choosing a method can update them
     * and set the tags read by btnPayNowClick.
     */
    private void getDataPaymentXendit(String idPaymentMethod, int totalPayment) {
        showProgressDialog();
        getApiIxnotor()
                .paymentMethodXendit("Bearer " + ixnotorPreference.getToken(), "application/json", idPaymentMethod, String.valueOf(totalPayment))
                .enqueue(new Callback<PaymentMethodXenditResponse>() {
                    @Override
                    public void onResponse(Call<PaymentMethodXenditResponse> call, Response<PaymentMethodXenditResponse> response) {
                        hideProgressDialog();
                        try {
                            if (response.isSuccessful()) {
                                if (response.body().isSuccess()) {
                                    // The list is configured only on success, so a failed call
                                    // leaves it without a layout manager or adapter.
                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PayInvoiceActivity.this);
                                    rvPaymentMethodXendit.setLayoutManager(linearLayoutManager);
                                    rvPaymentMethodXendit.setItemAnimator(new DefaultItemAnimator());
                                    rvPaymentMethodXendit.setNestedScrollingEnabled(false);

                                    InvoicePaymentMethodXenditAdapter invoicePaymentMethodXenditAdapter = new InvoicePaymentMethodXenditAdapter(
                                            response.body().getDataPaymentMethodXenditResponseList(), totalPayment, tvAdminFee, tvTotalPaymentXendit, btnPayNow
                                    );
                                    rvPaymentMethodXendit.setAdapter(invoicePaymentMethodXenditAdapter);
                                    invoicePaymentMethodXenditAdapter.notifyDataSetChanged();
                                } else {
                                    ixnotorFunction.showMessage(PayInvoiceActivity.this, PayInvoiceActivity.this.getString(R.string.title_error_payment_method_xendit), response.body().getMessage());
                                }
                            } else {
                                ixnotorFunction.errorFailed(PayInvoiceActivity.this.getString(R.string.title_error_payment_method_xendit), response.code());
                            }
                        } catch (Exception e) {
                            IxnotorLog.printStackTrace(e);
                        }
                    }

                    @Override
                    public void onFailure(Call<PaymentMethodXenditResponse> call, Throwable t) {
                        hideProgressDialog();
                        IxnotorLog.printStackTrace(t);
                        ixnotorFunction.showMessage(PayInvoiceActivity.this, PayInvoiceActivity.this.getString(R.string.title_error_payment_method_xendit), PayInvoiceActivity.this.getString(R.string.null_server));
                    }
                });
    }

    /**
     * Branches on the channel code held in tvAdminFee's tag. If no method has set a tag yet,
     * getTag() returns null, toString() throws, and the catch only logs it, so the tap does
     * nothing; a tag other than the three codes also does nothing.
     */
    @OnClick(R.id.btn_pay_now)
    void btnPayNowClick() {
        try {
            // This channel is paid directly with an empty phone number, using the static
            // totalPaymentXendit as the total.
            if (tvAdminFee.getTag().toString().equals("DANA")) {
                System.out.println("ADMIN FEE : " + tvTotalPaymentXendit.getTag().toString());
                payXendit(tvAdminFee.getTag().toString(), "", String.valueOf(totalPaymentXendit), tvTotalPaymentXendit.getTag().toString());
            } else if (tvAdminFee.getTag().toString().equals("OVO")) {
                // This channel needs a phone number first, so the code and fee go to
                // PayInvoiceInputPhoneNumberActivity and no request is sent here.
                Intent startIntent = new Intent(PayInvoiceActivity.this, PayInvoiceInputPhoneNumberActivity.class);
                startIntent.putExtra("title", PayInvoiceActivity.this.getString(R.string.title_pay_with_ovo));
                startIntent.putExtra("channel_code", tvAdminFee.getTag().toString());
                startIntent.putExtra("adminFee", tvTotalPaymentXendit.getTag().toString());
                startActivity(startIntent);
            } else if (tvAdminFee.getTag().toString().equals("LINKAJA")) {
                Intent startIntent = new Intent(PayInvoiceActivity.this, PayInvoiceInputPhoneNumberActivity.class);
                startIntent.putExtra("title", PayInvoiceActivity.this.getString(R.string.title_pay_with_link_aja));
                startIntent.putExtra("channel_code", tvAdminFee.getTag().toString());
                startIntent.putExtra("adminFee", tvTotalPaymentXendit.getTag().toString());
                startActivity(startIntent);
            }
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
    }

    /**
     * Builds the request from the shared billing list and opens the returned checkout URL in a web
     * view titled with the channel code. Errors follow the same three outcomes as the other
     * requests.
     */
    private void payXendit(String idPaymentMethod, String phoneNumber, String total, String priceFormatedDana) {
        // Cleared first so a second tap does not send each item twice.
        itemInvoiceRequestList.clear();
        for (int i = 0; i < MainActivity.addBillingInvoiceModelList.size(); i++) {
            // Every item is sent with quantity "1" and its numeric price turned into a string.
            ItemInvoiceRequest itemInvoiceRequest = new ItemInvoiceRequest(
                    MainActivity.addBillingInvoiceModelList.get(i).getId(),
                    MainActivity.addBillingInvoiceModelList.get(i).getName(),
                    String.valueOf(MainActivity.addBillingInvoiceModelList.get(i).getPrice()),
                    "1"
            );
            itemInvoiceRequestList.add(itemInvoiceRequest);
        }

        PayXenditRequest payXenditRequest = new PayXenditRequest(
                idPaymentMethod,
                phoneNumber,
                total,
                priceFormatedDana,
                itemInvoiceRequestList
        );

        showProgressDialog();
        getApiIxnotor()
                .payXendit("Bearer " + ixnotorPreference.getToken(), "application/json", payXenditRequest)
                .enqueue(new Callback<PayXenditResponse>() {
                    @Override
                    public void onResponse(Call<PayXenditResponse> call, Response<PayXenditResponse> response) {
                        hideProgressDialog();
                        try {
                            if (response.isSuccessful()) {
                                if (response.body().isSuccess()) {
                                    // Success opens the checkout page and leaves this screen on
                                    // the back stack.
                                    Intent startIntent = new Intent(PayInvoiceActivity.this, OpenWebViewActivity.class);
                                    startIntent.putExtra("openWebViewTitle", "XENDIT");
                                    startIntent.putExtra("urlLink", response.body().getDataPayXenditResponse().getCheckOutUrl());
                                    startIntent.putExtra("title", idPaymentMethod);
                                    startActivity(startIntent);
                                } else {
                                    ixnotorFunction.showMessage(PayInvoiceActivity.this, PayInvoiceActivity.this.getString(R.string.title_error_pay_xendit), response.body().getMessage());
                                }
                            } else {
                                ixnotorFunction.errorFailed(PayInvoiceActivity.this.getString(R.string.title_error_pay_xendit), response.code());
                            }
                        } catch (Exception e) {
                            IxnotorLog.printStackTrace(e);
                        }
                    }

                    @Override
                    public void onFailure(Call<PayXenditResponse> call, Throwable t) {
                        hideProgressDialog();
                        IxnotorLog.printStackTrace(t);
                        ixnotorFunction.showMessage(PayInvoiceActivity.this, PayInvoiceActivity.this.getString(R.string.title_error_pay_xendit), PayInvoiceActivity.this.getString(R.string.null_server));
                    }
                });
    }

    /**
     * Fills the screen from an awaiting invoice. Everything runs in one try, so a failing step,
     * such as an invalid status colour in Color.parseColor, skips every step after it.
     */
    private void loadDataInvoiceAwaitingDetail(DataInvoiceAwaitingDetailResponse dataInvoiceAwaitingDetailResponse) {
        try {
            linearStatus.setVisibility(View.VISIBLE);
            linearStatus.setBackgroundColor(Color.parseColor(dataInvoiceAwaitingDetailResponse.getAwaitingTypeColor()));
            tvStatus.setText(dataInvoiceAwaitingDetailResponse.getAwaitingTypeWording());

            // Server summary entries become local models with price 0 and quantity 1, so the
            // adapter shows the formatted amount text rather than a number.
            List<AddBillingInvoiceModel> invoiceModelList = new ArrayList<>();
            for (int i = 0 ; i < dataInvoiceAwaitingDetailResponse.getInvoiceSummaryLists().size() ; i++) {
                AddBillingInvoiceModel addBillingInvoiceModel = new AddBillingInvoiceModel();
                addBillingInvoiceModel.setId(dataInvoiceAwaitingDetailResponse.getInvoiceSummaryLists().get(i).getId());
                addBillingInvoiceModel.setIdInvoice(dataInvoiceAwaitingDetailResponse.getInvoiceSummaryLists().get(i).getInvoiceNumber());
                addBillingInvoiceModel.setName(dataInvoiceAwaitingDetailResponse.getInvoiceSummaryLists().get(i).getInvoiceType());
                addBillingInvoiceModel.setPrice(0);
                addBillingInvoiceModel.setPriceFormated(dataInvoiceAwaitingDetailResponse.getInvoiceSummaryLists().get(i).getAmountFormatted());
                addBillingInvoiceModel.setQuantity(1);
                addBillingInvoiceModel.setHasAwaitingPayment(dataInvoiceAwaitingDetailResponse.getInvoiceSummaryLists().get(i).getHasAwaitingPayment());
                addBillingInvoiceModel.setHasRejected(dataInvoiceAwaitingDetailResponse.getInvoiceSummaryLists().get(i).getHasRejected());
                addBillingInvoiceModel.setNotes(dataInvoiceAwaitingDetailResponse.getInvoiceSummaryLists().get(i).getNotes());
                addBillingInvoiceModel.setStatus(dataInvoiceAwaitingDetailResponse.getInvoiceSummaryLists().get(i).getStatus());
                invoiceModelList.add(addBillingInvoiceModel);
            }

            InvoicePaymentSummaryAdapter invoicePaymentSummaryAdapter = new InvoicePaymentSummaryAdapter(PayInvoiceActivity.this, invoiceModelList);
            rvPaymentSummary.setAdapter(invoicePaymentSummaryAdapter);
            invoicePaymentSummaryAdapter.notifyDataSetChanged();

            //PAYMENT INSTRUCTION
            if (dataInvoiceAwaitingDetailResponse.getPaymentInstruction().equals("")) {
                linearPaymentInstruction.setVisibility(View.GONE);
            } else {
                linearPaymentInstruction.setVisibility(View.VISIBLE);
                tvPaymentInstruction.setText(Html.fromHtml(dataInvoiceAwaitingDetailResponse.getPaymentInstruction()));
            }

            //DISCLAIMER
            if (dataInvoiceAwaitingDetailResponse.getDisclaimer().equals("")) {
                linearDisclaimer.setVisibility(View.GONE);
            } else {
                linearDisclaimer.setVisibility(View.VISIBLE);
                tvDisclaimer.setText(Html.fromHtml(dataInvoiceAwaitingDetailResponse.getDisclaimer()));
            }

            // Detail mode always shows the server's formatted total and hides the method list and
            // its totals, whatever the awaiting type.
            tvTotalPayment.setText(dataInvoiceAwaitingDetailResponse.getAmountFormatted());
            linearTotalPayment.setVisibility(View.VISIBLE);
            linearDetailTotalXendit.setVisibility(View.GONE);

            linearPaymentMethodXendit.setVisibility(View.GONE);

            // The virtual-account case is "va" here, while onCreate uses "virtualaccount"; an
            // unmatched type leaves countdown, attachments and pay-now as they were.
            switch (dataInvoiceAwaitingDetailResponse.getAwaitingType()) {
                case "manual":
                    //MANUAL
                    linearCountdown.setVisibility(View.GONE);
                    linearAttachment.setVisibility(View.VISIBLE);
                    linearAttachProofOfTransfer.setVisibility(View.GONE);

                    // With no attachments the pay-now row and a "no attachment" note appear;
                    // otherwise the attachments are listed horizontally.
                    if (dataInvoiceAwaitingDetailResponse.getAttachmentInvoiceList().isEmpty()) {
                        linearPayNow.setVisibility(View.VISIBLE);
                        tvNoAttachment.setVisibility(View.VISIBLE);
                        rvAttachment.setVisibility(View.GONE);
                    } else {
                        linearPayNow.setVisibility(View.GONE);
                        tvNoAttachment.setVisibility(View.GONE);
                        rvAttachment.setVisibility(View.VISIBLE);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PayInvoiceActivity.this, LinearLayoutManager.HORIZONTAL, false);
                        rvAttachment.setLayoutManager(linearLayoutManager);
                        rvAttachment.setItemAnimator(new DefaultItemAnimator());

                        // The adapter gets the server's attachment list directly.
                        AttachmentInvoiceAdapter attachmentInvoiceAdapter = new AttachmentInvoiceAdapter(PayInvoiceActivity.this, dataInvoiceAwaitingDetailResponse.getAttachmentInvoiceList());
                        rvAttachment.setAdapter(attachmentInvoiceAdapter);
                        attachmentInvoiceAdapter.notifyDataSetChanged();
                    }
                    break;
                // The button is relabelled but its section is hidden, so this type shows only
                // status, summary and totals.
                case "iseller":
                    //ISELLER
                    linearPayNow.setVisibility(View.GONE);
                    linearCountdown.setVisibility(View.GONE);
                    btnAttachProofOfTransfer.setText(PayInvoiceActivity.this.getString(R.string.btn_pay));
                    linearAttachment.setVisibility(View.GONE);
                    linearAttachProofOfTransfer.setVisibility(View.GONE);
                    break;
                // Counts down to the server's end time in the device's default time zone.
                case "va":
                    //VIRTUAL ACCOUNT
                    linearCountdown.setVisibility(View.VISIBLE);
                    linearAttachment.setVisibility(View.GONE);
                    linearAttachProofOfTransfer.setVisibility(View.GONE);
                    linearPayNow.setVisibility(View.GONE);

                    // The current time is formatted and parsed back with the same pattern, which
                    // drops milliseconds so both ends are compared at whole seconds; endDate must
                    // use this same "yyyy-MM-dd HH:mm:ss" pattern.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    SimpleDateFormat sdfend = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                    String currentDateTime = sdf.format(new Date());
                    String endDate = dataInvoiceAwaitingDetailResponse.getEndDate();

                    Date d1 = null;
                    Date d2 = null;

                    try {
                        d1 = sdfend.parse(currentDateTime);
                        d2 = sdfend.parse(endDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    System.out.println(currentDateTime);
                    System.out.println(endDate);

                    // For example, now at 09:00:00 and an end at 10:30:00 the same day gives
                    // 5,400,000 ms; an end already passed gives a value of zero or less, and
                    // CountDownTimer then finishes at once and shows the expired dialog.
                    long diff = d2.getTime() - d1.getTime();
                    countDownTime(diff);
                    break;
            }
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
    }

    /**
     * Only manual mode opens the attach dialog; its button starts the Pix picker with request code
     * 12, which onActivityResult matches.
     */
    @OnClick(R.id.btn_attach_proof_of_transfer)
    void btnAttachProofOfTransferClick() {
        if (typePaymentMethod.equals("manual")) {
            final Dialog dialog = new Dialog(PayInvoiceActivity.this);
            dialog.setContentView(R.layout.dialog_attach_of_transfer);
            Button btnAttachPhoto = dialog.findViewById(R.id.btn_attach_photo);
            btnAttachPhoto.setOnClickListener(view -> {
                dialog.dismiss();
                Pix.start(PayInvoiceActivity.this, 12);
            });
            dialog.show();
        }
    }

    @OnClick(R.id.iv_back)
    void ivBackClick() {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Cancelling the timer stops onTick and onFinish from running on a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Ticks once per second. Minutes and seconds are the remainders after whole hours and whole
     * minutes: 5,400,000 ms is 1 hour, 90 − 60 = 30 minutes and 5,400 − 5,400 = 0 seconds, shown
     * as "01", "30", "00".
     */
    void countDownTime(long countDownTime) {
        countDownTimer = new CountDownTimer(countDownTime, 1000) {
            public void onTick(long millisUntilFinished) {
                tvHour.setText(String.format(FormatHour, TimeUnit.MILLISECONDS.toHours(millisUntilFinished)));
                tvMinutes.setText(String.format(FormatMinutes, TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished))));
                tvSecond.setText(String.format(FormatSecond, TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            public void onFinish() {
                // At the end each field shows a single "0", not the padded "00".
                tvHour.setText("0");
                tvMinutes.setText("0");
                tvSecond.setText("0");
                // The dialog can't be cancelled, so OK is the only way on: it opens MainActivity
                // with an empty "startMain" extra and closes this screen.
                new AlertDialog.Builder(PayInvoiceActivity.this)
                        .setTitle(PayInvoiceActivity.this.getString(R.string.title_virtual_account))
                        .setMessage(PayInvoiceActivity.this.getString(R.string.tv_payment_time_expired))
                        .setCancelable(false)
                        .setPositiveButton(PayInvoiceActivity.this.getString(R.string.btn_ok), (dialog, whichButton) -> {
                            Intent startIntent = new Intent(PayInvoiceActivity.this, MainActivity.class);
                            startIntent.putExtra("startMain", "");
                            startActivity(startIntent);
                            finish();
                        })
                        .setIcon(android.R.drawable.ic_dialog_info)
                        .show();
            }
        }.start();
    }

    /**
     * Handles only the picker's request code 12, without checking resultCode. When the picker is
     * cancelled the data or its result list is missing, the lookup throws, and the catch shows the
     * cancel toast instead.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 12) {
            try {
                ArrayList<String> returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
                System.out.println("Path : " + returnValue.get(0));
                // Only the first picked image is used, even if more are returned.
                String path = returnValue.get(0);

                // Marks the image as new and forwards the amount and invoice id kept from the
                // manual branch of onCreate.
                Intent startIntent = new Intent(PayInvoiceActivity.this, AttachPhotoInvoiceActivity.class);
                startIntent.putExtra("imagePath", path);
                startIntent.putExtra("newImage", "active");
                startIntent.putExtra("totalPayment", totalPayment);
                startIntent.putExtra("invoiceId", invoiceId);
                startActivity(startIntent);
            } catch (Exception e) {
                IxnotorLog.printStackTrace(e);
                Toast.makeText(PayInvoiceActivity.this, PayInvoiceActivity.this.getString(R.string.toast_cancel_take_image), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
