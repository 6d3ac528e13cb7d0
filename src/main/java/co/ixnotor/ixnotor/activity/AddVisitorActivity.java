/*
 * Collects either a guest visit or a blacklist entry from one form and sends it to the backend as
 * a multipart request. Two radio buttons switch which section is visible and toggle the submit
 * button; the date and time pickers are also handed that button. A photo goes from the Pix picker
 * (request 12) to DisplayImageVisitorActivity (request 14), and afterwards the static
 * addImageModelList is read to show a strip of images. Contact picking (request 16) fills the
 * phone field once READ_CONTACTS is granted. Submit validates the name fields, then one of two
 * create methods builds the parts, shows a progress dialog and enqueues a Retrofit call whose
 * callbacks dismiss it.
 */
package co.ixnotor.ixnotor.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.adapter.AddImageAdapter;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.base.util.StartSnapHelper;
import co.ixnotor.cloud.response.GeneralResponse;
import co.ixnotor.local.AddImageModel;

import com.fxn.pix.Pix;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Inherits getApiIxnotor() from IxnotorActivity, which supplies the service both create methods
 * call.
 */
public class AddVisitorActivity extends IxnotorActivity {
    private IxnotorPreference ixnotorPreference;
    private IxnotorFunction ixnotorFunction;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.linear_add_visitor)
    LinearLayout linearAddVisitor;
    @BindView(R.id.linear_add_blacklist)
    LinearLayout linearAddBlacklist;
    @BindView(R.id.et_visitor_name)
    EditText etVisitorName;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.et_vehicle_number)
    EditText etVehicleNumber;
    @BindView(R.id.et_number_of_people)
    EditText etNumberOfPeople;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.et_visit_reason)
    EditText etVisitReason;
    @BindView(R.id.rv_add_image)
    RecyclerView rvAddImage;
    @BindView(R.id.et_blacklist_name)
    EditText etBlacklistName;
    @BindView(R.id.et_blacklist_reason)
    EditText etBlacklistReason;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.rb_blacklist)
    RadioButton rbBlacklist;
    @BindView(R.id.rb_guest)
    RadioButton rbGuest;
    @BindView(R.id.iv_add_photo)
    ImageView ivAddImage;
    /**
     * Static, so it outlives this activity instance and other classes can reach it; because of
     * that it is cleared on every exit path shown here (back arrow, system back, successful
     * submit), or old photos would reappear on the next visit.
     */
    public static List<AddImageModel> addImageModelList = new ArrayList<>();
    /**
     * Built once in onCreate, so showProgressDialog and hideProgressDialog must not run before
     * onCreate has finished.
     */
    private ProgressDialog progressDialog;
    private File compressedImageFile;
    private File imageFile;
    /**
     * An empty string means no photo; both create methods test for it to decide between an empty
     * image part and a compressed file.
     */
    public String imageFilePath = "";
    /**
     * Set at submit to "GUEST" or "BLACKLIST" and sent lowercased as the type field.
     */
    private String type = "";
    /**
     * Locale.US keeps the digits ASCII on any device locale, so the server always gets a date like
     * four-digit year, month, day joined by dashes, and a 24-hour time such as "14:05".
     */
    private SimpleDateFormat dateFormatterVisitor = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    private SimpleDateFormat timeFormatterVisitor = new SimpleDateFormat("HH:mm", Locale.US);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_visitor);
        // Must run before any view field is touched; it also wires the @OnClick and
        // @OnCheckedChanged handlers below.
        ButterKnife.bind(this);
        ixnotorPreference = new IxnotorPreference(this);
        ixnotorFunction = new IxnotorFunction(this);
        progressDialog = new ProgressDialog(this);
    }

    @OnCheckedChanged(R.id.rb_guest)
    void rbGuestChecked() {
        // Guest mode shows the visitor section and disables submit; re-enabling is left to code
        // that receives btnSubmit, such as the pickers.
        if (rbGuest.isChecked()) {
            linearAddVisitor.setVisibility(View.VISIBLE);
            linearAddBlacklist.setVisibility(View.GONE);
            btnSubmit.setEnabled(false);
            btnSubmit.setBackgroundResource(R.drawable.btn_design_disable);
        } else {
            btnSubmit.setEnabled(true);
            btnSubmit.setBackgroundResource(R.drawable.btn_design);
            linearAddBlacklist.setVisibility(View.VISIBLE);
            linearAddVisitor.setVisibility(View.GONE);
        }
    }

    @OnCheckedChanged(R.id.rb_blacklist)
    void rbBlacklistChecked() {
        // Blacklist mode needs no date, so submit is enabled as soon as it is chosen; this mirrors
        // the guest handler so either radio callback leaves the layout consistent.
        if (rbBlacklist.isChecked()) {
            btnSubmit.setEnabled(true);
            btnSubmit.setBackgroundResource(R.drawable.btn_design);
            linearAddVisitor.setVisibility(View.GONE);
            linearAddBlacklist.setVisibility(View.VISIBLE);
        } else {
            btnSubmit.setEnabled(false);
            btnSubmit.setBackgroundResource(R.drawable.btn_design_disable);
            linearAddBlacklist.setVisibility(View.GONE);
            linearAddVisitor.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.tv_date)
    void tvDateClick() {
        // Passes both text views and the button so the helper can fill date and time and change
        // the button state.
        ixnotorFunction.showDatePickerAndTime(tvDate, tvTime, btnSubmit);
    }

    @OnClick(R.id.tv_time)
    void tvTimeClick() {
        // Time can only be picked after a date has been shown, so the picker is skipped while the
        // date text is empty.
        if (!tvDate.getText().toString().equals("")) {
            ixnotorFunction.showTimePicker(tvTime, btnSubmit);
        }
    }

    @OnClick(R.id.iv_back)
    void ivBackClick() {
        // Clears the shared photo list before leaving, same as onBackPressed.
        addImageModelList.clear();
        finish();
    }

    @Override
    public void onBackPressed() {
        addImageModelList.clear();
        super.onBackPressed();
    }

    private boolean hasPhoneContactsPermission() {
        // Below API 23 permissions are granted at install time, so only newer devices need the
        // runtime check.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array means the request was interrupted; only the first entry is checked
        // because only READ_CONTACTS is requested, and the picker is not opened here, so the user
        // must tap the contact icon again.
        if (grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, R.string.toast_you_allowed_permission_please_click_the_button_again, Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, R.string.toast_you_denied_permission, Toast.LENGTH_LONG).show();
            }
        }
    }

    @OnClick(R.id.iv_contact)
    void ivContactClick() {
        // Without permission this only asks for it; the picker opens on a later tap.
        if (!hasPhoneContactsPermission()) {
            requestPermission();
        } else {
            Intent phoneIntent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
            // Picks from phone-number rows, so the returned URI points at a row that has a NUMBER
            // column; 16 routes the result in onActivityResult.
            startActivityForResult(phoneIntent, 16);
        }
    }

    private void requestPermission() {
        String[] permission = new String[]{android.Manifest.permission.READ_CONTACTS};
        // Request code 1 is not checked in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, permission, 1);
    }

    public void showSelectedNumber(String number) {
        etPhoneNumber.setText(number);
    }

    @OnClick(R.id.iv_add_photo)
    void addPhotoClick() {
        // Request code 12 brings the chosen image paths back to onActivityResult.
        Pix.start(this, 12);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 12:
                try {
                    // If the picker is cancelled, data or the list is null and the exception is
                    // caught below, showing the cancelled-image toast.
                    ArrayList<String> returnValues = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
                    String newImage;
                    System.out.println("Path : " + returnValues.get(0));
                    newImage = returnValues.get(0);
                    Intent intent = new Intent(this, DisplayImageVisitorActivity.class);
                    intent.putExtra("imagePath", newImage);
                    intent.putExtra("newImage", "active");
                    // The chosen path goes to a preview screen; the "active" flag is sent with it,
                    // and 14 brings control back here.
                    startActivityForResult(intent, 14);
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                    Toast.makeText(this, getString(R.string.toast_cancel_take_image), Toast.LENGTH_SHORT).show();
                }
                break;
            case 14:
                System.out.println("List Image Adapter : " + addImageModelList.size());
                // After the preview closes, the strip is rebuilt from the shared list; if the list
                // is empty nothing changes and imageFilePath keeps its earlier value.
                if (!addImageModelList.isEmpty()) {
                    imageFilePath = addImageModelList.get(0).getPathImage();
                    LinearLayoutManager snapPagerLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                    SnapHelper snapHelper = new StartSnapHelper();
                    rvAddImage.setLayoutManager(snapPagerLayoutManager);
                    rvAddImage.setHasFixedSize(true);
                    snapHelper.findSnapView(snapPagerLayoutManager);
                    // SnapHelper.attachToRecyclerView throws if a fling listener is already set,
                    // and a new helper is attached on every return from the preview, so the old
                    // listener must be cleared first.
                    rvAddImage.setOnFlingListener(null);
                    snapHelper.attachToRecyclerView(rvAddImage);
                    // The adapter gets the same static list and the add-photo icon, so changes it
                    // makes to the list are what submit later reads.
                    final AddImageAdapter addImageAdapter = new AddImageAdapter(this, addImageModelList, ivAddImage);
                    rvAddImage.setAdapter(addImageAdapter);
                    addImageAdapter.notifyDataSetChanged();
                }
                break;
            case 16:
                // Declared outside the try so finally can close it even when reading fails.
                Cursor cursor = null;
                try {
                    Uri uri = data.getData();
                    cursor = getContentResolver().query(uri, null, null, null, null);
                    // On an empty cursor this returns false and getString throws; the catch only
                    // logs it and the phone field stays unchanged.
                    cursor.moveToFirst();
                    int numberColumnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    String number = cursor.getString(numberColumnIndex);
                    showSelectedNumber(number);
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                break;
        }
    }

    private void showProgressDialog() {
        // Cancelable, so the user can dismiss the dialog while the request keeps running; the
        // callbacks then dismiss an already closed dialog, which does nothing.
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.tv_please_wait));
        progressDialog.show();
    }

    private void hideProgressDialog() {
        progressDialog.dismiss();
    }

    @OnClick(R.id.btn_submit)
    void btnSubmitClick() {
        // The photo the strip shows first is uploaded; one removed from the strip is not.
        imageFilePath = addImageModelList.isEmpty() ? "" : addImageModelList.get(0).getPathImage();
        // Blacklist entries need only a name; guests need both a name and a phone number, checked
        // in that order so only the first missing field is flagged.
        if (rbBlacklist.isChecked()) {
            type = "BLACKLIST";
            if (etBlacklistName.getText().toString().equals("")) {
                Toast.makeText(this, getString(R.string.toast_please_fill_name_blacklist), Toast.LENGTH_SHORT).show();
            } else {
                createVisitorBlacklist();
            }
        } else {
            type = "GUEST";
            // Besides the toast, setError marks the field itself with the same message.
            if (etVisitorName.getText().toString().equals("")) {
                Toast.makeText(this, getString(R.string.toast_please_fill_name_visitor), Toast.LENGTH_SHORT).show();
                etVisitorName.setError(getString(R.string.toast_please_fill_name_visitor));
            } else if (etPhoneNumber.getText().toString().equals("")) {
                Toast.makeText(this, getString(R.string.toast_please_fill_phone_number), Toast.LENGTH_SHORT).show();
                etPhoneNumber.setError(getString(R.string.toast_please_fill_phone_number));
            } else {
                createVisitorUpComing();
            }
        }
    }

    private void createVisitorUpComing() {
        try {
            showProgressDialog();
            String tenantId;
            // Prefers the stored tenant id and falls back to the profile's when it is null or
            // empty; a null profile throws into the outer catch.
            if (ixnotorPreference.getTenantId() == null || ixnotorPreference.getTenantId().equals("")) {
                tenantId = ixnotorPreference.getDataProfile().getTenantId();
            } else {
                tenantId = ixnotorPreference.getTenantId();
            }

            // Every field is sent as a separate text/plain part, matching the multipart signature
            // of createVisitorUpComing.
            RequestBody typeRequest = RequestBody.create(MediaType.parse("text/plain"), type.toLowerCase());
            RequestBody visitorNameRequest = RequestBody.create(MediaType.parse("text/plain"), etVisitorName.getText().toString());
            RequestBody phoneNumberRequest = RequestBody.create(MediaType.parse("text/plain"), etPhoneNumber.getText().toString());
            RequestBody vehicleNumberRequest = RequestBody.create(MediaType.parse("text/plain"), etVehicleNumber.getText().toString());
            RequestBody numberOfPeopleRequest = RequestBody.create(MediaType.parse("text/plain"), etNumberOfPeople.getText().toString());

            RequestBody dateRequest;
            RequestBody timeRequest;

            // A null tag means no date was stored on the view, so the current date and time are
            // sent; otherwise the tag supplies the date and the time view's text supplies the
            // time.
            if (tvDate.getTag() == null) {
                Calendar cCurrent = Calendar.getInstance();
                String dateCurrent = dateFormatterVisitor.format(cCurrent.getTime());
                String timeCurrent = timeFormatterVisitor.format(cCurrent.getTime());
                dateRequest = RequestBody.create(MediaType.parse("text/plain"), dateCurrent);
                timeRequest = RequestBody.create(MediaType.parse("text/plain"), timeCurrent);
            } else {
                dateRequest = RequestBody.create(MediaType.parse("text/plain"), tvDate.getTag().toString());
                timeRequest = RequestBody.create(MediaType.parse("text/plain"), tvTime.getText().toString());
            }

            RequestBody visitReasonRequest = RequestBody.create(MediaType.parse("text/plain"), etVisitReason.getText().toString());
            // Location, requester and key are fixed strings sent with every guest request.
            RequestBody locationRequest = RequestBody.create(MediaType.parse("text/plain"), "unit");
            RequestBody idTenantRequest = RequestBody.create(MediaType.parse("text/plain"), tenantId);
            RequestBody requesterRequest = RequestBody.create(MediaType.parse("text/plain"), "Tenant");
            RequestBody keyRequest = RequestBody.create(MediaType.parse("text/plain"), "mobile_tenant");
            MultipartBody.Part body = null;

            if (imageFilePath.equals("")) {
                // With no photo, the visitor_image part is still sent, with an empty file name and
                // a zero-length body, so the request always has the same set of parts.
                body = MultipartBody.Part.createFormData("visitor_image", "", RequestBody.create(MediaType.parse("image/*"), ""));
            } else {
                imageFile = new File(imageFilePath);
                // Compression runs on the main thread before the call is queued; a failure here
                // lands in the outer catch, which hides the progress dialog and shows an error.
                compressedImageFile = new Compressor(this).compressToFile(imageFile);
                RequestBody requestImage = RequestBody.create(MediaType.parse("image/*"), compressedImageFile);
                body = MultipartBody.Part.createFormData("visitor_image", compressedImageFile.getName(), requestImage);
            }

            // The token is sent with the "Bearer " prefix in the authorization argument; parameter
            // order must match the service method exactly.
            Call<GeneralResponse> call = getApiIxnotor().createVisitorUpComing("Bearer " + ixnotorPreference.getToken(),
                    "application/json", typeRequest, visitorNameRequest, phoneNumberRequest, vehicleNumberRequest,
                    numberOfPeopleRequest, dateRequest, timeRequest, visitReasonRequest, locationRequest,
                    idTenantRequest, requesterRequest, keyRequest, body);

            call.enqueue(new Callback<GeneralResponse>() {
                @Override
                public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                    // Runs first so the dialog closes on every outcome, including an exception in
                    // the checks below.
                    hideProgressDialog();
                    try {
                        if (response.isSuccessful()) {
                            if (response.body().isSuccess()) {
                                // Only a body flagged as a success clears the shared photo list;
                                // showMessageFinish receives this activity twice, as context and
                                // as the screen to finish.
                                addImageModelList.clear();
                                ixnotorFunction.showMessageFinish(AddVisitorActivity.this, AddVisitorActivity.this, getString(R.string.app_name), response.body().getMessage());
                            } else {
                                ixnotorFunction.showMessage(AddVisitorActivity.this, getString(R.string.title_error_create_visitor), response.body().getMessage());
                            }
                        } else {
                            // Non-2xx responses pass only the status code to errorFailed; the body
                            // is not read.
                            ixnotorFunction.errorFailed(getString(R.string.title_error_create_visitor), response.code());
                        }
                    } catch (Exception e) {
                        IxnotorLog.printStackTrace(e);
                    }
                }

                @Override
                public void onFailure(Call<GeneralResponse> call, Throwable t) {
                    hideProgressDialog();
                    IxnotorLog.printStackTrace(t);
                    ixnotorFunction.showMessage(AddVisitorActivity.this, getString(R.string.title_error_create_visitor), getString(R.string.null_server));
                }
            });
        } catch (Exception e) {
            // Catches anything thrown before the call is queued, such as a missing profile or a
            // failed compression, so the dialog never stays open with no request in flight.
            IxnotorLog.printStackTrace(e);
            hideProgressDialog();
            Toast.makeText(this, getString(R.string.title_error_create_visitor), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same flow as createVisitorUpComing with fewer fields: only name, reason and the fixed
     * location, requester and key parts, with no date, time, phone or vehicle.
     */
    private void createVisitorBlacklist() {
        try {
            showProgressDialog();
            String tenantId;
            if (ixnotorPreference.getTenantId() == null || ixnotorPreference.getTenantId().equals("")) {
                tenantId = ixnotorPreference.getDataProfile().getTenantId();
            } else {
                tenantId = ixnotorPreference.getTenantId();
            }

            // Here type is always "BLACKLIST", because btnSubmitClick sets it before calling this,
            // so the server gets "blacklist".
            RequestBody typeRequest = RequestBody.create(MediaType.parse("text/plain"), type.toLowerCase());
            RequestBody nameRequest = RequestBody.create(MediaType.parse("text/plain"), etBlacklistName.getText().toString());
            RequestBody reasonRequest = RequestBody.create(MediaType.parse("text/plain"), etBlacklistReason.getText().toString());
            RequestBody locationRequest = RequestBody.create(MediaType.parse("text/plain"), "unit");
            RequestBody idTenantRequest = RequestBody.create(MediaType.parse("text/plain"), tenantId);
            RequestBody requesterRequest = RequestBody.create(MediaType.parse("text/plain"), "Tenant");
            RequestBody keyRequest = RequestBody.create(MediaType.parse("text/plain"), "mobile_tenant");
            MultipartBody.Part body = null;

            // Uses the same visitor_image field name and the same empty-part rule as the guest
            // request.
            if (imageFilePath.equals("")) {
                body = MultipartBody.Part.createFormData("visitor_image", "", RequestBody.create(MediaType.parse("image/*"), ""));
            } else {
                imageFile = new File(imageFilePath);
                // Compression runs synchronously here too, so a large image delays the enqueue and
                // any failure lands in the outer catch.
                compressedImageFile = new Compressor(this).compressToFile(imageFile);
                RequestBody requestImage = RequestBody.create(MediaType.parse("image/*"), compressedImageFile);
                body = MultipartBody.Part.createFormData("visitor_image", compressedImageFile.getName(), requestImage);
            }

            // Calls the blacklist endpoint with the same header pair as the guest request and a
            // shorter list of parts.
            Call<GeneralResponse> call = getApiIxnotor().createVisitorBlacklist("Bearer " + ixnotorPreference.getToken(),
                    "application/json", typeRequest, nameRequest, reasonRequest, locationRequest, idTenantRequest,
                    requesterRequest, keyRequest, body);

            call.enqueue(new Callback<GeneralResponse>() {
                @Override
                public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                    hideProgressDialog();
                    try {
                        if (response.isSuccessful()) {
                            // As in the guest flow, only a body marked successful clears the
                            // shared photo list before the finishing message.
                            if (response.body().isSuccess()) {
                                addImageModelList.clear();
                                ixnotorFunction.showMessageFinish(AddVisitorActivity.this, AddVisitorActivity.this, getString(R.string.app_name), response.body().getMessage());
                            } else {
                                ixnotorFunction.showMessage(AddVisitorActivity.this, getString(R.string.title_error_create_visitor), response.body().getMessage());
                            }
                        } else {
                            ixnotorFunction.errorFailed(getString(R.string.title_error_create_visitor), response.code());
                        }
                    } catch (Exception e) {
                        IxnotorLog.printStackTrace(e);
                    }
                }

                @Override
                public void onFailure(Call<GeneralResponse> call, Throwable t) {
                    hideProgressDialog();
                    IxnotorLog.printStackTrace(t);
                    ixnotorFunction.showMessage(AddVisitorActivity.this, getString(R.string.title_error_create_visitor), getString(R.string.null_server));
                }
            });
        } catch (Exception e) {
            // Hides the dialog opened at the top of the method, since no callback will run when
            // the call was never queued.
            IxnotorLog.printStackTrace(e);
            hideProgressDialog();
            Toast.makeText(this, getString(R.string.title_error_create_visitor), Toast.LENGTH_SHORT).show();
        }
    }
}
