/*
 * Loads the price list of the chosen inquiry type from the server into a list. On Next it hands
 * the requester, tenant and detail type to CreateInquiryBillingConfirmFragment through the host
 * activity. The basket lives in two static lists, so it outlives this fragment and is shared with
 * the rest of the flow; it is cleared only when the editItem argument is "0". getQuantity and
 * setQuantity are public and static, so they can read and change the basket without an instance.
 * onCreateView must run first, since it reads the token, profile and type that the fetch and the
 * Next click use.
 */
package co.ixnotor.ixnotor.fragment.createinquiry;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.CreateInquiryActivity;
import co.ixnotor.ixnotor.adapter.AddInquiryDailyNeedAdapter;
import co.ixnotor.base.IxnotorApp;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorFragment;
import co.ixnotor.cloud.request.createinquiry.dailyneed.DailyNeedItemRequest;
import co.ixnotor.cloud.response.pricehousekeeping.DataPriceHouseKeepingResponse;
import co.ixnotor.cloud.response.pricehousekeeping.PriceHouseKeepingResponse;
import co.ixnotor.cloud.response.profile.DataProfileResponse;
import co.ixnotor.local.AddBillingModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Daily-need order (type 12): the type's priced items, each with a quantity, make up the basket
 * that the billing confirmation shows and sends. Arguments: inquiryType, inquiryTypeName and
 * editItem ("0" starts a new basket, "1" edits the current one, coming back from the
 * confirmation).
 */
public class CreateInquiryDailyNeedFragment extends IxnotorFragment {

    /**
     * The basket as billing lines (shown by the confirmation) and as request items (sent by it).
     * Both are changed only through setQuantity, so line i of one is item i of the other.
     */
    public static List<AddBillingModel> dailyNeedItemTempListParsing = new ArrayList<>();
    /**
     * Its emptiness is what btnNextClick checks, and its first entry decides the detail type sent
     * on.
     */
    public static List<DailyNeedItemRequest> dailyNeedItemRequestList = new ArrayList<>();

    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.rv_daily_need)
    RecyclerView rvDailyNeed;
    @BindView(R.id.btn_next)
    Button btnNext;

    private IxnotorPreference ixnotorPreference;
    private IxnotorFunction ixnotorFunction;
    /**
     * Read once per onCreateView; it supplies the fallback tenant id and the requester name and
     * phone passed to the confirmation.
     */
    private DataProfileResponse dataProfileResponse;
    /**
     * Read from the arguments in onCreateView; it is passed to the price-list call and on to the
     * confirmation.
     */
    private String inquiryType = "";
    /**
     * Holds the last successful price-list response. It is cleared before each refill and searched
     * by btnNextClick for the detail type.
     */
    private final List<DataPriceHouseKeepingResponse> dailyNeedList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_inquiry_daily_need, container, false);
        ButterKnife.bind(this, view);

        ixnotorPreference = new IxnotorPreference(getActivity());
        ixnotorFunction = new IxnotorFunction(getActivity());
        dataProfileResponse = ixnotorPreference.getDataProfile();

        // The fragment must be given arguments; a null bundle would throw here.
        inquiryType = getArguments().getString("inquiryType");
        String inquiryTypeName = getArguments().getString("inquiryTypeName");
        // Any editItem other than "0", including a missing one, keeps the basket as it was.
        if ("0".equals(getArguments().getString("editItem"))) {
            dailyNeedItemTempListParsing.clear();
            dailyNeedItemRequestList.clear();
        }

        // Both values must be present and non-empty for the category to show; otherwise both its
        // text and its tag are "-".
        if (inquiryType != null && !inquiryType.equals("") && inquiryTypeName != null && !inquiryTypeName.equals("")) {
            tvCategory.setTag(inquiryType);
            tvCategory.setText(inquiryTypeName);
        } else {
            tvCategory.setTag("-");
            tvCategory.setText("-");
        }

        rvDailyNeed.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The list gets its adapter only once the fetch answers; until then the RecyclerView has a
        // layout manager and no adapter.
        getDailyNeedList();

        return view;
    }

    /**
     * The items of a daily-need order are the price list of its inquiry type.
     */
    private void getDailyNeedList() {
        // The dialog cannot be cancelled, so the screen stays blocked until the call answers or
        // fails; both callbacks dismiss it first.
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.tv_please_wait));
        progressDialog.show();
        // The stored token is sent as a "Bearer " value, and the inquiry type is passed along to
        // choose the prices.
        IxnotorApp.getApiIxnotor().priceHouseKeepingApi("Bearer " + ixnotorPreference.getToken(), "application/json", inquiryType).enqueue(new Callback<PriceHouseKeepingResponse>() {
            @Override
            public void onResponse(Call<PriceHouseKeepingResponse> call, Response<PriceHouseKeepingResponse> response) {
                progressDialog.dismiss();
                // Any exception while handling the response is only logged.
                try {
                    // There are three outcomes. An HTTP error reports the status code, and a body
                    // with success false shows the server's message. Only a successful body
                    // replaces the list.
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            dailyNeedList.clear();
                            dailyNeedList.addAll(response.body().getDataPriceHouseKeepingResponseList());
                            // A new adapter is made for each response, over the same
                            // dailyNeedList.
                            AddInquiryDailyNeedAdapter addInquiryDailyNeedAdapter = new AddInquiryDailyNeedAdapter(dailyNeedList);
                            rvDailyNeed.setAdapter(addInquiryDailyNeedAdapter);
                            addInquiryDailyNeedAdapter.notifyDataSetChanged();
                        } else {
                            ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_price_list), response.body().getMessage());
                        }
                    } else {
                        ixnotorFunction.errorFailed(getString(R.string.title_error_price_list), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<PriceHouseKeepingResponse> call, Throwable t) {
                progressDialog.dismiss();
                IxnotorLog.printStackTrace(t);
                // After the fragment is detached a failure is only logged, because getString and
                // getActivity need it attached.
                if (!isAdded()) {
                    return;
                }
                ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_price_list), getString(R.string.null_server));
            }
        });
    }

    @OnClick(R.id.btn_next)
    void btnNextClick() {
        // With nothing chosen, a toast is shown and the screen does not move on.
        if (dailyNeedItemRequestList.isEmpty()) {
            Toast.makeText(getActivity(), getString(R.string.tv_error_please_choose_item), Toast.LENGTH_SHORT).show();
            return;
        }

        String tenantId;
        // The stored tenant id wins when it is non-empty; otherwise the profile's is used.
        if (ixnotorPreference.getTenantId() != null && !ixnotorPreference.getTenantId().equals("")) {
            tenantId = ixnotorPreference.getTenantId();
        } else {
            tenantId = dataProfileResponse.getTenantId();
        }

        // The order is filed under the detail type of its first item.
        String inquiryDetailId = "";
        // The loop does not stop at a match, so if two items shared a price id, the later one's
        // detail type would be kept. With no match the id stays empty.
        for (DataPriceHouseKeepingResponse item : dailyNeedList) {
            if (item.getRequestPriceId().equals(dailyNeedItemRequestList.get(0).getRequestPriceId())) {
                inquiryDetailId = item.getRequestDetailTypeId();
            }
        }

        CreateInquiryBillingConfirmFragment createInquiryBillingConfirmFragment = new CreateInquiryBillingConfirmFragment();
        Bundle bundle = new Bundle();
        bundle.putString("inquiryType", inquiryType);
        bundle.putString("inquiryDetailId", inquiryDetailId);
        bundle.putString("tenantId", tenantId);
        // These are fixed values: an empty description and the channel "mobile".
        bundle.putString("description", "");
        bundle.putString("via", "mobile");
        bundle.putString("requesterName", dataProfileResponse.getFullName());
        bundle.putString("requesterPhone", dataProfileResponse.getPhone());
        createInquiryBillingConfirmFragment.setArguments(bundle);
        ((CreateInquiryActivity) getActivity()).replaceFragment(createInquiryBillingConfirmFragment);
    }

    /**
     * The quantity of an item in the basket, 0 when it is not in it.
     */
    public static int getQuantity(DataPriceHouseKeepingResponse item) {
        // Linear scan by price id. There is at most one entry per id, because setQuantity removes
        // any match before adding.
        for (DailyNeedItemRequest dailyNeedItemRequest : dailyNeedItemRequestList) {
            if (dailyNeedItemRequest.getRequestPriceId().equals(item.getRequestPriceId())) {
                // The quantity is stored as a string and parsed back here; setQuantity always
                // writes it with String.valueOf, so it holds a decimal integer.
                return Integer.parseInt(dailyNeedItemRequest.getQty());
            }
        }
        return 0;
    }

    /**
     * Puts an item in the basket with this quantity (0 takes it out), in both lists at once.
     */
    public static void setQuantity(DataPriceHouseKeepingResponse item, int qty) {
        // Walking backwards lets remove(i) run without shifting the indexes still to be checked.
        // The same index is removed from both lists, which is correct only because every add
        // appends to both together.
        for (int i = dailyNeedItemRequestList.size() - 1; i >= 0; i--) {
            if (dailyNeedItemRequestList.get(i).getRequestPriceId().equals(item.getRequestPriceId())) {
                dailyNeedItemRequestList.remove(i);
                dailyNeedItemTempListParsing.remove(i);
            }
        }
        // A quantity of 0 or less only removes the item. A positive one appends it at the end, so
        // an edited item moves to the last place in the basket.
        if (qty > 0) {
            // BigDecimal keeps the subtotal exact: a price of "12500" with quantity 3 gives
            // "37500", and toPlainString avoids exponent notation. A price that is not a decimal
            // number throws NumberFormatException.
            String subPrice = new BigDecimal(item.getPrice()).multiply(new BigDecimal(qty)).toPlainString();
            // The billing line holds the formatted subtotal and unit price for display, while the
            // request item below keeps the raw price string.
            dailyNeedItemTempListParsing.add(new AddBillingModel(item.getName(), IxnotorFunction.setCurrencyFormat(subPrice),
                    IxnotorFunction.setCurrencyFormat(item.getPrice()), String.valueOf(qty), item.getRequestPriceId(), item.getPriceUnit()));
            dailyNeedItemRequestList.add(new DailyNeedItemRequest(item.getName(), String.valueOf(qty), item.getPriceUnit(),
                    item.getPrice(), item.getRequestPriceId()));
        }
    }
}
