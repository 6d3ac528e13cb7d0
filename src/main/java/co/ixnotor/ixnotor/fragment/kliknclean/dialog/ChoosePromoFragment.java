/*
 * Shows the merchant's promos in the shared bottom sheet. loadData() sets the title, shows the
 * spinner and enqueues the promo list request on the merchant's KliknClean API with the stored
 * merchant code and key. Each promo becomes a row labelled "code - name". A tap passes the code
 * and name to the callback and dismisses the sheet. Errors are shown under the promo error title.
 */
package co.ixnotor.ixnotor.fragment.kliknclean.dialog;

import android.view.View;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.fragment.kliknclean.dialog.callback.CallBackDialogPromoInterface;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.kliknclean.promo.DataPromoResponse;
import co.ixnotor.cloud.response.kliknclean.promo.PromoResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the merchant's promos; a tap hands the promo code to the order form and closes.
 */
public class ChoosePromoFragment extends ChooseKliknCleanFragment {

    /**
     * Receives the picked promo. It is set only in newInstance.
     */
    private CallBackDialogPromoInterface callBackDialogPromoInterface;

    public static ChoosePromoFragment newInstance(CallBackDialogPromoInterface callBackDialogPromoInterface) {
        ChoosePromoFragment choosePromoFragment = new ChoosePromoFragment();
        choosePromoFragment.callBackDialogPromoInterface = callBackDialogPromoInterface;
        return choosePromoFragment;
    }

    @Override
    protected void loadData() {
        tvTitle.setText(getString(R.string.tv_using_promo_code));
        progressBar.setVisibility(View.VISIBLE);
        getApiKliknClean().promoListApi(ixnotorPreference.getMerchantCode(), ixnotorPreference.getMerchantKey())
                .enqueue(new Callback<PromoResponse>() {
            @Override
            public void onResponse(Call<PromoResponse> call, Response<PromoResponse> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    if (response.isSuccessful()) {
                        // A 2xx response whose body code is not 200 shows the server message and
                        // adds no rows.
                        if (response.body().getCode() == 200) {
                            for (DataPromoResponse promo : response.body().getDataPromoResponseList()) {
                                // A promo with code "A1" and name "Weekend" is shown as "A1 -
                                // Weekend". Rows carry no price.
                                addRow(promo.getPromoCode() + " - " + promo.getName(), null).setOnClickListener(v -> {
                                    callBackDialogPromoInterface.onChoosePromo(promo.getPromoCode(), promo.getName());
                                    dismiss();
                                });
                            }
                        } else {
                            ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_promos), response.body().getMessage());
                        }
                    } else {
                        // For a non-2xx response, errorFailed receives the HTTP status code.
                        ixnotorFunction.errorFailed(getString(R.string.title_error_promos), response.code());
                    }
                } catch (Exception e) {
                    // Exceptions raised during handling are only logged, leaving the sheet empty.
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<PromoResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                IxnotorLog.printStackTrace(t);
                // Returns before getString, which needs an attached fragment. The spinner is
                // hidden and the error logged either way.
                if (!isAdded()) {
                    return;
                }
                ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_promos), getString(R.string.null_server));
            }
        });
    }
}
