/*
 * Shows the signed-in tenant's settings screen inside MainActivity. It fills the views from the
 * profile cached in IxnotorPreference, keeps OneSignal tags in step with a push-notification
 * switch, and lets the user pick a unit, change the profile photo, open the privacy policy,
 * password or language screens, or log out. onCreateView has to run first, because it sets
 * ixnotorPreference, ixnotorFunction and dataProfileResponse, which the click handlers and network
 * callbacks read. A photo pick starts with request code 12 and comes back through
 * onActivityResult, where the image is compressed and uploaded. A successful logout clears stored
 * data and opens LoginActivity.
 */
package co.ixnotor.ixnotor.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.ChangeLanguageActivity;
import co.ixnotor.ixnotor.activity.ChangePasswordActivity;
import co.ixnotor.ixnotor.activity.LoginActivity;
import co.ixnotor.ixnotor.activity.MainActivity;
import co.ixnotor.ixnotor.activity.OpenWebViewActivity;
import co.ixnotor.ixnotor.adapter.ChangeUnitAdapter;
import co.ixnotor.base.IxnotorApp;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorFragment;
import co.ixnotor.cloud.response.GeneralResponse;
import co.ixnotor.cloud.response.logout.LogoutResponse;
import co.ixnotor.cloud.response.profile.DataProfileResponse;
import co.ixnotor.local.NotificationModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.fxn.pix.Pix;
import com.google.gson.Gson;
import com.onesignal.OneSignal;

import de.hdodenhof.circleimageview.CircleImageView;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingFragment extends IxnotorFragment {

    @BindView(R.id.circle_image_profile) CircleImageView circleImageProfile;
    @BindView(R.id.tv_tenant_name) TextView tvTenantName;
    @BindView(R.id.tv_phone) TextView tvPhone;
    @BindView(R.id.tv_mail) TextView tvMail;
    @BindView(R.id.tv_unit) TextView tvUnit;
    @BindView(R.id.tv_change_language) TextView tvChangeLanguage;
    @BindView(R.id.switch_push_notification) Switch switchPushNotification;
    @BindView(R.id.rv_unit) RecyclerView rvUnit;
    @BindView(R.id.relative_background) RelativeLayout relativeBackground;
    @BindView(R.id.nested_scroll_setting) NestedScrollView nestedScrollSetting;

    /**
     * Created in onCreateView from the host activity and reused by every click handler and API
     * callback afterwards.
     */
    private IxnotorPreference ixnotorPreference;
    private IxnotorFunction ixnotorFunction;
    /**
     * Snapshot of the stored profile taken once in onCreateView, so later profile changes only
     * show when the view is rebuilt.
     */
    private DataProfileResponse dataProfileResponse;

    private Gson gson = new Gson();
    /**
     * Holds the last tag payload built for OneSignal; both the startup code and the switch
     * listener overwrite it.
     */
    private String json;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; no state
     * is passed in here.
     */
    public SettingFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.colorWhite));
        // Binding has to happen before any @BindView field is touched below, or those fields are
        // still null.
        ButterKnife.bind(this, view);

        ixnotorPreference = new IxnotorPreference(getActivity());
        ixnotorFunction = new IxnotorFunction(getActivity());
        dataProfileResponse = ixnotorPreference.getDataProfile();

        System.out.println("Push Notif : "+ixnotorPreference.getPushNotif());
        // A missing preference means the user never chose, which is treated as enabled: tags are
        // sent and the switch is checked, but nothing is saved, so this branch runs again on the
        // next visit.
        if(ixnotorPreference.getPushNotif() == null){
            NotificationModel notificationModel = new NotificationModel();
            notificationModel.setAdmin(false);
            notificationModel.setRoleId("69");
            // A tenant id chosen in the unit picker takes precedence over the profile's; a null or
            // empty saved id falls back to the profile value.
            if(ixnotorPreference.getTenantId() != null && !ixnotorPreference.getTenantId().equals("")){
                notificationModel.setTenantId(ixnotorPreference.getTenantId());
            } else {
                notificationModel.setTenantId(dataProfileResponse.getTenantId());
            }
            notificationModel.setUserId(dataProfileResponse.getUserId());
            gson = new Gson();
            // Switching off removes the tags named RoleId, UserId, IsAdmin and TenantId, so those
            // names have to match what this JSON carries for the tags to be cleared.
            json = gson.toJson(notificationModel);
            OneSignal.sendTags(json);

            switchPushNotification.setChecked(true);
        } else if(ixnotorPreference.getPushNotif().equals("true")){
            NotificationModel notificationModel = new NotificationModel();
            notificationModel.setAdmin(false);
            notificationModel.setRoleId("69");
            if(ixnotorPreference.getTenantId() != null && !ixnotorPreference.getTenantId().equals("")){
                notificationModel.setTenantId(ixnotorPreference.getTenantId());
            } else {
                notificationModel.setTenantId(dataProfileResponse.getTenantId());
            }
            notificationModel.setUserId(dataProfileResponse.getUserId());
            gson = new Gson();
            json = gson.toJson(notificationModel);
            OneSignal.sendTags(json);

            switchPushNotification.setChecked(true);
        } else {
            switchPushNotification.setChecked(false);
        }

        ((MainActivity)Objects.requireNonNull(getActivity())).tvTitle.setVisibility(View.VISIBLE);
        ((MainActivity)Objects.requireNonNull(getActivity())).tvTitle.setText(getString(R.string.tv_menu_setting));
        ((MainActivity)Objects.requireNonNull(getActivity())).ivAddInquiry.setVisibility(View.GONE);
        ((MainActivity)Objects.requireNonNull(getActivity())).relativeHelpdesk.setVisibility(View.GONE);
        ((MainActivity)Objects.requireNonNull(getActivity())).relativeVisitor.setVisibility(View.GONE);

        // Spinning placeholder shown in the avatar while Glide loads the remote image.
        CircularProgressDrawable circularProgressDrawable = new
                CircularProgressDrawable(getActivity());
        circularProgressDrawable.setStrokeWidth(5f);
        circularProgressDrawable.setCenterRadius(30f);
        circularProgressDrawable.start();

        // The profile path is appended to the portal host setting, so it must begin with a slash or
        // the host and path run together.
        Glide.with(getActivity())
                .load(getString(R.string.host_portal)+dataProfileResponse.getImageProfileFullpath())
                .apply(new RequestOptions()
                        .placeholder(circularProgressDrawable)
                        .error(R.drawable.ic_image_empty)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(false))
                .into(circleImageProfile);

        tvTenantName.setText(dataProfileResponse.getFullName());
        tvPhone.setText(dataProfileResponse.getPhone());
        tvMail.setText(dataProfileResponse.getEmail());

        // A unit picked earlier in changeUnitClick overrides the profile's default unit.
        if(ixnotorPreference.getUnitSelected() == null){
            tvUnit.setText(dataProfileResponse.getUnit());
        } else {
            tvUnit.setText(ixnotorPreference.getUnitSelected());
        }
        tvChangeLanguage.setText(dataProfileResponse.getLanguageCaption());

        // The listener is attached only after the initial setChecked calls above, so restoring the
        // saved state does not fire it; only user toggles save a new preference.
        switchPushNotification.setOnCheckedChangeListener((compoundButton, b) -> {
            if(b){
                NotificationModel notificationModel = new NotificationModel();
                notificationModel.setAdmin(false);
                notificationModel.setRoleId("69");
                if(ixnotorPreference.getTenantId() != null && !ixnotorPreference.getTenantId().equals("")){
                    notificationModel.setTenantId(ixnotorPreference.getTenantId());
                } else {
                    notificationModel.setTenantId(dataProfileResponse.getTenantId());
                }
                notificationModel.setUserId(dataProfileResponse.getUserId());
                gson = new Gson();
                json = gson.toJson(notificationModel);
                OneSignal.sendTags(json);

                ixnotorPreference.savePushNotif("true");
            } else {
                // Turning off removes the four tags by name instead of resending them, then stores
                // "false" so the next onCreateView leaves the switch unchecked.
                List<String> keys = new ArrayList<>();
                keys.add("RoleId");
                keys.add("UserId");
                keys.add("IsAdmin");
                keys.add("TenantId");
                OneSignal.deleteTags(keys);

                ixnotorPreference.savePushNotif("false");
            }
        });

        return view;
    }

    /**
     * Tapping the dimmed overlay closes the unit picker without changing the unit.
     */
    @OnClick(R.id.relative_background)
    void relativeBackgroundClick(){
        enableUi();
    }

    /**
     * Hides the unit-picker overlay and re-enables the settings scroll view; it undoes disableUi.
     */
    private void enableUi(){
        relativeBackground.setEnabled(false);
        relativeBackground.setVisibility(View.GONE);
        nestedScrollSetting.setEnabled(true);
    }

    /**
     * Shows the overlay holding rvUnit and disables scrolling underneath while a unit is being
     * chosen.
     */
    private void disableUi(){
        relativeBackground.setEnabled(true);
        relativeBackground.setVisibility(View.VISIBLE);
        nestedScrollSetting.setEnabled(false);
    }

    /**
     * Both the unit text and its row open the same picker.
     */
    @OnClick({R.id.tv_unit, R.id.linear_switch_unit})
    void changeUnitClick(){
        disableUi();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvUnit.setLayoutManager(linearLayoutManager);
        // The list is read fresh from preferences rather than from dataProfileResponse. A pick
        // saves the unit name and tenant id that onCreateView and the switch listener prefer when
        // building tags. Already-sent tags are not updated here.
        ChangeUnitAdapter changeUnitAdapter = new ChangeUnitAdapter(ixnotorPreference.getDataProfile().getUnitProfileResponses(),
                unitProfileResponse -> {
            tvUnit.setText(unitProfileResponse.getUnit());
            ixnotorPreference.saveUnitSelected(unitProfileResponse.getUnit());
            ixnotorPreference.saveTenantId(unitProfileResponse.getTenantId());
            enableUi();
        });
        rvUnit.setAdapter(changeUnitAdapter);
        // A new adapter is built on every open, so the list always reflects the currently stored
        // profile.
        changeUnitAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.circle_image_profile)
    void circleImageProfileClick(){
        // Request code 12 is the value onActivityResult checks to handle the picked image.
        Pix.start(SettingFragment.this, 12);
    }

    @OnClick(R.id.relative_privacy_policy)
    void relativePrivacyPolicy(){
        Intent privacyPolicy = new Intent(getActivity(), OpenWebViewActivity.class);
        // OpenWebViewActivity receives the screen title key and the profile's privacy URL through
        // these extras.
        privacyPolicy.putExtra("openWebViewTitle", "privacyPolicy");
        privacyPolicy.putExtra("privacyPolicyLink", dataProfileResponse.getPrivacyUrl());
        startActivity(privacyPolicy);
    }

    @OnClick(R.id.relative_change_password)
    void relativeChangePasswordClick(){
        startActivity(new Intent(getActivity(), ChangePasswordActivity.class));
    }

    @OnClick(R.id.relative_change_language)
    void relativeChangeLanguageClick(){
        startActivity(new Intent(getActivity(), ChangeLanguageActivity.class));
    }

    @OnClick(R.id.relative_logout)
    void relativeLogoutClick(){
        // The buttons get null listeners here and real ones after show(), because getButton only
        // returns the buttons once the dialog is showing; this also lets "yes" dismiss before
        // logout starts.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.tv_log_out));
        builder.setMessage(getString(R.string.message_dialog_logout));
        builder.setPositiveButton(getString(R.string.btn_yes), null);
        builder.setNegativeButton(getString(R.string.btn_no), null);

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        positiveButton.setTextColor(getResources().getColor(R.color.colorAccent));
        negativeButton.setTextColor(getResources().getColor(R.color.colorAccent));

        positiveButton.setOnClickListener(view -> {
            alertDialog.dismiss();
            logout();
        });

        negativeButton.setOnClickListener(view -> alertDialog.dismiss());
    }

    private void logout(){
        // Non-cancelable progress dialog blocks the screen until one of the callbacks dismisses
        // it.
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.tv_please_wait));
        progressDialog.show();

        // The stored access token is sent as a Bearer authorization header.
        IxnotorApp.getApiIxnotor().logoutApi("Bearer "+ixnotorPreference.getToken(),
                "application/json").enqueue(new Callback<LogoutResponse>() {
            @Override
            public void onResponse(Call<LogoutResponse> call, Response<LogoutResponse> response) {
                progressDialog.dismiss();

                // A null body, for example from an HTTP error, is reported the same way as a
                // failed logout.
                try {
                    // A null body (for example an HTTP error) is reported the same way as a
                    // failed logout.
                    if(response.body() != null && response.body().isSuccess()){
                        // Same four tag names as the switch-off path, so a logged-out device stops
                        // carrying this user's tags.
                        List<String> keys = new ArrayList<>();
                        keys.add("RoleId");
                        keys.add("UserId");
                        keys.add("IsAdmin");
                        keys.add("TenantId");
                        OneSignal.deleteTags(keys);
                        ixnotorPreference.savePushNotif("false");
                        ixnotorPreference.clearDataInformation();
                        ixnotorPreference.clearSharePreference();

                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                        // Finishing the host activity keeps Back from returning to the signed-in
                        // screens.
                        getActivity().finish();
                    } else {
                        // The HTTP status code is passed along so the shared error helper can
                        // choose its message.
                        ixnotorFunction.errorFailed(getString(R.string.title_error_logout),response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<LogoutResponse> call, Throwable t) {
                progressDialog.dismiss();
                IxnotorLog.printStackTrace(t);
                // getString and the dialog need an attached fragment, so nothing is shown if the
                // user has already left.
                if (!isAdded()) {
                    return;
                }
                ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_logout),
                        getString(R.string.null_server));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the Pix request started in circleImageProfileClick is handled; other results just
        // reach super.
        if(requestCode == 12){
            try {
                // If the picker is cancelled, data or the list is missing, the calls throw, and
                // the catch at the end shows the cancelled toast.
                ArrayList<String> returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
                System.out.println("Path : "+returnValue.get(0));

                String image = returnValue.get(0);
                // The picked file is shown at once as a local preview, before and regardless of
                // the upload result.
                Glide.with(getActivity())
                        .load(image)
                        .into(circleImageProfile);

                File imageFile = new File(image);
                // Upload sends the compressed copy; a compression failure lands in the same catch
                // and shows the cancelled toast.
                File compressedImageFile = new Compressor(getActivity()).compressToFile(imageFile);

                RequestBody requestBody = RequestBody.create(
                        MediaType.parse("image/*"), compressedImageFile);
                // The multipart field is named "image" and carries the compressed file's own name.
                MultipartBody.Part part = MultipartBody.Part.createFormData("image",
                        compressedImageFile.getName(), requestBody);

                final ProgressDialog progressDialog = new ProgressDialog(getActivity());
                progressDialog.setCancelable(false);
                progressDialog.setMessage(getString(R.string.tv_please_wait));
                progressDialog.show();
                IxnotorApp.getApiIxnotor().changePhotoProfile("Bearer "+ixnotorPreference.getToken(),
                        "application/json", part).enqueue(new Callback<GeneralResponse>() {
                    @Override
                    public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                        progressDialog.dismiss();
                        try {
                            // An HTTP success with isSuccess false shows the server's message; a
                            // full success shows nothing, since the preview is already on screen.
                            if(response.isSuccessful()){
                                if(!response.body().isSuccess()){
                                    ixnotorFunction.showMessage(getActivity(),
                                            getString(R.string.title_error_change_photo_profile),
                                            response.body().getMessage());
                                }
                            } else {
                                ixnotorFunction.errorFailed(getString(R.string.title_error_change_photo_profile),
                                        response.code());
                            }
                        } catch (Exception e) {
                            IxnotorLog.printStackTrace(e);
                        }
                    }

                    @Override
                    public void onFailure(Call<GeneralResponse> call, Throwable t) {
                        // Dismissed before the isAdded check so the blocking dialog never stays up
                        // after a network failure.
                        progressDialog.dismiss();
                        IxnotorLog.printStackTrace(t);
                        if (!isAdded()) {
                            return;
                        }
                        ixnotorFunction.showMessage(getActivity(),
                                getString(R.string.title_error_change_photo_profile),
                                getString(R.string.null_server));
                    }
                });
            } catch (Exception e){
                IxnotorLog.printStackTrace(e);
                Toast.makeText(getActivity(), getString(R.string.toast_cancel_add_image),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }
}
