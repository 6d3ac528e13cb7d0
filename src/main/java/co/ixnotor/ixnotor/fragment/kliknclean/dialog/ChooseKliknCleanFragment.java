package co.ixnotor.ixnotor.fragment.kliknclean.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.base.IxnotorApp;
import co.ixnotor.base.data.GeneralChooseModel;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.cloud.ApiKliknClean;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet shared by the KliknClean pickers: a title, a spinner, a list of rows and a submit
 * button that only the pickers with quantities show. Each picker fills the rows in loadData().
 */
public abstract class ChooseKliknCleanFragment extends BottomSheetDialogFragment {

    protected TextView tvTitle;
    protected ProgressBar progressBar;
    protected LinearLayout linearChoose;
    protected Button btnSubmit;
    protected IxnotorPreference ixnotorPreference;
    protected IxnotorFunction ixnotorFunction;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_choose_kliknclean, container, false);
        tvTitle = view.findViewById(R.id.tv_title);
        progressBar = view.findViewById(R.id.progress_bar);
        linearChoose = view.findViewById(R.id.linear_choose);
        btnSubmit = view.findViewById(R.id.btn_submit);
        ixnotorPreference = new IxnotorPreference(getActivity());
        ixnotorFunction = new IxnotorFunction(getActivity());
        loadData();
        return view;
    }

    protected abstract void loadData();

    /**
     * The merchant API on the merchant URL saved by the KliknClean dashboard.
     */
    protected ApiKliknClean getApiKliknClean() {
        return IxnotorApp.getApiKliknClean(ixnotorPreference.getMerchantUrlLink());
    }

    /**
     * Adds one row showing name and, unless price is null, "Rp price".
     */
    protected View addRow(String name, String price) {
        View row = getLayoutInflater().inflate(R.layout.item_choose_kliknclean, linearChoose, false);
        ((TextView) row.findViewById(R.id.tv_name)).setText(name);
        TextView tvPrice = row.findViewById(R.id.tv_price);
        if (price == null) {
            tvPrice.setVisibility(View.GONE);
        } else {
            tvPrice.setText("Rp " + IxnotorFunction.setCurrencyFormat(price));
        }
        linearChoose.addView(row);
        return row;
    }

    /**
     * Shows the row's minus/plus buttons; they change model's quantity, never below 0.
     */
    protected void showQty(View row, GeneralChooseModel model) {
        row.findViewById(R.id.linear_qty).setVisibility(View.VISIBLE);
        TextView tvQty = row.findViewById(R.id.tv_qty);
        tvQty.setText(model.getQty());
        row.findViewById(R.id.tv_minus).setOnClickListener(v -> {
            int qty = Integer.parseInt(model.getQty());
            if (qty > 0) {
                model.setQty(String.valueOf(qty - 1));
                tvQty.setText(model.getQty());
            }
        });
        row.findViewById(R.id.tv_plus).setOnClickListener(v -> {
            model.setQty(String.valueOf(Integer.parseInt(model.getQty()) + 1));
            tvQty.setText(model.getQty());
        });
    }
}
