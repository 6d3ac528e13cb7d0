/*
 * Lets the user confirm a booking address. On creation it fetches the property details for a
 * tenant, shows the property name and address, and places a marker at the property's coordinates
 * on a Google map. A bottom dialog lets the user pick a building type; its callback writes the
 * chosen id into the text view's tag and the name into its text, and the user types an address
 * detail. Saving checks both inputs and returns them, with the location text and coordinates, as
 * the activity result; back returns RESULT_CANCELED. The network callback fills the latitude and
 * longitude fields and the save handler reads them, while every activity lifecycle call is
 * forwarded to the map view.
 */
package co.ixnotor.ixnotor.activity.kliknclean;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.fragment.kliknclean.dialog.ChooseBuildingTypeFragment;
import co.ixnotor.ixnotor.fragment.kliknclean.dialog.callback.CallBackDialogBuildingTypeInterface;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.base.util.LocationTrack;
import co.ixnotor.cloud.response.aboutproperty.AboutPropertyResponse;
import co.ixnotor.cloud.response.profile.DataProfileResponse;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InputAddressActivity extends IxnotorActivity {

    @BindView(R.id.tv_address_detail)
    EditText etAddressDetail;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.tv_location)
    TextView tvLocation;

    @BindView(R.id.tv_type_building)
    TextView tvTypeBuilding;

    @BindView(R.id.map_view)
    MapView mapView;

    private IxnotorPreference ixnotorPreference;
    private IxnotorFunction ixnotorFunction;
    /**
     * Passed to the building-type dialog by tvTypeBuildingClick; it is only assigned in onResume.
     */
    private CallBackDialogBuildingTypeInterface callBackDialogBuildingTypeInterface;

    /**
     * Coordinates are kept as strings and stay empty until the property response arrives. Saving
     * only checks building type and address detail, so a save before then returns empty LATITUDE
     * and LONGITUDE extras.
     */
    private String latitude="";
    private String longitude="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IxnotorFunction.setFullScreen(this);
        setContentView(R.layout.activity_input_address);
        ButterKnife.bind(this);

        ixnotorPreference = new IxnotorPreference(this);
        ixnotorFunction = new IxnotorFunction(this);

        DataProfileResponse dataProfileResponse = this.ixnotorPreference.getDataProfile();
        String tenantId;
        // The tenant id stored in preferences wins when it is non-null and non-empty; otherwise
        // the id from the stored profile is used.
        if(ixnotorPreference.getTenantId()!=null && !ixnotorPreference.getTenantId().equals("")){
            tenantId = this.ixnotorPreference.getTenantId();
        }else {
            tenantId = dataProfileResponse.getTenantId();
        }
        getAboutProperty(tenantId);

        // The map view receives the saved state here, before getMapAsync is called later from the
        // network callback.
        mapView.onCreate(savedInstanceState);


    }


    /**
     * Shows the progress bar and sends an authenticated request with a bearer token from
     * preferences. Both callbacks hide the progress bar again. On success the result fills the
     * coordinate fields, the location text and the map.
     */
    private void getAboutProperty(String tenantId) {
        progressBar.setVisibility(View.VISIBLE);

        Call<AboutPropertyResponse> responseCall = getApiIxnotor().aboutPropertyApi(
                "Bearer " + ixnotorPreference.getToken(),
                "application/json",
                tenantId);
        responseCall.enqueue(new Callback<AboutPropertyResponse>() {
            @Override
            public void onResponse(Call<AboutPropertyResponse> call, Response<AboutPropertyResponse> response) {
                // Retrofit on Android delivers these callbacks on the main thread, so views can be
                // updated directly.
                progressBar.setVisibility(View.GONE);
                // Any exception while reading the response is logged, and the screen keeps
                // whatever it showed before.
                try {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            // The whole response is saved to preferences before any of it is
                            // shown.
                            ixnotorPreference.saveAboutProperty(response.body());

                            // Fall back to a default position when the property has no coordinates
                            if (response.body().getDataAboutPropertyResponse().getLongitude()==null) {
                                longitude = "106.788790";
                            } else {
                                longitude = response.body().getDataAboutPropertyResponse().getLongitude();
                            }
                            if (response.body().getDataAboutPropertyResponse().getLatitude()==null) {
                                latitude = "-6.246033";
                            } else {
                                latitude = response.body().getDataAboutPropertyResponse().getLatitude();
                            }


                            // The text is the apartment name and the address joined by " - ". The
                            // same text is returned as APARTMENT_NAME on save.
                            tvLocation.setText(response.body().getDataAboutPropertyResponse().getApartmentName() + " - " + response.body().getDataAboutPropertyResponse().getAddress());

                            // Runs once the map is ready and reads the latitude and longitude
                            // fields set just above.
                            mapView.getMapAsync(googleMap -> {

                                // For dropping a marker at a point on the Map

                                googleMap.getUiSettings().setMyLocationButtonEnabled(true);

                                LocationTrack locationTrack = new LocationTrack(InputAddressActivity.this);
                                try {
                                    // Both branches parse the same coordinates and add the same
                                    // marker. Only the zoom differs: 15 when LocationTrack reports
                                    // it can get a location, 20 otherwise.
                                    if(locationTrack.canGetLocation()) {

                                        // A non-numeric coordinate string from the server throws
                                        // NumberFormatException here; it is caught below and no
                                        // marker is placed.
                                        double lon = Double.parseDouble(longitude);
                                        double lat = Double.parseDouble(latitude);
                                        LatLng apartmentPosition = new LatLng(lat, lon);
                                        googleMap.addMarker(new MarkerOptions().position(apartmentPosition).title("Posisi Appartment Kamu"));
                                        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(apartmentPosition, 15));

                                    }else {

                                        double lon = Double.parseDouble(longitude);
                                        double lat = Double.parseDouble(latitude);
                                        LatLng apartmentPosition = new LatLng(lat, lon);
                                        googleMap.addMarker(new MarkerOptions().position(apartmentPosition).title("Posisi Appartment Kamu"));
                                        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(apartmentPosition, 20));

                                    }
                                } catch (NumberFormatException e) {
                                    IxnotorLog.printStackTrace(e);
                                }

                                // setMyLocationEnabled needs fine or coarse location permission
                                // and throws SecurityException without it. When neither is granted
                                // the callback returns here, so the my-location layer, toolbar and
                                // zoom-gesture settings below are skipped. The my-location button
                                // setting above has already been applied.
                                if (ActivityCompat.checkSelfPermission(InputAddressActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(InputAddressActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                    return;
                                }
                                googleMap.setMyLocationEnabled(true);
                                googleMap.getUiSettings().setMapToolbarEnabled(true);
                                googleMap.getUiSettings().setZoomGesturesEnabled(true);

                            });

                        } else {
                            // The HTTP call succeeded but the body reports failure, so the
                            // server's own message is shown.
                            ixnotorFunction.showMessage(InputAddressActivity.this, getString(R.string.title_error_about_property), response.body().getMessage());
                        }
                    } else {
                        // A non-2xx HTTP status is handed to errorFailed as its numeric code.
                        ixnotorFunction.errorFailed(getString(R.string.title_error_about_property), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<AboutPropertyResponse> call, Throwable t) {
                // Network or conversion failure shows a generic server message under the same
                // title.
                progressBar.setVisibility(View.GONE);
                IxnotorLog.printStackTrace(t);
                ixnotorFunction.showMessage(InputAddressActivity.this, getString(R.string.title_error_about_property), getString(R.string.null_server));
            }
        });
    }



    @OnClick(R.id.iv_back)
    void ivBackClick() {
        // Back returns no data, so the caller sees RESULT_CANCELED with a null intent.
        setResult(RESULT_CANCELED, null);
        finish();
    }

    @OnClick(R.id.btn_save)
    void btnSaveClick() {

        // Checks run in order, building type first and then address detail, and only the first
        // missing input is reported.
        if (tvTypeBuilding.getText().toString().equals("")) {
            Toast.makeText(InputAddressActivity.this, getString(R.string.title_error_building_type_validation), Toast.LENGTH_SHORT).show();
        } else if (etAddressDetail.getText().toString().equals("")) {
            Toast.makeText(InputAddressActivity.this, getString(R.string.title_error_address_detail_validation), Toast.LENGTH_SHORT).show();

        } else {

            Intent intent = new Intent();
            intent.putExtra("ADDRESS_DETAIL", etAddressDetail.getText().toString());
            intent.putExtra("TYPE_BUILDING", tvTypeBuilding.getText().toString());
            // The tag holds the id that the dialog callback set together with the text.
            intent.putExtra("TYPE_BUILDING_ID", tvTypeBuilding.getTag().toString());
            intent.putExtra("APARTMENT_NAME", tvLocation.getText().toString());
            intent.putExtra("LATITUDE", latitude);
            intent.putExtra("LONGITUDE", longitude);
            setResult(RESULT_OK, intent);
            finish();
        }

    }

    @OnClick(R.id.tv_type_building)
    void tvTypeBuildingClick() {

        // The dialog gets the "BUILDING_TYPE" key and the callback created in onResume; the chosen
        // values come back through that callback.
        ChooseBuildingTypeFragment actionBottomDialogChooseType = ChooseBuildingTypeFragment.newInstance("BUILDING_TYPE", callBackDialogBuildingTypeInterface);
        actionBottomDialogChooseType.show(getSupportFragmentManager(), "ActionBottomDialogChooseType");

    }


    @Override
    public void onResume() {
        // The map view is resumed before super.onResume. The dialog callback is then recreated on
        // every resume.
        mapView.onResume();
        super.onResume();

        // Sets the id as the view's tag and the display name as its text, which btnSaveClick reads
        // back.
        callBackDialogBuildingTypeInterface = (buildingTypeId, buildingType) -> {
            tvTypeBuilding.setTag(buildingTypeId);
            tvTypeBuilding.setText(buildingType);
        };
    }

    /**
     * This method and the overrides around it forward each lifecycle step to the MapView, which
     * needs them to draw and release the map.
     */
    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mapView.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Map state goes into the same bundle that onCreate later passes to mapView.onCreate.
        mapView.onSaveInstanceState(outState);
    }

}
