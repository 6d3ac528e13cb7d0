/*
 * Shows the merchant's building types in the shared bottom sheet. loadData() sets the title, shows
 * the spinner and enqueues the list request on the merchant's KliknClean API with the stored
 * merchant code and key. The callback hides the spinner and adds one tappable row per type. A tap
 * passes the type's id and name to the callback and dismisses the sheet. Server errors and network
 * failures are shown under the building-type error title.
 */
package co.ixnotor.ixnotor.fragment.kliknclean.dialog;

import android.view.View;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.fragment.kliknclean.dialog.callback.CallBackDialogBuildingTypeInterface;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.kliknclean.buildingtype.BuildingTypeResponse;
import co.ixnotor.cloud.response.kliknclean.buildingtype.DataBuildingTypeResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the merchant's building types; a tap hands the type to the address screen and closes.
 */
public class ChooseBuildingTypeFragment extends ChooseKliknCleanFragment {

    /**
     * Receives the picked type. It is set only in newInstance.
     */
    private CallBackDialogBuildingTypeInterface callBackDialogBuildingTypeInterface;

    /**
     * fromPage is always "BUILDING_TYPE"; this picker has no other mode.
     */
    public static ChooseBuildingTypeFragment newInstance(String fromPage, CallBackDialogBuildingTypeInterface callBackDialogBuildingTypeInterface) {
        ChooseBuildingTypeFragment chooseBuildingTypeFragment = new ChooseBuildingTypeFragment();
        // The fromPage argument is not stored.
        chooseBuildingTypeFragment.callBackDialogBuildingTypeInterface = callBackDialogBuildingTypeInterface;
        return chooseBuildingTypeFragment;
    }

    @Override
    protected void loadData() {
        tvTitle.setText(getString(R.string.title_choose_building_type));
        progressBar.setVisibility(View.VISIBLE);
        // The request is asynchronous, so rows are added after onCreateView has already returned
        // the view.
        getApiKliknClean().buildingTypeListApi(ixnotorPreference.getMerchantCode(), ixnotorPreference.getMerchantKey())
                .enqueue(new Callback<BuildingTypeResponse>() {
            @Override
            public void onResponse(Call<BuildingTypeResponse> call, Response<BuildingTypeResponse> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    if (response.isSuccessful()) {
                        // A 2xx response can still carry a body code other than 200. In that case
                        // the body's message is shown and no rows are added.
                        if (response.body().getCode() == 200) {
                            for (DataBuildingTypeResponse buildingType : response.body().getDataBuildingTypeResponseList()) {
                                addRow(buildingType.getName(), null).setOnClickListener(v -> {
                                    callBackDialogBuildingTypeInterface.onChooseBuildingType(buildingType.getId(), buildingType.getName());
                                    dismiss();
                                });
                            }
                        } else {
                            ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_building_type), response.body().getMessage());
                        }
                    } else {
                        // For a non-2xx response, errorFailed receives the HTTP status code.
                        ixnotorFunction.errorFailed(getString(R.string.title_error_building_type), response.code());
                    }
                } catch (Exception e) {
                    // Exceptions raised while handling the response, such as from a missing body,
                    // are only logged. The sheet then stays empty with the spinner hidden.
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<BuildingTypeResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                IxnotorLog.printStackTrace(t);
                // Returns before getString, which needs an attached fragment. The spinner is
                // hidden and the error is logged either way.
                if (!isAdded()) {
                    return;
                }
                ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_building_type), getString(R.string.null_server));
            }
        });
    }
}
