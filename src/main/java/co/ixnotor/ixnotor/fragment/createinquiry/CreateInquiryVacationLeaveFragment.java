/*
 * onCreateView reads the arguments and caches the stored profile; everything after that is driven
 * by clicks. Tapping the service label shows an overlay of the type's services and disables the
 * scroll view until a service is picked or the backdrop is tapped. A pick puts the service name in
 * the label text and its id in the label tag. Submit checks the required fields, shows a blocking
 * dialog and enqueues the request with a CreateInquirySentCallback, which dismisses the dialog and
 * handles the answer.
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
import butterknife.Unbinder;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.adapter.AddInquiryServiceAdapter;
import co.ixnotor.base.IxnotorApp;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.util.IxnotorFragment;
import co.ixnotor.cloud.request.createinquiry.vacationleave.CreateInquiryVacationLeaveRequest;
import co.ixnotor.cloud.response.addinquirystepone.DataAddInquiryResponse;
import co.ixnotor.cloud.response.addinquirystepone.InquiryDetailAddInquiryResponse;
import co.ixnotor.cloud.response.profile.DataProfileResponse;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.List;


/**
 * Vacation-leave notice (type 21): the service from the type's list, the first and last day the
 * unit is empty, and notes, sent as one request. On success the host moves on to
 * CreateInquiryThreeStepFragment with the ids the server returned.
 */
public class CreateInquiryVacationLeaveFragment extends IxnotorFragment {

    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.tv_service_type)
    TextView tvServiceType;
    @BindView(R.id.et_date_start)
    TextInputEditText etDateStart;
    @BindView(R.id.et_date_finish)
    TextInputEditText etDateFinish;
    @BindView(R.id.et_notes)
    TextInputEditText etNotes;
    @BindView(R.id.btn_submit_inquiry)
    Button btnSubmitInquiry;
    @BindView(R.id.rv_service_type)
    RecyclerView rvServiceType;
    @BindView(R.id.relative_background)
    RelativeLayout relativeBackground;
    @BindView(R.id.nested_scroll)
    NestedScrollView nestedScrollView;

    private IxnotorPreference ixnotorPreference;
    private IxnotorFunction ixnotorFunction;
    /**
     * Read once per view; it supplies the fallback tenant id and the name and phone sent with the
     * request.
     */
    private DataProfileResponse dataProfileResponse;
    /**
     * Replaced by the inquiryType argument in onCreateView; it selects the services shown and is
     * sent as the request's type.
     */
    private String inquiryType = "";
    /**
     * Reused every time the overlay opens, and cleared first each time.
     */
    private final List<InquiryDetailAddInquiryResponse> inquiryDetailAddInquiry = new ArrayList<>();
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_inquiry_vacation_leave, container, false);
        unbinder = ButterKnife.bind(this, view);

        ixnotorPreference = new IxnotorPreference(getActivity());
        ixnotorFunction = new IxnotorFunction(getActivity());
        dataProfileResponse = ixnotorPreference.getDataProfile();

        inquiryType = getArguments().getString("inquiryType");
        String inquiryTypeName = getArguments().getString("inquiryTypeName");
        // Both values must be non-empty, otherwise the label shows "-"; a name with an empty type,
        // for example, still gives "-".
        if (inquiryType != null && !inquiryType.equals("") && inquiryTypeName != null && !inquiryTypeName.equals("")) {
            tvCategory.setTag(inquiryType);
            tvCategory.setText(inquiryTypeName);
        } else {
            tvCategory.setTag("-");
            tvCategory.setText("-");
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulled after unbinding, because a second unbind() on the same binding throws.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Opens the overlay list of the type's services, from the stored inquiry types.
     */
    @OnClick(R.id.tv_service_type)
    void tvServiceTypeClick() {
        disableUi();
        inquiryDetailAddInquiry.clear();
        rvServiceType.setLayoutManager(new LinearLayoutManager(getActivity()));

        // All details of each stored type whose id matches are added, with no isPublish filter.
        for (DataAddInquiryResponse dataAddInquiryResponse : ixnotorPreference.getAddInquiry().getDataAddInquiryResponseList()) {
            if (dataAddInquiryResponse.getId().equals(inquiryType)) {
                inquiryDetailAddInquiry.addAll(dataAddInquiryResponse.getInquiryDetailAddInquiryResponseList());
            }
        }

        // In the pick callback, the label text is what submit checks for emptiness and the tag is
        // the id put in the request. The old error is cleared before the overlay closes.
        AddInquiryServiceAdapter addInquiryServiceAdapter = new AddInquiryServiceAdapter(inquiryDetailAddInquiry, service -> {
            tvServiceType.setText(service.getServiceName());
            tvServiceType.setTag(service.getServiceId());
            tvServiceType.setError(null);
            enableUi();
        });
        rvServiceType.setAdapter(addInquiryServiceAdapter);
        addInquiryServiceAdapter.notifyDataSetChanged();
    }

    /**
     * Closes the overlay without changing the selection.
     */
    @OnClick(R.id.relative_background)
    void relativeBackgroundClick() {
        enableUi();
    }

    /**
     * Undoes disableUi: the backdrop is hidden and made inert, and the form scrolls again.
     */
    private void enableUi() {
        relativeBackground.setEnabled(false);
        relativeBackground.setVisibility(View.GONE);
        nestedScrollView.setEnabled(true);
    }

    /**
     * Makes the backdrop visible and clickable, so a tap beside the list reaches
     * relativeBackgroundClick.
     */
    private void disableUi() {
        relativeBackground.setEnabled(true);
        relativeBackground.setVisibility(View.VISIBLE);
        nestedScrollView.setEnabled(false);
    }

    @OnClick(R.id.et_date_start)
    void etDateStartClick() {
        ixnotorFunction.showDatePicker(etDateStart);
    }

    @OnClick(R.id.et_date_finish)
    void etDateFinishClick() {
        ixnotorFunction.showDatePicker(etDateFinish);
    }

    /**
     * Notes are optional. Service, start date and finish date are checked in that order, so with
     * both service and start date empty only the service label gets an error and nothing is sent.
     */
    @OnClick(R.id.btn_submit_inquiry)
    void btnSubmitInquiryClick() {
        // Only the first empty field is flagged.
        if (tvServiceType.getText().toString().equals("")) {
            tvServiceType.setError(getString(R.string.tv_error_please_choose_service_type));
        } else if (etDateStart.getText().toString().equals("")) {
            etDateStart.setError(getString(R.string.tv_error_please_fill_content));
        } else if (etDateFinish.getText().toString().equals("")) {
            etDateFinish.setError(getString(R.string.tv_error_please_fill_content));
        } else {
            final ProgressDialog progressDialog = new ProgressDialog(getActivity());
            // Not cancelable, so the form cannot be sent again while the call runs;
            // CreateInquirySentCallback dismisses it on every outcome.
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getString(R.string.tv_please_wait));
            progressDialog.show();

            // A non-empty tenant id stored in the preference wins; if it is null or "", the
            // profile's tenant id is used.
            String tenantId = ixnotorPreference.getTenantId() != null && !ixnotorPreference.getTenantId().equals("") ? ixnotorPreference.getTenantId() : dataProfileResponse.getTenantId();

            // Arguments in order: type, service id from the label tag, tenant, notes, source
            // "mobile", name, phone, then start and finish dates, both passed through
            // changeDefaultFormatDate.
            CreateInquiryVacationLeaveRequest createInquiryVacationLeaveRequest = new CreateInquiryVacationLeaveRequest(inquiryType, tvServiceType.getTag().toString(),
                    tenantId, etNotes.getText().toString(), "mobile", dataProfileResponse.getFullName(), dataProfileResponse.getPhone(),
                    IxnotorFunction.changeDefaultFormatDate(etDateStart.getText().toString()),
                    IxnotorFunction.changeDefaultFormatDate(etDateFinish.getText().toString()));

            // The stored token is sent prefixed with "Bearer " alongside a JSON content type; the
            // callback gets this fragment so it can reach the host activity.
            IxnotorApp.getApiIxnotor().createInquiryVacationLeaveApi("Bearer " + ixnotorPreference.getToken(), "application/json", createInquiryVacationLeaveRequest)
                    .enqueue(new CreateInquirySentCallback(this, ixnotorFunction, progressDialog));
        }
    }
}
