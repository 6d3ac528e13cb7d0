/*
 * Collects a helpdesk note and up to three photos, each with its own note, and submits them as one
 * multipart request. Tapping the add-image icon opens the Pix picker with request code 12. The
 * chosen path goes to a preview activity with code 14, and on return the horizontal image list is
 * rebuilt from the static addImageModelList. The submit click checks the note, picks a tenant id
 * from preferences or the stored profile, compresses each listed image and enqueues the API call.
 * The shared list is cleared only when the server reports success. onCreateView must run first
 * because it sets up the helpers and reads the inquiry detail id from the arguments.
 */
package co.ixnotor.ixnotor.fragment.createhelpdesk;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.DisplayImageHelpdeskActivity;
import co.ixnotor.ixnotor.adapter.AddImageAdapter;
import co.ixnotor.base.IxnotorApp;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorFragment;
import co.ixnotor.base.util.StartSnapHelper;
import co.ixnotor.cloud.response.createhelpdesk.CreateHelpdeskResponse;
import co.ixnotor.cloud.response.profile.DataProfileResponse;
import co.ixnotor.local.AddImageModel;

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

public class CreateHelpdeskSecondStepFragment extends IxnotorFragment {

    @BindView(R.id.et_notes)
    TextInputEditText etNotes;
    @BindView(R.id.rv_add_image)
    RecyclerView rvAddImage;
    /**
     * Also handed to AddImageAdapter in onActivityResult, along with the list.
     */
    @BindView(R.id.iv_add_image)
    ImageView ivAddImage;

    /**
     * Shared across every instance of this fragment; it is cleared when a new form is opened and
     * after a successful submit.
     */
    public static List<AddImageModel> addImageModelList = new ArrayList<>();
    /**
     * Created in onCreateView; the click handlers read the token and tenant id from it.
     */
    private IxnotorPreference ixnotorPreference;
    /**
     * Read once when the view is created, then used for the fallback tenant id, full name and
     * phone.
     */
    private DataProfileResponse dataProfileResponse;
    private IxnotorFunction ixnotorFunction;

    /**
     * Stays "" when the fragment has no arguments, because the resulting NullPointerException in
     * onCreateView is caught and logged.
     */
    private String inquiryDetailId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null bundle means a fresh form rather than a recreation after rotation or process
        // restore, so images picked before a rotation survive while a newly opened form starts
        // empty.
        if (savedInstanceState == null) {
            addImageModelList.clear();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_create_helpdesk_second_step, viewGroup, false);
        // Must bind before any @BindView field is touched, because the fields stay null until
        // then.
        ButterKnife.bind(this, view);

        ixnotorPreference = new IxnotorPreference(getActivity());
        dataProfileResponse = ixnotorPreference.getDataProfile();
        ixnotorFunction = new IxnotorFunction(getActivity());

        // Missing arguments are logged instead of crashing, and the field keeps its previous
        // value.
        try{
            Bundle mArgs = getArguments();
            inquiryDetailId = mArgs.getString("inquiryDetailId");
        }catch (Exception e){
            IxnotorLog.printStackTrace(e);
        }

        return view;
    }

    @OnClick(R.id.btn_submit_helpdesk)
    void btnSubmitHelpdeskClick(){
        // Only an exactly empty note is rejected, so whitespace passes; the error sits on the
        // field and no request is built.
        if(etNotes.getText().toString().equals("")){
            etNotes.setError(getString(R.string.tv_hint_please_insert_your_notes));
        }else {
            // The dialog is non-cancelable so the form cannot be resubmitted while waiting. Each
            // exit path (success, failure or the catch below) dismisses it.
            final ProgressDialog progressDialog = new ProgressDialog(getActivity());
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getString(R.string.tv_please_wait));
            progressDialog.show();
            try {
                RequestBody createIdArea = RequestBody.create(MediaType.parse("text/plain"), "23");
                RequestBody createInquiryDetailId = RequestBody.create(MediaType.parse("text/plain"), inquiryDetailId);

                String tenantId = "";
                // A non-empty stored tenant id wins: a stored "" or null falls through to the
                // profile's tenant id.
                if(ixnotorPreference.getTenantId() != null && !ixnotorPreference.getTenantId().equals("")){
                    tenantId = ixnotorPreference.getTenantId();
                }else {
                    tenantId = dataProfileResponse.getTenantId();
                }

                RequestBody createTenantId = RequestBody.create(MediaType.parse("text/plain"), tenantId);
                RequestBody createNotes = RequestBody.create(MediaType.parse("text/plain"), etNotes.getText().toString());
                RequestBody createSource = RequestBody.create(MediaType.parse("text/plain"), "mobile");
                RequestBody createFullName = RequestBody.create(MediaType.parse("text/plain"), dataProfileResponse.getFullName());
                RequestBody createPhone = RequestBody.create(MediaType.parse("text/plain"), dataProfileResponse.getPhone());

                RequestBody createNote_1, createNote_2, createNote_3;
                MultipartBody.Part photo1, photo2, photo3;

                // Image k of the list becomes part photoK plus noteK. Slots left null are skipped
                // by Retrofit, so with two images only photo1, photo2, note 1 and note 2 are sent.
                if(addImageModelList.size() == 1){
                    File files = new File(addImageModelList.get(0).getPathImage());
                    String noteImage = addImageModelList.get(0).getNote();
                    createNote_1 = RequestBody.create(MediaType.parse("text/plain"), noteImage);

                    // Compression runs synchronously on the click thread and writes a new file.
                    // That file, not the original, is uploaded under its own name, and an I/O
                    // failure lands in the outer catch.
                    File compressedImageFile = new Compressor(getActivity()).compressToFile(files);
                    RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), compressedImageFile);
                    photo1 = MultipartBody.Part.createFormData("photo1", compressedImageFile.getName(), requestBody);

                    photo2 = null;
                    photo3 = null;
                    createNote_2 = null;
                    createNote_3 = null;
                }else if(addImageModelList.size() == 2){
                    File files = new File(addImageModelList.get(0).getPathImage());
                    String noteImage = addImageModelList.get(0).getNote();
                    createNote_1 = RequestBody.create(MediaType.parse("text/plain"), noteImage);

                    File compressedImageFile = new Compressor(getActivity()).compressToFile(files);
                    RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), compressedImageFile);
                    photo1 = MultipartBody.Part.createFormData("photo1", compressedImageFile.getName(), requestBody);



                    // Reuses the first image's locals for the second entry, with the same
                    // compress-then-wrap steps.
                    files = new File(addImageModelList.get(1).getPathImage());
                    compressedImageFile = new Compressor(getActivity()).compressToFile(files);
                    noteImage = addImageModelList.get(1).getNote();
                    createNote_2 = RequestBody.create(MediaType.parse("text/plain"), noteImage);

                    requestBody = RequestBody.create(MediaType.parse("image/*"), compressedImageFile);
                    photo2 = MultipartBody.Part.createFormData("photo2", compressedImageFile.getName(), requestBody);

                    photo3 = null;
                    createNote_3 = null;
                }else if(addImageModelList.size() == 3){
                    File files = new File(addImageModelList.get(0).getPathImage());
                    String noteImage = addImageModelList.get(0).getNote();
                    createNote_1 = RequestBody.create(MediaType.parse("text/plain"), noteImage);

                    File compressedImageFile = new Compressor(getActivity()).compressToFile(files);
                    RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), compressedImageFile);
                    photo1 = MultipartBody.Part.createFormData("photo1", compressedImageFile.getName(), requestBody);



                    files = new File(addImageModelList.get(1).getPathImage());
                    compressedImageFile = new Compressor(getActivity()).compressToFile(files);
                    noteImage = addImageModelList.get(1).getNote();
                    createNote_2 = RequestBody.create(MediaType.parse("text/plain"), noteImage);

                    requestBody = RequestBody.create(MediaType.parse("image/*"), compressedImageFile);
                    photo2 = MultipartBody.Part.createFormData("photo2", compressedImageFile.getName(), requestBody);



                    // Third entry, the last slot the request carries.
                    files = new File(addImageModelList.get(2).getPathImage());
                    compressedImageFile = new Compressor(getActivity()).compressToFile(files);
                    noteImage = addImageModelList.get(2).getNote();
                    createNote_3 = RequestBody.create(MediaType.parse("text/plain"), noteImage);

                    requestBody = RequestBody.create(MediaType.parse("image/*"), compressedImageFile);
                    photo3 = MultipartBody.Part.createFormData("photo3", compressedImageFile.getName(), requestBody);
                }else
                {
                    // An empty list, or any size other than 1, 2 or 3, lands here. Three empty
                    // image parts with blank file names are sent, and all three notes are omitted.
                    photo1 = MultipartBody.Part.createFormData("photo1", "", RequestBody.create(MediaType.parse("image/*"), ""));
                    photo2 = MultipartBody.Part.createFormData("photo2", "", RequestBody.create(MediaType.parse("image/*"), ""));
                    photo3 = MultipartBody.Part.createFormData("photo3", "", RequestBody.create(MediaType.parse("image/*"), ""));
                    createNote_1 = null;
                    createNote_2 = null;
                    createNote_3 = null;
                }

                // The token gets a "Bearer " prefix. The parts are passed positionally, so their
                // order must match the API method's parameter list.
                IxnotorApp.getApiIxnotor().createHelpdeskApi("Bearer "+ixnotorPreference.getToken(),
                        "application/json", createIdArea, createInquiryDetailId,
                        createTenantId, createNotes, createSource, createFullName, createPhone,
                        photo1, photo2, photo3, createNote_1, createNote_2, createNote_3)
                        .enqueue(new Callback<CreateHelpdeskResponse>() {
                            @Override
                            public void onResponse(Call<CreateHelpdeskResponse> call, Response<CreateHelpdeskResponse> response) {
                                // Dismissed before anything else so the dialog closes whatever the
                                // outcome.
                                progressDialog.dismiss();
                                try{
                                    if(response.isSuccessful()){
                                        // An HTTP success can still carry a failure flag in the
                                        // body. Only a true flag clears the shared list, so a
                                        // rejected submit keeps the images for another try.
                                        if(response.body().isSuccess()){
                                            addImageModelList.clear();
                                            ixnotorFunction.showMessageResponse(getActivity(), getActivity(),
                                                    getString(R.string.app_name), response.body().getMessage());
                                        }else {
                                            ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_create_inquiry),
                                                    response.body().getMessage());
                                        }
                                    }else {
                                        // A non-2xx reply hands only the status code to the error
                                        // helper.
                                        ixnotorFunction.errorFailed(getString(R.string.title_error_create_inquiry),
                                                response.code());
                                    }
                                }catch (Exception e){
                                    // Also catches a null body or a getString call after the
                                    // fragment has detached, since this callback has no isAdded
                                    // check.
                                    IxnotorLog.printStackTrace(e);
                                }
                            }

                            @Override
                            public void onFailure(Call<CreateHelpdeskResponse> call, Throwable t) {
                                progressDialog.dismiss();
                                IxnotorLog.printStackTrace(t);
                                // The callback can arrive after the fragment has left its
                                // activity, when getActivity and getString would fail.
                                if (!isAdded()) {
                                    return;
                                }
                                ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_create_inquiry),
                                        getString(R.string.null_server));
                            }
                        });
            } catch (Exception e){
                // Reached for errors before enqueue, such as compression I/O or missing profile
                // values. No callback will run, so the dialog is dismissed here.
                IxnotorLog.printStackTrace(e);
                progressDialog.dismiss();
                ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_create_inquiry),
                        getString(R.string.null_server));
            }
        }
    }

    @OnClick(R.id.iv_add_image)
    void ivAddImageClick(){
        // Launches the picker with request code 12, which onActivityResult matches.
        Pix.start(this, 12);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 12: result of the image picker, 14: result of the image preview screen
        if(requestCode == 12){
            try {
                // A cancelled picker can yield a null intent or an empty list. Either one throws
                // here and goes to the catch, which shows the cancel toast. Only the first
                // returned path is used.
                ArrayList<String> returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);

                System.out.println("Path : "+returnValue.get(0));
                String imagePath = returnValue.get(0);

                Intent intent = new Intent(getActivity(), DisplayImageHelpdeskActivity.class);
                intent.putExtra("imagePath", imagePath);
                intent.putExtra("newImage", "active");
                // Sends the path and the "newImage" flag to the preview screen, and awaits code
                // 14.
                startActivityForResult(intent, 14);
            }catch (Exception e){
                IxnotorLog.printStackTrace(e);
                String message = getString(R.string.toast_cancel_take_image);
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            }
        }else if(requestCode == 14){
            // The result code is ignored, so the list is rebuilt from whatever addImageModelList
            // now holds, whether the preview was confirmed or backed out of.
            System.out.println("List Image Adapter : "+addImageModelList.size());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            SnapHelper snapHelper = new StartSnapHelper();
            rvAddImage.setLayoutManager(linearLayoutManager);
            rvAddImage.setHasFixedSize(true);
            snapHelper.findSnapView(linearLayoutManager);
            // attachToRecyclerView throws IllegalStateException if a fling listener is already
            // set. This branch runs on every return from the preview, so the previous snap
            // helper's listener must be cleared first.
            rvAddImage.setOnFlingListener(null);
            snapHelper.attachToRecyclerView(rvAddImage);

            // A new adapter is built on each return over the same static list, and the add icon is
            // passed so the adapter can change it.
            AddImageAdapter addImageAdapter = new AddImageAdapter(getActivity(), addImageModelList, ivAddImage);
            rvAddImage.setAdapter(addImageAdapter);
            addImageAdapter.notifyDataSetChanged();
        }
    }
}
