/*
 * The notice forms build this with themselves, their IxnotorFunction and the progress dialog they
 * just showed, then enqueue it on the create call. Both outcomes first dismiss that dialog. A
 * reply counts as created only when the HTTP status is successful and the body's success flag is
 * true. A false flag shows the server's message, another status goes to errorFailed with its code,
 * and a transport failure shows the null_server text.
 */
package co.ixnotor.ixnotor.fragment.createinquiry;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.CreateInquiryActivity;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.createinquiry.CreateInquiryResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer to a notice form's create call (emergency access, move-out, vacation leave): on
 * success the host moves on to CreateInquiryThreeStepFragment with the ids the server returned;
 * otherwise the failure shows under the create-inquiry title.
 */
class CreateInquirySentCallback implements Callback<CreateInquiryResponse> {
    /**
     * The form fragment supplies the host activity and the string resources; the dialog is the one
     * shown before the call.
     */
    private final Fragment fragment;
    private final IxnotorFunction ixnotorFunction;
    private final ProgressDialog progressDialog;

    CreateInquirySentCallback(Fragment fragment, IxnotorFunction ixnotorFunction, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.ixnotorFunction = ixnotorFunction;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<CreateInquiryResponse> call, Response<CreateInquiryResponse> response) {
        // Dismissed before anything else, so the dialog closes even when the steps below throw.
        progressDialog.dismiss();
        // An exception here, such as a null body or a host that is not a CreateInquiryActivity, is
        // only logged, and the user sees no message.
        try {
            if (response.isSuccessful()) {
                if (response.body().isSuccess()) {
                    CreateInquiryThreeStepFragment createInquiryThreeStepFragment = new CreateInquiryThreeStepFragment();
                    Bundle bundle = new Bundle();
                    // inquiryId and needPaid are the keys CreateInquiryThreeStepFragment reads
                    // from its arguments; the server's request id travels as inquiryId.
                    bundle.putString("inquiryId", response.body().getDataCreateInquiryResponse().getRequestId());
                    bundle.putString("tenantId", response.body().getDataCreateInquiryResponse().getTenantId());
                    bundle.putString("needPaid", response.body().getDataCreateInquiryResponse().getNeedPaid());
                    createInquiryThreeStepFragment.setArguments(bundle);
                    ((CreateInquiryActivity) fragment.getActivity()).replaceFragment(createInquiryThreeStepFragment);
                } else {
                    ixnotorFunction.showMessage(fragment.getActivity(), fragment.getString(R.string.title_error_create_inquiry), response.body().getMessage());
                }
            } else {
                // A non-2xx reply, for example 500, passes only the title and that status code to
                // errorFailed.
                ixnotorFunction.errorFailed(fragment.getString(R.string.title_error_create_inquiry), response.code());
            }
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
    }

    @Override
    public void onFailure(Call<CreateInquiryResponse> call, Throwable t) {
        progressDialog.dismiss();
        IxnotorLog.printStackTrace(t);
        // Once the fragment has left its activity, getActivity and getString are not usable, so
        // the error is logged but not shown.
        if (!fragment.isAdded()) {
            return;
        }
        ixnotorFunction.showMessage(fragment.getActivity(), fragment.getString(R.string.title_error_create_inquiry), fragment.getString(R.string.null_server));
    }
}
