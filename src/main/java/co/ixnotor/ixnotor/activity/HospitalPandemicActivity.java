/*
 * Screen that lists hospitals fetched from the server once, when the activity is created. onCreate
 * inflates the layout, binds views, and builds the preference, helper and dialog objects. It then
 * calls getHospitalPandemic, which shows a blocking progress dialog and queues a Retrofit request
 * authorised with the stored token. A successful reply fills the RecyclerView through
 * HospitalAdapter; every other outcome ends in a IxnotorFunction message dialog.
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
import co.ixnotor.ixnotor.adapter.HospitalAdapter;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.cloud.response.hospital.HospitalResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HospitalPandemicActivity extends IxnotorActivity {

    @BindView(R.id.rv_hospital)
    RecyclerView rvHospital;

    private ProgressDialog progressDialog;
    private IxnotorFunction ixnotorFunction;
    private IxnotorPreference ixnotorPreference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_pandemic);
        // Binding must follow setContentView, because it looks up rv_hospital in the inflated
        // layout.
        ButterKnife.bind(this);
        ixnotorPreference = new IxnotorPreference(this);
        ixnotorFunction = new IxnotorFunction(this);
        // The dialog must exist before getHospitalPandemic runs, since showProgressDialog uses it
        // straight away.
        progressDialog = new ProgressDialog(this);
        getHospitalPandemic();
    }

    @OnClick(R.id.iv_back)
    void ivBackClick(){
        finish();
    }

    private void getHospitalPandemic(){
        showProgressDialog();
        // The token is sent as a "Bearer " header. enqueue returns at once, and Retrofit on
        // Android delivers the callbacks on the main thread, so they can touch views directly.
        getApiIxnotor().hospitalPandemicDetailApi("Bearer "+ ixnotorPreference.getToken(),"application/json").enqueue(new Callback<HospitalResponse>() {
            @Override
            public void onResponse(Call<HospitalResponse> call, Response<HospitalResponse> response) {
                // The dialog is dismissed before any branch is taken, so it never stays up
                // whatever the response holds.
                hideProgressDialog();
                // Any exception thrown while reading the body, for example a null body on a 2xx
                // reply, is logged, and the user gets the generic null_server text.
                try {
                    // Two error levels: a non-2xx HTTP status goes to errorFailed with that code,
                    // while a 2xx reply whose success flag is false shows the server's own
                    // message.
                    if (response.isSuccessful()){
                        if (response.body().isSuccess()){
                            // The layout manager and adapter are set up only here, so the list
                            // stays empty until the first successful reply.
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(HospitalPandemicActivity.this);
                            rvHospital.setLayoutManager(linearLayoutManager);
                            rvHospital.setItemAnimator(new DefaultItemAnimator());
                            HospitalAdapter hospitalAdapter = new HospitalAdapter(HospitalPandemicActivity.this,HospitalPandemicActivity.this,response.body().getDataHospitalResponseList());
                            rvHospital.setAdapter(hospitalAdapter);
                            hospitalAdapter.notifyDataSetChanged();
                        }else {
                            ixnotorFunction.showMessage(HospitalPandemicActivity.this,getString(R.string.title_error_hospital),response.body().getMessage());
                        }
                    }else {
                        ixnotorFunction.errorFailed(getString(R.string.title_error_hospital),response.code());
                    }
                }catch (Exception e){
                    IxnotorLog.printStackTrace(e);
                    ixnotorFunction.showMessage(HospitalPandemicActivity.this,getString(R.string.title_error_hospital),getString(R.string.null_server));
                }
            }

            @Override
            public void onFailure(Call<HospitalResponse> call, Throwable t) {
                // Reached on network errors or when the response cannot be converted; the user
                // gets the generic null_server text.
                IxnotorLog.printStackTrace(t);
                hideProgressDialog();
                ixnotorFunction.showMessage(HospitalPandemicActivity.this,getString(R.string.title_error_hospital),getString(R.string.null_server));
            }
        });
    }
    private void showProgressDialog(){
        // Not cancelable, so the user cannot dismiss the dialog while the request is still
        // pending; only the callbacks close it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.tv_please_wait));
        progressDialog.show();
    }
    private void hideProgressDialog(){
        progressDialog.dismiss();
    }

}
