/*
 * Shows the details of one inquiry, identified by the "inquiryId" intent extra, and lets the
 * tenant act on it. getInquiryDetail fetches the detail, stores it in preferences and hands it to
 * loadInquiryDetail, which fills the views and, through IxnotorPermission, decides which actions
 * show for the current status. Every action that succeeds on the server calls getInquiryDetail
 * again, and so does a socket "refresh_top_panel" event for the same request id, so the screen
 * always redraws from a fresh response. The connectivity listener turns the actions off and
 * redraws from the cached response while offline, then refetches when the connection returns.
 * Paying builds an invoice request from the first billing and opens PaymentMethodActivity, handing
 * the invoice items and payment methods over through static lists.
 */
package co.ixnotor.ixnotor.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.adapter.InquiryAreaAdapter;
import co.ixnotor.ixnotor.adapter.InquiryBillingAdapter;
import co.ixnotor.ixnotor.adapter.InquiryImageAdapter;
import co.ixnotor.ixnotor.adapter.InquiryItemNeededAdapter;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.function.IxnotorPermission;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.cloud.request.approvebilling.ApproveBillingRequest;
import co.ixnotor.cloud.request.approvework.ApproveWorkRequest;
import co.ixnotor.cloud.request.generateinvoice.GenerateInvoiceRequest;
import co.ixnotor.cloud.request.rating.RatingRequest;
import co.ixnotor.cloud.response.GeneralResponse;
import co.ixnotor.cloud.response.generateinvoice.GenerateInvoiceResponse;
import co.ixnotor.cloud.response.generateinvoice.ItemInvoice;
import co.ixnotor.cloud.response.generateinvoice.PaymentMethodResponse;
import co.ixnotor.cloud.response.inquirydetail.BillingDetail;
import co.ixnotor.cloud.response.inquirydetail.DataInquiryDetailResponse;
import co.ixnotor.cloud.response.inquirydetail.InquiryDetailResponse;
import co.ixnotor.cloud.response.profile.DataProfileResponse;

import com.github.nkzawa.emitter.Emitter;
import com.github.nkzawa.socketio.client.IO;
import com.github.nkzawa.socketio.client.Socket;
import com.google.android.material.snackbar.Snackbar;
import com.treebo.internetavailabilitychecker.InternetAvailabilityChecker;
import com.treebo.internetavailabilitychecker.InternetConnectivityListener;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InquiryDetailActivity extends IxnotorActivity implements InternetConnectivityListener {

    /**
     * Registered in onCreate and removed in onDestroy; while registered, every connectivity change
     * goes through showSnackBarConnection.
     */
    private InternetAvailabilityChecker internetAvailabilityChecker;
    IxnotorFunction ixnotorFunction;
    private IxnotorPreference ixnotorPreference;
    /**
     * Profile read from preferences once in onCreate. It supplies the unit and tenant id fallbacks
     * and the ratings switch checked for completed inquiries.
     */
    DataProfileResponse dataProfileResponse;
    private IxnotorPermission ixnotorPermission;
    /**
     * One dialog is reused by every request. showProgressDialog and hideProgressDialog wrap it,
     * and every callback hides it first.
     */
    private ProgressDialog progressDialog;
    /**
     * Only the most recent offline snackbar is kept, so a reconnect can dismiss only that one.
     */
    private Snackbar snackbar;
    /**
     * Overwritten in onCreate by getStringExtra, which gives null when the extra is absent. It is
     * the path id for the detail, approve-work and rating calls and is compared with the socket
     * payload's request_id.
     */
    String inquiryId = "";
    /**
     * Any non-empty value makes back navigation open MainActivity instead of just finishing.
     */
    private String openedByNotif = "";

    @BindView(R.id.toolbar_main)
    Toolbar toolbarMain;
    @BindView(R.id.btn_reject_billing)
    Button btnRejectBilling;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.btn_approve_billing)
    Button btnApproveBilling;
    @BindView(R.id.btn_approve_work)
    Button btnApproveWork;
    @BindView(R.id.btn_reject_work)
    Button btnRejectWork;
    @BindView(R.id.linear_action)
    LinearLayout linearAction;
    @BindView(R.id.tv_reschedule)
    TextView tvReschedule;
    @BindView(R.id.view_separator_reschedule)
    View viewSeparatorReschedule;
    @BindView(R.id.linear_request_reschedule)
    LinearLayout linearRequestReschedule;
    @BindView(R.id.tv_person_in_charge_phone_number_value)
    TextView tvPersonInChargePhoneNumberValue;
    @BindView(R.id.tv_person_in_charge_phone_number)
    TextView tvPersonInChargePhoneNumber;
    @BindView(R.id.tv_person_in_charge_id_number_value)
    TextView tvPersonInChargeIdNumberValue;
    @BindView(R.id.tv_person_in_charge_id_number)
    TextView tvPersonInChargeIdNumber;
    @BindView(R.id.tv_person_in_charge_loading_value)
    TextView tvPersonInChargeLoadingValue;
    @BindView(R.id.tv_person_in_charge_loading)
    TextView tvPersonInChargeLoading;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.swipe_layout_inquiry_detail)
    SwipeRefreshLayout swipeLayoutInquiryDetail;
    @BindView(R.id.tv_billing_description)
    TextView tvBillingDescription;
    @BindView(R.id.linear_billing_detail)
    LinearLayout linearBillingDetail;
    @BindView(R.id.rv_billing_detail)
    RecyclerView rvBillingDetail;
    @BindView(R.id.tv_schedule_time)
    TextView tvScheduleTime;
    @BindView(R.id.tv_date_event_value)
    TextView tvDateEventValue;
    @BindView(R.id.tv_date_event)
    TextView tvDateEvent;
    @BindView(R.id.tv_photo)
    TextView tvPhoto;
    @BindView(R.id.tv_work_summary)
    TextView tvWorkSummary;
    @BindView(R.id.linear_work_summary)
    LinearLayout linearWorkSummary;
    @BindView(R.id.tv_person_in_charge_value)
    TextView tvPersonInChargeValue;
    @BindView(R.id.tv_person_in_charge)
    TextView tvPersonInCharge;
    @BindView(R.id.tv_estimated_date_value)
    TextView tvEstimatedDateValue;
    @BindView(R.id.tv_estimated_date)
    TextView tvEstimatedDate;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.iv_chat)
    ImageView ivChat;
    @BindView(R.id.tv_quantity_value)
    TextView tvQuantityValue;
    @BindView(R.id.tv_quantity)
    TextView tvQuantity;
    @BindView(R.id.tv_card_number_value)
    TextView tvCardNumberValue;
    @BindView(R.id.tv_card_number)
    TextView tvCardNumber;
    @BindView(R.id.tv_detail_value)
    TextView tvDetailValue;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_date_status)
    TextView tvDateStatus;
    @BindView(R.id.linear_inquiry_id)
    LinearLayout linearInquiryId;
    @BindView(R.id.linear_status)
    LinearLayout linearStatus;
    @BindView(R.id.linear_inquiry_content)
    LinearLayout linearInquiryContent;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_date_inquiry)
    TextView tvDateInquiry;
    @BindView(R.id.tv_inquiry_id)
    TextView tvInquiryId;
    @BindView(R.id.tv_inquiry_name)
    TextView tvInquiryName;
    @BindView(R.id.linear_reschedule)
    LinearLayout linearReschedule;
    @BindView(R.id.tv_time_event_value)
    TextView tvTimeEventValue;
    @BindView(R.id.tv_time_event)
    TextView tvTimeEvent;
    @BindView(R.id.tv_name_event_value)
    TextView tvNameEventValue;
    @BindView(R.id.tv_name_event)
    TextView tvNameEvent;
    @BindView(R.id.tv_service_type_value)
    TextView tvServiceTypeValue;
    @BindView(R.id.tv_service_type)
    TextView tvServiceType;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.linear_area)
    LinearLayout linearArea;
    @BindView(R.id.rv_area)
    RecyclerView rvArea;
    @BindView(R.id.tv_item_needed)
    TextView tvItemNeeded;
    @BindView(R.id.rv_item_needed)
    RecyclerView rvItemNeeded;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_no_rating)
    TextView tvNoRating;
    @BindView(R.id.tv_rating)
    TextView tvRating;
    @BindView(R.id.iv_star_1)
    ImageView ivStar1;
    @BindView(R.id.iv_star_2)
    ImageView ivStar2;
    @BindView(R.id.iv_star_3)
    ImageView ivStar3;
    @BindView(R.id.iv_star_4)
    ImageView ivStar4;
    @BindView(R.id.iv_star_5)
    ImageView ivStar5;
    @BindView(R.id.linear_ratings)
    LinearLayout linearRatings;

    /**
     * Parsed from the first billing's id in loadInquiryDetail. It stays 0 until a load brings at
     * least one billing, and it is what approveBillingApi and the two billing dialogs send.
     */
    private int billingId = 0;
    /**
     * Points at the first billing's own detail list from the last load, the same list given to
     * InquiryBillingAdapter; no copy is made.
     */
    public List<BillingDetail> billingDetailList = new ArrayList<>();
    /**
     * true until the first successful fetch. It gates the offline redraw from cache and the
     * refetch on reconnect.
     */
    private boolean firstTime = true;

    /**
     * One request object is reused across pay taps; generateInvoice overwrites its inquiry id,
     * tenant id and billing detail each time.
     */
    private GenerateInvoiceRequest generateInvoiceRequest = new GenerateInvoiceRequest();
    /**
     * Each entry is a string map with keys "id" and "flag" for one unpaid billing line; it is
     * cleared at the start of every pay tap.
     */
    private ArrayList<HashMap<String, String>> billingDetail = new ArrayList<>();
    /**
     * Comma-joined ids of the generated invoice items. A response with no items leaves the
     * previous value, initially "", in place.
     */
    private String invoiceId = "";

    /**
     * Static, so the list outlives this activity instance and any code can read it through the
     * class. A successful invoice generation empties and refills it.
     */
    public static List<ItemInvoice> listItemInvoiceList = new ArrayList<>();
    public static List<PaymentMethodResponse> paymentMethodResponseList = new ArrayList<>();

    /**
     * Detail data from the last loadInquiryDetail call. It is null until the first load, and the
     * action click handlers and generateInvoice dereference it.
     */
    private DataInquiryDetailResponse dataInquiryDetailResponse;
    /**
     * Kept so showDialogRating can tell whether a rating dialog is already on screen and not stack
     * another.
     */
    private Dialog dialogRating;
    /**
     * Star chosen in the rating dialog, "1" to "5". It is set back to null each time a dialog is
     * built.
     */
    private String ratings;
    /**
     * Set only in the detail request's onFailure and never cleared here. After one network
     * failure, every reconnect refetches even if firstTime is still true.
     */
    private boolean firstFetchFailed = false;

    /**
     * Static list filled by setBillingDetail and posted by approveBillingApi. An empty input to
     * setBillingDetail leaves the previous contents.
     */
    public static List<BillingDetail> billingDetailListSent = new ArrayList<>();

    /**
     * Builds the screen, then starts the first fetch, the connectivity listener and the socket
     * subscription. The views are bound and the helpers built before anything can call back into
     * them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IxnotorFunction.setFullScreen(this);
        setContentView(R.layout.activity_inquiry_detail);
        // Must follow setContentView, because ButterKnife looks the bound views up in the inflated
        // layout.
        ButterKnife.bind(this);

        ixnotorFunction = new IxnotorFunction(this);
        ixnotorPreference = new IxnotorPreference(this);
        progressDialog = new ProgressDialog(this);
        // The profile must be read before the permission helper is built, since the helper is
        // built with it.
        dataProfileResponse = ixnotorPreference.getDataProfile();
        ixnotorPermission = new IxnotorPermission(this, dataProfileResponse);

        // Both extras are read before any request, since the first fetch and the chat permission
        // check use inquiryId.
        inquiryId = getIntent().getStringExtra("inquiryId");
        openedByNotif = getIntent().getStringExtra("openedByNotif");

        // The connectivity callback may fire soon after registration and uses the views, helpers
        // and inquiryId, so registration comes after they are all set.
        internetAvailabilityChecker = InternetAvailabilityChecker.getInstance();
        internetAvailabilityChecker.addInternetConnectivityListener(this);

        // A new instance starts with firstTime true, so onCreate checks chat permission and
        // requests the detail from the server.
        if (firstTime) {
            ixnotorPermission.getTenantChatPermission(ivChat, inquiryId);
            getInquiryDetail(inquiryId);
        } else {
            loadInquiryDetail(ixnotorPreference.getInquiryDetail());
        }

        // The saved selected unit wins when present; only a null value falls back to the unit in
        // the profile.
        if (ixnotorPreference.getUnitSelected() == null) {
            tvUnit.setText(dataProfileResponse.getUnit());
        } else {
            tvUnit.setText(ixnotorPreference.getUnitSelected());
        }

        // The listener is attached before connect, so an event that arrives as soon as the
        // connection opens is still handled.
        mSocket.on("refresh_top_panel", onNewMessage);
        mSocket.connect();

        // The swipe spinner stops at once; the blocking progress dialog shows the refetch instead.
        // Chat permission is rechecked along with the detail.
        swipeLayoutInquiryDetail.setOnRefreshListener(() -> {
            swipeLayoutInquiryDetail.setRefreshing(false);
            ixnotorPermission.getTenantChatPermission(ivChat, inquiryId);
            getInquiryDetail(inquiryId);
        });
    }

    /**
     * Fetches the detail for requestId with the bearer token from preferences. The progress dialog
     * covers the call, and Retrofit on Android runs the callbacks on the main thread, so they may
     * touch views directly.
     */
    final void getInquiryDetail(String requestId) {
        showProgressDialog();
        getApiIxnotor()
                .inquiryDetailApi(
                        "Bearer " + ixnotorPreference.getToken()
                        , "application/json"
                        , requestId)
                .enqueue(new Callback<InquiryDetailResponse>() {
                    @Override
                    public void onResponse(Call<InquiryDetailResponse> call, Response<InquiryDetailResponse> response) {
                        // Hidden before any branch, so no path below, including one that throws,
                        // leaves the dialog up.
                        hideProgressDialog();
                        // A null body or a null status inside this block throws, is only logged,
                        // and leaves the screen unchanged.
                        try {
                            if (response.isSuccessful()) {
                                // An HTTP success can still carry isSuccess false. That body's
                                // status and message decide which error dialog shows.
                                if (response.body().isSuccess()) {
                                    // Saved before rendering, so an offline redraw through
                                    // showSnackBarConnection uses the newest response.
                                    ixnotorPreference.saveInquiryDetail(response.body());
                                    loadInquiryDetail(response.body());
                                    // firstTime is cleared only after a successful load. Until
                                    // then, a reconnect re-checks chat permission and refetches
                                    // the detail only after a failed fetch.
                                    firstTime = false;
                                } else {
                                    // The status is compared as the string "401". That case goes
                                    // through showMessageReLogin, and any other failure status
                                    // shows a plain message.
                                    if (response.body().getStatus().equals("401")) {
                                        ixnotorFunction.showMessageReLogin(getString(R.string.title_error_inquiry_detail)
                                                , response.body().getMessage());
                                    } else {
                                        ixnotorFunction.showMessage(InquiryDetailActivity.this
                                                , getString(R.string.title_error_inquiry_detail)
                                                , response.body().getMessage());
                                    }
                                }
                            } else {
                                // A non-2xx HTTP code is passed to errorFailed together with the
                                // screen's error title.
                                ixnotorFunction.errorFailed(getString(R.string.title_error_inquiry_detail), response.code());
                            }
                        } catch (Exception e) {
                            IxnotorLog.printStackTrace(e);
                        }
                    }

                    @Override
                    public void onFailure(Call<InquiryDetailResponse> call, Throwable t) {
                        // A transport failure, such as no network or a timeout, lands here, not in
                        // onResponse.
                        IxnotorLog.printStackTrace(t);
                        // Set before the message, so a reconnect can retry even while firstTime is
                        // still true.
                        firstFetchFailed = true;
                        hideProgressDialog();
                        ixnotorFunction.showMessage(InquiryDetailActivity.this
                                , getString(R.string.title_error_inquiry_detail)
                                , getString(R.string.null_server));
                    }
                });
    }

    @OnClick(R.id.btn_pay)
    void generateInvoice() {
        // Reads only the first billing. If getBillingsList() is empty, get(0) throws here, and
        // that is outside any try, so the click itself fails. The lines of an earlier tap are
        // dropped first, so a second tap sends each line once.
        billingDetail.clear();
        if (dataInquiryDetailResponse.getBillingsList().get(0).getBillingDetailList().size() != 0) {
            for (int i = 0; i < dataInquiryDetailResponse.getBillingsList().get(0).getBillingDetailList().size(); i++) {
                // Each unpaid line sends its flag as is, selected or not. Only the total computed
                // below is limited to flag 1 lines.
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("id", String.valueOf(dataInquiryDetailResponse.getBillingsList().get(0).getBillingDetailList().get(i).getBillingDetailId()));
                hashMap.put("flag", String.valueOf(dataInquiryDetailResponse.getBillingsList().get(0).getBillingDetailList().get(i).getFlag()));
                // Only unpaid lines (hasPaid "0") go into the invoice request.
                if (dataInquiryDetailResponse.getBillingsList().get(0).getBillingDetailList().get(i).getHasPaid().equals("0")){
                    billingDetail.add(hashMap);
                }
            }
        }
        // Tenant id comes from preferences when it holds a non-empty value; a null or empty value
        // falls back to the profile's tenant id.
        generateInvoiceRequest.setInquiryId(inquiryId);
        if (ixnotorPreference.getTenantId() == null || ixnotorPreference.getTenantId().equals("")) {
            generateInvoiceRequest.setTenantId(dataProfileResponse.getTenantId());
        } else {
            generateInvoiceRequest.setTenantId(ixnotorPreference.getTenantId());
        }
        // The request holds this same list object, which the next tap clears and refills.
        generateInvoiceRequest.setBillingDetail(billingDetail);

        // The progress dialog blocks the screen until the invoice callback hides it.
        showProgressDialog();
        getApiIxnotor()
                .generateInvoiceApi(
                        "Bearer " + ixnotorPreference.getToken()
                        , "application/json"
                        , generateInvoiceRequest)
                .enqueue(new Callback<GenerateInvoiceResponse>() {
                    @Override
                    public void onResponse(Call<GenerateInvoiceResponse> call, Response<GenerateInvoiceResponse> response) {
                        // Hidden first for the same reason as in getInquiryDetail: every branch,
                        // and any exception, leaves no dialog behind.
                        hideProgressDialog();
                        try {
                            if (response.isSuccessful()) {
                                if (response.body().isSuccess()) {
                                    // Both static lists are emptied before refilling, so they hold
                                    // only this response's invoice items and payment methods when
                                    // the payment screen opens.
                                    clearItemInvoiceMList();
                                    paymentMethodResponseList.clear();
                                    ixnotorPreference.clearAddBillingInvoiceModel();
                                    listItemInvoiceList.addAll(response.body().getDataGenerateInvoiceResponse().getInvoiceResponse().getItemInvoiceList());
                                    paymentMethodResponseList.addAll(response.body().getDataGenerateInvoiceResponse().getPaymentMethodResponseList());

                                    System.out.println("SIZE LIsT ITEM : " + listItemInvoiceList.size());

                                    // Joins the item ids with commas and drops the trailing one.
                                    // For example, ids 11 and 12 build "11,12," and end as
                                    // "11,12".
                                    if (response.body().getDataGenerateInvoiceResponse().getInvoiceResponse().getItemInvoiceList().size() > 0) {
                                        StringBuilder sb = new StringBuilder();
                                        for (int i = 0; i < response.body().getDataGenerateInvoiceResponse().getInvoiceResponse().getItemInvoiceList().size(); i++) {
                                            sb.append(response.body().getDataGenerateInvoiceResponse().getInvoiceResponse().getItemInvoiceList().get(i).getId());
                                            sb.append(",");
                                        }
                                        String invoiceWithComa = sb.toString();
                                        invoiceId = invoiceWithComa.substring(0, invoiceWithComa.length() - 1);
                                    }

                                    // Recomputed on the device from the loaded detail instead of
                                    // read from the invoice response.
                                    int totalPayment;

                                    // An empty detail list gives 0. Both branches start at 0, and
                                    // only the loop in the else branch adds to it.
                                    if (dataInquiryDetailResponse.getBillingsList().get(0).getBillingDetailList().size() == 0) {
                                        totalPayment = 0;
                                    } else {
                                        totalPayment = 0;
                                        for (int i = 0; i < dataInquiryDetailResponse.getBillingsList().get(0).getBillingDetailList().size(); i++) {
                                            if (dataInquiryDetailResponse.getBillingsList().get(0).getBillingDetailList().get(i).getHasPaid().equals("0")
                                                    && dataInquiryDetailResponse.getBillingsList().get(0).getBillingDetailList().get(i).getFlag() == 1) {
                                                // Sums price times quantity only for the selected
                                                // (flag 1), unpaid lines (hasPaid "0"), the lines the
                                                // invoice is made of. For example, lines (price 50000,
                                                // qty 2, unpaid) and (price 30000, qty 1, paid) give
                                                // 100000. Price and qty are parsed as int, so a
                                                // non-numeric value throws, is caught below, and the
                                                // payment screen is never opened. A very large
                                                // product wraps silently.
                                                totalPayment += Integer.valueOf(dataInquiryDetailResponse.getBillingsList().get(0).getBillingDetailList().get(i).getPrice()) * Integer.valueOf(dataInquiryDetailResponse.getBillingsList().get(0).getBillingDetailList().get(i).getQty());
                                            }
                                        }
                                    }

                                    // The raw total and a formatted copy with the "Rp " prefix are
                                    // both passed on: 100000 becomes "100000" and "Rp " plus
                                    // setCurrencyFormat("100000").
                                    String intentTotalPayment = String.valueOf(totalPayment);
                                    String intentTotalPaymentFormatted = "Rp " + IxnotorFunction.setCurrencyFormat(String.valueOf(totalPayment));

                                    System.out.println("SAFKASLFLAKF : " + intentTotalPayment);

                                    // The payment screen gets formPage "inquiryDetail", the joined
                                    // invoice ids and both totals. The item and payment method
                                    // lists travel through the static fields.
                                    Intent intent = new Intent(InquiryDetailActivity.this, PaymentMethodActivity.class);
                                    intent.putExtra("formPage", "inquiryDetail");
                                    intent.putExtra("invoiceId", invoiceId);
                                    intent.putExtra("totalPayment", intentTotalPayment);
                                    intent.putExtra("totalPaymentFormatted", intentTotalPaymentFormatted);
                                    startActivity(intent);

                                } else {
                                    // Same error handling as the detail call, with the
                                    // generate-invoice title.
                                    if (response.body().getStatus().equals("401")) {
                                        ixnotorFunction.showMessageReLogin(getString(R.string.title_error_generate_invoice)
                                                , response.body().getMessage());
                                    } else {
                                        ixnotorFunction.showMessage(InquiryDetailActivity.this
                                                , getString(R.string.title_error_generate_invoice)
                                                , response.body().getMessage());
                                    }
                                }
                            } else {
                                // A non-2xx HTTP code is passed to errorFailed with the
                                // generate-invoice title.
                                ixnotorFunction.errorFailed(getString(R.string.title_error_generate_invoice), response.code());
                            }
                        } catch (Exception e) {
                            IxnotorLog.printStackTrace(e);
                        }
                    }

                    // Transport failure: the stack trace is logged, the dialog hidden and a
                    // server-unreachable message shown; no state changes.
                    @Override
                    public void onFailure(Call<GenerateInvoiceResponse> call, Throwable t) {
                        IxnotorLog.printStackTrace(t);
                        hideProgressDialog();
                        ixnotorFunction.showMessage(InquiryDetailActivity.this
                                , getString(R.string.title_error_generate_invoice)
                                , getString(R.string.null_server));
                    }
                });
    }

    /**
     * Empties the static invoice item list. It is static, so it can be called without an instance;
     * generateInvoice calls it before refilling the list.
     */
    public static void clearItemInvoiceMList() {
        listItemInvoiceList.clear();
        for (int i = 0; i < listItemInvoiceList.size(); i++) {
            listItemInvoiceList.removeAll(listItemInvoiceList);
        }
    }

    /**
     * Fills the screen from one response: header, status with its actions, staff, photos,
     * preferred time, billing, areas, work summary, then the fields for the request type. It is
     * called after a successful fetch and for the offline redraw from cache.
     */
    private void loadInquiryDetail(InquiryDetailResponse response) {
        // One try covers the whole method, so the first exception, such as a null nested object or
        // a bad number, stops the rendering there. Sections after that point keep their state from
        // the last load, and the error is only logged.
        try {
            // Stored first, because the click handlers, generateInvoice and setBillingDetail read
            // this field later.
            dataInquiryDetailResponse = response.getDataInquiryDetailResponse();

            tvInquiryId.setText("ID : " + dataInquiryDetailResponse.getWoNumber());
            tvInquiryName.setText(dataInquiryDetailResponse.getRequestDetailType().getRequestType().getRequestTypeName()
                    + " - " + dataInquiryDetailResponse.getRequestDetailType().getTypeName());
            // The line shows both the created and updated times, each passed through
            // changeFormatDateInquiryList.
            tvDateInquiry.setText(getString(R.string.tv_created)
                    + " "
                    + IxnotorFunction.changeFormatDateInquiryList(dataInquiryDetailResponse.getCreatedAt())
                    + ", "
                    + getString(R.string.tv_updated)
                    + " "
                    + IxnotorFunction.changeFormatDateInquiryList(dataInquiryDetailResponse.getUpdatedAt()));
            // A null or empty description shows "-", so the note row never renders blank.
            if (dataInquiryDetailResponse.getDescription() == null) {
                tvNote.setText("-");
            } else if (dataInquiryDetailResponse.getDescription().equals("")) {
                tvNote.setText("-");
            } else {
                tvNote.setText(dataInquiryDetailResponse.getDescription());
            }

            // The status string picks the color and the actions. An unknown status falls to
            // default and leaves the status text, color and buttons as the last load left them; a
            // null status throws and is caught.
            switch (dataInquiryDetailResponse.getStatus()) {
                default:
                    break;
                // "new" and "received" hide the rating row and all six action buttons first, then
                // pass the status data and the buttons to the two permission helpers.
                case "new":
                    tvStatus.setTextColor(getResources().getColor(R.color.colorStatusNew));
                    tvStatus.setText(dataInquiryDetailResponse.getStatus());
                    linearRatings.setVisibility(View.GONE);
                    btnApproveWork.setVisibility(View.GONE);
                    btnApproveBilling.setVisibility(View.GONE);
                    btnPay.setVisibility(View.GONE);
                    btnRejectBilling.setVisibility(View.GONE);
                    btnRejectWork.setVisibility(View.GONE);
                    ixnotorPermission.requestReschedulePermission(dataInquiryDetailResponse, linearRequestReschedule, viewSeparatorReschedule, linearAction, btnCancel);
                    ixnotorPermission.approveBillingOrApproveWorkOrRejectWorkPermission(dataInquiryDetailResponse, linearAction, btnApproveWork, btnRejectWork, btnApproveBilling, btnRejectBilling, btnPay, btnCancel);
                    break;

                case "received":
                    tvStatus.setTextColor(getResources().getColor(R.color.colorStatusReceive));
                    tvStatus.setText(dataInquiryDetailResponse.getStatus());
                    linearRatings.setVisibility(View.GONE);
                    btnApproveWork.setVisibility(View.GONE);
                    btnApproveBilling.setVisibility(View.GONE);
                    btnPay.setVisibility(View.GONE);
                    btnRejectBilling.setVisibility(View.GONE);
                    btnRejectWork.setVisibility(View.GONE);
                    ixnotorPermission.requestReschedulePermission(dataInquiryDetailResponse, linearRequestReschedule, viewSeparatorReschedule, linearAction, btnCancel);
                    ixnotorPermission.approveBillingOrApproveWorkOrRejectWorkPermission(dataInquiryDetailResponse, linearAction, btnApproveWork, btnRejectWork, btnApproveBilling, btnRejectBilling, btnPay, btnCancel);
                    break;

                // Unlike "new" and "received", the action buttons are not hidden first here, so
                // they start from their current visibility before the helpers run.
                case "in-progress":
                    tvStatus.setTextColor(getResources().getColor(R.color.colorStatusInProgress));
                    tvStatus.setText(dataInquiryDetailResponse.getStatus());
                    linearRatings.setVisibility(View.GONE);
                    ixnotorPermission.requestReschedulePermission(dataInquiryDetailResponse, linearRequestReschedule, viewSeparatorReschedule, linearAction, btnCancel);
                    ixnotorPermission.approveBillingOrApproveWorkOrRejectWorkPermission(dataInquiryDetailResponse, linearAction, btnApproveWork, btnRejectWork, btnApproveBilling, btnRejectBilling, btnPay, btnCancel);
                    break;

                // The rating row is not hidden in this case. It is handled only when the profile's
                // ratings value is "1": an unrated inquiry ("0") gets the dialog, and a rated one
                // gets the rating view from the helper.
                case "completed":
                    tvStatus.setTextColor(getResources().getColor(R.color.colorStatusComplete));
                    tvStatus.setText(dataInquiryDetailResponse.getStatus());
                    ixnotorPermission.requestReschedulePermission(dataInquiryDetailResponse, linearRequestReschedule, viewSeparatorReschedule, linearAction, btnCancel);
                    if (dataProfileResponse.getRatings().equals("1")) {
                        if (dataInquiryDetailResponse.getRatings().equals("0")) {
                            // A load of a completed, unrated inquiry opens the dialog unless one
                            // is already showing. This includes swipe refresh, socket refresh and
                            // the offline redraw.
                            showDialogRating();
                        } else {
                            ixnotorPermission.getRatingPermission(dataInquiryDetailResponse, linearRatings, tvNoRating, tvRating, ivStar1, ivStar2, ivStar3, ivStar4, ivStar5);
                        }
                    }
                    break;

                // Only the reschedule helper runs for a cancelled inquiry; the approve, reject and
                // pay helper is skipped.
                case "cancelled":
                    tvStatus.setTextColor(getResources().getColor(R.color.colorStatusCancel));
                    tvStatus.setText(dataInquiryDetailResponse.getStatus());
                    linearRatings.setVisibility(View.GONE);
                    ixnotorPermission.requestReschedulePermission(dataInquiryDetailResponse, linearRequestReschedule, viewSeparatorReschedule, linearAction, btnCancel);
                    break;

            }

            // The last-update line uses updatedAt, the same value as the header's updated time.
            tvDateStatus.setText(getString(R.string.tv_last_update)
                    + " "
                    + IxnotorFunction.changeFormatDateInquiryList(dataInquiryDetailResponse.getUpdatedAt()));
            tvServiceTypeValue.setText(dataInquiryDetailResponse.getRequestDetailType().getTypeName());

            // With no assigned staff, both the person-in-charge and the estimated-date rows hide;
            // otherwise both show, and the date is the staff's schedule date.
            if (dataInquiryDetailResponse.getAssignStaffPic() == null) {
                tvPersonInCharge.setVisibility(View.GONE);
                tvPersonInChargeValue.setVisibility(View.GONE);
                tvEstimatedDate.setVisibility(View.GONE);
                tvEstimatedDateValue.setVisibility(View.GONE);
            } else {
                tvPersonInCharge.setVisibility(View.VISIBLE);
                tvPersonInChargeValue.setVisibility(View.VISIBLE);
                tvEstimatedDate.setVisibility(View.VISIBLE);
                tvEstimatedDateValue.setVisibility(View.VISIBLE);
                tvPersonInChargeValue.setText(dataInquiryDetailResponse.getAssignStaffPic().getFullName());
                tvEstimatedDateValue.setText(IxnotorFunction.changeFormatDateInquiryList(dataInquiryDetailResponse.getAssignStaffPic().getScheduleDate()));
            }

            // Photos use a horizontal list. Each load builds a new adapter over the response's
            // media list.
            if (dataInquiryDetailResponse.getMediaList().size() > 0) {
                tvPhoto.setVisibility(View.VISIBLE);
                rvPhoto.setVisibility(View.VISIBLE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                rvPhoto.setLayoutManager(linearLayoutManager);
                InquiryImageAdapter inquiryImageAdapter = new InquiryImageAdapter(this, dataInquiryDetailResponse.getMediaList());
                rvPhoto.setAdapter(inquiryImageAdapter);
                inquiryImageAdapter.notifyDataSetChanged();
            } else {
                tvPhoto.setVisibility(View.GONE);
                rvPhoto.setVisibility(View.GONE);
            }

            // The preferred-time row shows only for a non-empty prefTime. The type "9" block
            // further down can hide it again.
            if (dataInquiryDetailResponse.getPrefTime() == null || dataInquiryDetailResponse.getPrefTime().isEmpty()) {
                linearReschedule.setVisibility(View.GONE);
            } else {
                linearReschedule.setVisibility(View.VISIBLE);
                tvScheduleTime.setText(IxnotorFunction.changeFormatDateInquiryList(dataInquiryDetailResponse.getPrefTime()));
            }

            // Only the first billing is shown and used. Integer.parseInt throws on a non-numeric
            // billing id, which skips the rest of this method through the catch.
            if (dataInquiryDetailResponse.getBillingsList().size() > 0) {
                billingId = Integer.parseInt(dataInquiryDetailResponse.getBillingsList().get(0).getBillingId());
                // The billing description shows only for request type id "13" and hides for every
                // other type.
                if (dataInquiryDetailResponse.getRequestTypeId().equals("13")) {
                    tvBillingDescription.setVisibility(View.VISIBLE);
                } else {
                    tvBillingDescription.setVisibility(View.GONE);
                }
                // The adapter gets this activity, the full detail and the first billing's detail
                // list.
                billingDetailList = dataInquiryDetailResponse.getBillingsList().get(0).getBillingDetailList();
                linearBillingDetail.setVisibility(View.VISIBLE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                rvBillingDetail.setLayoutManager(linearLayoutManager);
                InquiryBillingAdapter inquiryBillingAdapter = new InquiryBillingAdapter(this, dataInquiryDetailResponse, billingDetailList);
                rvBillingDetail.setAdapter(inquiryBillingAdapter);
                inquiryBillingAdapter.notifyDataSetChanged();
                // The total label starts from the server's totalBill for the first billing;
                // setBillingDetail later replaces it with a sum computed on the device.
                tvTotal.setText("Rp " + IxnotorFunction.setCurrencyFormat(dataInquiryDetailResponse.getBillingsList().get(0).getTotalBill()));
            } else {
                linearBillingDetail.setVisibility(View.GONE);
            }

            // The area list shows only when a building request exists and has at least one area;
            // otherwise the section hides.
            if (dataInquiryDetailResponse.getBuildingRequest() != null) {
                if (dataInquiryDetailResponse.getBuildingRequest().getBuildingRequestAreaList().size() > 0) {
                    linearArea.setVisibility(View.VISIBLE);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                    rvArea.setLayoutManager(linearLayoutManager);
                    InquiryAreaAdapter inquiryAreaAdapter = new InquiryAreaAdapter(dataInquiryDetailResponse.getBuildingRequest().getBuildingRequestAreaList());
                    rvArea.setAdapter(inquiryAreaAdapter);
                    inquiryAreaAdapter.notifyDataSetChanged();
                } else {
                    linearArea.setVisibility(View.GONE);
                }
            } else {
                linearArea.setVisibility(View.GONE);
            }

            // The work summary row hides for a null or empty summary and shows the text otherwise.
            if (dataInquiryDetailResponse.getWorkSummary() == null
                    || dataInquiryDetailResponse.getWorkSummary().isEmpty()
                    || dataInquiryDetailResponse.getWorkSummary().equals("")) {
                linearWorkSummary.setVisibility(View.GONE);
            } else {
                linearWorkSummary.setVisibility(View.VISIBLE);
                tvWorkSummary.setText(dataInquiryDetailResponse.getWorkSummary());
            }

            // Runs after the preferred-time block on purpose: type "9" hides the reschedule row
            // even when prefTime was set and shows the facility booking's date, start and end
            // time, and name instead.
            if (dataInquiryDetailResponse.getRequestTypeId().equals("9")) {
                linearReschedule.setVisibility(View.GONE);
                tvDateEvent.setVisibility(View.VISIBLE);
                tvDateEventValue.setVisibility(View.VISIBLE);
                tvTimeEvent.setVisibility(View.VISIBLE);
                tvTimeEventValue.setVisibility(View.VISIBLE);
                tvNameEvent.setVisibility(View.VISIBLE);
                tvNameEventValue.setVisibility(View.VISIBLE);
                tvDateEventValue.setText(IxnotorFunction.changeFormatDate(dataInquiryDetailResponse.getFacilityBooking().getEventDate()));
                tvTimeEventValue.setText(dataInquiryDetailResponse.getFacilityBooking().getStartTime() + " - " + dataInquiryDetailResponse.getFacilityBooking().getEndTime());
                tvNameEventValue.setText(dataInquiryDetailResponse.getFacilityBooking().getEventName());
            }

            // Type "5" replaces the service type row with a detail row. The card count row hides
            // when numberOfCards is "0", and the card number row hides when it is null or empty.
            if (dataInquiryDetailResponse.getRequestTypeId().equals("5")) {
                tvServiceTypeValue.setVisibility(View.GONE);
                tvServiceType.setVisibility(View.GONE);
                tvDetail.setVisibility(View.VISIBLE);
                tvDetailValue.setVisibility(View.VISIBLE);
                tvDetailValue.setText(dataInquiryDetailResponse.getRequestDetailType().getTypeName());
                if (dataInquiryDetailResponse.getSecurityAccess().getNumberOfCards().equals("0")) {
                    tvQuantity.setVisibility(View.GONE);
                    tvQuantityValue.setVisibility(View.GONE);
                } else {
                    tvQuantity.setVisibility(View.VISIBLE);
                    tvQuantityValue.setVisibility(View.VISIBLE);
                    tvQuantityValue.setText(dataInquiryDetailResponse.getSecurityAccess().getNumberOfCards());
                }
                if (dataInquiryDetailResponse.getSecurityAccess().getCardNumber() == null
                        || dataInquiryDetailResponse.getSecurityAccess().getCardNumber().equals("")) {
                    tvCardNumber.setVisibility(View.GONE);
                    tvCardNumberValue.setVisibility(View.GONE);
                } else {
                    tvCardNumber.setVisibility(View.VISIBLE);
                    tvCardNumberValue.setVisibility(View.VISIBLE);
                    tvCardNumberValue.setText(dataInquiryDetailResponse.getSecurityAccess().getCardNumber());
                }
            }

            // Types "22" and "12" hide the service type row. None of the type blocks here shows
            // that row again for a later load of another type.
            if (dataInquiryDetailResponse.getRequestTypeId().equals("22")
                    || dataInquiryDetailResponse.getRequestTypeId().equals("12")) {
                tvServiceTypeValue.setVisibility(View.GONE);
                tvServiceType.setVisibility(View.GONE);
            }

            // Type "7" shows the loading request's name, ID numbers and phone. The item-needed
            // list shows only when the loading request has items.
            if (dataInquiryDetailResponse.getRequestTypeId().equals("7")) {
                tvPersonInChargeLoading.setVisibility(View.VISIBLE);
                tvPersonInChargeLoadingValue.setVisibility(View.VISIBLE);
                tvPersonInChargeIdNumber.setVisibility(View.VISIBLE);
                tvPersonInChargeIdNumberValue.setVisibility(View.VISIBLE);
                tvPersonInChargePhoneNumber.setVisibility(View.VISIBLE);
                tvPersonInChargePhoneNumberValue.setVisibility(View.VISIBLE);
                tvPersonInChargeLoadingValue.setText(dataInquiryDetailResponse.getLoadingRequest().getName());
                tvPersonInChargeIdNumberValue.setText(dataInquiryDetailResponse.getLoadingRequest().getIdNumbers());
                tvPersonInChargePhoneNumberValue.setText(dataInquiryDetailResponse.getLoadingRequest().getPhone());
                if (dataInquiryDetailResponse.getLoadingRequest().getLoadingRequestItemList().size() == 0) {
                    tvItemNeeded.setVisibility(View.GONE);
                    rvItemNeeded.setVisibility(View.GONE);
                } else {
                    tvItemNeeded.setVisibility(View.VISIBLE);
                    rvItemNeeded.setVisibility(View.VISIBLE);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                    rvItemNeeded.setLayoutManager(linearLayoutManager);
                    InquiryItemNeededAdapter inquiryItemNeededAdapter = new InquiryItemNeededAdapter(dataInquiryDetailResponse.getLoadingRequest().getLoadingRequestItemList());
                    rvItemNeeded.setAdapter(inquiryItemNeededAdapter);
                    inquiryItemNeededAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
    }

    /**
     * Builds and shows a five-star rating dialog, then posts the chosen star. The guard at the top
     * keeps a second load from stacking a second dialog while one is still open.
     */
    private void showDialogRating() {
        if (dialogRating != null && dialogRating.isShowing()) {
            return;
        }
        // A new dialog is built each time, so the star images always start from the layout's
        // defaults.
        dialogRating = new Dialog(this);
        ratings = null;
        dialogRating.setContentView(R.layout.dialog_rating);

        ImageView ivClose = dialogRating.findViewById(R.id.iv_close);
        // These locals shadow the activity's bound star fields, so the listeners below change only
        // the dialog's stars, not the rating row on the page.
        ImageView ivStar1 = dialogRating.findViewById(R.id.iv_star_1);
        ImageView ivStar2 = dialogRating.findViewById(R.id.iv_star_2);
        ImageView ivStar3 = dialogRating.findViewById(R.id.iv_star_3);
        ImageView ivStar4 = dialogRating.findViewById(R.id.iv_star_4);
        ImageView ivStar5 = dialogRating.findViewById(R.id.iv_star_5);
        Button btnSubmit = dialogRating.findViewById(R.id.btn_submit);

        if (!dialogRating.isShowing()) {
            dialogRating.show();
        }

        // Closing sends nothing. The next load of the same completed, unrated inquiry opens a new
        // dialog.
        ivClose.setOnClickListener(v -> dialogRating.dismiss());

        // Each star sets ratings to its number and marks itself and all lower stars active, the
        // rest inactive. Tapping star 3 gives "3" with stars 1 to 3 active.
        ivStar1.setOnClickListener(v -> {
            ratings = "1";
            ivStar1.setImageResource(R.drawable.ic_star_active);
            ivStar2.setImageResource(R.drawable.ic_star_inactive);
            ivStar3.setImageResource(R.drawable.ic_star_inactive);
            ivStar4.setImageResource(R.drawable.ic_star_inactive);
            ivStar5.setImageResource(R.drawable.ic_star_inactive);
        });

        ivStar2.setOnClickListener(v -> {
            ratings = "2";
            ivStar1.setImageResource(R.drawable.ic_star_active);
            ivStar2.setImageResource(R.drawable.ic_star_active);
            ivStar3.setImageResource(R.drawable.ic_star_inactive);
            ivStar4.setImageResource(R.drawable.ic_star_inactive);
            ivStar5.setImageResource(R.drawable.ic_star_inactive);
        });

        ivStar3.setOnClickListener(v -> {
            ratings = "3";
            ivStar1.setImageResource(R.drawable.ic_star_active);
            ivStar2.setImageResource(R.drawable.ic_star_active);
            ivStar3.setImageResource(R.drawable.ic_star_active);
            ivStar4.setImageResource(R.drawable.ic_star_inactive);
            ivStar5.setImageResource(R.drawable.ic_star_inactive);
        });

        ivStar4.setOnClickListener(v -> {
            ratings = "4";
            ivStar1.setImageResource(R.drawable.ic_star_active);
            ivStar2.setImageResource(R.drawable.ic_star_active);
            ivStar3.setImageResource(R.drawable.ic_star_active);
            ivStar4.setImageResource(R.drawable.ic_star_active);
            ivStar5.setImageResource(R.drawable.ic_star_inactive);
        });

        ivStar5.setOnClickListener(v -> {
            ratings = "5";
            ivStar1.setImageResource(R.drawable.ic_star_active);
            ivStar2.setImageResource(R.drawable.ic_star_active);
            ivStar3.setImageResource(R.drawable.ic_star_active);
            ivStar4.setImageResource(R.drawable.ic_star_active);
            ivStar5.setImageResource(R.drawable.ic_star_active);
        });

        // Submit closes the dialog before the request starts. A tap with no star chosen sends a
        // null rating.
        btnSubmit.setOnClickListener(v -> {
            dialogRating.dismiss();
            showProgressDialog();
            // ratings is reset when the dialog is created, so only a star picked in this dialog
            // is sent.
            RatingRequest ratingRequest = new RatingRequest(inquiryId, ratings);
            getApiIxnotor()
                    .postRatingApi(
                            "Bearer " + ixnotorPreference.getToken()
                            , "application/json"
                            , ratingRequest)
                    .enqueue(new Callback<GeneralResponse>() {
                        // On success the detail is fetched again. If the server now reports a
                        // rating, the completed case shows the rating row instead of reopening the
                        // dialog.
                        @Override
                        public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                            hideProgressDialog();
                            try {
                                if (response.isSuccessful()) {
                                    if (response.body().isSuccess()) {
                                        getInquiryDetail(inquiryId);
                                    } else {
                                        if (response.body().getStatus().equals("401")) {
                                            ixnotorFunction.showMessageReLogin(getString(R.string.title_error_rating)
                                                    , response.body().getMessage());
                                        } else {
                                            ixnotorFunction.showMessage(InquiryDetailActivity.this
                                                    , getString(R.string.title_error_rating)
                                                    , response.body().getMessage());
                                        }
                                    }
                                } else {
                                    // A non-2xx HTTP code is passed to errorFailed with the rating
                                    // title.
                                    ixnotorFunction.errorFailed(getString(R.string.title_error_rating), response.code());
                                }
                            } catch (Exception e) {
                                IxnotorLog.printStackTrace(e);
                            }
                        }

                        // Transport failure: the rating is not resent, and only the error message
                        // shows.
                        @Override
                        public void onFailure(Call<GeneralResponse> call, Throwable t) {
                            IxnotorLog.printStackTrace(t);
                            hideProgressDialog();
                            ixnotorFunction.showMessage(InquiryDetailActivity.this
                                    , getString(R.string.title_error_rating)
                                    , getString(R.string.null_server));
                        }
                    });
        });
    }

    /**
     * Public, and not called within this class. It posts "billing-approved", an empty string and
     * the static billingDetailListSent for billingId, which is 0 if no billing has loaded. Success
     * refetches the detail.
     */
    public void approveBillingApi() {
        showProgressDialog();

        // billingDetailListSent holds whatever setBillingDetail last stored, possibly lines from
        // an earlier load.
        ApproveBillingRequest approveBillingRequest = new ApproveBillingRequest("billing-approved", "", billingDetailListSent);

        getApiIxnotor()
                .approveBillingApi(
                        "Bearer " + ixnotorPreference.getToken()
                        , "application/json"
                        , billingId
                        , approveBillingRequest)
                .enqueue(new Callback<GeneralResponse>() {
                    @Override
                    public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                        hideProgressDialog();
                        try {
                            if (response.isSuccessful()) {
                                if (response.body().isSuccess()) {
                                    getInquiryDetail(inquiryId);
                                } else {
                                    if (response.body().getStatus().equals("401")) {
                                        ixnotorFunction.showMessageReLogin(getString(R.string.title_error_approve_billing)
                                                , response.body().getMessage());
                                    } else {
                                        ixnotorFunction.showMessage(InquiryDetailActivity.this
                                                , getString(R.string.title_error_approve_billing)
                                                , response.body().getMessage());
                                    }
                                }
                            } else {
                                // A non-2xx HTTP code is passed to errorFailed with the
                                // approve-billing title.
                                ixnotorFunction.errorFailed(getString(R.string.title_error_approve_billing), response.code());
                            }
                        } catch (Exception e) {
                            IxnotorLog.printStackTrace(e);
                        }
                    }

                    @Override
                    public void onFailure(Call<GeneralResponse> call, Throwable t) {
                        IxnotorLog.printStackTrace(t);
                        hideProgressDialog();
                        ixnotorFunction.showMessage(InquiryDetailActivity.this
                                , getString(R.string.title_error_approve_billing)
                                , getString(R.string.null_server));
                    }
                });
    }

    /**
     * Public, and not called within this class. It posts "approve-work" with an empty string for
     * inquiryId and refetches the detail on success, so the status and buttons redraw.
     */
    public void approveWorkApi() {
        showProgressDialog();
        ApproveWorkRequest approveWorkRequest = new ApproveWorkRequest("approve-work", "");
        getApiIxnotor()
                .approveWorkApi(
                        "Bearer " + ixnotorPreference.getToken()
                        , "application/json"
                        , inquiryId
                        , approveWorkRequest)
                .enqueue(new Callback<GeneralResponse>() {
                    @Override
                    public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                        hideProgressDialog();
                        try {
                            if (response.isSuccessful()) {
                                if (response.body().isSuccess()) {
                                    getInquiryDetail(inquiryId);
                                } else {
                                    if (response.body().getStatus().equals("401")) {
                                        ixnotorFunction.showMessageReLogin(getString(R.string.title_error_approve_work)
                                                , response.body().getMessage());
                                    } else {
                                        ixnotorFunction.showMessage(InquiryDetailActivity.this
                                                , getString(R.string.title_error_approve_work)
                                                , response.body().getMessage());
                                    }
                                }
                            } else {
                                // A non-2xx HTTP code is passed to errorFailed with the
                                // approve-work title.
                                ixnotorFunction.errorFailed(getString(R.string.title_error_approve_work), response.code());
                            }
                        } catch (Exception e) {
                            IxnotorLog.printStackTrace(e);
                        }
                    }

                    @Override
                    public void onFailure(Call<GeneralResponse> call, Throwable t) {
                        IxnotorLog.printStackTrace(t);
                        hideProgressDialog();
                        ixnotorFunction.showMessage(InquiryDetailActivity.this
                                , getString(R.string.title_error_approve_work)
                                , getString(R.string.null_server));
                    }
                });
    }

    /**
     * Shows the shared dialog as non-cancelable, so the user cannot dismiss it while a request
     * runs. Any exception from showing it finishes the activity.
     */
    private void showProgressDialog() {
        try {
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getString(R.string.tv_please_wait));
            progressDialog.show();
        } catch (Exception e) {
            finish();
        }
    }

    /**
     * Dismisses the shared dialog. As with showing, any exception finishes the activity instead of
     * leaving the screen in an unknown state.
     */
    final void hideProgressDialog() {
        try {
            progressDialog.dismiss();
        } catch (Exception e) {
            finish();
        }
    }

    /**
     * Public, and not called within this class. It copies each line's billingDetailId into its id,
     * fills the static billingDetailListSent with the same objects, and sums price times quantity
     * for flag 1 lines. Lines with flag 0, or 20000 x 3 with flag 1, give 60000.
     */
    public void setBillingDetail(List<BillingDetail> billingDetails) {
        int totalPayment = 0;
        // An empty list changes nothing: billingDetailListSent keeps its previous contents and the
        // total label is left as it was.
        if (billingDetails.size() > 0) {
            billingDetailListSent.clear();
            for (BillingDetail billingDetail : billingDetails) {
                // setId changes the objects that were passed in, not copies, and those same
                // objects are then sent by approveBillingApi.
                billingDetail.setId(billingDetail.getBillingDetailId());
                billingDetailListSent.add(billingDetail);

                if (billingDetail.getFlag() == 1) {
                    // Unlike the pay total, paid lines are not skipped here. Non-numeric price or
                    // quantity throws out of this method, since nothing here catches it.
                    totalPayment += Integer.valueOf(billingDetail.getPrice()) * Integer.valueOf(billingDetail.getQty());
                }
            }
            tvTotal.setText("Rp " + IxnotorFunction.setCurrencyFormat(dataInquiryDetailResponse.getBillingsList().get(0).getTotalBill()));
            // The label ends up showing the sum computed on the device.
            tvTotal.setText("Rp " + IxnotorFunction.setCurrencyFormat(String.valueOf(totalPayment)));
        }
    }

    /**
     * Same navigation as the system back button: it only finishes when opened normally, and opens
     * MainActivity with a "startMain" extra before finishing when opened from a notification.
     */
    @OnClick(R.id.iv_back)
    void ivBackClick() {
        if (openedByNotif == null || openedByNotif.equals("")) {
            finish();
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("startMain", "");
            startActivity(intent);
            finish();
        }

    }

    /**
     * super is not called; finish handles closing, and the notification case goes through
     * MainActivity first.
     */
    @Override
    public void onBackPressed() {
        if (openedByNotif == null || openedByNotif.equals("")) {
            finish();
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("startMain", "");
            startActivity(intent);
            finish();
        }

    }

    /**
     * Chat opens for this inquiry id. The chat icon's availability is set by
     * getTenantChatPermission, and ivChat is disabled while offline.
     */
    @OnClick(R.id.iv_chat)
    void ivChatClick() {
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("inquiryId", inquiryId);
        startActivity(intent);
    }

    /**
     * All confirmation dialogs go through showMessageDialog with an id, the current status, a
     * title and a question. Cancel, reject work, approve work and reschedule pass inquiryId; both
     * billing actions pass billingId as a string. Each handler reads dataInquiryDetailResponse, so
     * a tap before any detail has loaded throws.
     */
    @OnClick(R.id.btn_cancel)
    void btnCancelClick() {
        ixnotorFunction.showMessageDialog(this
                , inquiryId
                , dataInquiryDetailResponse.getStatus()
                , getString(R.string.title_dialog_cancel)
                , getString(R.string.tv_ask_dialog_are_you_sure_you_want_to_cancel_this_inquiry));
    }

    /**
     * Billing actions pass billingId, which is "0" if no billing was in the last load.
     */
    @OnClick(R.id.btn_reject_billing)
    void btnRejectBillingClick() {
        ixnotorFunction.showMessageDialog(this
                , String.valueOf(billingId)
                , dataInquiryDetailResponse.getStatus()
                , getString(R.string.title_dialog_reject_billing)
                , getString(R.string.tv_ask_dialog_are_you_sure_you_want_to_cancel_this_billing));
    }

    @OnClick(R.id.btn_approve_billing)
    void btnApproveBillingClick() {
        ixnotorFunction.showMessageDialog(this
                , String.valueOf(billingId)
                , dataInquiryDetailResponse.getStatus()
                , getString(R.string.title_dialog_approve_billing)
                , getString(R.string.tv_ask_dialog_are_you_sure_you_want_to_approve_this_billing));
    }

    @OnClick(R.id.btn_reject_work)
    void btnRejectWorkClick() {
        ixnotorFunction.showMessageDialog(this
                , inquiryId
                , dataInquiryDetailResponse.getStatus()
                , getString(R.string.title_dialog_reject_work)
                , getString(R.string.tv_ask_dialog_are_you_sure_you_want_to_reject_this_work));
    }

    @OnClick(R.id.btn_approve_work)
    void btnApproveWorkClick() {
        ixnotorFunction.showMessageDialog(this
                , inquiryId
                , dataInquiryDetailResponse.getStatus()
                , getString(R.string.title_dialog_approve_work)
                , getString(R.string.tv_ask_dialog_are_you_sure_you_want_to_approve_this_work));
    }

    @OnClick(R.id.tv_reschedule)
    void tvRescheduleClick() {
        ixnotorFunction.showMessageDialog(this
                , inquiryId
                , dataInquiryDetailResponse.getStatus()
                , getString(R.string.title_dialog_request_reschedule)
                , getString(R.string.tv_ask_dialog_are_you_sure_you_want_to_reschedule_this_inquiry));
    }

    /**
     * Turns server actions on or off as connectivity changes. Connected rechecks chat permission,
     * may refetch, turns the controls back on and dismisses the last snackbar. Offline turns the
     * same controls off and shows an indefinite snackbar.
     */
    private void showSnackBarConnection(boolean isConnected) {
        if (isConnected) {
            try {
                ixnotorPermission.getTenantChatPermission(ivChat, inquiryId);
                // Reloads only after a first successful fetch or a failed one. This stops the
                // connectivity callback, which may arrive right after registration, from firing a
                // second request while the first one from onCreate is still pending.
                if (!firstTime || firstFetchFailed) {
                    getInquiryDetail(inquiryId);
                }
                // Re-enabling does not show hidden views; visibility stays as the last load set
                // it.
                swipeLayoutInquiryDetail.setEnabled(true);
                ivChat.setEnabled(true);
                tvReschedule.setEnabled(true);
                btnApproveBilling.setEnabled(true);
                btnApproveWork.setEnabled(true);
                btnCancel.setEnabled(true);
                btnPay.setEnabled(true);
                btnRejectBilling.setEnabled(true);
                btnRejectWork.setEnabled(true);
                // The snackbar may be null when no offline event has happened yet.
                if (snackbar != null) {
                    snackbar.dismiss();
                }
            } catch (Exception e) {
                IxnotorLog.printStackTrace(e);
            }
        } else {
            // Swipe refresh, chat, reschedule and all six action buttons are turned off, so no
            // action that calls the server can start while offline.
            swipeLayoutInquiryDetail.setEnabled(false);
            ivChat.setEnabled(false);
            tvReschedule.setEnabled(false);
            btnApproveBilling.setEnabled(false);
            btnApproveWork.setEnabled(false);
            btnCancel.setEnabled(false);
            btnPay.setEnabled(false);
            btnRejectBilling.setEnabled(false);
            btnRejectWork.setEnabled(false);
            // While offline, the screen is redrawn from the cached response once this screen has
            // loaded its own detail, and every action that would call the server is disabled.
            if (!firstTime) {
                loadInquiryDetail(ixnotorPreference.getInquiryDetail());
            }

            String message = getString(R.string.snack_bar_error_network_offline);
            // A new indefinite snackbar is made on each offline event. The action's listener does
            // nothing itself, and tapping the action still closes the snackbar.
            snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_INDEFINITE)
                    .setAction(getString(R.string.snack_bar_dismiss), (view) -> {
                    });
            View snackBarView = snackbar.getView();
            TextView snackTextView = snackBarView.findViewById(R.id.snackbar_text);
            // The message text is found by the material snackbar_text id and colored white.
            snackTextView.setTextColor(Color.WHITE);
            snackbar.show();
        }
    }

    /**
     * Undoes what onCreate registered: the connectivity listener and the socket connection and
     * subscription. Failures are logged, not thrown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            internetAvailabilityChecker.removeInternetConnectivityChangeListener(this);
            mSocket.disconnect();
            mSocket.off("refresh_top_panel", onNewMessage);
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
    }

    /**
     * The socket is built when the instance is created, before onCreate uses it. A
     * URISyntaxException is only logged and leaves mSocket null, and the mSocket.on call in
     * onCreate would then throw.
     */
    public InquiryDetailActivity() {
        try {
            mSocket = IO.socket("https://realtime.example");
        } catch (URISyntaxException e) {
            IxnotorLog.printStackTrace(e);
        }
    }

    /**
     * Created in the constructor, connected in onCreate and disconnected in onDestroy.
     */
    private Socket mSocket;
    // Reloads the detail when the server reports a change to this inquiry.
    private Emitter.Listener onNewMessage = new Emitter.Listener() {
        // The socket calls this off the main thread, so the work is posted with runOnUiThread,
        // because getInquiryDetail touches views.
        @Override
        public void call(final Object... args) {
            runOnUiThread(() -> {
                // args[0] is cast to String. Only JSONException is caught below, so a payload of
                // another type is not handled by that catch.
                String hasil = (String) args[0];
                Log.v("refresh_top_panel", "" + hasil);
                try {
                    // A payload such as {"request_id":"123"} reloads only when inquiryId is "123".
                    // Events for other requests, malformed JSON or a missing request_id key are
                    // ignored.
                    JSONObject data = new JSONObject(hasil);
                    String response = data.getString("request_id");
                    if (response.equals(inquiryId)) {
                        getInquiryDetail(inquiryId);
                    }
                } catch (JSONException e) {
                    return;
                }

            });
        }
    };

    /**
     * Called by InternetAvailabilityChecker on each connectivity change while this listener is
     * registered.
     */
    @Override
    public void onInternetConnectivityChanged(boolean isConnected) {
        showSnackBarConnection(isConnected);
    }

    /**
     * Hides the soft keyboard when a touch ends or moves outside the focused EditText, then passes
     * every event on through super, so views still get the touch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        View v = getCurrentFocus();
        // Edit views whose class name starts with "android.webkit." are skipped, so text fields
        // inside web views keep the keyboard.
        if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE) && v instanceof EditText && !v.getClass().getName().startsWith("android.webkit.")) {
            int[] scrcoords = new int[2];
            v.getLocationOnScreen(scrcoords);
            // The raw screen position is turned into the view's parent coordinates: x = rawX +
            // left - screenX. For a field at screen x 100 with left 40, a touch at raw x 90 gives
            // 30, less than 40, so the touch is outside.
            float x = event.getRawX() + v.getLeft() - scrcoords[0];
            float y = event.getRawY() + v.getTop() - scrcoords[1];
            // Only a point outside the field's left, right, top and bottom bounds closes the
            // keyboard; touches inside keep it open.
            if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom())
                ((InputMethodManager) Objects.requireNonNull(this.getSystemService(Activity.INPUT_METHOD_SERVICE))).hideSoftInputFromWindow(getWindow().getDecorView().getApplicationWindowToken(), 0);
        }
        return super.dispatchTouchEvent(event);
    }
}
