/*
 * onCreate binds the views, picks a tenant id and calls getAboutProperty. getAboutProperty shows a
 * blocking progress dialog and enqueues the backend call. A successful body is cached and passed
 * to loadAboutProperty, which fills the texts, loads the picture with Glide and sets the
 * facilities adapter. Error bodies and HTTP errors go to message dialogs instead. The preference
 * helper, function helper and dialog are created once in onCreate and shared by both callbacks.
 */
package co.ixnotor.ixnotor.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.adapter.AboutPropertyFacilitiesAdapter;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.cloud.response.aboutproperty.AboutPropertyResponse;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * About the property: its picture, name, address and description, and its facilities through
 * AboutPropertyFacilitiesAdapter, from the backend. The last reply is kept in the preferences and
 * shown when the backend can't be reached.
 */
public class AboutPropertyActivity extends IxnotorActivity {

    @BindView(R.id.iv_property)
    ImageView ivProperty;
    @BindView(R.id.tv_property_name)
    TextView tvPropertyName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.rv_facilities)
    RecyclerView rvFacilities;

    private IxnotorPreference ixnotorPreference;
    private IxnotorFunction ixnotorFunction;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IxnotorFunction.setFullScreen(this);
        setContentView(R.layout.activity_about_property);
        // Binding must come after setContentView, because ButterKnife looks the views up in the
        // inflated layout; bound earlier, the fields would stay null.
        ButterKnife.bind(this);
        ixnotorPreference = new IxnotorPreference(this);
        ixnotorFunction = new IxnotorFunction(this);
        progressDialog = new ProgressDialog(this);

        rvFacilities.setLayoutManager(new LinearLayoutManager(this));
        // The list does not take part in nested scrolling with a scrolling parent.
        rvFacilities.setNestedScrollingEnabled(false);

        // Only InformationPropertyActivity passes a tenant id; otherwise the active unit's is used.
        String tenantId = getIntent().getStringExtra("tenantId");
        // Fallback order: a non-empty extra, then a non-empty saved tenant id, then the saved
        // profile's tenant id. For example, with no extra and an empty saved id, the profile's id
        // is used.
        if (tenantId == null || tenantId.equals("")) {
            if (ixnotorPreference.getTenantId() != null && !ixnotorPreference.getTenantId().equals("")) {
                tenantId = ixnotorPreference.getTenantId();
            } else {
                tenantId = ixnotorPreference.getDataProfile().getTenantId();
            }
        }
        getAboutProperty(tenantId);
    }

    private void getAboutProperty(String tenantId) {
        // The dialog is not cancelable, so it stays up until the callback dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.tv_please_wait));
        progressDialog.show();
        // Retrofit's enqueue runs the call off the main thread and, on Android, delivers both
        // callbacks on the main thread, so they can update views directly.
        getApiIxnotor().aboutPropertyApi("Bearer " + ixnotorPreference.getToken(), "application/json", tenantId)
                .enqueue(new Callback<AboutPropertyResponse>() {
                    @Override
                    public void onResponse(Call<AboutPropertyResponse> call, Response<AboutPropertyResponse> response) {
                        progressDialog.dismiss();
                        try {
                            // isSuccessful() is true only for HTTP 2xx; any other code goes to
                            // errorFailed along with that code.
                            if (response.isSuccessful()) {
                                // A null body throws here; the catch below only logs it, so no
                                // message appears.
                                if (response.body().isSuccess()) {
                                    // The reply is saved before it is displayed, so onFailure can
                                    // show it on a later visit if the call fails.
                                    ixnotorPreference.saveAboutProperty(response.body());
                                    loadAboutProperty(response.body());
                                } else if ("401".equals(response.body().getStatus())) {
                                    ixnotorFunction.showMessageReLogin(getString(R.string.title_error_about_property), response.body().getMessage());
                                } else {
                                    ixnotorFunction.showMessage(AboutPropertyActivity.this, getString(R.string.title_error_about_property), response.body().getMessage());
                                }
                            } else {
                                ixnotorFunction.errorFailed(getString(R.string.title_error_about_property), response.code());
                            }
                        } catch (Exception e) {
                            IxnotorLog.printStackTrace(e);
                        }
                    }

                    @Override
                    public void onFailure(Call<AboutPropertyResponse> call, Throwable t) {
                        progressDialog.dismiss();
                        IxnotorLog.printStackTrace(t);
                        // Shows the last saved reply if there is one, then still shows the
                        // no-server message so the user knows the data may not be current.
                        if (ixnotorPreference.getAboutProperty() != null) {
                            loadAboutProperty(ixnotorPreference.getAboutProperty());
                        }
                        ixnotorFunction.showMessage(AboutPropertyActivity.this, getString(R.string.title_error_about_property), getString(R.string.null_server));
                    }
                });
    }

    private void loadAboutProperty(AboutPropertyResponse aboutPropertyResponse) {
        // One try covers every step, so a null stops everything after it; for example, a null data
        // object leaves the texts, image and list all unset.
        try {
            tvPropertyName.setText(aboutPropertyResponse.getDataAboutPropertyResponse().getApartmentName());
            tvAddress.setText(aboutPropertyResponse.getDataAboutPropertyResponse().getAddress());
            // The description is HTML.
            tvDescription.setText(Html.fromHtml(aboutPropertyResponse.getDataAboutPropertyResponse().getDescription()));

            // Spinner placeholder shown while the image loads; start() is needed for it to
            // animate.
            CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(this);
            circularProgressDrawable.setStrokeWidth(5f);
            circularProgressDrawable.setCenterRadius(30f);
            circularProgressDrawable.start();
            // The URL is host_media followed directly by the image path with no separator added.
            // On failure ic_image_empty is shown, dontAnimate skips the fade, and the disk cache
            // keeps the decoded result.
            Glide.with(this)
                    .load(getString(R.string.host_media) + aboutPropertyResponse.getDataAboutPropertyResponse().getImage())
                    .apply(new RequestOptions()
                            .placeholder(circularProgressDrawable)
                            .error(R.drawable.ic_image_empty)
                            .dontAnimate()
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .skipMemoryCache(false))
                    .into(ivProperty);

            // Each load sets a new adapter over the reply's facility list, replacing whatever list
            // was shown before.
            AboutPropertyFacilitiesAdapter adapter = new AboutPropertyFacilitiesAdapter(this,
                    aboutPropertyResponse.getDataAboutPropertyResponse().getFacilityAboutPropertyList());
            rvFacilities.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
    }

    @OnClick(R.id.iv_back)
    void ivBackClick() {
        finish();
    }
}
