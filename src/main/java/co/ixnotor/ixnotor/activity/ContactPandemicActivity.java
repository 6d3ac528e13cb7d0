/*
 * Shows a list of pandemic contacts fetched from the server. onCreate binds the views, creates the
 * preference, helper and progress dialog objects, then starts the request at once.
 * getContactPandemic blocks the screen with the dialog while an asynchronous call runs with the
 * stored token. The callbacks close the dialog and then either fill the RecyclerView through
 * ContactPandemicAdapter or show an error titled with title_error_contact. The back icon closes
 * the screen.
 */
package co.ixnotor.ixnotor.activity;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.adapter.ContactPandemicAdapter;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.cloud.response.contact.ContactResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactPandemicActivity extends IxnotorActivity {
    /**
     * Set by ButterKnife.bind in onCreate; null before that.
     */
    @BindView(R.id.rv_contact)
    RecyclerView rvContact;

    private IxnotorPreference ixnotorPreference;
    private IxnotorFunction ixnotorFunction;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_pandemic);
        // Must follow setContentView so the bound views already exist.
        ButterKnife.bind(this);

        ixnotorPreference = new IxnotorPreference(this);
        ixnotorFunction = new IxnotorFunction(this);
        progressDialog = new ProgressDialog(this);

        // Runs last because it uses all three helpers created above.
        getContactPandemic();
    }

    private void getContactPandemic(){
        showProgressDialog();
        // The token is sent as "Bearer <token>"; enqueue returns at once and the callbacks arrive
        // later on the main thread.
        getApiIxnotor().contactPandemicDetailApi("Bearer " + ixnotorPreference.getToken(), "application/json").enqueue(new Callback<ContactResponse>() {
            @Override
            public void onResponse(Call<ContactResponse> call, Response<ContactResponse> response) {
                // Closed first so the dialog goes away on every path below, including when an
                // exception is caught.
                hideProgressDialog();
                try{
                    // An HTTP error goes to errorFailed with its status code; a 2xx reply whose
                    // success flag is false shows the server's message; only a successful flag
                    // fills the list.
                    if(response.isSuccessful()){
                        if(response.body().isSuccess()){
                            LinearLayoutManager layoutManager = new LinearLayoutManager(ContactPandemicActivity.this);
                            rvContact.setLayoutManager(layoutManager);
                            rvContact.setItemAnimator(new DefaultItemAnimator());
                            // A new adapter is built from the response's contact list on each
                            // call, replacing any earlier one.
                            ContactPandemicAdapter adapter = new ContactPandemicAdapter(ContactPandemicActivity.this, response.body().getDataContactResponseList());
                            rvContact.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }else{
                            ixnotorFunction.showMessage(ContactPandemicActivity.this,
                                    getString(R.string.title_error_contact),
                                    response.body().getMessage());
                        }
                    }else {
                        ixnotorFunction.errorFailed(getString(R.string.title_error_contact), response.code());
                    }
                }catch (Exception e){
                    // Any exception here, such as a null body, is only logged; the user sees no
                    // message.
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<ContactResponse> call, Throwable t) {
                // Reached for network or parsing failures; the user gets the generic null_server
                // text.
                IxnotorLog.printStackTrace(t);
                hideProgressDialog();
                ixnotorFunction.showMessage(ContactPandemicActivity.this,
                        getString(R.string.title_error_contact),
                        getString(R.string.null_server));
            }
        });
    }

    private void showProgressDialog(){
        // Not cancelable, so only hideProgressDialog can close it, which the callbacks always
        // call.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.tv_please_wait));
        progressDialog.show();
    }

    private void hideProgressDialog(){
        progressDialog.dismiss();
    }

    @OnClick(R.id.iv_back)
    void ivBackClick(){ finish(); }
}
