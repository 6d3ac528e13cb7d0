/*
 * Screen that starts the helpdesk request flow. On creation it shows a blocking progress dialog
 * and fetches the helpdesk type list using the stored token. It then sorts and copies the list,
 * stores it in preferences and only after that places the first step fragment in the frame layout.
 * Later steps are pushed with replaceFragment, each onto the back stack, and both the toolbar back
 * icon and the system back key either pop one step or close the screen when one entry is left.
 * Request errors are reported through a message dialog.
 */
package co.ixnotor.ixnotor.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.fragment.createhelpdesk.CreateHelpdeskFirstStepFragment;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.base.util.IxnotorFragment;
import co.ixnotor.cloud.response.addhelpdeskstepone.AddHelpdeskResponse;
import co.ixnotor.cloud.response.addhelpdeskstepone.DataAddHelpdeskResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateHelpdeskActivity extends IxnotorActivity implements IxnotorFragment.FragmentInteractionListener{
    /**
     * Container that replaceFragment swaps each step into; it is filled by ButterKnife.bind in
     * onCreate and is null before that.
     */
    @BindView(R.id.frame_layout_create_helpdesk)
    FrameLayout frameLayoutCreateHelpdesk;

    private ProgressDialog progressDialog;
    private IxnotorPreference ixnotorPreference;
    private IxnotorFunction ixnotorFunction;
    /**
     * Receives copies of the fetched items in sorted order; getAddHelpdesk appends to it and never
     * clears it, so it holds every item copied by successful replies on this instance.
     */
    private List<DataAddHelpdeskResponse> dataAddHelpdeskResponseList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IxnotorFunction.setFullScreen(CreateHelpdeskActivity.this);
        setContentView(R.layout.activity_create_helpdesk);
        // Binding must follow setContentView because the views are looked up in the layout it
        // inflates; until then the bound field and the back click handler are not set.
        ButterKnife.bind(this);
        ixnotorPreference = new IxnotorPreference(CreateHelpdeskActivity.this);
        ixnotorFunction = new IxnotorFunction(CreateHelpdeskActivity.this);
        // Created once here and reused by showProgressDialog and hideProgressDialog for the
        // request.
        progressDialog = new ProgressDialog(CreateHelpdeskActivity.this);

        // Called last so the preference helper and the dialog it uses already exist; the frame
        // stays empty until the reply arrives and a fragment is placed.
        getAddHelpdesk();
    }

    private void showProgressDialog() {
        // Not cancelable, so the user cannot dismiss it and act on the screen before the request
        // returns.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.tv_please_wait));
        progressDialog.show();
    }

    @Override
    public void onFragmentInteraction(boolean fragmentExist, boolean fragmentIsVisible) {
    }

    /**
     * Each call adds one back stack entry, so the count checked by the back handlers equals the
     * number of steps shown: the first step alone gives a count of 1.
     */
    public void replaceFragment(Fragment fragment){
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_layout_create_helpdesk, fragment)
                .addToBackStack(CreateInquiryActivity.class.getName())
                .commit();
    }

    private void hideProgressDialog() {
        progressDialog.dismiss();
    }

    private void getAddHelpdesk() {
        showProgressDialog();
        // The stored token is sent as a bearer authorization value, e.g. token abc becomes "Bearer
        // abc".
        String bearer = "Bearer " + ixnotorPreference.getToken();
        getApiIxnotor().addHelpdeskApi(bearer, "application/json","23").enqueue(new Callback<AddHelpdeskResponse>() {
            @Override
            public void onResponse(Call<AddHelpdeskResponse> call, Response<AddHelpdeskResponse> response) {
                // Dismissed before any branch, so the dialog never stays up after a reply,
                // whatever the outcome.
                hideProgressDialog();
                try {
                    // isSuccessful covers HTTP 2xx codes, while isSuccess below is the server's
                    // own flag in the body, so a 200 reply can still carry an error message that
                    // is shown in the else branch.
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            // Rebuild the list sorted by each item's order value; the sort is
                            // stable, so items with the same order keep the server's order.
                            Collections.sort(response.body().getDataAddHelpdeskResponseList(), (a, b) -> Integer.compare(a.getOrder(), b.getOrder()));
                            // Copies each item field by field into a new object, in the sorted
                            // order, instead of keeping the body's own list.
                            for (int j = 0; j < response.body().getDataAddHelpdeskResponseList().size(); j++) {
                                DataAddHelpdeskResponse dataAddHelpdeskResponse = new DataAddHelpdeskResponse(
                                        response.body().getDataAddHelpdeskResponseList().get(j).getRequestDetailTypeId(),
                                        response.body().getDataAddHelpdeskResponseList().get(j).getTypeName(),
                                        response.body().getDataAddHelpdeskResponseList().get(j).getDepartmentId(),
                                        response.body().getDataAddHelpdeskResponseList().get(j).getCreatedAt(),
                                        response.body().getDataAddHelpdeskResponseList().get(j).getDeletedAt(),
                                        response.body().getDataAddHelpdeskResponseList().get(j).getRequestTypeId(),
                                        response.body().getDataAddHelpdeskResponseList().get(j).getParentId(),
                                        response.body().getDataAddHelpdeskResponseList().get(j).getImage(),
                                        response.body().getDataAddHelpdeskResponseList().get(j).getOrder(),
                                        response.body().getDataAddHelpdeskResponseList().get(j).getIsPublish()
                                );
                                dataAddHelpdeskResponseList.add(dataAddHelpdeskResponse);
                            }
                            // The copied list is wrapped and saved before the fragment swap, so it
                            // is stored by the time the first step is shown.
                            AddHelpdeskResponse addHelpdeskResponse = new AddHelpdeskResponse(dataAddHelpdeskResponseList);
                            ixnotorPreference.saveAddHelpdesk(addHelpdeskResponse);
                            replaceFragment(new CreateHelpdeskFirstStepFragment());
                        } else {
                            ixnotorFunction.showMessage(CreateHelpdeskActivity.this, getString(R.string.title_error_add_helpdesk),
                                    response.body().getMessage());
                        }
                    } else {
                        // Non-2xx replies pass only the HTTP status code on, for example 401 or
                        // 500, with no body text.
                        ixnotorFunction.errorFailed(getString(R.string.title_error_add_helpdesk), response.code());
                    }
                } catch (Exception e) {
                    // Any exception while reading the reply, such as a null body, ends here and is
                    // only logged; no message or fragment is shown.
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<AddHelpdeskResponse> call, Throwable t) {
                // Reached when no HTTP reply is obtained or it cannot be converted; the dialog is
                // closed and a generic server message is shown.
                hideProgressDialog();
                IxnotorLog.printStackTrace(t);
                ixnotorFunction.showMessage(CreateHelpdeskActivity.this,
                        getString(R.string.title_error_add_helpdesk),
                        getString(R.string.null_server));
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void ivBackClick() {
        // With more than one step stacked, back returns one step; at a count of 1 only the first
        // step is left, and popping it would empty the frame, so the screen closes instead.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1){
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Same rule as ivBackClick, so the system back key and the toolbar icon behave alike here.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1){
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }
}
