/*
 * Shows the invoices about to be paid and their total, then fetches the available payment methods
 * and lists them. The "formPage" extra decides where the invoices come from. Two callers rely on
 * the static MainActivity.addBillingInvoiceModelList already being filled. The inquiry path clears
 * that list and refills it from InquiryDetailActivity.listItemInvoiceList. Whichever path runs, it
 * leaves totalPayment and invoiceId set; getPaymentMethod then reads the shared list and
 * loadPaymentMethod hands both values to the method adapter. generateVa posts invoiceId and the
 * tenant id. Both network calls show the progress dialog first and dismiss it in every callback.
 */
package co.ixnotor.ixnotor.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.adapter.InvoicePaymentMethodAdapter;
import co.ixnotor.ixnotor.adapter.InvoicePaymentSummaryAdapter;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.cloud.request.generateva.GenerateVaRequest;
import co.ixnotor.cloud.request.paymentmethod.PaymentMethodRequest;
import co.ixnotor.cloud.response.generateva.GenerateVaResponse;
import co.ixnotor.cloud.response.paymentmehod.DataPaymentMethodResponse;
import co.ixnotor.cloud.response.paymentmehod.PaymentMethodResponse;
import co.ixnotor.cloud.response.profile.DataProfileResponse;
import co.ixnotor.local.AddBillingInvoiceModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentMethodActivity extends IxnotorActivity {

    @BindView(R.id.rv_payment_summary)
    RecyclerView rvPaymentSummary;
    @BindView(R.id.linear_detail_total)
    LinearLayout linearDetailTotal;
    @BindView(R.id.tv_total_billing)
    TextView tvTotalBilling;
    @BindView(R.id.tv_total_paid)
    TextView tvTotalPaid;
    @BindView(R.id.tv_total_outstanding)
    TextView tvTotalOutstanding;
    @BindView(R.id.tv_total_payment)
    TextView tvTotalPayment;
    @BindView(R.id.rv_payment_method)
    RecyclerView rvPaymentMethod;

    IxnotorFunction ixnotorFunction;
    private ProgressDialog progressDialog;
    private IxnotorPreference ixnotorPreference;
    DataProfileResponse dataProfileResponse;

    /**
     * totalPayment holds the amount to pay, and invoiceId the comma-joined invoice ids. Both stay
     * at 0 and "" unless a formPage case sets them.
     */
    private int totalPayment = 0;
    private String invoiceId = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        IxnotorFunction.setFullScreen(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_method);
        ButterKnife.bind(this);

        ixnotorFunction = new IxnotorFunction(this);
        ixnotorPreference = new IxnotorPreference(this);
        progressDialog = new ProgressDialog(this);
        // The stored profile is read once and supplies the tenant id when preferences hold none.
        dataProfileResponse = ixnotorPreference.getDataProfile();


        LinearLayoutManager paymentSummary = new LinearLayoutManager(this);
        rvPaymentSummary.setLayoutManager(paymentSummary);
        rvPaymentSummary.setItemAnimator(new DefaultItemAnimator());
        rvPaymentSummary.setNestedScrollingEnabled(false);

        // Callers must pass "formPage". Switching on a null String throws NullPointerException. An
        // unlisted value matches no case, so the summary stays empty but payment methods are still
        // fetched.
        String formPage = getIntent().getStringExtra("formPage");
        switch (formPage){
            case "invoiceUnpaidFragment" :
                // On this path the total arrives as an int extra and defaults to 0 when absent.
                totalPayment = getIntent().getIntExtra("totalPayment", 0);
                // Ids are joined with a trailing comma, which substring then drops. For example,
                // ids "A" and "B" give "A,B," and then "A,B". The size check avoids substring(0,
                // -1) on an empty builder.
                if (MainActivity.addBillingInvoiceModelList.size() > 0) {
                    StringBuilder builder = new StringBuilder();
                    for(int i = 0; i < MainActivity.addBillingInvoiceModelList.size(); i++) {
                        builder.append(MainActivity.addBillingInvoiceModelList.get(i).getId());
                        builder.append(",");
                    }
                    String valueInvoiceId = builder.toString();
                    invoiceId = valueInvoiceId.substring(0, valueInvoiceId.length() - 1);
                }
                // The int total is formatted with the shared currency helper and prefixed with "Rp
                // ".
                tvTotalPayment.setText("Rp " + IxnotorFunction.setCurrencyFormat(String.valueOf(totalPayment)));
                InvoicePaymentSummaryAdapter adapterDetailInvoice = new InvoicePaymentSummaryAdapter(this, MainActivity.addBillingInvoiceModelList);
                rvPaymentSummary.setAdapter(adapterDetailInvoice);
                adapterDetailInvoice.notifyDataSetChanged();
                break;

            case "inquiryDetail" :
                // The shared list is emptied first, so it ends up holding only the invoices of
                // this inquiry.
                MainActivity.clearAddBillingInvoiceModelList();
                // On this path the total arrives as a String and is parsed. A missing or
                // non-numeric value throws NumberFormatException; the shown text comes
                // ready-formatted from a separate extra.
                totalPayment = Integer.parseInt(getIntent().getStringExtra("totalPayment"));
                tvTotalPayment.setText(getIntent().getStringExtra("totalPaymentFormatted"));
                invoiceId = getIntent().getStringExtra("invoiceId");
                System.out.println("SIZE LIsT ITEM : " + InquiryDetailActivity.listItemInvoiceList.size());
                System.out.println("SIZE LIsT ITEM INVOICE : " + MainActivity.addBillingInvoiceModelList.size());
                if (InquiryDetailActivity.listItemInvoiceList.size() > 0) {
                    for (int i = 0; i < InquiryDetailActivity.listItemInvoiceList.size(); i++) {
                        AddBillingInvoiceModel billingInvoiceModel = new AddBillingInvoiceModel();
                        billingInvoiceModel.setId(InquiryDetailActivity.listItemInvoiceList.get(i).getId());
                        billingInvoiceModel.setIdInvoice(InquiryDetailActivity.listItemInvoiceList.get(i).getInvoiceNumber());
                        billingInvoiceModel.setName(InquiryDetailActivity.listItemInvoiceList.get(i).getInvoiceType());
                        // Each inquiry item becomes one entry with its amount parsed to an int and
                        // a quantity of 1.
                        billingInvoiceModel.setPrice(Integer.parseInt(InquiryDetailActivity.listItemInvoiceList.get(i).getAmount()));
                        billingInvoiceModel.setQuantity(1);
                        MainActivity.addBillingInvoiceModelList.add(billingInvoiceModel);
                    }
                }
                InvoicePaymentSummaryAdapter adapterDetailInquiry = new InvoicePaymentSummaryAdapter(this, MainActivity.addBillingInvoiceModelList);
                rvPaymentSummary.setAdapter(adapterDetailInquiry);
                adapterDetailInquiry.notifyDataSetChanged();
                break;

            case "invoiceDetailActivity":
                // This path matches invoiceUnpaidFragment: it reads an int total and joins the ids
                // from the already-filled shared list.
                totalPayment = getIntent().getIntExtra("totalPayment", 0);
                if (MainActivity.addBillingInvoiceModelList.size() > 0) {
                    StringBuilder builder = new StringBuilder();
                    for(int i = 0; i < MainActivity.addBillingInvoiceModelList.size(); i++) {
                        builder.append(MainActivity.addBillingInvoiceModelList.get(i).getId());
                        builder.append(",");
                    }
                    String valueInvoiceId = builder.toString();
                    invoiceId = valueInvoiceId.substring(0, valueInvoiceId.length() - 1);
                }
                tvTotalPayment.setText("Rp " + IxnotorFunction.setCurrencyFormat(String.valueOf(totalPayment)));
                InvoicePaymentSummaryAdapter adapter = new InvoicePaymentSummaryAdapter(this, MainActivity.addBillingInvoiceModelList);
                rvPaymentSummary.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                break;
        }

        // The call comes after the switch, so the request sees the shared list and invoiceId as
        // each case left them.
        getPaymentMethod();
    }

    private void getPaymentMethod(){
        showProgressDialog();
        String tenantId = "";
        // A non-empty tenant id from preferences wins; otherwise the one from the stored profile
        // is used.
        if (ixnotorPreference.getTenantId() != null && !ixnotorPreference.getTenantId().equals("")){
            tenantId = ixnotorPreference.getTenantId();
        } else {
            tenantId = dataProfileResponse.getTenantId();
        }
        ArrayList<String> invoiceID = new ArrayList<>();
        // The ids are collected from the shared static list, so they reflect whichever formPage
        // case filled it.
        for (int i = 0; i < MainActivity.addBillingInvoiceModelList.size(); i++) {
            invoiceID.add(MainActivity.addBillingInvoiceModelList.get(i).getId());
        }
        PaymentMethodRequest paymentMethodRequest = new PaymentMethodRequest();
        paymentMethodRequest.setTenantId(tenantId);
        paymentMethodRequest.setInvoiceId(invoiceID);
        // The request carries the bearer token, a JSON content type and the tenant id. enqueue
        // sends it asynchronously, and Retrofit delivers the callbacks on the Android main thread.
        Call<PaymentMethodResponse> call = getApiIxnotor().paymentMethodApi("Bearer " + ixnotorPreference.getToken(), "application/json", tenantId);
        call.enqueue(new Callback<PaymentMethodResponse>() {
            @Override
            public void onResponse(Call<PaymentMethodResponse> call, Response<PaymentMethodResponse> response) {
                // The dialog is dismissed before any result handling, so it closes on every
                // outcome.
                hideProgressDialog();
                // A null body or other runtime error is logged and reported to the user as a
                // server error.
                try{
                    // There are three outcomes. An HTTP success with the success flag set loads
                    // the list if it is non-null. An HTTP success without the flag shows the
                    // server's message. A non-2xx response reports its status code.
                    if(response.isSuccessful()){
                        if(response.body().isSuccess()){
                            if(response.body().getDataPaymentMethodResponseList() != null){
                                loadPaymentMethod(response.body().getDataPaymentMethodResponseList());
                            }
                        } else {
                            ixnotorFunction.showMessage(PaymentMethodActivity.this, getString(R.string.title_error_payment_method), response.body().getMessage());
                        }
                    } else {
                        ixnotorFunction.errorFailed(getString(R.string.title_error_payment_method), response.code());
                    }
                } catch (Exception exception){
                    IxnotorLog.printStackTrace(exception);
                    ixnotorFunction.showMessage(PaymentMethodActivity.this, getString(R.string.title_error_payment_method), getString(R.string.null_server));
                }
            }

            @Override
            public void onFailure(Call<PaymentMethodResponse> call, Throwable t) {
                hideProgressDialog();
                IxnotorLog.printStackTrace(t);
                // A transport failure, such as no connection or a parse error, shows the same
                // server-error message as an exception in onResponse.
                ixnotorFunction.showMessage(PaymentMethodActivity.this, getString(R.string.title_error_payment_method), getString(R.string.null_server));
            }
        });
    }

    /**
     * The adapter receives totalPayment and invoiceId. Those are set in onCreate before the
     * request is sent, so they are in place when the response arrives.
     */
    final void loadPaymentMethod(List<DataPaymentMethodResponse> dataPaymentMethodResponseList){
        LinearLayoutManager paymentMehod = new LinearLayoutManager(this);
        rvPaymentMethod.setLayoutManager(paymentMehod);
        rvPaymentMethod.setItemAnimator(new DefaultItemAnimator());
        rvPaymentMethod.setNestedScrollingEnabled(false);
        InvoicePaymentMethodAdapter invoicePaymentMethodAdapter = new InvoicePaymentMethodAdapter(this, dataPaymentMethodResponseList, totalPayment, invoiceId);
        rvPaymentMethod.setAdapter(invoicePaymentMethodAdapter);
        invoicePaymentMethodAdapter.notifyDataSetChanged();
    }

    private void showProgressDialog(){
        // The dialog cannot be cancelled, so the user cannot dismiss it while a request is
        // pending.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.tv_please_wait));
        progressDialog.show();
    }

    final void hideProgressDialog(){
        progressDialog.dismiss();
    }

    public void generateVa(){
        showProgressDialog();
        String tenantId = "";
        if (ixnotorPreference.getTenantId() != null && !ixnotorPreference.getTenantId().equals("")) {
            tenantId = ixnotorPreference.getTenantId();
        } else {
            tenantId = dataProfileResponse.getTenantId();
        }
        // The request sends the comma-joined invoiceId string built in onCreate, not the id list
        // that getPaymentMethod collects.
        GenerateVaRequest vaRequest = new GenerateVaRequest(invoiceId, tenantId);
        Call<GenerateVaResponse> call = getApiIxnotor().generateVaApi("Bearer " + ixnotorPreference.getToken(), "application/json", vaRequest);
        call.enqueue(new Callback<GenerateVaResponse>() {
            @Override
            public void onResponse(Call<GenerateVaResponse> call, Response<GenerateVaResponse> response) {
                hideProgressDialog();
                try {
                    if (response.isSuccessful()) {
                        // On success with data, the follow-up dialog gets the "invoiceDetail" tag,
                        // the returned geteId value and the server message. An HTTP success
                        // without data shows nothing beyond dismissing the progress dialog.
                        if(response.body().isSuccess()) {
                            if(response.body().getDataGenerateVaResponse() != null){
                                ixnotorFunction.showMessageGenerateVaResponse(PaymentMethodActivity.this, PaymentMethodActivity.this, "invoiceDetail", response.body().getDataGenerateVaResponse().geteId(), getString(R.string.title_error_generate_va), response.body().getMessage());
                            }
                        } else {
                            ixnotorFunction.showMessage(PaymentMethodActivity.this, getString(R.string.title_error_generate_va), response.body().getMessage());
                        }
                    } else {
                        ixnotorFunction.errorFailed(getString(R.string.title_error_generate_va), response.code());
                    }
                } catch (Exception exception){
                    IxnotorLog.printStackTrace(exception);
                    ixnotorFunction.showMessage(PaymentMethodActivity.this, getString(R.string.title_error_generate_va), getString(R.string.null_server));
                }
            }

            @Override
            public void onFailure(Call<GenerateVaResponse> call, Throwable t) {
                hideProgressDialog();
                IxnotorLog.printStackTrace(t);
                ixnotorFunction.showMessage(PaymentMethodActivity.this, getString(R.string.title_error_generate_va), getString(R.string.null_server));
            }
        });
    }

    /**
     * The back icon just closes this screen, leaving the shared invoice list as it is.
     */
    @OnClick(R.id.iv_back)
    void ivBackClick(){
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
