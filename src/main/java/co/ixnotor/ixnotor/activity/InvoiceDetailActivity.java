/*
 * Shows one invoice's details, fetched by the id passed in the launching intent, and lets the user
 * start payment of its outstanding amount. onCreate binds views and reads the intent, then
 * getInvoiceDetail sends the authorised detail request. On a successful body with data, that
 * request fires getPaymentHistory and passes the data to loadDataInvoiceDetail, which fills the
 * header, sets the status colour and pay-now visibility, and shows or hides each billing section.
 * The parsed outstanding amount is kept in a field for the pay-now button, and both back paths use
 * the notification flag read in onCreate to choose between starting MainActivity and simply
 * finishing.
 */
package co.ixnotor.ixnotor.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.adapter.AdminBillingInvoiceAdapter;
import co.ixnotor.ixnotor.adapter.InvoiceBillingItemAdapter;
import co.ixnotor.ixnotor.adapter.InvoiceOtherBillingAdapter;
import co.ixnotor.ixnotor.adapter.InvoiceReceiptPaymentHistoryAdapter;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.cloud.response.invoicedetail.BillingInvoiceDetailResponse;
import co.ixnotor.cloud.response.invoicedetail.DataBillingInvoiceDetailResponse;
import co.ixnotor.cloud.response.paymenthistory.PaymentHistoryResponse;
import co.ixnotor.cloud.response.profile.DataProfileResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Expects the string extra "invoiceId" and optionally "openedByNotif"; view fields are filled by
 * ButterKnife in onCreate, so none may be touched before that call.
 */
public class InvoiceDetailActivity extends IxnotorActivity {

  private IxnotorFunction ixnotorFunction;
  private IxnotorPreference ixnotorPreference;

  @BindView(R.id.swipe_layout_invoice_detail)
  SwipeRefreshLayout swipeLayoutInvoiceDetail;

  @BindView(R.id.linear_invoice_number)
  LinearLayout linearInvoiceNumber;
  @BindView(R.id.tv_invoice_number)
  TextView tvInvoiceNumber;
  @BindView(R.id.tv_invoice_name)
  TextView tvInvoiceName;
  @BindView(R.id.tv_date)
  TextView tvDate;
  @BindView(R.id.tv_bill_to)
  TextView tvBillTo;


  DataProfileResponse dataProfileResponse;

  private ProgressDialog progressDialog;

  @BindView(R.id.linear_invoice_outstanding)
  LinearLayout linearInvoiceOutstanding;
  @BindView(R.id.tv_invoice_outstanding)
  TextView tvInvoiceOutstanding;

  @BindView(R.id.linear_status)
  LinearLayout linearStatus;
  @BindView(R.id.tv_status)
  TextView tvStatus;

  //invoice billing item
  @BindView(R.id.linear_invoice_billing_item)
  LinearLayout linearInvoiceBillingItem;
  @BindView(R.id.tv_title_invoice_billing_item)
  TextView tvTitleInvoiceBillingItem;
  @BindView(R.id.rv_invoice_billing_item)
  RecyclerView rvInvoiceBillingItem;
  @BindView(R.id.tv_sub_total_invoice_billing_item)
  TextView tvSubTotalInvoiceBillingItem;

  //admin billing
  @BindView(R.id.linear_admin_billing)
  LinearLayout linearAdminBilling;
  @BindView(R.id.rv_admin_billing)
  RecyclerView rvAdminBilling;

  //other billing
  @BindView(R.id.linear_other_billing)
  LinearLayout linearOtherBilling;
  @BindView(R.id.tv_title_other_billing)
  TextView tvTitleOtherBilling;
  @BindView(R.id.rv_other_billing)
  RecyclerView rvOtherBilling;
  @BindView(R.id.tv_total_other_billing)
  TextView tvTotalOtherBilling;

  //payment history
  @BindView(R.id.linear_payment_history)
  LinearLayout linearPaymentHistory;
  @BindView(R.id.rv_payment_history)
  RecyclerView rvPaymentHistory;

  //for pay now
  @BindView(R.id.linear_pay_now)
  LinearLayout linearPayNow;
  @BindView(R.id.btn_pay_now)
  Button btnPayNow;

  /**
   * Outstanding amount as an integer, set by loadDataInvoiceDetail and sent as the "totalPayment"
   * extra; it stays 0 until a detail response has been parsed.
   */
  int totalOutStanding = 0;

  /**
   * Becomes null when the intent lacks the extra, which is why both back handlers test for null
   * before comparing with the empty string.
   */
  private String openedByNotif = "";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    IxnotorFunction.setFullScreen(this);
    setContentView(R.layout.activity_invoice_detail);
    // Binding must follow setContentView, because the fields are looked up in the inflated layout.
    ButterKnife.bind(this);

    ixnotorFunction = new IxnotorFunction(this);
    ixnotorPreference = new IxnotorPreference(this);
    progressDialog = new ProgressDialog(this);
    dataProfileResponse = ixnotorPreference.getDataProfile();

    String invoiceId = getIntent().getStringExtra("invoiceId");
    openedByNotif = getIntent().getStringExtra("openedByNotif");

    getInvoiceDetail(invoiceId);

    // The swipe spinner is cleared as soon as the request is queued, so loading is then shown only
    // by the progress dialog from getInvoiceDetail.
    swipeLayoutInvoiceDetail.setOnRefreshListener(() -> {
      getInvoiceDetail(invoiceId);
      swipeLayoutInvoiceDetail.setRefreshing(false);
    });
  }

  private void showProgressDialog() {
    // Not cancelable, so back press or an outside touch cannot dismiss it while the request is
    // pending; only hideProgressDialog closes it.
    progressDialog.setCancelable(false);
    progressDialog.setMessage(getString(R.string.tv_please_wait));
    progressDialog.show();
  }

  private void hideProgressDialog() {
    progressDialog.dismiss();
  }

  /**
   * Queues the detail request asynchronously with a Bearer header built from the stored token. A
   * 2xx body with success true and non-null data triggers both the payment-history request and the
   * screen fill. Success false shows the server message through showMessageFinish, a non-2xx
   * status goes to errorFailed with the HTTP code, and a network failure shows the null_server
   * text. The progress dialog is hidden on every path.
   */
  private void getInvoiceDetail(String invoiceId) {
    showProgressDialog();
    Call<BillingInvoiceDetailResponse> call = getApiIxnotor().invoiceDetailApi(
        "Bearer " + ixnotorPreference.getToken(),
        "application/json", invoiceId);
    call.enqueue(new Callback<BillingInvoiceDetailResponse>() {
      @Override
      public void onResponse(Call<BillingInvoiceDetailResponse> call, Response<BillingInvoiceDetailResponse> response) {
        // Dismissed before parsing, so an exception below, which is only logged, still leaves the
        // dialog closed.
        hideProgressDialog();
        try {
          if (response.isSuccessful()) {
            if (response.body().isSuccess()) {
              if (response.body().getDataBillingInvoiceDetailResponse() != null) {
                // Payment history is fetched independently; its callback fills its own section
                // whenever it arrives, regardless of whether loadDataInvoiceDetail has run yet.
                getPaymentHistory(invoiceId);
                loadDataInvoiceDetail(response.body().getDataBillingInvoiceDetailResponse());
              }
            } else {
              ixnotorFunction.showMessageFinish(InvoiceDetailActivity.this, InvoiceDetailActivity.this,
                      getString(R.string.title_error_invoice_detail), response.body().getMessage());
            }
          } else {
            ixnotorFunction.errorFailed(getString(R.string.title_error_invoice_detail), response.code());
          }
        } catch (Exception e) {
          IxnotorLog.printStackTrace(e);
        }
      }

      @Override
      public void onFailure(Call<BillingInvoiceDetailResponse> call, Throwable t) {
        hideProgressDialog();
        IxnotorLog.printStackTrace(t);
        ixnotorFunction.showMessage(InvoiceDetailActivity.this,
                getString(R.string.title_error_invoice_detail), getString(R.string.null_server));
      }
    });
  }

  /**
   * Every section and the pay-now row are set explicitly to VISIBLE or GONE, so a refresh with
   * different data replaces the previous layout state instead of adding to it.
   */
  private void loadDataInvoiceDetail(DataBillingInvoiceDetailResponse dataBillingInvoiceDetailResponse) {
    tvInvoiceNumber.setText("ID : " + dataBillingInvoiceDetailResponse.getInvoiceNumber());
    tvInvoiceName.setText(dataBillingInvoiceDetailResponse.getInvoiceTypeLabel());

    String strDueDate = dataBillingInvoiceDetailResponse.getDueDate();
    tvDate.setText(getString(R.string.tv_due_date)+" "+(strDueDate));

    String strBillTo = dataBillingInvoiceDetailResponse.getBilledTo();
    tvBillTo.setText(getString(R.string.tv_billed_to)+" "+strBillTo);

    String strInvoiceOutstanding = dataBillingInvoiceDetailResponse.getOutstanding();
    tvInvoiceOutstanding.setText(strInvoiceOutstanding);

    //set totalOutStanding
    String strTotalOutstanding = dataBillingInvoiceDetailResponse.getOutstandingUnformatted();
    // The unformatted value must be a plain integer string such as "150000"; a value with
    // separators or decimals throws NumberFormatException, which ends this method and is logged by
    // the caller.
    totalOutStanding = Integer.parseInt(strTotalOutstanding);

    String strStatusInvoice = dataBillingInvoiceDetailResponse.getStatusInvoice();
    // This text is overwritten below when the invoice awaits finance confirmation.
    tvStatus.setText(dataBillingInvoiceDetailResponse.getStatusInvoice());

    tvTitleInvoiceBillingItem.setText(dataBillingInvoiceDetailResponse.getInvoiceTypeLabel());

    //status colour and pay now visibility
    if(dataBillingInvoiceDetailResponse.getIsWaitingForConfirmFinance().equals("1")){
      // The awaiting flag "1" is checked before the status string, so an invoice whose status is
      // "unpaid" but which awaits confirmation shows this label and keeps pay-now visible.
      tvStatus.setText(getString(R.string.tv_awaiting_confirmation));
      linearPayNow.setVisibility(View.VISIBLE);
      tvStatus.setTextColor(getResources().getColor(R.color.colorStatusAwaitingConfirmation));
    }else if(strStatusInvoice.equals("unpaid")){
      tvStatus.setTextColor(getResources().getColor(R.color.colorStatusUnpaid));
      linearPayNow.setVisibility(View.VISIBLE);

      // Within unpaid, pay-now stays visible when isAuth is null or "1" and is hidden for any
      // other value; for example, status "unpaid" with isAuth "0" ends GONE.
      if(dataBillingInvoiceDetailResponse.getIsAuth() == null){
        linearPayNow.setVisibility(View.VISIBLE);
      }else if(dataBillingInvoiceDetailResponse.getIsAuth().equals("1")){
        linearPayNow.setVisibility(View.VISIBLE);
      }else {
        linearPayNow.setVisibility(View.GONE);
      }

    }else {
      // Any status other than "unpaid", with no pending confirmation, gets the paid colour and no
      // pay-now row.
      tvStatus.setTextColor(getResources().getColor(R.color.colorStatusPaid));
      linearPayNow.setVisibility(View.GONE);
    }

    //invoice billing item
    if (dataBillingInvoiceDetailResponse.getInvoiceBillingItem() == null){
      linearInvoiceBillingItem.setVisibility(View.GONE);
    }else if(dataBillingInvoiceDetailResponse.getInvoiceBillingItem().getBillingItemsList().size() > 0){
      // A non-empty item list shows the section with its subtotal, and the adapter also receives
      // the invoice type id. An empty list falls to the branch that hides the section, the same as
      // a null billing item.
      linearInvoiceBillingItem.setVisibility(View.VISIBLE);
      tvSubTotalInvoiceBillingItem.setText(dataBillingInvoiceDetailResponse.getInvoiceBillingItem().getBillingTotal());

      InvoiceBillingItemAdapter invoiceBillingItemAdapter = new InvoiceBillingItemAdapter(dataBillingInvoiceDetailResponse.
              getInvoiceBillingItem().getBillingItemsList(), dataBillingInvoiceDetailResponse.getInvoiceTypeId());
      LinearLayoutManager layoutManager = new LinearLayoutManager(InvoiceDetailActivity.this);
      // Nested scrolling is turned off for this and the other lists, so a list does not dispatch
      // nested scroll events to a scrolling parent.
      rvInvoiceBillingItem.setNestedScrollingEnabled(false);
      rvInvoiceBillingItem.setLayoutManager(layoutManager);
      rvInvoiceBillingItem.setItemAnimator(new DefaultItemAnimator());
      rvInvoiceBillingItem.setAdapter(invoiceBillingItemAdapter);
      invoiceBillingItemAdapter.notifyDataSetChanged();

    }else {
      linearInvoiceBillingItem.setVisibility(View.GONE);
    }

    //admin billing
    if(dataBillingInvoiceDetailResponse.getAdminBillingList().isEmpty()){
      // Unlike the billing item, the admin and other billing lists are read without a null check;
      // a null value throws, is logged by the caller, and leaves the later sections unset.
      linearAdminBilling.setVisibility(View.GONE);
    }else {
      linearAdminBilling.setVisibility(View.VISIBLE);
      AdminBillingInvoiceAdapter adminBillingInvoiceAdapter = new AdminBillingInvoiceAdapter(InvoiceDetailActivity.this,
              dataBillingInvoiceDetailResponse.getAdminBillingList());
      rvAdminBilling.setNestedScrollingEnabled(false);
      LinearLayoutManager layoutManager = new LinearLayoutManager(InvoiceDetailActivity.this);
      rvAdminBilling.setLayoutManager(layoutManager);
      rvAdminBilling.setItemAnimator(new DefaultItemAnimator());
      rvAdminBilling.setAdapter(adminBillingInvoiceAdapter);
      adminBillingInvoiceAdapter.notifyDataSetChanged();
    }

    //other Billing
    if (dataBillingInvoiceDetailResponse.getOtherBilling().getBillingItemsList().isEmpty()){
      linearOtherBilling.setVisibility(View.GONE);
    }else {
      linearOtherBilling.setVisibility(View.VISIBLE);
      LinearLayoutManager layoutManager = new LinearLayoutManager(InvoiceDetailActivity.this);
      rvOtherBilling.setLayoutManager(layoutManager);
      rvOtherBilling.setItemAnimator(new DefaultItemAnimator());
      rvOtherBilling.setNestedScrollingEnabled(false);

      InvoiceOtherBillingAdapter adapter = new InvoiceOtherBillingAdapter(dataBillingInvoiceDetailResponse.
              getOtherBilling().getBillingItemsList());
      tvTotalOtherBilling.setText(dataBillingInvoiceDetailResponse.getOtherBilling().getBillingTotal());
      rvOtherBilling.setAdapter(adapter);
      adapter.notifyDataSetChanged();
    }

  }

  //get payment history
  private void getPaymentHistory(String invoiceId) {
    // Requests payment history for the same invoice with the same headers but without a progress
    // dialog. An empty list hides the section and a non-empty one fills it. Errors are reported
    // under the payment-history title with the same split as the detail request: server message,
    // HTTP code, or null_server on network failure.
    Call<PaymentHistoryResponse> call = getApiIxnotor().paymentHistoryApi(
        "Bearer " + ixnotorPreference.getToken(),
        "application/json", invoiceId);
    call.enqueue(new Callback<PaymentHistoryResponse>() {
      @Override
      public void onResponse(Call<PaymentHistoryResponse> call, Response<PaymentHistoryResponse> response) {
        try {
          if (response.isSuccessful()) {
            if (response.body().isSuccess()) {
              if (response.body().getDataPaymentHistoryResponseList().isEmpty()) {
                linearPaymentHistory.setVisibility(View.GONE);
              } else {
                linearPaymentHistory.setVisibility(View.VISIBLE);
                LinearLayoutManager layoutManager = new LinearLayoutManager(InvoiceDetailActivity.this);
                rvPaymentHistory.setLayoutManager(layoutManager);
                rvPaymentHistory.setItemAnimator(new DefaultItemAnimator());
                rvPaymentHistory.setNestedScrollingEnabled(false);

                InvoiceReceiptPaymentHistoryAdapter invoiceReceiptPaymentHistoryAdapter = new InvoiceReceiptPaymentHistoryAdapter(InvoiceDetailActivity.this,
                    response.body().getDataPaymentHistoryResponseList());
                rvPaymentHistory.setAdapter(invoiceReceiptPaymentHistoryAdapter);
                invoiceReceiptPaymentHistoryAdapter.notifyDataSetChanged();
              }
            } else {
              ixnotorFunction.showMessage(InvoiceDetailActivity.this,
                      getString(R.string.title_error_payment_history), response.body().getMessage());
            }
          } else {
            ixnotorFunction.errorFailed(getString(R.string.title_error_payment_history), response.code());
          }
        } catch (Exception e) {
          // Exceptions, for example from a null body, are only logged and leave the section as it
          // was.
          IxnotorLog.printStackTrace(e);
        }
      }

      @Override
      public void onFailure(Call<PaymentHistoryResponse> call, Throwable t) {
        IxnotorLog.printStackTrace(t);
        ixnotorFunction.showMessage(InvoiceDetailActivity.this,
                getString(R.string.title_error_payment_history), getString(R.string.null_server));
      }
    });
  }

  /**
   * Both back paths clear MainActivity's shared list first. An activity opened from a notification
   * then starts MainActivity with the "startMain" extra before finishing, while one opened
   * normally just finishes.
   */
  @OnClick(R.id.iv_back)
  void ivBackClick(){
    if(openedByNotif != null && !openedByNotif.equals("")){
      MainActivity.clearAddBillingInvoiceModelList();
      Intent intent = new Intent(InvoiceDetailActivity.this, MainActivity.class);
      intent.putExtra("startMain", "");
      startActivity(intent);
      finish();
    }else {
      MainActivity.clearAddBillingInvoiceModelList();
      finish();
    }
  }

  /**
   * Mirrors ivBackClick, so a change to one must be made to the other. super.onBackPressed is not
   * called; finish closes the screen instead.
   */
  @Override
  public void onBackPressed() {
    if(openedByNotif != null && !openedByNotif.equals("")){
      MainActivity.clearAddBillingInvoiceModelList();
      Intent intent = new Intent(InvoiceDetailActivity.this, MainActivity.class);
      intent.putExtra("startMain", "");
      startActivity(intent);
      finish();
    }else {
      MainActivity.clearAddBillingInvoiceModelList();
      finish();
    }
  }

  /**
   * Sends a "formPage" tag naming this screen and whatever totalOutStanding holds as
   * "totalPayment", which is 0 before any successful load.
   */
  @OnClick(R.id.btn_pay_now)
  void btnPayNowClick(){
    Intent intent = new Intent(InvoiceDetailActivity.this, PaymentMethodActivity.class);
    intent.putExtra("formPage", "invoiceDetailActivity");
    intent.putExtra("totalPayment", totalOutStanding);
    startActivity(intent);
  }

}
