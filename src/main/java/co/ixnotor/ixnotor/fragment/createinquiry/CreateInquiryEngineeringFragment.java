/*
 * Collects an engineering inquiry: category, sub-category, service type, rooms, preferred date and
 * time, notes and up to three photos. It sends them as one multipart request, then on success
 * moves to the third step. The sub-category and service-type choices come from the add-inquiry
 * data stored in IxnotorPreference and are filtered by the inquiryType and serviceId fields. They
 * are shown in a shared list behind an overlay that disableUi opens and enableUi closes. Rooms and
 * photos go through other activities and come back through onActivityResult. Their data lives in
 * static lists (areaAddInquirySelectedList here and
 * CreateInquiryFirstStepFragment.addImageModelList) that other screens share, and a successful
 * submit clears both.
 */
package co.ixnotor.ixnotor.fragment.createinquiry;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.CreateInquiryActivity;
import co.ixnotor.ixnotor.activity.DisplayImageInquiryActivity;
import co.ixnotor.ixnotor.activity.SelectRoomActivity;
import co.ixnotor.ixnotor.adapter.AddImageAdapter;
import co.ixnotor.ixnotor.adapter.AddInquiryAreaSelectedAdapter;
import co.ixnotor.ixnotor.adapter.AddInquiryServiceTypeEngineeringAdapter;
import co.ixnotor.ixnotor.adapter.AddInquirySubCategoryEngineeringAdapter;
import co.ixnotor.base.IxnotorApp;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorFragment;
import co.ixnotor.base.util.StartSnapHelper;
import co.ixnotor.cloud.response.addinquirystepone.AreaAddInquiryResponse;
import co.ixnotor.cloud.response.addinquirystepone.ChildsAddInquiryResponse;
import co.ixnotor.cloud.response.addinquirystepone.DataAddInquiryResponse;
import co.ixnotor.cloud.response.addinquirystepone.InquiryDetailAddInquiryResponse;
import co.ixnotor.cloud.response.createinquiry.CreateInquiryResponse;
import co.ixnotor.cloud.response.profile.DataProfileResponse;

import com.fxn.pix.Pix;
import com.google.android.material.textfield.TextInputEditText;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateInquiryEngineeringFragment extends IxnotorFragment {

    private IxnotorFunction ixnotorFunction;
    private IxnotorPreference ixnotorPreference;
    private DataProfileResponse dataProfileResponse;

    /**
     * Category id from the arguments; picks the matching entry in the stored add-inquiry data and
     * is passed on to SelectRoomActivity and to the request.
     */
    private String inquiryType   = "";
    /**
     * Sub-category id; replaced when the user picks a sub-category, and it filters which service
     * types are offered.
     */
    private String serviceId     = "";
    /**
     * Room ids joined at submit time, each followed by a comma, so ids 3 and 7 give "3,7," with
     * the trailing comma kept.
     */
    private String areaId        = "";

    /**
     * Overlay shown while a picker list is open; tapping it closes the picker without a choice.
     */
    @BindView(R.id.relative_background)
    RelativeLayout relativeBackground;
    @BindView(R.id.nested_scroll)
    NestedScrollView nestedScrollView;
    @BindView(R.id.linear_room)
    LinearLayout linearRoom;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.tv_sub_category)
    TextView tvSubCategory;
    @BindView(R.id.tv_service_type)
    TextView tvServiceType;
    @BindView(R.id.et_preferred_date)
    TextInputEditText etPreferredDate;
    @BindView(R.id.et_preferred_time)
    TextInputEditText etPreferredTime;
    @BindView(R.id.rv_add_image)
    RecyclerView rvAddImage;
    @BindView(R.id.iv_add_image)
    ImageView ivAddImage;
    @BindView(R.id.et_notes)
    TextInputEditText etNotes;
    @BindView(R.id.btn_submit_inquiry)
    Button btnSubmitInquiry;
    @BindView(R.id.linear_add_room)
    LinearLayout linearAddRoom;
    @BindView(R.id.rv_room)
    RecyclerView rvRoom;
    /**
     * Shared by the sub-category and service-type pickers; each picker click swaps in its own
     * adapter.
     */
    @BindView(R.id.rv_service_type)
    RecyclerView rvServiceType;

    /**
     * Working buffers that the picker methods clear before each refill, so repeated clicks don't
     * stack entries.
     */
    private List<InquiryDetailAddInquiryResponse> inquiryDetailAddInquiry            = new ArrayList<>();
    private List<ChildsAddInquiryResponse> childsAddInquiryResponseList              = new ArrayList<>();
    private List<InquiryDetailAddInquiryResponse> inquiryDetailSubCategoryTemp       = new ArrayList<>();
    private List<InquiryDetailAddInquiryResponse> inquiryDetailSubCategory           = new ArrayList<>();
    /**
     * Areas of the current category; used only to decide whether the room section is shown.
     */
    private List<AreaAddInquiryResponse> areaAddInquiryResponseList                  = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        View view = inflater.inflate(R.layout.fragment_create_inquiry_engineering, container, false);

        ButterKnife.bind(this, view);

        this.ixnotorPreference         = new IxnotorPreference(getActivity());
        this.dataProfileResponse     = ixnotorPreference.getDataProfile();
        this.ixnotorFunction           = new IxnotorFunction(getActivity());

        // getArguments() must be non-null here, or these calls throw; absent keys just yield null
        // strings.
        this.inquiryType = getArguments().getString("inquiryType");
        String inquiryTypeName = getArguments().getString("inquiryTypeName");
        this.serviceId = getArguments().getString("serviceId");
        String serviceName = getArguments().getString("serviceName");

        // All four values must be non-empty; if any one is missing, both labels fall back to "-",
        // even when the others were supplied.
        if (inquiryType != null && !inquiryType.equals("") && inquiryTypeName != null && !inquiryTypeName.equals("") &&
            serviceId != null && !serviceId.equals("") && serviceName != null && !serviceName.equals("")) {

            // Tags hold ids and text holds display names; of these tags, only tvServiceType's is
            // read again, by the submit check and request.
            tvCategory.setTag(inquiryType);
            tvCategory.setText(inquiryTypeName);

            tvSubCategory.setTag(serviceId);
            tvSubCategory.setText(serviceName);

        } else {

            tvCategory.setTag("-");
            tvCategory.setText("-");

            tvSubCategory.setTag("-");
            tvSubCategory.setText("-");

        }

        // An empty tag marks the service type as not yet chosen, which btnSubmitInquiryClick
        // rejects.
        tvServiceType.setText("");
        tvServiceType.setTag("");

        // Every stored entry whose id equals inquiryType adds its areas, so two matching entries
        // would both contribute.
        for (DataAddInquiryResponse dataAddInquiryResponse : ixnotorPreference.getAddInquiry().getDataAddInquiryResponseList()) {

            if (dataAddInquiryResponse.getId().equals(inquiryType)) {
                areaAddInquiryResponseList.addAll(dataAddInquiryResponse.getAreaAddInquiryResponseList());
            }

        }

        // The room section stays hidden when the category has no areas.
        if (areaAddInquiryResponseList.isEmpty()) {
            linearRoom.setVisibility(View.GONE);
        } else {
            linearRoom.setVisibility(View.VISIBLE);
        }

        return view;
    }

    @OnClick(R.id.et_preferred_date)
    void etPreferredDateClick() {
        ixnotorFunction.showDatePickerAndTime(etPreferredDate, etPreferredTime, btnSubmitInquiry);
    }

    @OnClick(R.id.et_preferred_time)
    void etPreferredTimeClick() {
        // The time picker opens only after a date has been entered.
        if (!etPreferredDate.getText().toString().equals("")) {
            ixnotorFunction.showTimePicker(etPreferredTime, btnSubmitInquiry);
        }
    }

    @OnClick(R.id.btn_submit_inquiry)
    void btnSubmitInquiryClick() {

        // Checks run in order: service type, then date and time; the first failure shows its toast
        // and nothing is sent.
        if (tvServiceType.getTag().toString().equals("")) {
            Toast.makeText(getActivity(), getString(R.string.tv_error_please_choose_service_type), Toast.LENGTH_SHORT).show();
        } else if (etPreferredDate.getText().toString().equals("") || etPreferredTime.getText().toString().equals("")) {
            Toast.makeText(getActivity(), getString(R.string.tv_error_please_set_date_and_time), Toast.LENGTH_SHORT).show();
        } else {

            // Non-cancelable so the form can't be changed mid-send; it is dismissed in onResponse,
            // onFailure or the catch below.
            ProgressDialog progressDialog = new ProgressDialog(getActivity());
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getString(R.string.tv_please_wait));
            progressDialog.show();

            try {

                // Reset first so a retried submit doesn't append the same ids again.
                areaId = "";
                for (int i = 0; i < areaAddInquirySelectedList.size(); i++) {
                    areaId = areaId + areaAddInquirySelectedList.get(i).getId() + ",";
                }

                /* Request Body  */

                RequestBody requestBody1;
                RequestBody requestBody2;
                RequestBody requestBody3;
                RequestBody requestBody4;
                RequestBody requestBody5;
                RequestBody requestBody6;
                RequestBody requestBody7;
                RequestBody requestBody8;
                RequestBody requestBody9;
                RequestBody requestBody10;

                RequestBody requestBodyNote1 = null;
                RequestBody requestBodyNote2 = null;
                RequestBody requestBodyNote3 = null;
                RequestBody requestBodyResearch;

                /* End of Request Body */

                requestBody1  = RequestBody.create(MediaType.parse("text/plain"), inquiryType);
                requestBody2  = RequestBody.create(MediaType.parse("text/plain"), tvServiceType.getTag().toString());

                // Uses the tenant id saved in preferences when present and non-empty, otherwise
                // the one from the stored profile.
                String tenantId;
                if (ixnotorPreference.getTenantId() == null || ixnotorPreference.getTenantId().equals("")) {
                    tenantId = dataProfileResponse.getTenantId();
                } else {
                    tenantId = ixnotorPreference.getTenantId();
                }

                requestBody3  = RequestBody.create(MediaType.parse("text/plain"), tenantId);
                requestBody4  = RequestBody.create(MediaType.parse("text/plain"), etNotes.getText().toString());
                requestBody5  = RequestBody.create(MediaType.parse("text/plain"), areaId);
                requestBody6  = RequestBody.create(MediaType.parse("text/plain"), "mobile");
                // The entered date goes through changeDefaultFormatDate and is joined with the
                // time plus seconds, so a time of "09:30" ends the value with " 09:30:00".
                requestBody7  = RequestBody.create(MediaType.parse("text/plain"), IxnotorFunction.changeDefaultFormatDate(etPreferredDate.getText().toString()) + " " + etPreferredTime.getText().toString() + ":00");
                requestBody8  = RequestBody.create(MediaType.parse("text/plain"), dataProfileResponse.getFullName());
                requestBody9  = RequestBody.create(MediaType.parse("text/plain"), dataProfileResponse.getPhone());
                requestBody10 = RequestBody.create(MediaType.parse("text/plain"), "");

                // The research field is sent as the same empty text part.
                requestBodyResearch = requestBody10;

                /* Request Part */

                MultipartBody.Part multipart1;
                MultipartBody.Part multipart2 = null;
                MultipartBody.Part multipart3 = null;

                // Check Size Image
                if (CreateInquiryFirstStepFragment.addImageModelList.size() == 1) {

                    File file1 = new File(CreateInquiryFirstStepFragment.addImageModelList.get(0).getPathImage());
                    String note1 = CreateInquiryFirstStepFragment.addImageModelList.get(0).getNote();
                    requestBodyNote1 = RequestBody.create(MediaType.parse("text/plain"), note1);

                    // Compression runs here before the request is built; if it throws, the outer
                    // catch dismisses the dialog and shows an error toast.
                    File compressImage = new Compressor(getActivity()).compressToFile(file1);

                    RequestBody reqFile1 = RequestBody.create(MediaType.parse("image/*"), compressImage);
                    multipart1           = MultipartBody.Part.createFormData("photo1", compressImage.getName(), reqFile1);

                } else if (CreateInquiryFirstStepFragment.addImageModelList.size() == 2) {

                    File file1 = new File(CreateInquiryFirstStepFragment.addImageModelList.get(0).getPathImage());
                    String note1 = CreateInquiryFirstStepFragment.addImageModelList.get(0).getNote();
                    requestBodyNote1 = RequestBody.create(MediaType.parse("text/plain"), note1);

                    File compressImage = new Compressor(getActivity()).compressToFile(file1);

                    RequestBody reqFile1 = RequestBody.create(MediaType.parse("image/*"), compressImage);
                    multipart1           = MultipartBody.Part.createFormData("photo1", compressImage.getName(), reqFile1);

                    // The second image repeats the first one's steps with index 1 and the "photo2"
                    // part name.
                    File file2 = new File(CreateInquiryFirstStepFragment.addImageModelList.get(1).getPathImage());
                    File compressImage2 = new Compressor(getActivity()).compressToFile(file2);

                    String note2 = CreateInquiryFirstStepFragment.addImageModelList.get(1).getNote();
                    requestBodyNote2 = RequestBody.create(MediaType.parse("text/plain"), note2);

                    RequestBody reqFile2 = RequestBody.create(MediaType.parse("image/*"), compressImage2);
                    multipart2           = MultipartBody.Part.createFormData("photo2", compressImage2.getName(), reqFile2);

                } else if (CreateInquiryFirstStepFragment.addImageModelList.size() == 3) {

                    File file1 = new File(CreateInquiryFirstStepFragment.addImageModelList.get(0).getPathImage());
                    String note1 = CreateInquiryFirstStepFragment.addImageModelList.get(0).getNote();
                    requestBodyNote1 = RequestBody.create(MediaType.parse("text/plain"), note1);

                    File compressImage = new Compressor(getActivity()).compressToFile(file1);

                    RequestBody reqFile1 = RequestBody.create(MediaType.parse("image/*"), compressImage);
                    multipart1           = MultipartBody.Part.createFormData("photo1", compressImage.getName(), reqFile1);

                    File file2 = new File(CreateInquiryFirstStepFragment.addImageModelList.get(1).getPathImage());
                    File compressImage2 = new Compressor(getActivity()).compressToFile(file2);

                    String note2 = CreateInquiryFirstStepFragment.addImageModelList.get(1).getNote();
                    requestBodyNote2 = RequestBody.create(MediaType.parse("text/plain"), note2);

                    RequestBody reqFile2 = RequestBody.create(MediaType.parse("image/*"), compressImage2);
                    multipart2           = MultipartBody.Part.createFormData("photo2", compressImage2.getName(), reqFile2);

                    // The third image repeats the same steps with index 2 and "photo3".
                    File file3 = new File(CreateInquiryFirstStepFragment.addImageModelList.get(2).getPathImage());
                    File compressImage3 = new Compressor(getActivity()).compressToFile(file3);

                    String note3 = CreateInquiryFirstStepFragment.addImageModelList.get(2).getNote();
                    requestBodyNote3 = RequestBody.create(MediaType.parse("text/plain"), note3);

                    RequestBody reqFile3 = RequestBody.create(MediaType.parse("image/*"), compressImage3);
                    multipart3           = MultipartBody.Part.createFormData("photo3", compressImage3.getName(), reqFile3);

                } else {

                    // Without images, three empty parts with empty file names are sent under the
                    // same three names.
                    RequestBody reqFile1 = RequestBody.create(MediaType.parse("image/*"), "");
                    multipart1 = MultipartBody.Part.createFormData("photo1", "", reqFile1);

                    RequestBody reqFile2 = RequestBody.create(MediaType.parse("image/*"), "");
                    multipart2 = MultipartBody.Part.createFormData("photo2", "", reqFile2);

                    RequestBody reqFile3 = RequestBody.create(MediaType.parse("image/*"), "");
                    multipart3 = MultipartBody.Part.createFormData("photo3", "", reqFile3);

                }

                // The saved token is sent as a Bearer authorization header.
                Call<CreateInquiryResponse> responseCall = IxnotorApp.getApiIxnotor().
                    createInquiryEngineeringApi("Bearer " + ixnotorPreference.getToken(),
                        "application/json",
                        requestBody1,
                        requestBody2,
                        requestBody3,
                        requestBody4,
                        requestBody5,
                        requestBody6,
                        requestBody7,
                        requestBody8,
                        requestBody9,
                        multipart1,
                        multipart2,
                        multipart3,
                        requestBodyNote1,
                        requestBodyNote2,
                        requestBodyNote3,
                        requestBodyResearch);

                // The call runs asynchronously; Retrofit on Android delivers these callbacks on
                // the main thread.
                responseCall.enqueue(new Callback<CreateInquiryResponse>() {
                    @Override
                    public void onResponse(Call<CreateInquiryResponse> call, Response<CreateInquiryResponse> response) {
                        progressDialog.dismiss();
                        try {
                            if (response.isSuccessful()) {
                                // A 2xx response can still report failure in its body, so
                                // isSuccess is checked separately.
                                if (response.body().isSuccess()) {

                                    // Clears the shared room and image lists so the next inquiry
                                    // starts empty, then opens step three with the ids returned by
                                    // the server.
                                    areaId = "";
                                    areaAddInquirySelectedList.clear();
                                    CreateInquiryFirstStepFragment.addImageModelList.clear();

                                    CreateInquiryThreeStepFragment createInquiryThreeStepFragment = new CreateInquiryThreeStepFragment();

                                    Bundle bundle = new Bundle();
                                    bundle.putString("inquiryId", response.body().getDataCreateInquiryResponse().getRequestId()); // String
                                    bundle.putString("tenantId", response.body().getDataCreateInquiryResponse().getTenantId()); // String
                                    bundle.putString("needPaid", response.body().getDataCreateInquiryResponse().getNeedPaid()); // String
                                    createInquiryThreeStepFragment.setArguments(bundle);

                                    // Start Fragment
                                    ((CreateInquiryActivity) getActivity()).replaceFragment(createInquiryThreeStepFragment);

                                } else {
                                    // The server rejected the inquiry; its own message is shown.
                                    ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_create_inquiry), response.body().getMessage());
                                }
                            } else {
                                // Non-2xx responses pass only the HTTP status code to errorFailed.
                                ixnotorFunction.errorFailed(getString(R.string.title_error_create_inquiry), response.code());
                            }
                        } catch (Exception e) {
                            // Any exception while handling the response, such as a null body, is
                            // only logged and nothing is shown to the user.
                            IxnotorLog.printStackTrace(e);
                        }
                    }

                    @Override
                    public void onFailure(Call<CreateInquiryResponse> call, Throwable t) {
                        progressDialog.dismiss();
                        IxnotorLog.printStackTrace(t);

                        // After the network failure, it stops here if the fragment is no longer
                        // attached, since getString and getActivity need an attached fragment.
                        if (!isAdded()) {
                            return;
                        }
                        ixnotorFunction.showMessage(getActivity(),
                            getString(R.string.title_error_create_inquiry),
                            getString(R.string.null_server));
                    }
                });

            } catch (Exception e) {
                // Covers failures while building the request, such as image compression, before
                // anything is sent.
                IxnotorLog.printStackTrace(e);
                progressDialog.dismiss();
                Toast.makeText(getActivity(), getString(R.string.title_error_create_inquiry), Toast.LENGTH_SHORT).show();
            }

        }

    }

    @OnClick(R.id.tv_sub_category)
    void tvSubCategoryClick() {

        // Opens the overlay and fills the shared list with the current category's sub-categories,
        // keeping only those whose isPublish is "1".
        disableUi();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvServiceType.setLayoutManager(layoutManager);

        inquiryDetailSubCategoryTemp.clear();
        inquiryDetailSubCategory.clear();

        for (DataAddInquiryResponse dataAddInquiryResponse : ixnotorPreference.getAddInquiry().getDataAddInquiryResponseList()) {
            if (dataAddInquiryResponse.getId().equals(inquiryType)) {
                inquiryDetailSubCategoryTemp.addAll(dataAddInquiryResponse.getInquiryDetailAddInquiryResponseList());
            }
        }

        for (InquiryDetailAddInquiryResponse inquiryDetailAddInquiryResponse : inquiryDetailSubCategoryTemp) {
            if (inquiryDetailAddInquiryResponse.getIsPublish().equals("1")) {
                inquiryDetailSubCategory.add(inquiryDetailAddInquiryResponse);
            }
        }

        AddInquirySubCategoryEngineeringAdapter addInquirySubCategoryEngineeringAdapter = new AddInquirySubCategoryEngineeringAdapter(inquiryDetailSubCategory, subCategory -> {
            tvSubCategory.setTag(subCategory.getServiceId());
            tvSubCategory.setText(subCategory.getServiceName());

            // The new serviceId changes which service types tvServiceTypeClick offers next.
            serviceId = subCategory.getServiceId();

            // The previous service type belonged to the old sub-category, so it is cleared and
            // must be picked again before submit passes.
            tvServiceType.setText("");
            tvServiceType.setTag("");

            enableUi();

        });

        rvServiceType.setAdapter(addInquirySubCategoryEngineeringAdapter);
        addInquirySubCategoryEngineeringAdapter.notifyDataSetChanged();

    }

    @OnClick(R.id.tv_service_type)
    void tvServiceTypeClick() {

        // Opens the overlay and lists the child service types of every detail whose serviceId
        // matches the current sub-category within the current category.
        disableUi();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvServiceType.setLayoutManager(layoutManager);

        inquiryDetailAddInquiry.clear();
        childsAddInquiryResponseList.clear();

        for (DataAddInquiryResponse dataAddInquiryResponse : ixnotorPreference.getAddInquiry().getDataAddInquiryResponseList()) {

            if (dataAddInquiryResponse.getId().equals(inquiryType)) {

                inquiryDetailAddInquiry.addAll(dataAddInquiryResponse.getInquiryDetailAddInquiryResponseList());

                for (InquiryDetailAddInquiryResponse inquiryDetailAddInquiryResponse : inquiryDetailAddInquiry){

                    if (inquiryDetailAddInquiryResponse.getServiceId().equals(serviceId)) {
                        childsAddInquiryResponseList.addAll(inquiryDetailAddInquiryResponse.getChildsAddInquiryResponseList());
                    }

                }

            }

        }

        AddInquiryServiceTypeEngineeringAdapter addInquiryServiceTypeEngineeringAdapter = new AddInquiryServiceTypeEngineeringAdapter(childsAddInquiryResponseList, serviceType -> {
            tvServiceType.setText(serviceType.getTypeName());
            // The tag gets the request-detail-type id, which submit sends as the service type.
            tvServiceType.setTag(serviceType.getRequestDetailTypeId());

            enableUi();

        });

        rvServiceType.setAdapter(addInquiryServiceTypeEngineeringAdapter);
        addInquiryServiceTypeEngineeringAdapter.notifyDataSetChanged();

    }

    @OnClick(R.id.relative_background)
    void relativeBackgroundClick() {
        enableUi();
    }

    /**
     * Closes the picker: hides and disables the overlay and lets the form scroll again.
     */
    private void enableUi() {
        relativeBackground.setEnabled(false);
        relativeBackground.setVisibility(View.GONE);
        nestedScrollView.setEnabled(true);
    }

    /**
     * Opens the picker: shows the overlay to catch taps and stops the form from scrolling
     * underneath.
     */
    private void disableUi() {
        relativeBackground.setEnabled(true);
        relativeBackground.setVisibility(View.VISIBLE);
        nestedScrollView.setEnabled(false);
    }

    /* Add Room Category */
    public static List<AreaAddInquiryResponse> areaAddInquirySelectedList = new ArrayList<>();

    /**
     * Opens room selection with request code 13; submit reads the chosen rooms from the static
     * areaAddInquirySelectedList, not from the result intent.
     */
    @OnClick(R.id.linear_add_room)
    void linearAddRoomClick() {
        Intent intent = new Intent(getActivity(), SelectRoomActivity.class);
        intent.putExtra("inquiryType", inquiryType);
        startActivityForResult(intent, 13);
    }
    /* End of Add Room Category */

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request codes: 12 is the Pix picker, 13 room selection, 14 image preview; resultCode is
        // not read, so each case runs whatever the result was.
        switch (requestCode) {
            case 12:
                // Result of the Pix image picker

                try {
                    // If the picker returns no intent or no paths, the exception lands in the
                    // catch and a cancel toast is shown.
                    ArrayList<String> returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);

                    System.out.println("Path : " + returnValue.get(0));

                    // Only the first returned path is used; it goes to DisplayImageInquiryActivity
                    // marked as a new image, answering under code 14.
                    String imagePathFile = returnValue.get(0);

                    Intent intent1 = new Intent(getActivity(), DisplayImageInquiryActivity.class);
                    intent1.putExtra("imagePath", imagePathFile);
                    intent1.putExtra("newImage", "active");
                    startActivityForResult(intent1, 14);

                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);

                    String toastCancel = getString(R.string.toast_cancel_take_image);
                    Toast.makeText(getActivity(), toastCancel, Toast.LENGTH_SHORT).show();
                }


                break;
            case 13:
                // SelectRoomActivity

                rvRoom.setVisibility(View.VISIBLE);

                // Each return builds a new adapter for the room list.
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                rvRoom.setLayoutManager(layoutManager);

                AddInquiryAreaSelectedAdapter addInquiryAreaSelectedAdapter = new AddInquiryAreaSelectedAdapter();

                rvRoom.setAdapter(addInquiryAreaSelectedAdapter);

                break;
            case 14:
                // DisplayImageInquiryActivity

                /* Add Image */
                System.out.println("List Image Adapter : " + CreateInquiryFirstStepFragment.addImageModelList.size());

                // Rebuilds the image carousel from the shared image list as a horizontal list that
                // snaps items to the start.
                LinearLayoutManager newLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                SnapHelper newSnapHelper = new StartSnapHelper();

                rvAddImage.setLayoutManager(newLayoutManager);
                rvAddImage.setHasFixedSize(true);
                newSnapHelper.findSnapView(newLayoutManager);
                // attachToRecyclerView throws if the RecyclerView already has a fling listener, so
                // the one from a previous attach is cleared first.
                rvAddImage.setOnFlingListener(null);
                newSnapHelper.attachToRecyclerView(rvAddImage);

                AddImageAdapter newAddImageAdapter = new AddImageAdapter(getActivity(), CreateInquiryFirstStepFragment.addImageModelList, ivAddImage);

                rvAddImage.setAdapter(newAddImageAdapter);
                newAddImageAdapter.notifyDataSetChanged();

                break;

        }
    }

    @OnClick(R.id.iv_add_image)
    void ivAddImageClick() {
        // Launches the Pix picker with request code 12, answered in onActivityResult.
        Pix.start(this, 12);
    }

}
