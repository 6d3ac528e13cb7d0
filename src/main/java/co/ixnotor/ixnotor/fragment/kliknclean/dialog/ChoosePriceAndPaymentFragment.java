/*
 * loadData() branches on fromPage. "PAYMENT" calls getPaymentMethod on the merchant's KliknClean
 * API, and any other value calls getPacketPrice on the main Ixnotor API. When that response
 * arrives, "PACKET_PRICE" goes to showPackets and every other value goes to showItems. Every mode
 * answers through the one callback method, onChoosePacketPrice, with fromPage as its first
 * argument so that the receiver can tell the modes apart. showItems both reads and rewrites the
 * static list in CreateOrderActivity, so chosen quantities carry over between openings of the
 * dialog.
 */
package co.ixnotor.ixnotor.fragment.kliknclean.dialog;

import android.view.View;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.kliknclean.CreateOrderActivity;
import co.ixnotor.ixnotor.fragment.kliknclean.dialog.callback.CallBackDialogPacketPriceInterface;
import co.ixnotor.base.IxnotorApp;
import co.ixnotor.base.data.GeneralChooseModel;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.kliknclean.packetprice.ItemPacketPriceResponse;
import co.ixnotor.cloud.response.kliknclean.packetprice.PacketPriceResponse;
import co.ixnotor.cloud.response.kliknclean.paymentmethod.DataPaymentMethodResponse;
import co.ixnotor.cloud.response.kliknclean.paymentmethod.PaymentMethodResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The order form's picker in three modes by fromPage: "PACKET_PRICE" lists the packets of the
 * service type at the chosen address (a tap picks one), "LIST_ITEM" lists the items with a
 * quantity each and, on submit, puts the items with a quantity into
 * CreateOrderActivity.generalChooseModelListFinal, and "PAYMENT" lists the merchant's payment
 * methods.
 */
public class ChoosePriceAndPaymentFragment extends ChooseKliknCleanFragment {

    /**
     * The address and contact fields are used only as parameters of the packet-price request.
     */
    private String fromPage, serviceTypeId, latitude, longitude, fullName, phone, email,
            buildingName, buildingAddress, buildingTypeId;
    private CallBackDialogPacketPriceInterface callBackDialogPacketPriceInterface;

    public static ChoosePriceAndPaymentFragment newInstance(String fromPage, CallBackDialogPacketPriceInterface callBackDialogPacketPriceInterface,
                                                            String serviceTypeId, String latitude, String longitude, String fullName,
                                                            String phone, String email, String buildingName, String buildingAddress,
                                                            String buildingTypeId) {
        ChoosePriceAndPaymentFragment fragment = new ChoosePriceAndPaymentFragment();
        fragment.fromPage = fromPage;
        fragment.callBackDialogPacketPriceInterface = callBackDialogPacketPriceInterface;
        fragment.serviceTypeId = serviceTypeId;
        fragment.latitude = latitude;
        fragment.longitude = longitude;
        fragment.fullName = fullName;
        fragment.phone = phone;
        fragment.email = email;
        fragment.buildingName = buildingName;
        fragment.buildingAddress = buildingAddress;
        fragment.buildingTypeId = buildingTypeId;
        return fragment;
    }

    @Override
    protected void loadData() {
        progressBar.setVisibility(View.VISIBLE);
        // fromPage must not be null, because equals is called on it here.
        if (fromPage.equals("PAYMENT")) {
            tvTitle.setText(getString(R.string.tv_choose_payment_method_knc));
            getPaymentMethod();
        } else {
            // Any value other than "PAYMENT" and "PACKET_PRICE" gets the item title and, later,
            // the item list.
            tvTitle.setText(getString(fromPage.equals("PACKET_PRICE") ? R.string.title_choose_packet : R.string.title_choose_item));
            getPacketPrice();
        }
    }

    private void getPacketPrice() {
        // This request, unlike the other pickers' requests, goes to the main Ixnotor API. It sends
        // the stored token as a Bearer header and passes the merchant URL, service type,
        // coordinates, contact and building fields as parameters.
        IxnotorApp.getApiIxnotor().packetPriceListApi("Bearer " + ixnotorPreference.getToken(), "application/json",
                ixnotorPreference.getMerchantCode(), ixnotorPreference.getMerchantKey(), ixnotorPreference.getMerchantUrlLink(),
                serviceTypeId, latitude, longitude, fullName, phone, email, buildingName, buildingAddress, buildingTypeId)
                .enqueue(new Callback<PacketPriceResponse>() {
            @Override
            public void onResponse(Call<PacketPriceResponse> call, Response<PacketPriceResponse> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    if (response.isSuccessful()) {
                        // Handling matches the other pickers: a body code other than 200 shows the
                        // server message, a non-2xx status goes to errorFailed, and exceptions are
                        // only logged.
                        if (response.body().getCode() == 200) {
                            // Both modes use the same item list; only how it is displayed differs.
                            List<ItemPacketPriceResponse> items = response.body().getDataPacketPriceResponse().getItemPacketPriceResponseList();
                            // Uses the same split as the title in loadData, so every value other
                            // than "PACKET_PRICE" shows items with quantities.
                            if (fromPage.equals("PACKET_PRICE")) {
                                showPackets(items);
                            } else {
                                showItems(items);
                            }
                        } else {
                            ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_packet_price), response.body().getMessage());
                        }
                    } else {
                        ixnotorFunction.errorFailed(getString(R.string.title_error_packet_price), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<PacketPriceResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                IxnotorLog.printStackTrace(t);
                if (!isAdded()) {
                    return;
                }
                ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_packet_price), getString(R.string.null_server));
            }
        });
    }

    private void showPackets(List<ItemPacketPriceResponse> items) {
        for (ItemPacketPriceResponse item : items) {
            addRow(item.getName(), item.getPrice()).setOnClickListener(v -> {
                // Packet mode returns the tapped item's id, price, name and item value, then
                // closes the sheet.
                callBackDialogPacketPriceInterface.onChoosePacketPrice(fromPage, item.getItemId(), item.getPrice(), item.getName(), item.getItemValue());
                dismiss();
            });
        }
    }

    /**
     * Each item starts with the quantity it already has in the order form's list, else 0.
     */
    private void showItems(List<ItemPacketPriceResponse> items) {
        // Keeps every model shown, including those left at 0, so that submit can scan all of them.
        List<GeneralChooseModel> generalChooseModelList = new ArrayList<>();
        for (ItemPacketPriceResponse item : items) {
            GeneralChooseModel generalChooseModel = new GeneralChooseModel();
            generalChooseModel.setId(item.getItemId());
            generalChooseModel.setName(item.getName());
            generalChooseModel.setPrice(item.getPrice());
            generalChooseModel.setItemValue(item.getItemValue());
            generalChooseModel.setQty("0");
            // Matches by id. If the static list held the same id twice, the later entry's quantity
            // would win.
            for (GeneralChooseModel chosen : CreateOrderActivity.generalChooseModelListFinal) {
                if (chosen.getId().equals(item.getItemId())) {
                    generalChooseModel.setQty(chosen.getQty());
                }
            }
            // showQty changes this model in place, so generalChooseModelList holds the current
            // quantities at submit.
            showQty(addRow(item.getName(), item.getPrice()), generalChooseModel);
            generalChooseModelList.add(generalChooseModel);
        }
        btnSubmit.setVisibility(View.VISIBLE);
        btnSubmit.setOnClickListener(v -> {
            // Clearing first leaves only this submit's non-zero items in the static list. An item
            // set back to 0 drops out of the order.
            CreateOrderActivity.generalChooseModelListFinal.clear();
            int totalPrices = 0;
            for (GeneralChooseModel generalChooseModel : generalChooseModelList) {
                // Quantities are compared as strings. showQty writes them with String.valueOf, so
                // zero is always "0".
                if (!generalChooseModel.getQty().equals("0")) {
                    // For example, price "50000" with quantity "3" gives 150000. Adding a second
                    // item at 20000 × 1 makes totalPrices 170000.
                    int totalPriceItem = Integer.parseInt(generalChooseModel.getPrice()) * Integer.parseInt(generalChooseModel.getQty());
                    generalChooseModel.setTotalPriceItem(String.valueOf(totalPriceItem));
                    CreateOrderActivity.generalChooseModelListFinal.add(generalChooseModel);
                    totalPrices = totalPrices + totalPriceItem;
                }
            }
            // In item mode the id, name and item value are empty, and price carries the sum of all
            // item totals.
            callBackDialogPacketPriceInterface.onChoosePacketPrice(fromPage, "", String.valueOf(totalPrices), "", "");
            dismiss();
        });
    }

    private void getPaymentMethod() {
        // Payment methods come from the merchant's KliknClean API, using the stored merchant code
        // and key.
        getApiKliknClean().paymentMethodListApi(ixnotorPreference.getMerchantCode(), ixnotorPreference.getMerchantKey())
                .enqueue(new Callback<PaymentMethodResponse>() {
            @Override
            public void onResponse(Call<PaymentMethodResponse> call, Response<PaymentMethodResponse> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    if (response.isSuccessful()) {
                        if (response.body().getCode() == 200) {
                            for (DataPaymentMethodResponse paymentMethod : response.body().getDataPaymentMethodResponseList()) {
                                addRow(paymentMethod.getName(), null).setOnClickListener(v -> {
                                    // A payment row passes the method's id and name, with an empty
                                    // price and item value.
                                    callBackDialogPacketPriceInterface.onChoosePacketPrice(fromPage, paymentMethod.getId(), "", paymentMethod.getName(), "");
                                    dismiss();
                                });
                            }
                        } else {
                            ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_payment_method_knc), response.body().getMessage());
                        }
                    } else {
                        ixnotorFunction.errorFailed(getString(R.string.title_error_payment_method_knc), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<PaymentMethodResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                IxnotorLog.printStackTrace(t);
                // Returns before getString, which needs an attached fragment. The spinner is
                // already hidden and the error logged.
                if (!isAdded()) {
                    return;
                }
                ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_payment_method_knc), getString(R.string.null_server));
            }
        });
    }
}
