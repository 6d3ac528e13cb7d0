/*
 * Builds the AC-unit picker on the shared bottom sheet. loadData() adds one row per brand from the
 * packet price response, then one quantity row showing the unit's price. A brand tap stores the
 * brand's id in brandId, and showSelectedBrand recolours every brand row by comparing its tag with
 * brandId. Submit copies the edited quantity and brand into the passed model, sets its item total,
 * hands it to the callback and dismisses the sheet.
 */
package co.ixnotor.ixnotor.fragment.kliknclean.dialog;

import android.view.View;

import androidx.core.content.ContextCompat;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.fragment.kliknclean.dialog.callback.CallBackDialogAcInterface;
import co.ixnotor.base.data.GeneralChooseModel;
import co.ixnotor.cloud.response.kliknclean.packetprice.BrandPacketPriceResponse;
import co.ixnotor.cloud.response.kliknclean.packetprice.DataPacketPriceResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * One AC unit of the order form: its brand (from the price list's brands) and quantity. Submit
 * writes quantity, brand and total (price x quantity) into the unit itself and hands it back.
 */
public class ChooseAcFragment extends ChooseKliknCleanFragment {

    private String fromPage;
    private CallBackDialogAcInterface callBackDialogAcInterface;
    private DataPacketPriceResponse dataPacketPriceResponse;
    private GeneralChooseModel generalChooseModel;
    /**
     * Brand currently highlighted. It starts from the model's brand and changes on each brand tap,
     * and only submit writes it back into the model.
     */
    private String brandId;

    public static ChooseAcFragment newInstance(String fromPage, CallBackDialogAcInterface callBackDialogAcInterface,
                                               DataPacketPriceResponse dataPacketPriceResponse, GeneralChooseModel generalChooseModel) {
        ChooseAcFragment chooseAcFragment = new ChooseAcFragment();
        chooseAcFragment.fromPage = fromPage;
        chooseAcFragment.callBackDialogAcInterface = callBackDialogAcInterface;
        chooseAcFragment.dataPacketPriceResponse = dataPacketPriceResponse;
        chooseAcFragment.generalChooseModel = generalChooseModel;
        return chooseAcFragment;
    }

    /**
     * A unit without a brand yet ("0") starts on the first brand.
     */
    @Override
    protected void loadData() {
        tvTitle.setText(generalChooseModel.getName());
        List<BrandPacketPriceResponse> brands = dataPacketPriceResponse.getBrandPacketPriceResponseList();
        brandId = generalChooseModel.getBrandId();
        // With no brands, brandId stays "0" and no brand rows are added.
        if (brandId.equals("0") && !brands.isEmpty()) {
            brandId = brands.get(0).getBrandId();
        }
        List<View> brandRows = new ArrayList<>();
        for (BrandPacketPriceResponse brand : brands) {
            View row = addRow(brand.getName(), null);
            // The tag holds the brand id so that showSelectedBrand can match a row to brandId
            // without looking the brand up again.
            row.setTag(brand.getBrandId());
            brandRows.add(row);
            row.setOnClickListener(v -> {
                brandId = brand.getBrandId();
                // brandRows is complete before any tap can happen, so every brand row is
                // recoloured.
                showSelectedBrand(brandRows);
            });
        }
        // Highlights the starting brand once all brand rows exist.
        showSelectedBrand(brandRows);

        // A separate model holds only the quantity, so minus/plus taps leave generalChooseModel
        // unchanged until submit. Closing the sheet without submitting keeps the unit's old
        // quantity.
        GeneralChooseModel qtyModel = new GeneralChooseModel();
        qtyModel.setQty(generalChooseModel.getQty());
        // The quantity row shows the unit price, not the total.
        showQty(addRow(getString(R.string.tv_quantity), generalChooseModel.getPrice()), qtyModel);

        btnSubmit.setVisibility(View.VISIBLE);
        btnSubmit.setOnClickListener(v -> {
            generalChooseModel.setQty(qtyModel.getQty());
            generalChooseModel.setBrandId(brandId);
            // Price and quantity are parsed as ints and multiplied. For example, price "150000"
            // and quantity "2" give "300000".
            generalChooseModel.setTotalPriceItem(String.valueOf(Integer.parseInt(generalChooseModel.getPrice()) * Integer.parseInt(qtyModel.getQty())));
            // The same model object is passed as both the first and the third argument.
            callBackDialogAcInterface.onChooseAc(generalChooseModel, fromPage, generalChooseModel);
            dismiss();
        });
    }

    /**
     * A row whose tag equals brandId gets the selected colour and all other rows get white. If
     * brandId matches no tag, every row is white.
     */
    private void showSelectedBrand(List<View> brandRows) {
        for (View row : brandRows) {
            row.setBackgroundColor(ContextCompat.getColor(requireContext(),
                    row.getTag().equals(brandId) ? R.color.colorKliknCleanSelected : R.color.colorKliknCleanWhite));
        }
    }
}
