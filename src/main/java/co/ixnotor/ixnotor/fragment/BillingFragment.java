/*
 * Shows the tenant's invoices in two lists and sends the chosen unpaid ones on to payment. Each
 * resume or pull-to-refresh empties MainActivity's static invoice basket and calls getInvoiceList,
 * which resets the total text to Rp 0, fetches every invoice in one request and splits them by
 * status. loadInvoiceList then gives each non-empty list a fresh BillingInvoiceAdapter, and both
 * adapters are handed the same total TextView. btnPayClick sums whatever the basket holds at that
 * moment. The views must be bound in onCreateView before any load runs, since every step writes to
 * them.
 */
package co.ixnotor.ixnotor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.MainActivity;
import co.ixnotor.ixnotor.activity.PaymentMethodActivity;
import co.ixnotor.ixnotor.adapter.BillingInvoiceAdapter;
import co.ixnotor.base.IxnotorApp;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorFragment;
import co.ixnotor.cloud.response.invoicelist.BillingInvoiceResponse;
import co.ixnotor.cloud.response.invoicelist.DataBillingInvoiceResponse;
import co.ixnotor.cloud.response.profile.DataProfileResponse;
import co.ixnotor.local.AddBillingInvoiceModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The billing section: the tenant's invoices from the backend, unpaid first and then paid. Unpaid
 * invoices are chosen into MainActivity's basket and paid together through PaymentMethodActivity.
 * Each time the section comes back to the front the basket is emptied and the lists reload, so the
 * boxes always match the basket (InvoiceDetailActivity also empties it on its way back).
 */
public class BillingFragment extends IxnotorFragment {

    @BindView(R.id.swipe_layout_billing)
    SwipeRefreshLayout swipeLayoutBilling;
    @BindView(R.id.progress_bar_billing)
    ProgressBar progressBarBilling;
    @BindView(R.id.rv_unpaid_invoice)
    RecyclerView rvUnpaidInvoice;
    @BindView(R.id.tv_empty_unpaid_invoice)
    TextView tvEmptyUnpaidInvoice;
    @BindView(R.id.rv_paid_invoice)
    RecyclerView rvPaidInvoice;
    @BindView(R.id.tv_empty_paid_invoice)
    TextView tvEmptyPaidInvoice;
    @BindView(R.id.tv_total_payment)
    TextView tvTotalPayment;

    /**
     * Created in onCreateView; getInvoiceList reads the token and the stored tenant id from it.
     */
    private IxnotorPreference ixnotorPreference;
    private IxnotorFunction ixnotorFunction;
    /**
     * Profile snapshot taken once in onCreateView; its tenant id is only the fallback when the
     * stored tenant id is null or empty.
     */
    private DataProfileResponse dataProfileResponse;

    public BillingFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_billing, container, false);
        // Turns the status bar white when this section's view is created; nothing here restores it
        // when the section leaves.
        getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.colorWhite));
        ButterKnife.bind(this, view);

        ixnotorPreference = new IxnotorPreference(getActivity());
        ixnotorFunction = new IxnotorFunction(getActivity());
        dataProfileResponse = ixnotorPreference.getDataProfile();

        ((MainActivity) Objects.requireNonNull(getActivity())).tvTitle.setVisibility(View.VISIBLE);
        ((MainActivity) Objects.requireNonNull(getActivity())).tvTitle.setText(getString(R.string.tv_menu_billing));
        ((MainActivity) Objects.requireNonNull(getActivity())).ivAddInquiry.setVisibility(View.GONE);
        ((MainActivity) Objects.requireNonNull(getActivity())).relativeHelpdesk.setVisibility(View.GONE);
        ((MainActivity) Objects.requireNonNull(getActivity())).relativeVisitor.setVisibility(View.GONE);

        // Both lists get vertical linear layouts, and nested scrolling is switched off on each so
        // neither takes part in a parent's nested-scroll handling.
        rvUnpaidInvoice.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvUnpaidInvoice.setItemAnimator(new DefaultItemAnimator());
        rvUnpaidInvoice.setNestedScrollingEnabled(false);
        rvPaidInvoice.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvPaidInvoice.setItemAnimator(new DefaultItemAnimator());
        rvPaidInvoice.setNestedScrollingEnabled(false);

        // The swipe spinner is stopped at once because progressBarBilling shows the load instead;
        // the basket is emptied before reloading so no choice from the old lists survives.
        swipeLayoutBilling.setOnRefreshListener(() -> {
            swipeLayoutBilling.setRefreshing(false);
            MainActivity.clearAddBillingInvoiceModelList();
            getInvoiceList();
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Empties the basket before the reload, since getInvoiceList resets the total text and
        // builds new adapters; an old entry left in the basket would still be summed by
        // btnPayClick.
        MainActivity.clearAddBillingInvoiceModelList();
        getInvoiceList();
    }

    private void getInvoiceList() {
        // The spinner stays visible until a callback hides it.
        progressBarBilling.setVisibility(View.VISIBLE);
        tvTotalPayment.setText("Rp 0");
        // A stored tenant id wins; null or "" falls back to the profile's. Example: stored "" and
        // profile "T7" sends "T7".
        String tenantId = ixnotorPreference.getTenantId() == null || ixnotorPreference.getTenantId().equals("") ? dataProfileResponse.getTenantId() : ixnotorPreference.getTenantId();
        // Retrofit runs the request off the main thread and, on Android, delivers both callbacks
        // on the main thread, so they can touch views.
        IxnotorApp.getApiIxnotor().invoiceListApi("Bearer " + ixnotorPreference.getToken(), "application/json", tenantId)
                .enqueue(new Callback<BillingInvoiceResponse>() {
                    @Override
                    public void onResponse(Call<BillingInvoiceResponse> call, Response<BillingInvoiceResponse> response) {
                        // Any exception while handling the reply, including a NullPointerException
                        // from a null body, is logged and swallowed here.
                        try {
                            // Hidden first so the spinner goes away on every outcome below.
                            progressBarBilling.setVisibility(View.GONE);
                            if (response.isSuccessful()) {
                                // HTTP success is not enough: the body's own success flag must
                                // also be true before the lists are built.
                                if (response.body().isSuccess()) {
                                    List<DataBillingInvoiceResponse> unpaidList = new ArrayList<>();
                                    List<DataBillingInvoiceResponse> paidList = new ArrayList<>();
                                    for (DataBillingInvoiceResponse invoice : response.body().getDataBillingInvoiceResponseList()) {
                                        // Only the exact, case-sensitive status "unpaid" counts as
                                        // unpaid; any other status, null included, goes to the
                                        // paid list. Example: "Unpaid" lands in paid.
                                        if ("unpaid".equals(invoice.getStatusInvoice())) {
                                            unpaidList.add(invoice);
                                        } else {
                                            paidList.add(invoice);
                                        }
                                    }
                                    // Each list gets its own adapter, both given the same total
                                    // TextView.
                                    loadInvoiceList(unpaidList, rvUnpaidInvoice, tvEmptyUnpaidInvoice);
                                    loadInvoiceList(paidList, rvPaidInvoice, tvEmptyPaidInvoice);
                                } else {
                                    ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_invoice_list), response.body().getMessage());
                                }
                            } else {
                                // Non-2xx reply: only the HTTP status code is passed to
                                // errorFailed.
                                ixnotorFunction.errorFailed(getString(R.string.title_error_invoice_list), response.code());
                            }
                        } catch (Exception e) {
                            IxnotorLog.printStackTrace(e);
                        }
                    }

                    @Override
                    public void onFailure(Call<BillingInvoiceResponse> call, Throwable t) {
                        // Runs when no HTTP reply arrived; the spinner is hidden and a fixed text
                        // from R.string.null_server is shown.
                        IxnotorLog.printStackTrace(t);
                        try {
                            progressBarBilling.setVisibility(View.GONE);
                            ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_invoice_list), getString(R.string.null_server));
                        } catch (Exception e) {
                            IxnotorLog.printStackTrace(e);
                        }
                    }
                });
    }

    /**
     * Shows either the list or its empty text, never both. An empty list hides the RecyclerView
     * and leaves any old adapter attached; a non-empty one gets a new adapter built on invoiceList
     * itself.
     */
    private void loadInvoiceList(List<DataBillingInvoiceResponse> invoiceList, RecyclerView recyclerView, TextView tvEmpty) {
        if (invoiceList.isEmpty()) {
            tvEmpty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            tvEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            BillingInvoiceAdapter billingInvoiceAdapter = new BillingInvoiceAdapter(getActivity(), invoiceList, tvTotalPayment);
            recyclerView.setAdapter(billingInvoiceAdapter);
            billingInvoiceAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Pays every invoice in the basket; the total is the sum of their whole outstanding amounts.
     */
    @OnClick(R.id.btn_pay)
    void btnPayClick() {
        // An empty basket stops here with a toast and nothing is started.
        if (MainActivity.addBillingInvoiceModelList.isEmpty()) {
            Toast.makeText(getActivity(), getString(R.string.toast_please_choose_invoice), Toast.LENGTH_SHORT).show();
        } else {
            // Int sum of every basket entry's getPrice. Example: entries of 150000 and 50000 give
            // 200000.
            int totalPayment = 0;
            for (AddBillingInvoiceModel model : MainActivity.addBillingInvoiceModelList) {
                totalPayment += model.getPrice();
            }
            Intent intent = new Intent(getActivity(), PaymentMethodActivity.class);
            // PaymentMethodActivity receives the source tag under formPage and the sum as an int
            // extra under totalPayment.
            intent.putExtra("formPage", "invoiceUnpaidFragment");
            intent.putExtra("totalPayment", totalPayment);
            startActivity(intent);
        }
    }
}
