/*
 * Builds a service order form from a service type passed in the launching intent, then gathers an
 * address, a schedule, a package or item selection, a promo code and a payment method before
 * asking the server for a price. The type tag decides which of three selection sections is shown
 * and which selection gates the later steps. Address and schedule come back through
 * onActivityResult from other screens. Packages, items, promo and payment come back through dialog
 * callbacks built in onResume, and fromPage records which dialog was opened. Selected items sit in
 * the static generalChooseModelListFinal, and each payment or promo change calls getOrderPrice,
 * whose reply fills the branch, fees and totals that "order now" forwards to the confirmation
 * screen.
 */
package co.ixnotor.ixnotor.activity.kliknclean;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.adapter.kliknclean.AddListItemServiceAdapter;
import co.ixnotor.ixnotor.adapter.kliknclean.ServiceAcAdapter;
import co.ixnotor.ixnotor.fragment.kliknclean.dialog.ChooseAcFragment;
import co.ixnotor.ixnotor.fragment.kliknclean.dialog.ChoosePriceAndPaymentFragment;
import co.ixnotor.ixnotor.fragment.kliknclean.dialog.ChoosePromoFragment;
import co.ixnotor.ixnotor.fragment.kliknclean.dialog.callback.CallBackDialogAcInterface;
import co.ixnotor.ixnotor.fragment.kliknclean.dialog.callback.CallBackDialogPacketPriceInterface;
import co.ixnotor.ixnotor.fragment.kliknclean.dialog.callback.CallBackDialogPromoInterface;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.data.GeneralChooseModel;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.cloud.request.kliknclean.OrderPriceRequest;
import co.ixnotor.cloud.response.kliknclean.orderprice.OrderPriceResponse;
import co.ixnotor.cloud.response.kliknclean.packetprice.DataPacketPriceResponse;
import co.ixnotor.cloud.response.kliknclean.packetprice.PacketPriceResponse;
import co.ixnotor.cloud.response.kliknclean.promo.PromoResponse;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The API getters used below, one with the bearer token and one chosen by the merchant URL link,
 * are inherited from IxnotorActivity and return Retrofit services whose calls are enqueued, so
 * every reply arrives later in a callback.
 */
public class CreateOrderActivity extends IxnotorActivity {

    /**
     * ButterKnife fills all of these views in the bind call in onCreate, so none of them may be
     * touched before that call.
     */
    @BindView(R.id.iv_image) ImageView ivImage;
    @BindView(R.id.tv_order_service_type) TextView tvOrderServiceType;
    @BindView(R.id.tv_address_choose) TextView tvAddressChoose;
    @BindView(R.id.tv_address) TextView tvAddress;
    @BindView(R.id.tv_schedule_choose) TextView tvScheduleChoose;
    @BindView(R.id.tv_schedule) TextView tvSchedule;
    @BindView(R.id.tv_using_promo_code_choose) TextView tvUsingPromoCodeChoose;
    @BindView(R.id.card_promo) CardView cardPromo;
    @BindView(R.id.iv_delete_promo) ImageView ivDeletePromo;
    @BindView(R.id.tv_using_promo_code) TextView tvUsingPromoCode;
    @BindView(R.id.progress_bar) ProgressBar progressBar;
    @BindView(R.id.tv_packet_choose) TextView tvPacketChoose;
    @BindView(R.id.linear_packet) LinearLayout linearPacket;
    @BindView(R.id.tv_packet) TextView tvPacket;
    @BindView(R.id.tv_duration) TextView tvDuration;
    @BindView(R.id.tv_service_price) TextView tvServicePrice;
    @BindView(R.id.tv_discount) TextView tvDiscount;
    @BindView(R.id.tv_payment_method_choose) TextView tvPaymentMethodChoose;
    @BindView(R.id.tv_payment_method) TextView tvPaymentMethod;
    @BindView(R.id.tv_branch) TextView tvBranch;
    @BindView(R.id.tv_distance) TextView tvDistance;
    @BindView(R.id.tv_transportation_price) TextView tvTransportationPrice;
    @BindView(R.id.tv_additional_price) TextView tvAdditionalPrice;
    @BindView(R.id.tv_total_price) TextView tvTotalPrice;
    @BindView(R.id.tv_term_and_condition) TextView tvTermAndCondition;
    @BindView(R.id.linear_list_item) LinearLayout linearListItem;
    @BindView(R.id.tv_list_item_choose) TextView tvListItemChoose;
    /**
     * Shown until the AC price list loads for an address; a successful getListAcPrice reply hides
     * it.
     */
    @BindView(R.id.tv_service_ac) TextView tvSserviceAc;
    @BindView(R.id.linear_list_ac) LinearLayout linearListAc;
    @BindView(R.id.rv_ac) RecyclerView rvAc;
    @BindView(R.id.rv_list_item) RecyclerView rvListItem;
    /**
     * Replaced with a new instance each time the list item dialog reports back; its click removes
     * an entry from the shared list.
     */
    private AddListItemServiceAdapter addListItemServiceAdapter;
    /**
     * This list is static, so the selected items outlive this activity and are shared with the
     * dialogs and adapters that fill it. It is cleared when the form is created, on back, when AC
     * prices reload and when AC quantities change. Leaving by "order now" does not clear it.
     */
    public static List<GeneralChooseModel> generalChooseModelListFinal = new ArrayList<>();
    private IxnotorFunction ixnotorFunction;
    private IxnotorPreference ixnotorPreference;
    private ProgressDialog progressDialog;
    /**
     * Holds the data of the last successful AC price reply, so that the adapter rebuilt in the AC
     * callback can hand it to ChooseAcFragment; it stays null until getListAcPrice succeeds.
     */
    private DataPacketPriceResponse dataPacketPriceResponse = null;
    /**
     * Every order field starts empty and is filled from the address and schedule results, the
     * dialog callbacks or the order price reply. fromPage takes "AC", "PROMO", "PACKET_PRICE",
     * "LIST_ITEM" or "PAYMENT". totalPrice and minimumOrderPrice are parsed as integers in
     * btnOrderNowClick.
     */
    private String addressDetail = "",
                    apartmentName = "",
                    typeBuilding = "",
                    typeBuildingId = "",
                    latitude = "",
                    longitude = "",
                    timeSelected = "",
                    dateSend = "",
                    dateSelected = "",
                    itemsId = "",
                    itemsValue = "",
                    fromPage = "",
                    branch = "",
                    distance = "",
                    totalPrice = "",
                    minimumOrderPrice = "",
                    duration = "",
                    priceSelected = "",
                    durationId = "",
                    discount = "",
                    promoCode = "",
                    additionalPrice = "",
                    paymentMethodId = "",
                    paymentMethod = "",
                    transportationPrice = "";
    /**
     * Every AC entry from the last price reply, including those still at quantity "0". The AC
     * callback reads each entry's quantity and copies only the nonzero ones into the static final
     * list.
     */
    private List<GeneralChooseModel> generalChooseAcList = new ArrayList<>();
    /**
     * All three callbacks are null until onResume assigns them, and each dialog receives whichever
     * instance exists when its click handler runs.
     */
    private CallBackDialogPacketPriceInterface callBackDialogPacketPriceInterface;
    private CallBackDialogPromoInterface callBackDialogPromoInterface;
    private CallBackDialogAcInterface callBackDialogAcInterface;
    /**
     * itemsMap maps item id to a value. The packet callback and the first branch of getOrderPrice
     * store id to itemsValue, chooseSchedule stores id to itemValue, getOrderPrice for the other
     * types stores id to quantity, and the schedule result replaces the whole map. brandsItemsMap
     * is built only in btnOrderNowClick for tag "04".
     */
    private HashMap<String, String> itemsMap = new HashMap<>(), brandsItemsMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IxnotorFunction.setFullScreen(this);
        setContentView(R.layout.activity_create_order);
        // Binding has to come right after setContentView, because the views it injects exist only
        // once the layout is inflated, and everything below uses them.
        ButterKnife.bind(this);
        // The static list can still hold entries from an earlier form that was left through "order
        // now", so it is emptied before this form starts.
        generalChooseModelListFinal.clear();
        ixnotorPreference = new IxnotorPreference(this);
        ixnotorFunction = new IxnotorFunction(this);
        progressDialog = new ProgressDialog(this);

        // Html.fromHtml turns the markup in the string resource into styled text, so the terms
        // link part renders with its formatting.
        tvTermAndCondition.setText(Html.fromHtml(getString(R.string.tv_dengan_memesan_saya_menyetujui_nsyarat_dan_ketentuan_kliknclean)));
        // Any exception during setup closes the screen. For example, with no serviceTypeId extra
        // the tag is null, getTag().toString() throws a NullPointerException, and finish() runs in
        // the catch.
        try{
            tvOrderServiceType.setText(getIntent().getStringExtra("serviceTypeName"));
            tvOrderServiceType.setTag(getIntent().getStringExtra("serviceTypeId"));

            String serviceTypeImage = getIntent().getStringExtra("serviceTypeImage");
            // A small spinning drawable serves as Glide's placeholder while the image loads, and
            // ic_image_empty replaces it if loading fails.
            CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(this);
            circularProgressDrawable.setStrokeWidth(2f);
            circularProgressDrawable.setCenterRadius(20f);
            circularProgressDrawable.start();

            // DiskCacheStrategy.RESOURCE keeps the decoded, transformed image on disk, and
            // skipMemoryCache(false) leaves the memory cache in use, so reopening the form can
            // reuse the image.
            Glide.with(this).load(serviceTypeImage)
                    .apply(new RequestOptions().placeholder(circularProgressDrawable).error(R.drawable.ic_image_empty).dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .skipMemoryCache(false))
                    .into(ivImage);
            System.out.println("SERVICE TYPE ID : "+getIntent().getStringExtra("serviceTypeId"));
            // The tag picks the section: "01", "02" and "08" use the single packet picker, "03"
            // and "07" use the item list, and "04" uses the AC list. Any other tag leaves all
            // three sections as the layout sets them.
            if(tvOrderServiceType.getTag().toString().equals("01") || tvOrderServiceType.getTag().toString().equals("02") || tvOrderServiceType.getTag().toString().equals("08")){
                linearPacket.setVisibility(View.VISIBLE);
                linearListItem.setVisibility(View.GONE);
                linearListAc.setVisibility(View.GONE);
            }else if(tvOrderServiceType.getTag().toString().equals("03") || tvOrderServiceType.getTag().toString().equals("07")){
                linearPacket.setVisibility(View.GONE);
                linearListAc.setVisibility(View.GONE);
                linearListItem.setVisibility(View.VISIBLE);
                // Nested scrolling is turned off so that this RecyclerView does not run its own
                // nested scroll inside the page.
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                rvListItem.setLayoutManager(layoutManager);
                rvListItem.setNestedScrollingEnabled(false);
            }else if(tvOrderServiceType.getTag().toString().equals("04")){
                linearPacket.setVisibility(View.GONE);
                linearListItem.setVisibility(View.GONE);
                linearListAc.setVisibility(View.VISIBLE);
                // Only a layout manager is set here; the AC adapter is attached once
                // getListAcPrice gets a reply for a chosen address.
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                rvAc.setLayoutManager(layoutManager);
                rvAc.setNestedScrollingEnabled(false);
            }
            // The promo list is fetched only to decide whether the promo card is shown at all; its
            // entries are not kept.
            getPromoList(ixnotorPreference.getMerchantUrlLink(),ixnotorPreference.getMerchantCode(),ixnotorPreference.getMerchantKey());
        }catch (Exception e){
            finish();
        }
    }

    /**
     * Loads the AC price items for the chosen address and contact details, rebuilds
     * generalChooseAcList with quantity, brand and total all "0", and installs a fresh
     * ServiceAcAdapter. It is called only from the address result, and only for tag "04".
     */
    private void getListAcPrice(String urlLink, String merchantCode, String merchantKey, String serviceTypeId, String latitude, String longitude, String userName, String phone, String email, String buildingName, String buildingAddress, String buildingTypeId){
        progressBar.setVisibility(View.VISIBLE);
        // The final list is emptied before the request starts, so quantities picked for an earlier
        // address are dropped even if this request fails, and promo, payment and schedule stay
        // blocked until new quantities are chosen.
        generalChooseModelListFinal.clear();
        getApiIxnotor().packetPriceListApi("Bearer " + ixnotorPreference.getToken(), "application/json", merchantCode, merchantKey, urlLink, serviceTypeId, latitude, longitude, userName, phone, email, buildingName, buildingAddress, buildingTypeId).enqueue(new Callback<PacketPriceResponse>() {
            @Override
            public void onResponse(Call<PacketPriceResponse> call, Response<PacketPriceResponse> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    if(response.isSuccessful()){
                        // The check works on two levels: a non-2xx HTTP status goes to errorFailed
                        // with the status code, while a 2xx reply whose body code is not 200 shows
                        // the server's own message.
                        if(response.body().getCode() == 200){

                            tvSserviceAc.setVisibility(View.GONE);
                            // fromPage is set to "AC" so that callBackDialogAcInterface acts on
                            // the dialog result. Other dialogs change fromPage, so each AC tap
                            // sets it to "AC" again.
                            fromPage = "AC";
                            dataPacketPriceResponse = response.body().getDataPacketPriceResponse();
                            // Cleared before refilling, so choosing an address twice does not
                            // stack two copies of the item list.
                            generalChooseAcList.clear();
                            for(int i = 0; i < response.body().getDataPacketPriceResponse().getItemPacketPriceResponseList().size(); i++){
                                GeneralChooseModel generalChooseModel = new GeneralChooseModel();
                                generalChooseModel.setId(response.body().getDataPacketPriceResponse().getItemPacketPriceResponseList().get(i).getItemId());
                                generalChooseModel.setName(response.body().getDataPacketPriceResponse().getItemPacketPriceResponseList().get(i).getName());
                                generalChooseModel.setPrice(response.body().getDataPacketPriceResponse().getItemPacketPriceResponseList().get(i).getPrice());
                                generalChooseModel.setItemValue(response.body().getDataPacketPriceResponse().getItemPacketPriceResponseList().get(i).getItemValue());
                                // Quantity "0" marks an item as not chosen; the AC callback skips
                                // any entry whose quantity is still "0".
                                generalChooseModel.setQty("0");
                                generalChooseModel.setBrandId("0");
                                generalChooseModel.setTotalPriceItem("0");
                                generalChooseAcList.add(generalChooseModel);
                            }
                            ServiceAcAdapter serviceAcAdapter = new ServiceAcAdapter(CreateOrderActivity.this, tvServicePrice,
                                    generalChooseAcList, model -> {
                                fromPage = "AC";
                                // The dialog gets the data from this reply's body and the tapped
                                // model, and reports back through callBackDialogAcInterface.
                                ChooseAcFragment.newInstance(fromPage,callBackDialogAcInterface,response.body().getDataPacketPriceResponse(),model).show(getSupportFragmentManager(), "ActionBottomDialogChooseType");
                            });
                            rvAc.setAdapter(serviceAcAdapter);
                        }else{
                            ixnotorFunction.showMessage(CreateOrderActivity.this,getString(R.string.title_error_packet_price),response.body().getMessage());
                        }
                    }else{
                        ixnotorFunction.errorFailed(getString(R.string.title_error_packet_price),response.code());
                    }
                }catch (Exception e){IxnotorLog.printStackTrace(e);}
            }

            @Override
            public void onFailure(Call<PacketPriceResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                IxnotorLog.printStackTrace(t);
                ixnotorFunction.showMessage(CreateOrderActivity.this,getString(R.string.title_error_packet_price),getString(R.string.null_server));
            }
        });
    }

    @OnClick(R.id.tv_term_and_condition)
    void tvTermAndConditionClick(){
        // Builds a cancellable dialog that shows the terms page for this service type in a
        // WebView, with a spinner until the page finishes loading.
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        View mView = getLayoutInflater().inflate(R.layout.dialog_term_and_condition, null);
        mBuilder.setView(mView);
        AlertDialog alertdialog = mBuilder.create();
        alertdialog.setCancelable(true);

        WebView wvWebView =  mView.findViewById(R.id.web_view);
        Button btnSubmit = mView.findViewById(R.id.btn_submit);
        TextView tvTitle = mView.findViewById(R.id.tv_title);
        tvTitle.setText(getString(R.string.tv_term_amp_condition));
        btnSubmit.setText(getString(R.string.btn_next));
        // This local progress bar shadows the field, so only the dialog's spinner is toggled here
        // and the form's own spinner is left alone.
        final ProgressBar progressBar = mView.findViewById(R.id.progress_bar);
        alertdialog.show();
        progressBar.setVisibility(View.VISIBLE);
        wvWebView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }

            // keeps navigation inside the in-app web view
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // On a load error the dialog's spinner is set visible and a message about the
                // missing connection is shown.
                progressBar.setVisibility(View.VISIBLE);
                ixnotorFunction.showMessage(getString(R.string.tv_term_amp_condition),getString(R.string.tv_you_are_not_connected_to_internet));
            }
        });
        // The serviceTypeId extra is appended as the type query parameter, so the page loaded
        // depends on the service type this form was opened with.
        wvWebView.loadUrl("https://www.cleaning-service.example/tnc-plain-service?type="+getIntent().getStringExtra("serviceTypeId"));

        btnSubmit.setOnClickListener(v -> {
            // The button only closes the dialog; no acceptance is stored.
            alertdialog.dismiss();
        });
    }

    /**
     * Asks the promo service picked by the merchant URL link for the merchant's promos. A
     * non-empty list shows the promo card, and a null or empty list hides it.
     */
    private void getPromoList(String urlLink, String merchantCode, String merchantKey){
        progressBar.setVisibility(View.VISIBLE);
        getApiKliknClean(urlLink).promoListApi(merchantCode, merchantKey).enqueue(new Callback<PromoResponse>() {
            @Override
            public void onResponse(Call<PromoResponse> call, Response<PromoResponse> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    if(response.isSuccessful()){
                        if(response.body().getCode() == 200){
                            if(response.body().getDataPromoResponseList() != null && !response.body().getDataPromoResponseList().isEmpty()){
                                cardPromo.setVisibility(View.VISIBLE);
                            }else{
                                cardPromo.setVisibility(View.GONE);
                            }
                        }else{
                            ixnotorFunction.showMessage(CreateOrderActivity.this,getString(R.string.title_error_promos),response.body().getMessage());
                        }
                    }else{
                        ixnotorFunction.errorFailed(getString(R.string.title_error_promos),response.code());
                    }
                }catch (Exception e){IxnotorLog.printStackTrace(e);}
            }

            @Override
            public void onFailure(Call<PromoResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                IxnotorLog.printStackTrace(t);
                ixnotorFunction.showMessage(CreateOrderActivity.this,getString(R.string.title_error_promos),getString(R.string.null_server));
            }
        });
    }

    @OnClick(R.id.iv_back)
    void ivBackClick(){
        // The static list outlives this activity, so it is emptied before leaving to keep stale
        // items out of the next form.
        generalChooseModelListFinal.clear();
        finish();
    }

    /**
     * Forwards every order field to ConfirmationOrderActivity and closes this form, but only when
     * a priced reply is on screen and the grand total reaches the server's minimum.
     */
    @OnClick(R.id.btn_order_now)
    void btnOrderNowClick(){
        // "-" in the branch field means no order price has been loaded yet, or it was reset by a
        // schedule or selection change. An order is only allowed once a priced reply has filled the branch.
        if(!tvBranch.getText().toString().equals("-")){
            // Both values come from the last order price reply and are compared as whole numbers.
            // With a total of 150000 and a minimum of 100000 the order goes ahead; with a total of
            // 80000 the toast below shows the minimum instead. The schedule result empties both
            // strings only while also setting the branch to "-", so the check above stops them
            // from being parsed.
            if(Integer.parseInt(totalPrice) >= Integer.parseInt(minimumOrderPrice)){
                Intent intent = new Intent(this, ConfirmationOrderActivity.class);
                intent.putExtra("serviceType",tvOrderServiceType.getText().toString());
                intent.putExtra("serviceTypeId",tvOrderServiceType.getTag().toString());
                intent.putExtra("latitude",latitude);
                intent.putExtra("longitude",longitude);
                intent.putExtra("customerName",ixnotorPreference.getFullNameTenant());
                intent.putExtra("phone",ixnotorPreference.getPhoneTenant());
                intent.putExtra("email",ixnotorPreference.getEmailTenant());
                // The extra named addressDetail carries apartmentName and addressGoogle carries
                // addressDetail, the same mapping chooseSchedule uses, so the two must be kept in
                // step.
                intent.putExtra("addressDetail",apartmentName);
                intent.putExtra("addressGoogle",addressDetail);
                intent.putExtra("buildingType",typeBuilding);
                intent.putExtra("buildingTypeId",typeBuildingId);
                // This is the map built by the last getOrderPrice call: id to quantity for the
                // item types, or the one packet id to its value.
                intent.putExtra("itemsMap",itemsMap);
                // For tag "04" a separate map of item id to brand id is built from the final list;
                // if two entries share an id, the later one's brand wins.
                if(tvOrderServiceType.getTag().toString().equals("04")){
                    brandsItemsMap = new HashMap<>();
                    for(int i=0; i<generalChooseModelListFinal.size(); i++){
                        brandsItemsMap.put(generalChooseModelListFinal.get(i).getId(), generalChooseModelListFinal.get(i).getBrandId());
                    }
                    intent.putExtra("brandsItemsMap",brandsItemsMap);
                }
                intent.putExtra("duration",duration);
                intent.putExtra("durationId",durationId);
                intent.putExtra("timeSelected",timeSelected);
                intent.putExtra("dateSend",dateSend);
                intent.putExtra("dateSelected",dateSelected);
                intent.putExtra("branch",branch);
                intent.putExtra("paymentMethod",paymentMethod);
                intent.putExtra("paymentMethodId",paymentMethodId);
                intent.putExtra("promoCode",promoCode);
                intent.putExtra("distance",distance);
                intent.putExtra("priceSelected",priceSelected);
                intent.putExtra("discount",discount);
                intent.putExtra("additionalPrice",additionalPrice);
                intent.putExtra("transportationPrice",transportationPrice);
                intent.putExtra("totalPrice",totalPrice);
                startActivity(intent);
                // Calling finish removes this form from the back stack, so going back from the
                // confirmation screen does not return here.
                finish();
            }else{
                Toast.makeText(CreateOrderActivity.this, "Minimal Transaksi Rp "+minimumOrderPrice,
                        Toast.LENGTH_SHORT).show();
            }
        }else{
            // Reached while the branch still shows "-", that is before any priced reply or after a
            // reset.
            Toast.makeText(this,getString(R.string.tv_error_please_fill_content),Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the promo dialog only once something has been chosen: a packet tag for "01", "02" and
     * "08", or a non-empty final list for "03", "07" and "04". Any other tag does nothing.
     * fromPage is set to "PROMO" so that the promo callback acts on the result.
     */
    @OnClick(R.id.card_promo)
    void cardPromoClick(){
        if(tvOrderServiceType.getTag().toString().equals("01") || tvOrderServiceType.getTag().toString().equals("02") || tvOrderServiceType.getTag().toString().equals("08")) {
            if(tvPacket.getTag() == null) {
                Toast.makeText(this,getString(R.string.toast_error_please_choose_package_price),Toast.LENGTH_SHORT).show();
            }else{
                fromPage = "PROMO";
                ChoosePromoFragment.newInstance(callBackDialogPromoInterface).show(getSupportFragmentManager(), "ActionBottomDialogPROMO");
            }
        }else if(tvOrderServiceType.getTag().toString().equals("03") || tvOrderServiceType.getTag().toString().equals("07")){
            if(generalChooseModelListFinal.isEmpty()){
                Toast.makeText(this,getString(R.string.toast_error_please_choose_package_price),Toast.LENGTH_SHORT).show();
            }else {
                fromPage = "PROMO";
                ChoosePromoFragment.newInstance(callBackDialogPromoInterface).show(getSupportFragmentManager(), "ActionBottomDialogPROMO");
            }
        }else if(tvOrderServiceType.getTag().toString().equals("04")){
            if(generalChooseModelListFinal.isEmpty()){
                Toast.makeText(this,getString(R.string.toast_error_please_choose_package_price),Toast.LENGTH_SHORT).show();
            }else {
                fromPage = "PROMO";
                ChoosePromoFragment.newInstance(callBackDialogPromoInterface).show(getSupportFragmentManager(), "ActionBottomDialogPROMO");
            }
        }
    }

    @OnClick(R.id.tv_packet_choose)
    void tvPacketChooseClick(){
        // The address text is made visible only by a successful address result and hidden again
        // when that screen is cancelled, so its visibility acts as the "address chosen" flag.
        if(tvAddress.getVisibility() == View.VISIBLE){
            fromPage = "PACKET_PRICE";
            // The dialog gets the type, location, tenant contact and building data it needs for
            // its own price request, and reports back through the packet price callback with page
            // "PACKET_PRICE".
            ChoosePriceAndPaymentFragment.newInstance(fromPage,callBackDialogPacketPriceInterface,tvOrderServiceType.getTag().toString(),
                    latitude,longitude,ixnotorPreference.getFullNameTenant(),ixnotorPreference.getPhoneTenant(),ixnotorPreference.getEmailTenant(),
                    apartmentName,addressDetail,typeBuildingId).show(getSupportFragmentManager(),
                    "ActionBottomDialogChooseType");
        }else{
            Toast.makeText(CreateOrderActivity.this, getString(R.string.toast_error_please_fill_address), Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.tv_list_item_choose)
    void tvListItemChooseClick(){
        if(tvAddress.getVisibility() == View.VISIBLE){
            // It is the same dialog as for packets; page "LIST_ITEM" makes it report into the item
            // list branch of the callback.
            fromPage = "LIST_ITEM";
            ChoosePriceAndPaymentFragment.newInstance(fromPage,callBackDialogPacketPriceInterface,tvOrderServiceType.getTag().toString(),
                    latitude,longitude,ixnotorPreference.getFullNameTenant(),ixnotorPreference.getPhoneTenant(),ixnotorPreference.getEmailTenant(),
                    apartmentName,addressDetail,typeBuildingId).show(getSupportFragmentManager(),
                    "ActionBottomDialogChooseType");
        }else{
            Toast.makeText(CreateOrderActivity.this, getString(R.string.toast_error_please_fill_address), Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.tv_payment_method_choose)
    void tvPaymentChooseClick(){
        // Payment uses the same gating as promo. The chosen payment triggers the order price
        // request in the callback, so this is the step that first puts a price on screen.
        if(tvOrderServiceType.getTag().toString().equals("01") || tvOrderServiceType.getTag().toString().equals("02") || tvOrderServiceType.getTag().toString().equals("08")){
            if(tvPacket.getTag() == null){
                Toast.makeText(this,getString(R.string.toast_error_please_choose_package_price),Toast.LENGTH_SHORT).show();
            }else{
                fromPage = "PAYMENT";
                ChoosePriceAndPaymentFragment.newInstance(fromPage,callBackDialogPacketPriceInterface,tvOrderServiceType.getTag().toString(),
                        latitude,longitude,ixnotorPreference.getFullNameTenant(),ixnotorPreference.getPhoneTenant(),ixnotorPreference.getEmailTenant(),
                        apartmentName,addressDetail,typeBuildingId).show(getSupportFragmentManager(),"ActionBottomDialogChooseType");
            }
        }else if(tvOrderServiceType.getTag().toString().equals("03") || tvOrderServiceType.getTag().toString().equals("07")){
            if(generalChooseModelListFinal.isEmpty()){
                Toast.makeText(this,getString(R.string.toast_error_please_choose_package_price),Toast.LENGTH_SHORT).show();
            }else {
                fromPage = "PAYMENT";
                ChoosePriceAndPaymentFragment.newInstance(fromPage, callBackDialogPacketPriceInterface, tvOrderServiceType.getTag().toString(),
                        latitude, longitude, ixnotorPreference.getFullNameTenant(), ixnotorPreference.getPhoneTenant(), ixnotorPreference.getEmailTenant(),
                        apartmentName, addressDetail, typeBuildingId).show(getSupportFragmentManager(),
                        "ActionBottomDialogChooseType");
            }
        }else if(tvOrderServiceType.getTag().toString().equals("04")){
            if(generalChooseModelListFinal.isEmpty()){
                Toast.makeText(this,getString(R.string.toast_error_please_choose_package_price),Toast.LENGTH_SHORT).show();
            }else {
                fromPage = "PAYMENT";
                ChoosePriceAndPaymentFragment.newInstance(fromPage, callBackDialogPacketPriceInterface, tvOrderServiceType.getTag().toString(),
                        latitude, longitude, ixnotorPreference.getFullNameTenant(), ixnotorPreference.getPhoneTenant(), ixnotorPreference.getEmailTenant(),
                        apartmentName, addressDetail, typeBuildingId).show(getSupportFragmentManager(),
                        "ActionBottomDialogChooseType");
            }
        }
    }

    @OnClick(R.id.tv_address_choose)
    void tvAddressChooseClick(){
        // Request code 18 is matched in onActivityResult, where the picked address is stored.
        startActivityForResult(new Intent(CreateOrderActivity.this, InputAddressActivity.class),18);
    }

    @OnClick(R.id.tv_schedule_choose)
    void tvScheduleChooseClick(){
        chooseSchedule();
    }

    /**
     * Opens the schedule screen once a selection exists, gated per type like promo and payment.
     * For "01", "02" and "08" it sends itemsMap as the packet callback left it; for the other
     * types it first rebuilds the map from the final list as id to itemValue. Request code 19
     * brings the result back.
     */
    private void chooseSchedule(){
        if(tvOrderServiceType.getTag().toString().equals("01") || tvOrderServiceType.getTag().toString().equals("02") || tvOrderServiceType.getTag().toString().equals("08")) {
            if(tvPacket.getTag() == null){
                Toast.makeText(this,getString(R.string.toast_error_please_choose_package_price),Toast.LENGTH_SHORT).show();
            }else{
                Intent intent = new Intent(CreateOrderActivity.this, InputScheduleActivity.class);
                intent.putExtra("serviceTypeId",tvOrderServiceType.getTag().toString());
                intent.putExtra("latitude",latitude);
                intent.putExtra("longitude",longitude);
                intent.putExtra("customerName",ixnotorPreference.getFullNameTenant());
                intent.putExtra("phone",ixnotorPreference.getPhoneTenant());
                intent.putExtra("email",ixnotorPreference.getEmailTenant());
                intent.putExtra("addressDetail",apartmentName);
                intent.putExtra("addressGoogle",addressDetail);
                intent.putExtra("buildingType",typeBuilding);
                intent.putExtra("buildingTypeId",typeBuildingId);
                intent.putExtra("itemsMaps",itemsMap);
                startActivityForResult(intent,19);
            }
        }else if(tvOrderServiceType.getTag().toString().equals("03") || tvOrderServiceType.getTag().toString().equals("07")){
            if(generalChooseModelListFinal.isEmpty()){
                Toast.makeText(this,getString(R.string.toast_error_please_choose_package_price),Toast.LENGTH_SHORT).show();
            }else {
                Intent intent = new Intent(CreateOrderActivity.this, InputScheduleActivity.class);
                intent.putExtra("serviceTypeId",tvOrderServiceType.getTag().toString());
                intent.putExtra("latitude",latitude);
                intent.putExtra("longitude",longitude);
                intent.putExtra("customerName",ixnotorPreference.getFullNameTenant());
                intent.putExtra("phone",ixnotorPreference.getPhoneTenant());
                intent.putExtra("email",ixnotorPreference.getEmailTenant());
                intent.putExtra("addressDetail",apartmentName);
                intent.putExtra("addressGoogle",addressDetail);
                intent.putExtra("buildingType",typeBuilding);
                intent.putExtra("buildingTypeId",typeBuildingId);
                itemsMap = new HashMap<>();
                for (int i = 0; i < generalChooseModelListFinal.size(); i++) {
                    itemsMap.put(generalChooseModelListFinal.get(i).getId(), generalChooseModelListFinal.get(i).getItemValue());
                }
                intent.putExtra("itemsMaps",itemsMap);
                startActivityForResult(intent,19);
            }
        }else if(tvOrderServiceType.getTag().toString().equals("04")){
            if(generalChooseModelListFinal.isEmpty()){
                Toast.makeText(this,getString(R.string.toast_error_please_choose_package_price),Toast.LENGTH_SHORT).show();
            }else {
                Intent intent = new Intent(CreateOrderActivity.this, InputScheduleActivity.class);
                intent.putExtra("serviceTypeId",tvOrderServiceType.getTag().toString());
                intent.putExtra("latitude",latitude);
                intent.putExtra("longitude",longitude);
                intent.putExtra("customerName",ixnotorPreference.getFullNameTenant());
                intent.putExtra("phone",ixnotorPreference.getPhoneTenant());
                intent.putExtra("email",ixnotorPreference.getEmailTenant());
                intent.putExtra("addressDetail",apartmentName);
                intent.putExtra("addressGoogle",addressDetail);
                intent.putExtra("buildingType",typeBuilding);
                intent.putExtra("buildingTypeId",typeBuildingId);
                itemsMap = new HashMap<>();
                for (int i = 0; i < generalChooseModelListFinal.size(); i++) {
                    itemsMap.put(generalChooseModelListFinal.get(i).getId(), generalChooseModelListFinal.get(i).getItemValue());
                }
                intent.putExtra("itemsMaps",itemsMap);
                startActivityForResult(intent,19);
            }
        }

    }

    @OnClick(R.id.iv_delete_promo)
    void ivDeletePromoClick(){
        // Puts the promo row back to its empty state and clears the stored code, then reprices
        // without a promo.
        tvUsingPromoCodeChoose.setVisibility(View.VISIBLE);
        ivDeletePromo.setVisibility(View.GONE);
        promoCode = "";
        tvUsingPromoCode.setText("");
        tvUsingPromoCode.setHint(getString(R.string.tv_using_promo_code));
        getOrderPrice(ixnotorPreference.getMerchantUrlLink(),ixnotorPreference.getMerchantCode(),ixnotorPreference.getMerchantKey());
    }

    @Override
    public void onResume() {
        super.onResume();

        // The callback switches on the page string the dialog was opened with, so one instance
        // serves the packet, list item and payment modes of ChoosePriceAndPaymentFragment.
        callBackDialogPacketPriceInterface = (page, id, price, name, itemsValueValue) -> {
            switch (page) {
                case "PACKET_PRICE":
                    tvPacketChoose.setText(getString(R.string.tv_change));
                    // The tag set on tvPacket is what promo, payment and schedule check for tags
                    // "01", "02" and "08" before they open.
                    tvPacket.setTag(id);
                    itemsId = id;
                    itemsValue = itemsValueValue;
                    // A fresh map with the single chosen packet id, so an earlier packet's id is
                    // not sent along with it.
                    itemsMap = new HashMap<>();
                    itemsMap.put(id,itemsValueValue);
                    tvPacket.setText(name);
                    duration = name;
                    durationId = id;
                    priceSelected = price;
                    tvDuration.setText(name);
                    tvServicePrice.setText("Rp " + IxnotorFunction.setCurrencyFormat(price));

                    break;
                case "LIST_ITEM":
                    tvListItemChoose.setText(getString(R.string.tv_change));
                    // Item orders have no duration, so "-" is stored and shown, and the dialog's
                    // id goes into durationId.
                    duration = "-";
                    durationId = id;
                    priceSelected = price;
                    tvDuration.setText("-");
                    for(int i=0; i<generalChooseModelListFinal.size(); i++){
                        System.out.println("ID : "+generalChooseModelListFinal.get(i).getId());
                        System.out.println("PRICE : "+generalChooseModelListFinal.get(i).getPrice());
                        System.out.println("NAME : "+generalChooseModelListFinal.get(i).getName());
                        System.out.println("ITEM VALUE : "+generalChooseModelListFinal.get(i).getItemValue());
                        System.out.println("QTY : "+generalChooseModelListFinal.get(i).getQty());
                        System.out.println("TOTAL : "+generalChooseModelListFinal.get(i).getTotalPriceItem());
                        itemsMap.put(generalChooseModelListFinal.get(i).getId(), generalChooseModelListFinal.get(i).getItemValue());
                    }
                    System.out.println("SIZE ORDER FINAL : "+generalChooseModelListFinal.size());
                    // The service price is the sum of each entry's total. For example, two items
                    // at 50000 and 25000 give 75000, shown as "Rp " plus setCurrencyFormat's
                    // output. The total label gets the same text until an order price reply
                    // replaces it.
                    int totalPrices = 0;
                    for(int i=0; i<generalChooseModelListFinal.size(); i++){
                        totalPrices = totalPrices + Integer.parseInt(generalChooseModelListFinal.get(i).getTotalPriceItem());
                    }
                    tvServicePrice.setText("Rp " + IxnotorFunction.setCurrencyFormat(String.valueOf(totalPrices)));
                    tvTotalPrice.setText(tvServicePrice.getText().toString());

                    // Removing an item recomputes the on-screen prices and resets the branch to
                    // "-", so "order now" waits for repricing.
                    addListItemServiceAdapter = new AddListItemServiceAdapter(model -> {
                        // The tapped entry is taken out of the shared static list, so later promo,
                        // payment and schedule checks see one item fewer.
                        generalChooseModelListFinal.remove(model);

                        int totalPricesNew = 0;
                        for(int i=0; i<generalChooseModelListFinal.size(); i++){
                            totalPricesNew = totalPricesNew + Integer.parseInt(generalChooseModelListFinal.get(i).getTotalPriceItem());
                        }
                        tvServicePrice.setText("Rp " + IxnotorFunction.setCurrencyFormat(String.valueOf(totalPricesNew)));
                        tvTotalPrice.setText(tvServicePrice.getText().toString());
                        tvBranch.setText("-");
                    });
                    rvListItem.setAdapter(addListItemServiceAdapter);
                    break;
                case "PAYMENT":
                    // The payment is stored on both the label tag and the fields, then a new price
                    // is requested with the current items and promo.
                    tvPaymentMethodChoose.setText(getString(R.string.tv_change));
                    tvPaymentMethod.setTag(id);
                    tvPaymentMethod.setText(name);
                    paymentMethodId = id;
                    paymentMethod = name;
                    getOrderPrice(ixnotorPreference.getMerchantUrlLink(), ixnotorPreference.getMerchantCode(), ixnotorPreference.getMerchantKey());

                    break;
            }
        };
        // The lambda parameter promoCode shadows the field, which is why the field is written
        // through this.promoCode.
        callBackDialogPromoInterface = (promoCode, namePromo) -> {
            // Only a dialog opened from the promo card sets fromPage to "PROMO", so results that
            // arrive while another page is set are ignored.
            if (fromPage.equals("PROMO")) {
                tvUsingPromoCodeChoose.setVisibility(View.GONE);
                ivDeletePromo.setVisibility(View.VISIBLE);
                tvUsingPromoCode.setText(promoCode);
                this.promoCode = promoCode;
                getOrderPrice(ixnotorPreference.getMerchantUrlLink(),ixnotorPreference.getMerchantCode(),ixnotorPreference.getMerchantKey());
            }
        };
        callBackDialogAcInterface = (model, action, generalChooseModel) -> {
            if(fromPage.equals("AC")){
                for(int i=0; i<generalChooseAcList.size(); i++){
                    System.out.println("ID          : "+generalChooseAcList.get(i).getId());
                    System.out.println("NAME        : "+generalChooseAcList.get(i).getQty());
                    System.out.println("PRICE       : "+generalChooseAcList.get(i).getPrice());
                    System.out.println("TOTAL PRICE : "+generalChooseAcList.get(i).getTotalPriceItem());
                }
                System.out.println("ID ITEM          : "+model.getId());
                System.out.println("NAME ITEM        : "+model.getQty());
                System.out.println("PRICE ITEM       : "+model.getPrice());
                System.out.println("TOTAL PRICE ITEM : "+model.getTotalPriceItem());

                // The adapter is rebuilt from generalChooseAcList so the rows show the quantities
                // just changed, and its clicks reuse the stored dataPacketPriceResponse.
                ServiceAcAdapter serviceAcAdapter = new ServiceAcAdapter(CreateOrderActivity.this, tvServicePrice,
                        generalChooseAcList, selectedModel -> {
                    fromPage = "AC";
                    ChooseAcFragment.newInstance(fromPage,callBackDialogAcInterface,
                            dataPacketPriceResponse,selectedModel).show(getSupportFragmentManager(), "ActionBottomDialogChooseType");
                });
                rvAc.setAdapter(serviceAcAdapter);

                // The final list is rebuilt from scratch with copies of each AC entry whose
                // quantity is not "0". For example, quantities "0", "2" and "1" give two entries,
                // and their brand ids come along for the order.
                generalChooseModelListFinal.clear();
                for(int i=0; i<generalChooseAcList.size(); i++){
                    if(!generalChooseAcList.get(i).getQty().equals("0")){
                        GeneralChooseModel generalChooseModel2 = new GeneralChooseModel();
                        generalChooseModel2.setId(generalChooseAcList.get(i).getId());
                        generalChooseModel2.setName(generalChooseAcList.get(i).getName());
                        generalChooseModel2.setItemValue(generalChooseAcList.get(i).getItemValue());
                        generalChooseModel2.setPrice(generalChooseAcList.get(i).getPrice());
                        generalChooseModel2.setQty(generalChooseAcList.get(i).getQty());
                        generalChooseModel2.setTotalPriceItem(generalChooseAcList.get(i).getTotalPriceItem());
                        generalChooseModel2.setBrandId(generalChooseAcList.get(i).getBrandId());
                        generalChooseModelListFinal.add(generalChooseModel2);
                    }
                }
                // Sums the chosen entries' totals; for example, 200000 and 100000 give 300000 for
                // the service price label.
                int totalPrices = 0;
                for(int i=0; i<generalChooseModelListFinal.size(); i++){
                    totalPrices = totalPrices + Integer.parseInt(generalChooseModelListFinal.get(i).getTotalPriceItem());
                }
                // The service price is updated here and the branch goes back to "-", so "order
                // now" waits for the next price request. The total stays as it was.
                tvServicePrice.setText("Rp " + IxnotorFunction.setCurrencyFormat(String.valueOf(totalPrices)));
                tvBranch.setText("-");
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request 18 returns the picked address. If data is null, the read throws and the
            // catch only logs it.
            case 18: {
                try{
                    if (resultCode == RESULT_OK) {
                        addressDetail = data.getStringExtra("ADDRESS_DETAIL");
                        apartmentName = data.getStringExtra("APARTMENT_NAME");
                        typeBuilding = data.getStringExtra("TYPE_BUILDING");
                        typeBuildingId = data.getStringExtra("TYPE_BUILDING_ID");
                        latitude = data.getStringExtra("LATITUDE");
                        longitude = data.getStringExtra("LONGITUDE");
                        tvAddress.setText(apartmentName + " - " + addressDetail);
                        tvAddress.setVisibility(View.VISIBLE);
                        tvAddressChoose.setText(getString(R.string.tv_change_address));

                        // Only the AC type needs a price list tied to the address, so only tag
                        // "04" reloads it here, which also empties the final list.
                        if(tvOrderServiceType.getTag().toString().equals("04")){
                            getListAcPrice(ixnotorPreference.getMerchantUrlLink(), ixnotorPreference.getMerchantCode(), ixnotorPreference.getMerchantKey(), tvOrderServiceType.getTag().toString(),
                                    latitude,longitude,ixnotorPreference.getFullNameTenant(),ixnotorPreference.getPhoneTenant(),ixnotorPreference.getEmailTenant(),
                                    apartmentName,addressDetail,typeBuildingId);
                        }
                    }else{
                        // A cancelled pick hides the address text even though the stored fields
                        // keep their old values, so the packet and list dialogs stay blocked until
                        // an address is picked again.
                        tvAddress.setVisibility(View.GONE);
                    }
                }catch (Exception e){IxnotorLog.printStackTrace(e);}
                break;
            }
            // The schedule screen returns the address fields too, and they replace the stored ones
            // along with date, time and the item map.
            case 19: {
                if (resultCode == RESULT_OK) {
                    try{
                        tvScheduleChoose.setText(getString(R.string.tv_change));
                        addressDetail = data.getStringExtra("ADDRESS_DETAIL");
                        apartmentName = data.getStringExtra("APARTMENT_NAME");
                        typeBuilding = data.getStringExtra("TYPE_BUILDING");
                        typeBuildingId = data.getStringExtra("TYPE_BUILDING_ID");
                        latitude = data.getStringExtra("LATITUDE");
                        longitude = data.getStringExtra("LONGITUDE");
                        timeSelected = data.getStringExtra("TIME_SELECTED");
                        dateSend = data.getStringExtra("DATE_SEND");
                        dateSelected = data.getStringExtra("DATE_SELECTED");
                        // The map comes back as a Serializable and is cast without a check;
                        // getOrderPrice replaces it with a new map before each price request
                        // anyway.
                        itemsMap = (HashMap<String, String>) data.getSerializableExtra("itemsMap");
                        tvSchedule.setText(dateSelected + " - " + timeSelected);
                        // A new schedule voids the payment choice and every priced value, and the
                        // branch goes back to "-", so "order now" stays blocked until a payment is
                        // picked again and a new price comes back.
                        tvPaymentMethodChoose.setText(getString(R.string.tv_choose));
                        tvPaymentMethod.setTag("");
                        tvPaymentMethod.setText(getString(R.string.tv_choose_payment_method_knc));
                        paymentMethodId = "";
                        paymentMethod = "";

                        branch = "";
                        distance = "";
                        discount = "";
                        transportationPrice = "";
                        additionalPrice = "";
                        totalPrice = "";
                        minimumOrderPrice = "";
                        tvBranch.setText("-");
                        tvDistance.setText("-");
                        tvTransportationPrice.setText("Rp -");
                        tvAdditionalPrice.setText("Rp -");
                        tvDiscount.setText("Rp -");
                        tvTotalPrice.setText("Rp -");
                    }catch (Exception e){IxnotorLog.printStackTrace(e);}
                }
                break;
            }
        }
    }

    /**
     * Rebuilds itemsMap from the current selection and posts it with the address, the tenant's
     * contact, the schedule and the promo code. Packet types send one entry of packet id to
     * itemsValue; the other types send each final list entry as id to quantity.
     */
    private void getOrderPrice(String urlLink, String merchantCode, String merchantKey){
        progressBar.setVisibility(View.VISIBLE);
        itemsMap = new HashMap<>();
        if(tvOrderServiceType.getTag().toString().equals("01") || tvOrderServiceType.getTag().toString().equals("02") || tvOrderServiceType.getTag().toString().equals("08")) {
            itemsMap.put(itemsId,itemsValue);
        }else if(tvOrderServiceType.getTag().toString().equals("03") || tvOrderServiceType.getTag().toString().equals("07")){
            for(int i=0; i<generalChooseModelListFinal.size(); i++){
                itemsMap.put(generalChooseModelListFinal.get(i).getId(), generalChooseModelListFinal.get(i).getQty());
            }
        }else if(tvOrderServiceType.getTag().toString().equals("04")){
            for(int i=0; i<generalChooseModelListFinal.size(); i++){
                itemsMap.put(generalChooseModelListFinal.get(i).getId(), generalChooseModelListFinal.get(i).getQty());
            }
        }
        System.out.println("SIZE ITEMSMAP : "+itemsMap.size());
        // The schedule is sent as dateSend and timeSelected joined by one space, so before any
        // schedule is chosen the value is just a single space.
        OrderPriceRequest orderPriceRequest = new OrderPriceRequest(merchantCode, merchantKey, tvOrderServiceType.getTag().toString(),
                latitude, longitude, ixnotorPreference.getFullNameTenant(), ixnotorPreference.getPhoneTenant(),
                ixnotorPreference.getEmailTenant(), apartmentName, addressDetail, typeBuildingId, itemsMap,
                dateSend + " " + timeSelected, promoCode);
        getApiKliknClean(urlLink).orderPriceApi(orderPriceRequest).enqueue(new Callback<OrderPriceResponse>() {
            @Override
            public void onResponse(Call<OrderPriceResponse> call, Response<OrderPriceResponse> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    if(response.isSuccessful()){
                        if(response.body().getCode() == 200){
                            // Each server value is kept as a string so that "order now" can
                            // forward it unchanged and compare the grand total with the minimum.
                            branch = response.body().getDataOrderPriceResponse().getBranchName();
                            distance = response.body().getDataOrderPriceResponse().getDistance();
                            discount = response.body().getDataOrderPriceResponse().getDiscount();
                            transportationPrice = response.body().getDataOrderPriceResponse().getTransportFee();
                            additionalPrice = response.body().getDataOrderPriceResponse().getAdditionalPrices();
                            totalPrice = response.body().getDataOrderPriceResponse().getGrandTotal();
                            // priceSelected takes the server's base price here; "order now" hands
                            // it on with the grand total.
                            priceSelected = response.body().getDataOrderPriceResponse().getBasePrice();
                            minimumOrderPrice = response.body().getDataOrderPriceResponse().getMinimumOrderPrice();

                            // Writing the branch name here is what lifts the "-" block on "order
                            // now".
                            tvBranch.setText(response.body().getDataOrderPriceResponse().getBranchName());
                            tvDistance.setText(response.body().getDataOrderPriceResponse().getDistance() + " Km");
                            tvTransportationPrice.setText("Rp " + IxnotorFunction.setCurrencyFormat(response.body().getDataOrderPriceResponse().getTransportFee()));
                            tvAdditionalPrice.setText("Rp " + IxnotorFunction.setCurrencyFormat(response.body().getDataOrderPriceResponse().getAdditionalPrices()));
                            tvDiscount.setText("Rp " + IxnotorFunction.setCurrencyFormat(response.body().getDataOrderPriceResponse().getDiscount()));
                            tvTotalPrice.setText("Rp " + IxnotorFunction.setCurrencyFormat(response.body().getDataOrderPriceResponse().getGrandTotal()));
                        }else{
                            // On a body code other than 200 the fields keep their earlier values,
                            // so a branch reset to "-" earlier keeps the order blocked.
                            ixnotorFunction.showMessage(CreateOrderActivity.this,getString(R.string.title_error_order_price),response.body().getMessage());
                        }
                    }else{
                        ixnotorFunction.errorFailed(getString(R.string.title_error_order_price),response.code());
                    }
                }catch (Exception e){IxnotorLog.printStackTrace(e);}
            }

            @Override
            public void onFailure(Call<OrderPriceResponse> call, Throwable t) {
                // A network failure hides the spinner and leaves all price fields as they were.
                progressBar.setVisibility(View.GONE);
                IxnotorLog.printStackTrace(t);
                ixnotorFunction.showMessage(CreateOrderActivity.this,getString(R.string.title_error_order_price),getString(R.string.null_server));
            }
        });
    }
}
