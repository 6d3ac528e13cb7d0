/*
 * Shows one cleaning order, fetched by the id passed in the starting intent, and lets the user
 * refresh it, open its status history, cancel it or start a WhatsApp chat about it. onCreate binds
 * the views, builds the preference, helper and progress dialog objects, then calls getOrderDetail;
 * every later pull-to-refresh repeats that call with the same stored merchant settings and
 * orderId. The detail response fills every text and image view and stores contactNumber, which
 * ivChatClick later reads. Cancelling goes through a confirmation dialog to cancelOrder, and a
 * successful cancel closes the screen.
 */
package co.ixnotor.ixnotor.activity.kliknclean;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.cloud.response.GeneralKliknCleanResponse;
import co.ixnotor.cloud.response.kliknclean.orderdetail.OrderDetailResponse;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderDetailActivity extends IxnotorActivity {

  @BindView(R.id.swipe_layout_order_detail)
  SwipeRefreshLayout swipeLayoutOrderDetail;
  @BindView(R.id.tv_type_order)
  TextView tvTypeOrder;
  @BindView(R.id.iv_service)
  ImageView ivService;
  @BindView(R.id.tv_status)
  TextView tvStatus;
  @BindView(R.id.tv_booking_date)
  TextView tvBookingDate;
  @BindView(R.id.tv_order_id)
  TextView tvOrderId;
  @BindView(R.id.tv_order_from)
  TextView tvOrderFrom;
  @BindView(R.id.tv_confirmed)
  TextView tvConfirmed;
  @BindView(R.id.tv_payment_method)
  TextView tvPaymentMethod;
  @BindView(R.id.tv_payment_status)
  TextView tvPaymentStatus;
  @BindView(R.id.card_bottom_menu)
  CardView cardBottomMenu;
  @BindView(R.id.circle_image_pic)
  CircleImageView circleImagePic;
  @BindView(R.id.tv_name_pic)
  TextView tvNamePic;
  @BindView(R.id.tv_travel_estimates)
  TextView tvTravelEstimates;
  @BindView(R.id.tv_estimated_arrive)
  TextView tvEstimatedArrive;
  @BindView(R.id.tv_service_price)
  TextView tvServicePrice;
  @BindView(R.id.tv_transportation_price)
  TextView tvTransportationPrice;
  @BindView(R.id.tv_additional_price)
  TextView tvAdditionalPrice;
  @BindView(R.id.tv_discount)
  TextView tvDiscount;

  private IxnotorFunction ixnotorFunction;
  private IxnotorPreference ixnotorPreference;
  /**
   * One dialog is shared by getOrderDetail and cancelOrder; each shows it before its request, and
   * both callbacks of each request dismiss it.
   */
  private ProgressDialog progressDialog;

  /**
   * Set from the intent in onCreate and reused for refresh, the status screen and cancellation;
   * getStringExtra yields null when the extra is missing.
   */
  private String orderId = "";
  /**
   * Empty until a detail response arrives; ivChatClick builds the WhatsApp number from it.
   */
  private String contactNumber = "";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    IxnotorFunction.setFullScreen(this);
    setContentView(R.layout.activity_order_detail);
    // Binding must follow setContentView so the lookups find the layout's views, and must precede
    // any use of the bound fields below.
    ButterKnife.bind(this);

    ixnotorPreference = new IxnotorPreference(this);
    ixnotorFunction = new IxnotorFunction(this);
    progressDialog = new ProgressDialog(this);

    orderId = getIntent().getStringExtra("orderId");
    getOrderDetail(
        ixnotorPreference.getMerchantUrlLink(),
        ixnotorPreference.getMerchantCode(),
        ixnotorPreference.getMerchantKey(),
        ixnotorPreference.getPhoneTenant(),
        orderId
    );
    // The swipe spinner is stopped at once because getOrderDetail shows its own blocking progress
    // dialog during the reload.
    swipeLayoutOrderDetail.setOnRefreshListener(() -> {
      swipeLayoutOrderDetail.setRefreshing(false);
      getOrderDetail(
          ixnotorPreference.getMerchantUrlLink(),
          ixnotorPreference.getMerchantCode(),
          ixnotorPreference.getMerchantKey(),
          ixnotorPreference.getPhoneTenant(),
          orderId
      );
    });
  }

  private void getOrderDetail(String urlLink, String merchantCode, String merchantKey,
                              String phoneTenant, String orderId) {
    // The user cannot dismiss the dialog, so it stays up until one of the callbacks below
    // dismisses it.
    progressDialog.setCancelable(false);
    progressDialog.setMessage(getString(R.string.tv_please_wait));
    progressDialog.show();
    // The token goes in as a Bearer header; the merchant code, key, URL link and tenant phone come
    // from preferences, so a refresh sends the same values.
    getApiIxnotor()
        .detailOrderKliknCleanApi("Bearer " + ixnotorPreference.getToken(),
            "application/json",
            merchantCode,
            merchantKey,
            urlLink,
            phoneTenant,
            orderId)
        .enqueue(new Callback<OrderDetailResponse>() {
          @Override
          public void onResponse(Call<OrderDetailResponse> call, Response<OrderDetailResponse> response) {
            // Dismissed first so the dialog closes on every outcome, including the error branches
            // and a thrown exception.
            progressDialog.dismiss();
            // A null body or null detail object throws here and is only logged, leaving the
            // previously shown values in place.
            try {
              if (response.isSuccessful()) {
                if (response.body().isSuccess()) {
                  // The bottom menu holding the cancel button appears only for the exact status
                  // text "Sedang Diproses"; any other status, including one that differs only in
                  // case, hides it.
                  if (response.body().getDataOrderDetailResponse().getStatus().equals("Sedang Diproses")) {
                    cardBottomMenu.setVisibility(View.VISIBLE);
                  } else {
                    cardBottomMenu.setVisibility(View.GONE);
                  }

                  tvTypeOrder.setText(response.body().getDataOrderDetailResponse().getServiceName());
                  tvStatus.setText(response.body().getDataOrderDetailResponse().getStatus());
                  tvBookingDate.setText(
                      IxnotorFunction.changeFormatDateOrderList(response.body().getDataOrderDetailResponse()
                          .getBookedDate()));
                  tvOrderId.setText(response.body().getDataOrderDetailResponse().getOrderCode());
                  if (response.body().getDataOrderDetailResponse().isConfirmed()) {
                    tvConfirmed.setText("Sudah");
                  } else {
                    tvConfirmed.setText("Belum");
                  }
                  tvPaymentMethod.setText(
                      response.body().getDataOrderDetailResponse().getPayment());
                  tvPaymentStatus.setText(
                      response.body().getDataOrderDetailResponse().getPaymentStatus());
                  tvServicePrice.setText(
                      "Rp " + IxnotorFunction.setCurrencyFormat(response.body().getDataOrderDetailResponse().getBasePrice()));
                  tvTransportationPrice.setText(
                      "Rp " + IxnotorFunction.setCurrencyFormat(response.body().getDataOrderDetailResponse().getTransportFee()));
                  tvAdditionalPrice.setText(
                      "Rp " + IxnotorFunction.setCurrencyFormat(response.body().getDataOrderDetailResponse().getAdditionalCharges()));
                  tvDiscount.setText(
                      "Rp " + IxnotorFunction.setCurrencyFormat(response.body().getDataOrderDetailResponse().getDiscount()));
                  // Saved for ivChatClick, which reads it after the screen has loaded.
                  contactNumber = response.body().getDataOrderDetailResponse().getContactNumber();

                  // Each image gets its own spinning placeholder that shows while loading, and a
                  // failed load shows ic_image_empty. Disk caching is off, so a refresh fetches an
                  // image again unless it is still in Glide's memory cache.
                  CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(OrderDetailActivity.this);
                  circularProgressDrawable.setStrokeWidth(2f);
                  circularProgressDrawable.setCenterRadius(20f);
                  circularProgressDrawable.start();
                  Glide.with(OrderDetailActivity.this)
                      .load(response.body().getDataOrderDetailResponse().getServiceImage())
                      .apply(
                          new RequestOptions()
                              .placeholder(circularProgressDrawable)
                              .error(R.drawable.ic_image_empty)
                              .dontAnimate()
                              .diskCacheStrategy(DiskCacheStrategy.NONE)
                              .skipMemoryCache(false)
                      )
                      .into(ivService);

                  // The cleaner avatar uses the same loading options with its own spinner
                  // drawable.
                  CircularProgressDrawable circularProgressDrawable2 = new CircularProgressDrawable(OrderDetailActivity.this);
                  circularProgressDrawable2.setStrokeWidth(2f);
                  circularProgressDrawable2.setCenterRadius(20f);
                  circularProgressDrawable2.start();
                  Glide.with(OrderDetailActivity.this)
                      .load(response.body().getDataOrderDetailResponse().getCleanerAvatar())
                      .apply(
                          new RequestOptions()
                              .placeholder(circularProgressDrawable2)
                              .error(R.drawable.ic_image_empty)
                              .dontAnimate()
                              .diskCacheStrategy(DiskCacheStrategy.NONE)
                              .skipMemoryCache(false)
                      )
                      .into(circleImagePic);
                  tvNamePic.setText(response.body().getDataOrderDetailResponse().getCleanerName());
                  tvTravelEstimates.setText(response.body().getDataOrderDetailResponse().getTravelTime());
                  tvEstimatedArrive.setText(response.body().getDataOrderDetailResponse().getArriveTime());
                } else {
                  // The server answered but reported failure; its own message is shown.
                  ixnotorFunction.showMessage(OrderDetailActivity.this,
                      getString(R.string.title_error_order_detail), response.body().getMessage());
                }
              } else {
                // Non-2xx HTTP responses are handed to errorFailed with the status code.
                ixnotorFunction.errorFailed(getString(R.string.title_error_order_detail), response.code());
              }
            } catch (Exception e) {
              IxnotorLog.printStackTrace(e);
            }
          }

          @Override
          public void onFailure(Call<OrderDetailResponse> call, Throwable t) {
            // Reached on a network failure or a response that cannot be converted: the cause is
            // logged and a generic server message is shown.
            progressDialog.dismiss();
            IxnotorLog.printStackTrace(t);
            ixnotorFunction.showMessage(OrderDetailActivity.this, getString(R.string.title_error_order_detail), getString(R.string.null_server));
          }
        });
  }

  @OnClick(R.id.iv_back)
  void ivBackClick() {
    finish();
  }

  @OnClick(R.id.tv_status)
  void tvStatusClick() {
    // Hands over the stored orderId under the same "orderId" key that this screen reads.
    Intent intent = new Intent(this, OrderStatusActivity.class);
    intent.putExtra("orderId", orderId);
    startActivity(intent);
  }

  @OnClick(R.id.btn_cancel)
  void btnCancelClick() {
    // Both buttons are created with null listeners and given their own below, so the dialog closes
    // only through the explicit dismiss calls.
    AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
    alertDialog.setTitle(getString(R.string.tv_kliknclean_cancel));
    alertDialog.setMessage(getString(R.string.message_dialog_kliknclean_cancel));
    alertDialog.setPositiveButton("Ya", null);
    alertDialog.setNegativeButton("Tidak", null);
    AlertDialog dialog = alertDialog.create();
    dialog.show();

    // getButton is called after show() because AlertDialog creates its buttons only when it is
    // shown; before that these would be null.
    Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
    Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
    positiveButton.setTextColor(getResources().getColor(R.color.colorAccent));
    negativeButton.setTextColor(getResources().getColor(R.color.colorAccent));
    positiveButton.setOnClickListener(view -> {
      dialog.dismiss();
      // Dismiss comes first so the confirmation is gone before cancelOrder's progress dialog
      // appears.
      cancelOrder();
    });
    negativeButton.setOnClickListener(view -> {
      dialog.dismiss();
    });
  }

  /**
   * Sends the cancellation through the client built for the merchant URL, without a token header,
   * using the same stored merchant values and orderId as the detail request.
   */
  private void cancelOrder() {
    progressDialog.setCancelable(false);
    progressDialog.setMessage(getString(R.string.tv_please_wait));
    progressDialog.show();
    getApiKliknClean(ixnotorPreference.getMerchantUrlLink())
        .cancelOrderApi(ixnotorPreference.getMerchantCode(),
            ixnotorPreference.getMerchantKey(),
            ixnotorPreference.getPhoneTenant(),
            orderId)
        .enqueue(new Callback<GeneralKliknCleanResponse>() {
          @Override
          public void onResponse(Call<GeneralKliknCleanResponse> call, Response<GeneralKliknCleanResponse> response) {
            progressDialog.dismiss();
            try {
              if (response.isSuccessful()) {
                // Success here is judged by the code field in the body, not only by the HTTP
                // status; 200 closes the screen and returns to whatever started it.
                if (response.body().getCode() == 200) {
                  finish();
                } else {
                  // A body with any other code shows the server's message and keeps the screen
                  // open.
                  ixnotorFunction.showMessage(OrderDetailActivity.this, getString(R.string.title_error_cancel_order), response.body().getMessage());
                }
              } else {
                ixnotorFunction.errorFailed(getString(R.string.title_error_cancel_order), response.code());
              }
            } catch (Exception e) {
              IxnotorLog.printStackTrace(e);
            }
          }

          @Override
          public void onFailure(Call<GeneralKliknCleanResponse> call, Throwable t) {
            progressDialog.dismiss();
            IxnotorLog.printStackTrace(t);
            ixnotorFunction.showMessage(OrderDetailActivity.this, getString(R.string.title_error_cancel_order), getString(R.string.null_server));
          }
        });
  }

  @OnClick(R.id.iv_chat)
  void ivChatClick() {
    try {
      String chatTexts = "Hi CS KlikClean. Saya ingin bertanya tentang layanan KliknClean";
      // The order code is read back from tvOrderId, so the message carries whatever text the view
      // holds; for a code ABC the text begins "[IXNOTOR Customer] [ABC] ".
      String chatText = "[IXNOTOR Customer] [" + tvOrderId.getText().toString() + "] " + chatTexts;
      String contactNumberFinal = "";

      // Numbers without a country code get the +628 prefix in place of their first two digits
      if (contactNumber == null || contactNumber.length() < 2) {
        return;
      }
      if (contactNumber.contains("+")) {
        contactNumberFinal = contactNumber;
      } else {
        // For example "08123456789" keeps "123456789" and becomes "+628123456789"; a number that
        // contains a plus sign anywhere is used unchanged.
        int totalLength = contactNumber.length();
        contactNumberFinal = "+628" + contactNumber.substring(2, totalLength);
      }

      // Only the message is URL-encoded with UTF-8, so spaces become plus signs and brackets
      // become percent escapes; the number goes in as is.
      final String chatUrl = "https://api.whatsapp.com/send?phone=" + contactNumberFinal
          + "&text=" + URLEncoder.encode(chatText, "UTF-8");

      // A plain VIEW intent on the https link lets the system choose WhatsApp or a browser to
      // handle it.
      Intent sendIntent = new Intent("android.intent.action.VIEW");
      sendIntent.setData(Uri.parse(chatUrl));
      startActivity(sendIntent);
    } catch (UnsupportedEncodingException e) {
      Toast.makeText(OrderDetailActivity.this, "Whatsapp app not installed in your phone", Toast.LENGTH_SHORT).show();
      IxnotorLog.printStackTrace(e);
    }
  }

}
