/*
 * Shows the chosen category and requires non-empty notes. On submit it builds one emergency-access
 * request from the type, tenant id, notes and profile, and sends it with the stored token. The
 * response goes to the shared CreateInquirySentCallback, which is given this fragment, the
 * function helper and the progress dialog. onCreateView has to run first, since it reads the type
 * and profile that the submit uses.
 */
package co.ixnotor.ixnotor.fragment.createinquiry;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.base.IxnotorApp;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.util.IxnotorFragment;
import co.ixnotor.cloud.request.createinquiry.emergencyaccess.CreateInquiryEmergencyAccessRequest;
import co.ixnotor.cloud.response.profile.DataProfileResponse;

import com.google.android.material.textfield.TextInputEditText;


/**
 * Emergency-access inquiry (type 22): the type has no service to choose, so the form is the
 * category and the notes saying what access is needed. On success the host moves on to
 * CreateInquiryThreeStepFragment with the ids the server returned.
 */
public class CreateInquiryEmergencyAccessFragment extends IxnotorFragment {

    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.et_notes)
    TextInputEditText etNotes;
    @BindView(R.id.btn_submit_inquiry)
    Button btnSubmitInquiry;

    private IxnotorPreference ixnotorPreference;
    private IxnotorFunction ixnotorFunction;
    private DataProfileResponse dataProfileResponse;
    /**
     * Set from the arguments; it becomes null when the key is missing, and the category then shows
     * "-".
     */
    private String inquiryType = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_inquiry_emergency_access, container, false);
        ButterKnife.bind(this, view);

        ixnotorPreference = new IxnotorPreference(getActivity());
        ixnotorFunction = new IxnotorFunction(getActivity());
        dataProfileResponse = ixnotorPreference.getDataProfile();

        // Arguments must be set before the view is created.
        inquiryType = getArguments().getString("inquiryType");
        String inquiryTypeName = getArguments().getString("inquiryTypeName");
        if (inquiryType != null && !inquiryType.equals("") && inquiryTypeName != null && !inquiryTypeName.equals("")) {
            tvCategory.setTag(inquiryType);
            tvCategory.setText(inquiryTypeName);
        } else {
            tvCategory.setTag("-");
            tvCategory.setText("-");
        }

        return view;
    }

    @OnClick(R.id.btn_submit_inquiry)
    void btnSubmitInquiryClick() {
        // Only an empty string is rejected; notes made of spaces pass and are sent as typed.
        if (etNotes.getText().toString().equals("")) {
            etNotes.setError(getString(R.string.tv_error_please_fill_content));
            return;
        }

        // The dialog cannot be cancelled, so the form is blocked while the call is pending; it is
        // handed to CreateInquirySentCallback below.
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.tv_please_wait));
        progressDialog.show();

        // The stored tenant id is used when it is non-empty; otherwise the profile's tenant id is
        // used.
        String tenantId = ixnotorPreference.getTenantId() != null && !ixnotorPreference.getTenantId().equals("") ? ixnotorPreference.getTenantId() : dataProfileResponse.getTenantId();

        // The literal "mobile" is the channel; the requester name and phone come from the stored
        // profile.
        CreateInquiryEmergencyAccessRequest createInquiryEmergencyAccessRequest = new CreateInquiryEmergencyAccessRequest(inquiryType, tenantId,
                etNotes.getText().toString(), "mobile", dataProfileResponse.getFullName(), dataProfileResponse.getPhone());

        IxnotorApp.getApiIxnotor().createInquiryEmergencyAccessApi("Bearer " + ixnotorPreference.getToken(), "application/json", createInquiryEmergencyAccessRequest)
                .enqueue(new CreateInquirySentCallback(this, ixnotorFunction, progressDialog));
    }
}
