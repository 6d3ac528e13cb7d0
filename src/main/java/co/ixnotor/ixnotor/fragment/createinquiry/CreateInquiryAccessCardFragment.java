/*
 * Lets the user file an access-card inquiry: it reads the inquiry type id and its display name
 * from the fragment arguments, lets the user pick a detail from a list built from the stored
 * add-inquiry data, then posts a request and moves on to the next step. Tapping the detail value
 * fills the list and shows an overlay. Choosing an item writes its name and service id into the
 * detail view, decides whether the quantity or the card-number field is shown, and hides the
 * overlay. The submit handler validates the field that matches the chosen detail, then
 * createAccessCard builds the request and enqueues the call, replacing this fragment with
 * CreateInquiryThreeStepFragment on success.
 */
package co.ixnotor.ixnotor.fragment.createinquiry;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.CreateInquiryActivity;
import co.ixnotor.ixnotor.adapter.AddInquiryAccessCardAdapter;
import co.ixnotor.base.IxnotorApp;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorFragment;
import co.ixnotor.cloud.request.createinquiry.accescard.CreateInquiryAccessCardRequest;
import co.ixnotor.cloud.response.addinquirystepone.DataAddInquiryResponse;
import co.ixnotor.cloud.response.addinquirystepone.InquiryDetailAddInquiryResponse;
import co.ixnotor.cloud.response.createinquiry.CreateInquiryResponse;
import co.ixnotor.cloud.response.profile.DataProfileResponse;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateInquiryAccessCardFragment extends IxnotorFragment {

    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_detail_value)
    TextView tvDetailValue;
    @BindView(R.id.et_notes)
    TextInputEditText etNotes;
    @BindView(R.id.tv_quantity)
    TextInputLayout tvQuantity;
    @BindView(R.id.et_quantity)
    TextInputEditText etQuantity;
    @BindView(R.id.et_card_number)
    TextInputEditText etCardNumber;
    @BindView(R.id.tv_card_number)
    TextInputLayout tvCardNumber;
    @BindView(R.id.rv_detail)
    RecyclerView rvDetail;
    @BindView(R.id.btn_submit_inquiry)
    Button btnSubmitInquiry;
    @BindView(R.id.relative_background)
    RelativeLayout relativeBackground;
    @BindView(R.id.nested_scroll)
    NestedScrollView nestedScrollView;

    /**
     * Inquiry type id taken from the arguments in onCreateView, which may set it to null. It
     * filters the stored add-inquiry entries by id and is sent as the request's first field.
     */
    private String inquiryType = "";

    private IxnotorPreference ixnotorPreference;
    private IxnotorFunction ixnotorFunction;
    private DataProfileResponse dataProfileResponse;

    /**
     * Detail items for the current inquiry type, passed to the adapter; cleared and refilled on
     * each detail tap and cleared again after a successful submit.
     */
    private List<InquiryDetailAddInquiryResponse> inquiryDetailAddInquiry = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_inquiry_access_card, container, false);
        ButterKnife.bind(this, view);

        ixnotorPreference = new IxnotorPreference(getActivity());
        ixnotorFunction = new IxnotorFunction(getActivity());

        // The cached profile supplies the fallback tenant id and the name and phone sent with the
        // request.
        dataProfileResponse = ixnotorPreference.getDataProfile();

        inquiryType = getArguments().getString("inquiryType");
        String inquiryTypeName = getArguments().getString("inquiryTypeName");

        // Both the id and the name must be non-null and non-empty; otherwise the category shows
        // "-" with a "-" tag. For example, a missing name alone falls back to "-" even when the id
        // is present.
        if (inquiryType != null && !inquiryType.equals("") && inquiryTypeName != null && !inquiryTypeName.equals("")) {
            tvCategory.setTag(inquiryType);
            tvCategory.setText(inquiryTypeName);
        } else {
            tvCategory.setTag("-");
            tvCategory.setText("-");
        }

        return view;
    }

    @OnClick(R.id.tv_detail_value)
    void tvDetailValueClick() {
        // Shows the overlay and disables the scroll view while the list is open; enableUi reverses
        // this when an item is picked or the overlay is tapped.
        disableUi();
        // Clearing first keeps repeated taps from appending the same details again.
        inquiryDetailAddInquiry.clear();

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        rvDetail.setLayoutManager(llm);

        // Every stored entry whose id equals inquiryType adds its details, so two entries with the
        // same id merge into one list; with no match the list stays empty.
        for (DataAddInquiryResponse dataAddInquiryResponse : ixnotorPreference.getAddInquiry().getDataAddInquiryResponseList())
            if (dataAddInquiryResponse.getId().equals(inquiryType))
                inquiryDetailAddInquiry.addAll(dataAddInquiryResponse.getInquiryDetailAddInquiryResponseList());

        // The callback stores the service name as text and the service id as tag; the text later
        // decides which field is validated and sent, and the tag becomes the request's second
        // field.
        AddInquiryAccessCardAdapter addInquiryAccessCardAdapter = new AddInquiryAccessCardAdapter(inquiryDetailAddInquiry, detail -> {
            tvDetailValue.setText(detail.getServiceName());
            tvDetailValue.setTag(detail.getServiceId());

            // A name containing "apply" in any case, e.g. "Apply New Card", shows the quantity
            // field; any other name, e.g. "Replace Card", shows the card-number field.
            if (detail.getServiceName().toLowerCase().contains("apply")) {
                tvQuantity.setVisibility(View.VISIBLE);
                tvCardNumber.setVisibility(View.GONE);
            } else {
                tvQuantity.setVisibility(View.GONE);
                tvCardNumber.setVisibility(View.VISIBLE);
            }
            enableUi();
        });
        rvDetail.setAdapter(addInquiryAccessCardAdapter);
        addInquiryAccessCardAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.btn_submit_inquiry)
    void btnSubmitInquiryClick() {
        // Empty detail text means nothing was chosen yet, so the error is set on the detail view
        // and no request is sent.
        if (tvDetailValue.getText().toString().equals("")) {
            tvDetailValue.setError(getString(R.string.tv_error_please_choose_detail));
        } else if (tvDetailValue.getText().toString().toLowerCase().contains("apply")) {
            tvQuantity.setVisibility(View.VISIBLE);
            tvCardNumber.setVisibility(View.GONE);
            if (etQuantity.getText().toString().equals(""))
                etQuantity.setError(getString(R.string.tv_error_please_fill_content));
            else
                createAccessCard();
        } else {
            tvQuantity.setVisibility(View.GONE);
            tvCardNumber.setVisibility(View.VISIBLE);
            if (etCardNumber.getText().toString().equals(""))
                etCardNumber.setError(getString(R.string.tv_error_please_fill_content));
            else
                createAccessCard();
        }
    }

    private void createAccessCard() {
        String tenantId;

        // A non-empty stored tenant id is used; otherwise the profile's tenant id is.
        if (ixnotorPreference.getTenantId() != null && !ixnotorPreference.getTenantId().equals("")) {
            tenantId = ixnotorPreference.getTenantId();
        } else {
            tenantId =dataProfileResponse.getTenantId();
        }

        CreateInquiryAccessCardRequest createInquiryAccessCardRequest;

        System.out.println("DATA D: "+tvDetailValue.getText().toString());

        // Both branches send the same fields except the last two: an "apply" detail sends the
        // quantity with an empty card number, any other detail sends an empty quantity with the
        // card number. This test matches btnSubmitInquiryClick, so the field that was validated is
        // the one sent.
        if (tvDetailValue.getText().toString().toLowerCase().contains("apply")) {
            createInquiryAccessCardRequest = new CreateInquiryAccessCardRequest(
                    inquiryType,
                    tvDetailValue.getTag().toString(),
                    tenantId,
                    etNotes.getText().toString(),
                    "mobile",
                    dataProfileResponse.getFullName(),
                    dataProfileResponse.getPhone(),
                    tvDetailValue.getText().toString(),
                    etQuantity.getText().toString(),
                    ""
            );
        } else {
            createInquiryAccessCardRequest = new CreateInquiryAccessCardRequest(
                    inquiryType,
                    tvDetailValue.getTag().toString(),
                    tenantId,
                    etNotes.getText().toString(),
                    "mobile",
                    dataProfileResponse.getFullName(),
                    dataProfileResponse.getPhone(),
                    tvDetailValue.getText().toString(),
                    "",
                    etCardNumber.getText().toString()
            );
        }

        // Not cancelable, so back or an outside touch can't close it; only the callbacks below
        // dismiss it.
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.tv_please_wait));
        progressDialog.show();

        // Sends "Bearer " plus the stored token and a JSON content type with the request; enqueue
        // runs the call asynchronously and reports to the callback.
        IxnotorApp.getApiIxnotor().createInquiryAccessCardApi("Bearer" + " " + ixnotorPreference.getToken(), "application/json", createInquiryAccessCardRequest).enqueue(new Callback<CreateInquiryResponse>() {
            @Override
            public void onResponse(Call<CreateInquiryResponse> call, Response<CreateInquiryResponse> response) {
                // Dismissed first so the dialog closes on every response path, including one that
                // throws below.
                progressDialog.dismiss();
                try {
                    if (response.isSuccessful()) {
                        // HTTP success is not enough: the body's own success flag must also be
                        // set, otherwise the body's message is shown.
                        if (response.body().isSuccess()) {
                            inquiryDetailAddInquiry.clear();
                            CreateInquiryThreeStepFragment createInquiryThreeStepFragment = new CreateInquiryThreeStepFragment();
                            Bundle bundle = new Bundle();
                            // The next step receives the request id, tenant id and payment flag
                            // returned by the server, not values held in this fragment.
                            bundle.putString("inquiryId", response.body().getDataCreateInquiryResponse().getRequestId());
                            bundle.putString("tenantId", response.body().getDataCreateInquiryResponse().getTenantId());
                            bundle.putString("needPaid", response.body().getDataCreateInquiryResponse().getNeedPaid());
                            createInquiryThreeStepFragment.setArguments(bundle);
                            ((CreateInquiryActivity) getActivity()).replaceFragment(createInquiryThreeStepFragment);
                        } else {
                            ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_create_inquiry), response.body().getMessage());
                        }
                    } else {
                        // For a non-2xx status only the status code is passed on to errorFailed.
                        ixnotorFunction.errorFailed(getString(R.string.title_error_create_inquiry), response.code());
                    }
                } catch (Exception e) {
                    // Any exception while handling the response is logged and otherwise ignored,
                    // leaving this fragment on screen.
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<CreateInquiryResponse> call, Throwable t) {
                progressDialog.dismiss();
                IxnotorLog.printStackTrace(t);
                // Once the fragment is detached, getString and getActivity can't be relied on, so
                // only the log entry is kept.
                if (!isAdded()) {
                    return;
                }
                ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_create_inquiry), getString(R.string.null_server));
            }

        });
    }

    @OnClick(R.id.relative_background)
    void relativeBackgroundClick() {
        // Tapping the overlay closes the list without a choice, leaving the previous detail text
        // and field visibility unchanged.
        enableUi();
    }

    /**
     * Hides the overlay and re-enables the scroll view; disableUi below sets the opposite state.
     */
    private void enableUi() {
        relativeBackground.setEnabled(false);
        relativeBackground.setVisibility(View.GONE);
        nestedScrollView.setEnabled(true);
    }

    private void disableUi() {
        relativeBackground.setEnabled(true);
        relativeBackground.setVisibility(View.VISIBLE);
        nestedScrollView.setEnabled(false);
    }
}
