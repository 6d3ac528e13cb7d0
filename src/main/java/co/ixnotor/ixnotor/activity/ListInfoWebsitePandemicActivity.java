/*
 * Lists one of three kinds of content, chosen by the "formPage" intent extra: websites, pandemic
 * info or donations. onCreate maps that value to one fetch method and to a screen title. Each
 * fetch method shows a blocking progress dialog and sends an authenticated request. On success it
 * installs a fresh adapter into the same RecyclerView and passes formPage along; on failure it
 * shows an error titled for that kind. The website and info requests share InfoWebsiteResponse and
 * InfoWebsiteAdapter, while the donation request uses DonationResponse and DonationAdapter.
 */
package co.ixnotor.ixnotor.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.adapter.DonationAdapter;
import co.ixnotor.ixnotor.adapter.InfoWebsiteAdapter;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.cloud.response.donation.DonationResponse;
import co.ixnotor.cloud.response.infowebsite.InfoWebsiteResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListInfoWebsitePandemicActivity extends IxnotorActivity {

    @BindView(R.id.rv_info_website)
    RecyclerView rvInfoWebsite;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private ProgressDialog progressDialog;
    private IxnotorPreference ixnotorPreference;
    private IxnotorFunction ixnotorFunction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_info_website_pandemic);
        ButterKnife.bind(this);
        ixnotorPreference = new IxnotorPreference(this);
        ixnotorFunction = new IxnotorFunction(this);
        progressDialog = new ProgressDialog(this);
        // The extra must be present: switching on a null String throws NullPointerException.
        String formPage = getIntent().getStringExtra("formPage");

        // A value matching none of the cases starts no request and leaves the title as the layout
        // defines it.
        switch (formPage) {
            case "WEBSITE":
                // Only starts the asynchronous request; the title is set right after, and the
                // response is handled later in the callback.
                getWebsitePandemic(formPage);
                tvTitle.setText(getString(R.string.tv_website));
                break;
            case "INFO":
                getInfoPandemic(formPage);
                tvTitle.setText(getString(R.string.tv_info_pandemic));
                break;
            case "DONATION":
                getDonationPandemic(formPage);
                tvTitle.setText(getString(R.string.tv_donation));
                break;
        }
    }

    /**
     * Fetches the info list and shows it with InfoWebsiteAdapter; formPage is passed through
     * unchanged to the adapter.
     */
    private void getInfoPandemic(String formPage) {
        showProgressDialog();
        getApiIxnotor().infoPandemicApi("Bearer " + ixnotorPreference.getToken(), "application/json")
                .enqueue(new Callback<InfoWebsiteResponse>() {
                    @Override
                    public void onResponse(Call<InfoWebsiteResponse> call, Response<InfoWebsiteResponse> response) {
                        // Dismissed before anything else, so the dialog closes whatever the
                        // outcome below.
                        hideProgressDialog();
                        // A null body or list throws inside this block and is only logged, so the
                        // user sees no message and the list stays as it was.
                        try {
                            if (response.isSuccessful()) {
                                if(response.body().isSuccess()) {
                                    // A new layout manager and adapter are created on each
                                    // successful response rather than reused.
                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ListInfoWebsitePandemicActivity.this);
                                    rvInfoWebsite.setLayoutManager(linearLayoutManager);
                                    rvInfoWebsite.setItemAnimator(new DefaultItemAnimator());
                                    InfoWebsiteAdapter infoWebsiteAdapter = new InfoWebsiteAdapter(ListInfoWebsitePandemicActivity.this, formPage,
                                            response.body().getDataInfoWebsiteResponseList());
                                    rvInfoWebsite.setAdapter(infoWebsiteAdapter);
                                    infoWebsiteAdapter.notifyDataSetChanged();
                                } else {
                                    ixnotorFunction.showMessage(ListInfoWebsitePandemicActivity.this, getString(R.string.title_error_info_pandemic), response.body().getMessage());
                                }
                            } else ixnotorFunction.errorFailed(getString(R.string.title_error_info_pandemic), response.code());
                        } catch (Exception e) {
                            IxnotorLog.printStackTrace(e);
                        }
                    }

                    @Override
                    public void onFailure(Call<InfoWebsiteResponse> call, Throwable t) {
                        // Network-level failure: unlike an exception in onResponse, this path also
                        // shows the generic server message.
                        IxnotorLog.printStackTrace(t);
                        hideProgressDialog();
                        ixnotorFunction.showMessage(ListInfoWebsitePandemicActivity.this, getString(R.string.title_error_info_pandemic), getString(R.string.null_server));
                    }
                });
    }

    /**
     * Same flow as getInfoPandemic, but with the website endpoint and the website error title.
     */
    private void getWebsitePandemic(String formPage) {
        showProgressDialog();
        getApiIxnotor().websitePandemicApi("Bearer " + ixnotorPreference.getToken(), "application/json")
                .enqueue(new Callback<InfoWebsiteResponse>() {
                    @Override
                    public void onResponse(Call<InfoWebsiteResponse> call, Response<InfoWebsiteResponse> response) {
                        hideProgressDialog();
                        try {
                            if (response.isSuccessful()) {
                                if(response.body().isSuccess()) {
                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ListInfoWebsitePandemicActivity.this);
                                    rvInfoWebsite.setLayoutManager(linearLayoutManager);
                                    rvInfoWebsite.setItemAnimator(new DefaultItemAnimator());
                                    InfoWebsiteAdapter infoWebsiteAdapter = new InfoWebsiteAdapter(ListInfoWebsitePandemicActivity.this, formPage,
                                            response.body().getDataInfoWebsiteResponseList());
                                    rvInfoWebsite.setAdapter(infoWebsiteAdapter);
                                    infoWebsiteAdapter.notifyDataSetChanged();
                                } else {
                                    ixnotorFunction.showMessage(ListInfoWebsitePandemicActivity.this, getString(R.string.title_error_website_pandemic), response.body().getMessage());
                                }
                            } else ixnotorFunction.errorFailed(getString(R.string.title_error_website_pandemic), response.code());
                        } catch (Exception e) {
                            IxnotorLog.printStackTrace(e);
                        }
                    }

                    @Override
                    public void onFailure(Call<InfoWebsiteResponse> call, Throwable t) {
                        IxnotorLog.printStackTrace(t);
                        hideProgressDialog();
                        ixnotorFunction.showMessage(ListInfoWebsitePandemicActivity.this, getString(R.string.title_error_website_pandemic), getString(R.string.null_server));
                    }
                });
    }

    /**
     * Same flow as the other two fetches, but the response type is DonationResponse and its list
     * goes to DonationAdapter.
     */
    private void getDonationPandemic(String formPage) {
        showProgressDialog();
        getApiIxnotor().donationPandemicApi("Bearer " + ixnotorPreference.getToken(), "application/json")
                .enqueue(new Callback<DonationResponse>() {
                    @Override
                    public void onResponse(Call<DonationResponse> call, Response<DonationResponse> response) {
                        hideProgressDialog();
                        try {
                            if (response.isSuccessful()) {
                                if(response.body().isSuccess()) {
                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ListInfoWebsitePandemicActivity.this);
                                    rvInfoWebsite.setLayoutManager(linearLayoutManager);
                                    rvInfoWebsite.setItemAnimator(new DefaultItemAnimator());
                                    DonationAdapter donationAdapter = new DonationAdapter(ListInfoWebsitePandemicActivity.this, formPage,
                                            response.body().getDataDonationResponseList());
                                    rvInfoWebsite.setAdapter(donationAdapter);
                                    donationAdapter.notifyDataSetChanged();
                                } else {
                                    ixnotorFunction.showMessage(ListInfoWebsitePandemicActivity.this, getString(R.string.title_error_donation_pandemic), response.body().getMessage());
                                }
                            } else ixnotorFunction.errorFailed(getString(R.string.title_error_donation_pandemic), response.code());
                        } catch (Exception e) {
                            // As in the other fetches, an exception here is logged without telling
                            // the user.
                            IxnotorLog.printStackTrace(e);
                        }
                    }

                    @Override
                    public void onFailure(Call<DonationResponse> call, Throwable t) {
                        IxnotorLog.printStackTrace(t);
                        hideProgressDialog();
                        ixnotorFunction.showMessage(ListInfoWebsitePandemicActivity.this, getString(R.string.title_error_donation_pandemic), getString(R.string.null_server));
                    }
                });
    }

    /**
     * Not cancelable, so only hideProgressDialog in a callback closes it.
     */
    private void showProgressDialog() {
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.tv_please_wait));
        progressDialog.show();
    }

    private void hideProgressDialog(){
        progressDialog.dismiss();
    }

    @OnClick(R.id.iv_back)
    void ivBackClick() {
        finish();
    }
}
