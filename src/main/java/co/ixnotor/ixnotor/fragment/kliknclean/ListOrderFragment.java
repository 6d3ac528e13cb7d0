/*
 * newInstance stores the status in the arguments, and onCreateView finds the four views and wires
 * the swipe. All loading happens in getOrderList, which both onResume and the swipe call. Each
 * load builds the KliknClean API for the stored merchant URL and sends the merchant code and key,
 * the tenant's phone and the status. On a body code of 200 it sets a new adapter over the returned
 * orders; other answers show an error.
 */
package co.ixnotor.ixnotor.fragment.kliknclean;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.adapter.kliknclean.OrderItemAdapter;
import co.ixnotor.base.IxnotorApp;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.kliknclean.orderlist.OrderListResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One tab of the KliknClean order list: the tenant's orders with the given status ("active" or
 * "history") from the merchant API, loaded each time the tab resumes and on swipe.
 */
public class ListOrderFragment extends Fragment {

    private SwipeRefreshLayout swipeLayoutListOrder;
    private RecyclerView rvOrder;
    private ProgressBar progressBar;
    private TextView tvEmpty;
    private IxnotorPreference ixnotorPreference;
    private IxnotorFunction ixnotorFunction;

    /**
     * Going through the arguments bundle keeps the status after the system re-creates the
     * fragment; getOrderList reads it on every load.
     */
    public static ListOrderFragment newInstance(String status) {
        ListOrderFragment listOrderFragment = new ListOrderFragment();
        Bundle args = new Bundle();
        args.putString("status", status);
        listOrderFragment.setArguments(args);
        return listOrderFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_order, container, false);
        swipeLayoutListOrder = view.findViewById(R.id.swipe_layout_list_order);
        rvOrder = view.findViewById(R.id.rv_order);
        progressBar = view.findViewById(R.id.progress_bar);
        tvEmpty = view.findViewById(R.id.tv_empty);
        ixnotorPreference = new IxnotorPreference(getActivity());
        ixnotorFunction = new IxnotorFunction(getActivity());
        rvOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The swipe spinner stops at once; the progress bar shown by getOrderList marks the load
        // instead.
        swipeLayoutListOrder.setOnRefreshListener(() -> {
            swipeLayoutListOrder.setRefreshing(false);
            getOrderList();
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning to this screen shows the current orders.
        getOrderList();
    }

    private void getOrderList() {
        progressBar.setVisibility(View.VISIBLE);
        IxnotorApp.getApiKliknClean(ixnotorPreference.getMerchantUrlLink())
                .orderListApi(ixnotorPreference.getMerchantCode(), ixnotorPreference.getMerchantKey(),
                        ixnotorPreference.getPhoneTenant(), getArguments().getString("status"))
                .enqueue(new Callback<OrderListResponse>() {
            @Override
            public void onResponse(Call<OrderListResponse> call, Response<OrderListResponse> response) {
                // Hidden first, so it goes away whatever the outcome, even if the body handling
                // throws.
                progressBar.setVisibility(View.GONE);
                try {
                    if (response.isSuccessful()) {
                        // The body carries its own code: an HTTP success with any code other than
                        // 200 shows the body's message instead of the list.
                        if (response.body().getCode() == 200) {
                            // A new adapter replaces the previous one on each load; an empty list,
                            // for example zero active orders, shows tvEmpty above an empty list.
                            rvOrder.setAdapter(new OrderItemAdapter(getActivity(), response.body().getDataOrderListResponseList()));
                            tvEmpty.setVisibility(response.body().getDataOrderListResponseList().isEmpty() ? View.VISIBLE : View.GONE);
                        } else {
                            ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_order_list), response.body().getMessage());
                        }
                    } else {
                        // A non-2xx status, for example 404, goes to errorFailed with that code.
                        ixnotorFunction.errorFailed(getString(R.string.title_error_order_list), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<OrderListResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                IxnotorLog.printStackTrace(t);
                // From here on, getActivity and getString need an attached fragment, so a failure
                // after it has left is only logged.
                if (!isAdded()) {
                    return;
                }
                ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_order_list), getString(R.string.null_server));
            }
        });
    }
}
