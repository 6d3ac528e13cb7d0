/*
 * Fills the summary texts from extras written by CreateOrderActivity, then on confirm builds a
 * CreateOrderRequest from the merchant code and key in the preferences plus the ids, coordinates,
 * contact details, item maps and schedule among those extras. The request goes to the merchant
 * base URL stored in the preferences, under a blocking progress dialog. A body code of 200 clears
 * CreateOrderActivity's shared selection and moves on to a web view or the order list, closing
 * this screen; any other code, HTTP error or failure shows a message and leaves the screen open
 * for another try.
 */
package co.ixnotor.ixnotor.activity.kliknclean;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.OpenWebViewActivity;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.cloud.request.kliknclean.CreateOrderRequest;
import co.ixnotor.cloud.response.kliknclean.createorder.CreateOrderResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Summary of the order put together on CreateOrderActivity (handed over as extras). Confirming
 * places it with the merchant; an online payment then opens the merchant's payment page, whose
 * return link leads to the order list, any other payment opens the order list directly.
 */
public class ConfirmationOrderActivity extends IxnotorActivity {

    @BindView(R.id.tv_order_service_type) TextView tvOrderServiceType;
    @BindView(R.id.tv_address) TextView tvAddress;
    @BindView(R.id.tv_building_type) TextView tvBuildingType;
    @BindView(R.id.tv_schedule) TextView tvSchedule;
    @BindView(R.id.tv_duration) TextView tvDuration;
    @BindView(R.id.tv_branch) TextView tvBranch;
    @BindView(R.id.tv_distance) TextView tvDistance;
    @BindView(R.id.tv_payment_method) TextView tvPaymentMethod;
    @BindView(R.id.tv_using_promo_code) TextView tvUsingPromoCode;
    @BindView(R.id.tv_service_price) TextView tvServicePrice;
    @BindView(R.id.tv_transportation_price) TextView tvTransportationPrice;
    @BindView(R.id.tv_additional_price) TextView tvAdditionalPrice;
    @BindView(R.id.tv_discount) TextView tvDiscount;
    @BindView(R.id.tv_total_price) TextView tvTotalPrice;

    /**
     * Supplies the merchant code, key and base URL used for the order request.
     */
    private IxnotorPreference ixnotorPreference;
    private IxnotorFunction ixnotorFunction;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IxnotorFunction.setFullScreen(this);
        setContentView(R.layout.activity_confirmation_order);
        ButterKnife.bind(this);
        ixnotorPreference = new IxnotorPreference(this);
        ixnotorFunction = new IxnotorFunction(this);
        progressDialog = new ProgressDialog(this);

        // Display texts come from readable extras such as serviceType and branch; the ids sent to
        // the server are read separately on confirm.
        Intent intent = getIntent();
        tvOrderServiceType.setText(intent.getStringExtra("serviceType"));
        // Joins detail and map address with ' - ', for example 'Block A' and 'Main Street' give
        // 'Block A - Main Street'.
        tvAddress.setText(intent.getStringExtra("addressDetail") + " - " + intent.getStringExtra("addressGoogle"));
        tvBuildingType.setText(intent.getStringExtra("buildingType"));
        // Shows dateSelected, while the request uses dateSend; the two are kept as separate
        // extras.
        tvSchedule.setText(intent.getStringExtra("dateSelected") + " - " + intent.getStringExtra("timeSelected"));
        tvDuration.setText(intent.getStringExtra("duration"));
        tvBranch.setText(intent.getStringExtra("branch"));
        // The distance extra is shown as text with ' Km' appended, for example '3.5' becomes '3.5
        // Km'.
        tvDistance.setText(intent.getStringExtra("distance") + " Km");
        tvPaymentMethod.setText(intent.getStringExtra("paymentMethod"));
        // An empty promo code is shown as '-'; the request still receives the original value.
        tvUsingPromoCode.setText(intent.getStringExtra("promoCode").equals("") ? "-" : intent.getStringExtra("promoCode"));
        // Each price extra is a string passed to setCurrencyFormat; this screen only displays the
        // amounts and computes none of them.
        tvServicePrice.setText("Rp " + IxnotorFunction.setCurrencyFormat(intent.getStringExtra("priceSelected")));
        tvTransportationPrice.setText("Rp " + IxnotorFunction.setCurrencyFormat(intent.getStringExtra("transportationPrice")));
        tvAdditionalPrice.setText("Rp " + IxnotorFunction.setCurrencyFormat(intent.getStringExtra("additionalPrice")));
        tvDiscount.setText("Rp " + IxnotorFunction.setCurrencyFormat(intent.getStringExtra("discount")));
        tvTotalPrice.setText("Rp " + IxnotorFunction.setCurrencyFormat(intent.getStringExtra("totalPrice")));
    }

    @OnClick(R.id.iv_back)
    void ivBackClick() {
        finish();
    }

    @OnClick(R.id.btn_confirm_order)
    void btnConfirmOrderClick() {
        // The same intent that filled the summary supplies the request, so the order sent matches
        // what is shown.
        Intent intent = getIntent();
        // The item maps arrive as Serializable extras and are cast back to HashMap, so another
        // type would throw ClassCastException; date and time are joined with one space into a
        // single schedule value.
        CreateOrderRequest createOrderRequest = new CreateOrderRequest(ixnotorPreference.getMerchantCode(), ixnotorPreference.getMerchantKey(),
                intent.getStringExtra("serviceTypeId"), intent.getStringExtra("latitude"), intent.getStringExtra("longitude"),
                intent.getStringExtra("customerName"), intent.getStringExtra("phone"), intent.getStringExtra("email"),
                intent.getStringExtra("addressDetail"), intent.getStringExtra("addressGoogle"), intent.getStringExtra("buildingTypeId"),
                (HashMap<String, String>) intent.getSerializableExtra("itemsMap"),
                (HashMap<String, String>) intent.getSerializableExtra("brandsItemsMap"),
                intent.getStringExtra("dateSend") + " " + intent.getStringExtra("timeSelected"),
                intent.getStringExtra("paymentMethodId"), intent.getStringExtra("promoCode"));

        // The dialog cannot be cancelled, so the confirm button cannot be pressed again while the
        // order is in flight.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.tv_please_wait));
        progressDialog.show();
        // The merchant base URL comes from the preferences, so the order goes to whichever
        // merchant link is stored.
        getApiKliknClean(ixnotorPreference.getMerchantUrlLink()).createOrderApi(createOrderRequest).enqueue(new Callback<CreateOrderResponse>() {
            @Override
            public void onResponse(Call<CreateOrderResponse> call, Response<CreateOrderResponse> response) {
                progressDialog.dismiss();
                try {
                    if (response.isSuccessful()) {
                        // Success is judged by the code in the body, not only by the HTTP status.
                        if (response.body().getCode() == 200) {
                            // The order is placed, so the form's selection is done with.
                            CreateOrderActivity.generalChooseModelListFinal.clear();
                            String paymentUrl = response.body().getDataCreateOrderResponse().getPaymentUrl();
                            Intent nextIntent;
                            // Both a null and an empty payment link count as no online payment.
                            if (paymentUrl != null && !paymentUrl.equals("")) {
                                nextIntent = new Intent(ConfirmationOrderActivity.this, OpenWebViewActivity.class);
                                nextIntent.putExtra("openWebViewTitle", "KliknClean");
                                nextIntent.putExtra("urlLink", paymentUrl);
                                nextIntent.putExtra("title", "KliknClean");
                            } else {
                                nextIntent = new Intent(ConfirmationOrderActivity.this, OrderListActivity.class);
                            }
                            startActivity(nextIntent);
                            // Closing here keeps the back button from returning to an order
                            // already placed.
                            finish();
                        } else {
                            ixnotorFunction.showMessage(ConfirmationOrderActivity.this, getString(R.string.title_error_create_order), response.body().getMessage());
                        }
                    } else {
                        // A non-2xx HTTP reply shows only its status code under the create-order
                        // title.
                        ixnotorFunction.errorFailed(getString(R.string.title_error_create_order), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<CreateOrderResponse> call, Throwable t) {
                progressDialog.dismiss();
                IxnotorLog.printStackTrace(t);
                ixnotorFunction.showMessage(ConfirmationOrderActivity.this, getString(R.string.title_error_create_order), getString(R.string.null_server));
            }
        });
    }
}
