/*
 * Shows the billing summary of a new inquiry and submits that inquiry to the server, with one path
 * for each of the inquiry types "4", "9" and "12". onCreateView reads the type and that type's
 * values from the fragment arguments into fields, then lists billing rows that other
 * create-inquiry fragments keep in static lists. A tap on submit builds a request from those
 * fields and the same static lists and sends it asynchronously through IxnotorApp.getApiIxnotor().
 * When the server reports success, the fragment is replaced with CreateInquiryThreeStepFragment,
 * which receives the returned request id, tenant id and needPaid value. onCreateView must run
 * before either click handler, because the handlers rely on the fields it fills.
 */
package co.ixnotor.ixnotor.fragment.createinquiry;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.CreateInquiryActivity;
import co.ixnotor.ixnotor.adapter.AddInquiryBillingConfirmAdapter;
import co.ixnotor.ixnotor.adapter.AddInquiryBillingDailyNeedConfirmAdapter;
import co.ixnotor.base.IxnotorApp;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorFragment;
import co.ixnotor.cloud.request.createinquiry.dailyneed.CreateInquiryDailyNeedRequest;
import co.ixnotor.cloud.request.createinquiry.facilitybooking.CreateInquiryFacilityBookingRequest;
import co.ixnotor.cloud.request.createinquiry.facilitybooking.FacilityBookingItemRequest;
import co.ixnotor.cloud.response.createinquiry.CreateInquiryResponse;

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

public class CreateInquiryBillingConfirmFragment extends IxnotorFragment {

    /**
     * These views are null until ButterKnife.bind runs in onCreateView, so nothing may touch them
     * before the view is created.
     */
    @BindView(R.id.rv_billing_detail)
    RecyclerView rvBillingDetail;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_edit_item)
    TextView tvEditItem;
    @BindView(R.id.btn_submit_inquiry)
    Button btnSubmitInquiry;
    @BindView(R.id.et_notes)
    TextInputEditText etNotes;
    @BindView(R.id.linear_notes)
    LinearLayout linearNotes;

    /**
     * Built in onCreateView from the host activity; its token goes into the Bearer Authorization
     * header of every submit call.
     */
    private IxnotorPreference ixnotorPreference;
    /**
     * Built in onCreateView; the network callbacks use it to show the server's own message or a
     * message for a failed HTTP status.
     */
    private IxnotorFunction ixnotorFunction;

    /**
     * Each of these fields starts as an empty string, and only the ones read by the onCreateView
     * branch for the current inquiryType are overwritten from the arguments. For type "9", for
     * example, areaId and prefTime stay empty and are never sent.
     */
    private String inquiryType = "";
    private String inquiryDetailId = "";
    private String hkRequestPriceId = "";
    private String tenantId = "";
    private String description = "";
    private String areaId = "";
    private String via = "";
    private String prefTime = "";
    private String requesterName = "";
    private String eventName = "";
    private String eventDate = "";
    private String facilityId = "";
    private String startTime = "";
    private String endTime = "";
    private String eventDescription = "";
    private String requesterPhone = "";

    /**
     * Filled only in the "9" branch of onCreateView from the facility-booking billing rows, then
     * sent as the item list of the facility-booking request.
     */
    private List<FacilityBookingItemRequest> facilityBookingItemRequestList = new ArrayList<>();


    /**
     * Reads the inquiry type and its matching arguments, sets which optional views are shown, and
     * fills the list with the billing rows of that type. For a type other than "4", "9" or "12",
     * no extra arguments are read and no adapter is set.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_create_inquiry_billing_confirm, container, false);
        // Binds the @BindView fields and @OnClick handlers to this view; it must come before the
        // switch below, which changes the visibility of bound views.
        ButterKnife.bind(this, view);

        ixnotorPreference = new IxnotorPreference(getActivity());
        ixnotorFunction = new IxnotorFunction(getActivity());

        // This one value decides both which argument keys are read here and which request
        // btnSubmitInquiryClick builds. getArguments() must be non-null and hold this key.
        inquiryType = getArguments().getString("inquiryType");

        // The layout manager is set once, before any adapter, and is shared by whichever branch
        // runs.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvBillingDetail.setLayoutManager(linearLayoutManager);
        switch (inquiryType) {
            // The "4" branch reads area and preferred time on top of the common values, plus
            // hkRequestPriceId, which only its multipart request sends.
            case "4":
                inquiryDetailId = getArguments().getString("inquiryDetailId");
                tenantId = getArguments().getString("tenantId");
                description = getArguments().getString("description");
                areaId = getArguments().getString("areaId");
                via = getArguments().getString("via");
                prefTime = getArguments().getString("prefTime");
                requesterName = getArguments().getString("requesterName");
                requesterPhone = getArguments().getString("requesterPhone");
                hkRequestPriceId = getArguments().getString("hkRequestPriceId");

                // The notes box and the edit link are hidden here; this branch sends no notes and
                // cannot reopen the item picker.
                linearNotes.setVisibility(View.GONE);
                tvEditItem.setVisibility(View.GONE);

                // Shows the rows held in the static list of CreateInquiryHouseKeepingFragment.
                // tvTotal goes to the adapter; this fragment never sets the total text itself.
                AddInquiryBillingConfirmAdapter addInquiryBillingConfirmAdapter = new AddInquiryBillingConfirmAdapter(CreateInquiryHouseKeepingFragment.addBillingModelList, tvTotal);
                rvBillingDetail.setAdapter(addInquiryBillingConfirmAdapter);
                addInquiryBillingConfirmAdapter.notifyDataSetChanged();
                break;

            // The "9" branch reads the event fields (name, description, date, facility, start and
            // end time) and builds the item list from the static list of
            // CreateInquiryFacilityBookingFragment.
            case "9":
                inquiryDetailId = getArguments().getString("inquiryDetailId");
                via = getArguments().getString("via");
                tenantId = getArguments().getString("tenantId");
                description = getArguments().getString("description");
                requesterName = getArguments().getString("requesterName");
                requesterPhone = getArguments().getString("requesterPhone");
                eventName = getArguments().getString("eventName");
                eventDescription = getArguments().getString("eventDescription");
                eventDate = getArguments().getString("eventDate");
                facilityId = getArguments().getString("facilityId");
                startTime = getArguments().getString("startTime");
                endTime = getArguments().getString("endTime");

                // onCreateView can run again on the same instance, for example when returning from
                // the back stack. Clearing first stops the rows from being added a second time.
                facilityBookingItemRequestList.clear();
                linearNotes.setVisibility(View.GONE);
                tvEditItem.setVisibility(View.GONE);

                // Turns each displayed billing row into a FacilityBookingItemRequest in list
                // order. It keeps name, quantity, unit and request price id as they are, and
                // strips the currency formatting from the price string through
                // IxnotorFunction.removeCurrencyFormat. With three rows on screen, the request
                // list ends up with exactly three items.
                for (int i = 0; i < CreateInquiryFacilityBookingFragment.addBillingModelList.size(); i++) {
                    FacilityBookingItemRequest facilityBookingItemRequest = new FacilityBookingItemRequest(CreateInquiryFacilityBookingFragment.addBillingModelList.get(i).getNameBilling(), CreateInquiryFacilityBookingFragment.addBillingModelList.get(i).getQty(),
                            CreateInquiryFacilityBookingFragment.addBillingModelList.get(i).getUnit(), IxnotorFunction.removeCurrencyFormat(CreateInquiryFacilityBookingFragment.addBillingModelList.get(i).getPrice()),
                            CreateInquiryFacilityBookingFragment.addBillingModelList.get(i).getRequestPriceId());
                    facilityBookingItemRequestList.add(facilityBookingItemRequest);
                }

                // The adapter shows the same static list that the loop above converted, so the
                // rows on screen match the items sent.
                AddInquiryBillingConfirmAdapter addInquiryBillingConfirmAdapter2 = new AddInquiryBillingConfirmAdapter(CreateInquiryFacilityBookingFragment.addBillingModelList, tvTotal);
                rvBillingDetail.setAdapter(addInquiryBillingConfirmAdapter2);
                addInquiryBillingConfirmAdapter2.notifyDataSetChanged();
                break;

            // The "12" branch reads only the common values. Its items and notes are taken when
            // submit is tapped, not here.
            case "12":
                inquiryDetailId = getArguments().getString("inquiryDetailId");
                tenantId = getArguments().getString("tenantId");
                description = getArguments().getString("description");
                via = getArguments().getString("via");
                requesterName = getArguments().getString("requesterName");
                requesterPhone = getArguments().getString("requesterPhone");

                // This is the only branch that shows the notes box and the edit link; the notes
                // text is read from etNotes when submit is tapped.
                linearNotes.setVisibility(View.VISIBLE);
                tvEditItem.setVisibility(View.VISIBLE);

                // Shows dailyNeedItemTempListParsing, while submit sends dailyNeedItemRequestList.
                // Both are static lists of CreateInquiryDailyNeedFragment, and this fragment
                // changes neither.
                AddInquiryBillingDailyNeedConfirmAdapter addInquiryBillingDailyNeedConfirmAdapter = new AddInquiryBillingDailyNeedConfirmAdapter(CreateInquiryDailyNeedFragment.dailyNeedItemTempListParsing, tvTotal);
                rvBillingDetail.setAdapter(addInquiryBillingDailyNeedConfirmAdapter);
                addInquiryBillingDailyNeedConfirmAdapter.notifyDataSetChanged();
                break;
        }

        return view;
    }

    /**
     * The link is visible only for type "12". The tap opens CreateInquiryDailyNeedFragment again
     * with the current inquiryType and editItem set to "1", and the host must be a
     * CreateInquiryActivity for the cast to succeed.
     */
    @OnClick(R.id.tv_edit_item)
    void tvEditItemClick() {
        CreateInquiryDailyNeedFragment createInquiryDailyNeedFragment = new CreateInquiryDailyNeedFragment();
        Bundle bundle = new Bundle();
        bundle.putString("inquiryType", inquiryType);
        bundle.putString("editItem", "1");
        createInquiryDailyNeedFragment.setArguments(bundle);
        ((CreateInquiryActivity) getActivity()).replaceFragment(createInquiryDailyNeedFragment);
    }

    /**
     * Shows a blocking progress dialog, then builds and sends the request for the current
     * inquiryType. Each branch dismisses the dialog in both network callbacks, and the "4" and "9"
     * branches also dismiss it when building the request throws.
     */
    @OnClick(R.id.btn_submit_inquiry)
    void btnSubmitInquiryClick() {
        FragmentActivity activity = getActivity();
        // The dialog cannot be cancelled, so the user cannot tap submit again while a request is
        // building or in flight.
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.tv_please_wait));
        progressDialog.show();

        switch (inquiryType) {
            // The "4" branch sends a multipart request: each text value is a text/plain part, and
            // up to three photos picked in CreateInquiryFirstStepFragment are sent compressed,
            // each with its note.
            case "4":

                try {
                    // RequestBody.create is given the field values exactly as read from the
                    // arguments or left at their empty defaults.
                    RequestBody inquiryTypeRequest = RequestBody.create(MediaType.parse("text/plain"), inquiryType);
                    RequestBody inquiryDetailIdRequest = RequestBody.create(MediaType.parse("text/plain"), inquiryDetailId);
                    RequestBody tenantIdRequest = RequestBody.create(MediaType.parse("text/plain"), tenantId);
                    RequestBody descriptionRequest = RequestBody.create(MediaType.parse("text/plain"), description);
                    RequestBody areaIdRequest = RequestBody.create(MediaType.parse("text/plain"), areaId);
                    RequestBody viaRequest = RequestBody.create(MediaType.parse("text/plain"), via);
                    RequestBody prefTimeRequest = RequestBody.create(MediaType.parse("text/plain"), prefTime);
                    RequestBody requesterNameRequest = RequestBody.create(MediaType.parse("text/plain"), requesterName);
                    RequestBody requesterPhoneRequest = RequestBody.create(MediaType.parse("text/plain"), requesterPhone);
                    RequestBody hkRequestPriceIdRequest = RequestBody.create(MediaType.parse("text/plain"), hkRequestPriceId);

                    // Photos and notes start as null, and only the branch matching the number of
                    // picked images fills them. With two images, for example, photo1, photo2 and
                    // their notes are set, while photo3 and photo3Note stay null.
                    MultipartBody.Part photo1 = null;
                    MultipartBody.Part photo2 = null;
                    MultipartBody.Part photo3 = null;
                    RequestBody photo1Note = null;
                    RequestBody photo2Note = null;
                    RequestBody photo3Note = null;

                    // The branches differ only in how many entries they take from
                    // addImageModelList, at indexes 0, 1 and 2. Each image file is compressed with
                    // Compressor before upload, and the compressed file's name becomes the part's
                    // filename. An IOException from compressToFile drops to the outer catch, which
                    // logs it and closes the dialog, and no request is sent.
                    if (CreateInquiryFirstStepFragment.addImageModelList.size() == 1) {
                        String imagePath = CreateInquiryFirstStepFragment.addImageModelList.get(0).getPathImage();
                        File file = new File(imagePath);

                        String imageNote = CreateInquiryFirstStepFragment.addImageModelList.get(0).getNote();
                        photo1Note = RequestBody.create(MediaType.parse("text/plain"), imageNote);

                        File photoCompress = new Compressor(getActivity()).compressToFile(file);

                        RequestBody imageBodyRequest = RequestBody.create(MediaType.parse("image/*"), photoCompress);

                        // Part names photo1, photo2 and photo3 are fixed by position in the list,
                        // not by anything stored on the image model.
                        photo1 = MultipartBody.Part.createFormData("photo1", photoCompress.getName(), imageBodyRequest);
                    } else if (CreateInquiryFirstStepFragment.addImageModelList.size() == 2) {
                        String imagePath = CreateInquiryFirstStepFragment.addImageModelList.get(0).getPathImage();
                        File file = new File(imagePath);

                        String imageNote = CreateInquiryFirstStepFragment.addImageModelList.get(0).getNote();
                        photo1Note = RequestBody.create(MediaType.parse("text/plain"), imageNote);

                        File photoCompress = new Compressor(getActivity()).compressToFile(file);

                        RequestBody imageBodyRequest = RequestBody.create(MediaType.parse("image/*"), photoCompress);

                        photo1 = MultipartBody.Part.createFormData("photo1", photoCompress.getName(), imageBodyRequest);

                        String imagePath2 = CreateInquiryFirstStepFragment.addImageModelList.get(1).getPathImage();
                        File file2 = new File(imagePath2);

                        File photoCompress2 = new Compressor(getActivity()).compressToFile(file2);

                        String imageNote2 = CreateInquiryFirstStepFragment.addImageModelList.get(1).getNote();
                        photo2Note = RequestBody.create(MediaType.parse("text/plain"), imageNote2);

                        RequestBody imageBodyRequest2 = RequestBody.create(MediaType.parse("image/*"), photoCompress2);

                        photo2 = MultipartBody.Part.createFormData("photo2", photoCompress2.getName(), imageBodyRequest2);
                    } else if (CreateInquiryFirstStepFragment.addImageModelList.size() == 3) {
                        String imagePath = CreateInquiryFirstStepFragment.addImageModelList.get(0).getPathImage();
                        File file = new File(imagePath);

                        String imageNote = CreateInquiryFirstStepFragment.addImageModelList.get(0).getNote();
                        photo1Note = RequestBody.create(MediaType.parse("text/plain"), imageNote);

                        File photoCompress = new Compressor(getActivity()).compressToFile(file);

                        RequestBody imageBodyRequest = RequestBody.create(MediaType.parse("image/*"), photoCompress);

                        photo1 = MultipartBody.Part.createFormData("photo1", photoCompress.getName(), imageBodyRequest);

                        String imagePath2 = CreateInquiryFirstStepFragment.addImageModelList.get(1).getPathImage();
                        File file2 = new File(imagePath2);

                        File photoCompress2 = new Compressor(getActivity()).compressToFile(file2);

                        String imageNote2 = CreateInquiryFirstStepFragment.addImageModelList.get(1).getNote();
                        photo2Note = RequestBody.create(MediaType.parse("text/plain"), imageNote2);

                        RequestBody imageBodyRequest2 = RequestBody.create(MediaType.parse("image/*"), photoCompress2);

                        photo2 = MultipartBody.Part.createFormData("photo2", photoCompress2.getName(), imageBodyRequest2);

                        String imagePath3 = CreateInquiryFirstStepFragment.addImageModelList.get(2).getPathImage();
                        File file3 = new File(imagePath3);

                        File photoCompress3 = new Compressor(getActivity()).compressToFile(file3);

                        String imageNote3 = CreateInquiryFirstStepFragment.addImageModelList.get(2).getNote();
                        photo3Note = RequestBody.create(MediaType.parse("text/plain"), imageNote3);

                        RequestBody imageBodyRequest3 = RequestBody.create(MediaType.parse("image/*"), photoCompress3);

                        photo3 = MultipartBody.Part.createFormData("photo3", photoCompress3.getName(), imageBodyRequest3);
                    } else {
                        photo1 = MultipartBody.Part.createFormData("photo1", "", RequestBody.create(MediaType.parse("image/*"), ""));
                        photo2 = MultipartBody.Part.createFormData("photo2", "", RequestBody.create(MediaType.parse("image/*"), ""));
                        photo3 = MultipartBody.Part.createFormData("photo3", "", RequestBody.create(MediaType.parse("image/*"), ""));
                    }

                    // enqueue runs the call on OkHttp's background thread and returns at once.
                    // Retrofit on Android delivers the callbacks on the main thread, which is why
                    // they can touch the dialog and the fragment directly.
                    IxnotorApp.getApiIxnotor().createInquiryHouseKeepingApi("Bearer " + ixnotorPreference.getToken(), "application/json",
                            inquiryTypeRequest, inquiryDetailIdRequest, tenantIdRequest, descriptionRequest, areaIdRequest, viaRequest,
                            prefTimeRequest, requesterNameRequest, requesterPhoneRequest, photo1, photo2, photo3, photo1Note, photo2Note,
                            photo3Note, hkRequestPriceIdRequest).enqueue(new Callback<CreateInquiryResponse>() {
                        @Override
                        public void onResponse(Call<CreateInquiryResponse> call, Response<CreateInquiryResponse> response) {
                            // The dialog is closed first, so it goes away whatever the outcome of
                            // the response handling below.
                            progressDialog.dismiss();

                            try {
                                // A success has two levels: the HTTP status must be successful,
                                // and the body's own success flag must be true. If the flag is
                                // false, the server's message is shown. If the status is not
                                // successful, errorFailed gets the HTTP code.
                                if (response.isSuccessful()) {
                                    if (response.body().isSuccess()) {
                                        // Clears the shared image list before moving on, so the
                                        // next inquiry does not start with these photos already
                                        // attached.
                                        CreateInquiryFirstStepFragment.addImageModelList.clear();
                                        CreateInquiryThreeStepFragment createInquiryThreeStepFragment = new CreateInquiryThreeStepFragment();
                                        Bundle bundle = new Bundle();
                                        // The next step receives only the ids and needPaid from
                                        // the response data; all other state of this fragment is
                                        // dropped when it is replaced.
                                        bundle.putString("inquiryId", response.body().getDataCreateInquiryResponse().getRequestId());
                                        bundle.putString("tenantId", response.body().getDataCreateInquiryResponse().getTenantId());
                                        bundle.putString("needPaid", response.body().getDataCreateInquiryResponse().getNeedPaid());
                                        createInquiryThreeStepFragment.setArguments(bundle);

                                        ((CreateInquiryActivity) getActivity()).replaceFragment(createInquiryThreeStepFragment);
                                    } else {
                                        ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_create_inquiry), response.body().getMessage());
                                    }
                                } else {
                                    ixnotorFunction.errorFailed(getString(R.string.title_error_create_inquiry), response.code());
                                }
                            } catch (Exception e) {
                                // Any exception while reading the body or switching fragments (for
                                // example, a null body or a detached fragment) is only logged, and
                                // the user sees no message.
                                IxnotorLog.printStackTrace(e);
                            }
                        }

                        // Runs when no HTTP response was received at all. The dialog is closed and
                        // the error logged before the isAdded check, because getString and
                        // getActivity need an attached fragment and the fragment may have been
                        // detached while the call was running.
                        @Override
                        public void onFailure(Call<CreateInquiryResponse> call, Throwable t) {
                            progressDialog.dismiss();
                            IxnotorLog.printStackTrace(t);
                            if (!isAdded()) {
                                return;
                            }
                            ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_create_inquiry), getString(R.string.null_server));
                        }
                    });
                } catch (Exception e) {
                    // Reached when building the request fails, for example during image
                    // compression. Nothing was enqueued, so the dialog has to be closed here.
                    IxnotorLog.printStackTrace(e);
                    progressDialog.dismiss();
                }
                break;

            // The "9" branch sends one JSON request object instead of multipart parts, and it
            // sends no photos.
            case "9":
                try {
                    // These locals hold the same field values, and facilityBookingItemList is the
                    // same list object built in onCreateView, not a copy.
                    String inquiryTypeText = inquiryType;
                    String inquiryDetailIdText = inquiryDetailId;
                    String tenantIdText = tenantId;
                    String descriptionText = description;
                    String viaText = via;
                    String requestNameText = requesterName;
                    String requesterPhoneText = requesterPhone;
                    String eventNameText = eventName;
                    String eventDescText = eventDescription;
                    String eventDateText = eventDate;
                    String facilityIdText = facilityId;
                    String startTimeText = startTime;
                    String endTimeText = endTime;
                    List<FacilityBookingItemRequest> facilityBookingItemList = facilityBookingItemRequestList;

                    // The constructor takes its arguments in the order shown; swapping two of the
                    // string arguments would send the values under the wrong keys without any
                    // compile error.
                    CreateInquiryFacilityBookingRequest createInquiryFacilityBookingRequest = new CreateInquiryFacilityBookingRequest(inquiryTypeText, inquiryDetailIdText, tenantIdText,
                            descriptionText, viaText, requestNameText, requesterPhoneText, eventNameText, eventDescText, eventDateText, facilityIdText, startTimeText, endTimeText, facilityBookingItemList);

                    IxnotorApp.getApiIxnotor().createInquiryFacilityBookingApi("Bearer " + ixnotorPreference.getToken(), "application/json", createInquiryFacilityBookingRequest)
                            .enqueue(new Callback<CreateInquiryResponse>() {
                                @Override
                                public void onResponse(Call<CreateInquiryResponse> call, Response<CreateInquiryResponse> response) {
                                    progressDialog.dismiss();
                                    try {
                                        if (response.isSuccessful()) {
                                            if (response.body().isSuccess()) {
                                                // Clears the shared image list on success, as in the
                                                // "4" branch.
                                                CreateInquiryFirstStepFragment.addImageModelList.clear();
                                                CreateInquiryThreeStepFragment createInquiryThreeStepFragment = new CreateInquiryThreeStepFragment();
                                                Bundle bundle = new Bundle();
                                                bundle.putString("inquiryId", response.body().getDataCreateInquiryResponse().getRequestId());
                                                bundle.putString("tenantId", response.body().getDataCreateInquiryResponse().getTenantId());
                                                bundle.putString("needPaid", response.body().getDataCreateInquiryResponse().getNeedPaid());
                                                createInquiryThreeStepFragment.setArguments(bundle);
                                                ((CreateInquiryActivity) getActivity()).replaceFragment(createInquiryThreeStepFragment);
                                            } else {
                                                // A false success flag in an HTTP-successful
                                                // response shows the server's own message.
                                                ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_create_inquiry), response.body().getMessage());
                                            }
                                        } else {
                                            ixnotorFunction.errorFailed(getString(R.string.title_error_create_inquiry), response.code());
                                        }
                                    } catch (Exception e) {
                                        IxnotorLog.printStackTrace(e);
                                    }
                                }

                                @Override
                                public void onFailure(Call<CreateInquiryResponse> call, Throwable t) {
                                    progressDialog.dismiss();
                                    IxnotorLog.printStackTrace(t);
                                    // Skips the message if the fragment is no longer attached,
                                    // since getString and getActivity would not work without a
                                    // host.
                                    if (!isAdded()) {
                                        return;
                                    }
                                    ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_create_inquiry), getString(R.string.null_server));
                                }
                            });
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                    progressDialog.dismiss();
                }
                break;

            // The "12" branch sends a JSON request whose description is the current text of
            // etNotes and whose items are CreateInquiryDailyNeedFragment.dailyNeedItemRequestList,
            // both read at the moment of the tap.
            case "12":
                try {
                    // etNotes is visible only for this type; if its text is empty, an empty string
                    // is sent.
                    CreateInquiryDailyNeedRequest createInquiryDailyNeedRequest = new CreateInquiryDailyNeedRequest(inquiryType, inquiryDetailId, tenantId, etNotes.getText().toString(), via, requesterName, requesterPhone, CreateInquiryDailyNeedFragment.dailyNeedItemRequestList);
                    IxnotorApp.getApiIxnotor().createInquiryDailyNeedApi("Bearer " + ixnotorPreference.getToken(), "application/json",
                            createInquiryDailyNeedRequest).enqueue(new Callback<CreateInquiryResponse>() {
                        @Override
                        public void onResponse(Call<CreateInquiryResponse> call, Response<CreateInquiryResponse> response) {
                            progressDialog.dismiss();
                            try {
                                if (response.isSuccessful()) {
                                    if (response.body().isSuccess()) {
                                        // On success it moves to the same next step with the same
                                        // three values as the other branches.
                                        CreateInquiryThreeStepFragment createInquiryThreeStepFragment = new CreateInquiryThreeStepFragment();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("inquiryId", response.body().getDataCreateInquiryResponse().getRequestId());
                                        bundle.putString("tenantId", response.body().getDataCreateInquiryResponse().getTenantId());
                                        bundle.putString("needPaid", response.body().getDataCreateInquiryResponse().getNeedPaid());
                                        createInquiryThreeStepFragment.setArguments(bundle);
                                        ((CreateInquiryActivity) getActivity()).replaceFragment(createInquiryThreeStepFragment);
                                    } else {
                                        ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_create_inquiry), response.body().getMessage());
                                    }
                                } else {
                                    ixnotorFunction.errorFailed(getString(R.string.title_error_create_inquiry), response.code());
                                }
                            } catch (Exception e) {
                                // Exceptions while handling the response are logged and swallowed,
                                // so a null body on a successful status shows nothing to the user.
                                IxnotorLog.printStackTrace(e);
                            }
                        }

                        @Override
                        public void onFailure(Call<CreateInquiryResponse> call, Throwable t) {
                            progressDialog.dismiss();
                            IxnotorLog.printStackTrace(t);
                            // If the fragment has been detached, only the logging above happens.
                            if (!isAdded()) {
                                return;
                            }
                            ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_create_inquiry), getString(R.string.null_server));
                        }
                    });
                } catch (Exception e) {
                    // Exceptions thrown while building or enqueueing the daily-need request are
                    // logged here.
                    IxnotorLog.printStackTrace(e);
                }
                break;
        }
    }
}
