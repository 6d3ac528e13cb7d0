/*
 * Shows one helpdesk request (its number, type, creation time, note, attached photos and the
 * thread of responses) and lets the user post a new response. onCreate reads the request id from
 * the launching intent, subscribes to the socket.io "RefreshResponse" event and fires two
 * independent Retrofit calls: one fills the header views and one fills the response list. Posting
 * a response, a socket event for this request, and regaining connectivity each re-run one of those
 * fetches. Every call sends the stored token as a Bearer header. The socket and connectivity
 * listeners registered in onCreate are removed in onDestroy.
 */
package co.ixnotor.ixnotor.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.adapter.HelpdeskResponseAdapter;
import co.ixnotor.ixnotor.adapter.InquiryImageAdapter;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.cloud.request.writeresponsehelpdesk.WriteResponseHelpdeskRequest;
import co.ixnotor.cloud.response.GeneralResponse;
import co.ixnotor.cloud.response.helpdeskresponse.HelpdeskResponse;
import co.ixnotor.cloud.response.inquirydetail.InquiryDetailResponse;
import co.ixnotor.cloud.response.profile.DataProfileResponse;

import com.github.nkzawa.emitter.Emitter;
import com.github.nkzawa.socketio.client.IO;
import com.github.nkzawa.socketio.client.Socket;
import com.google.android.material.snackbar.Snackbar;
import com.treebo.internetavailabilitychecker.InternetAvailabilityChecker;
import com.treebo.internetavailabilitychecker.InternetConnectivityListener;

import java.net.URISyntaxException;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HelpdeskDetailActivity extends IxnotorActivity implements InternetConnectivityListener {

    @BindView(R.id.tv_id_helpdesk)
    TextView tvIdHelpdesk;
    @BindView(R.id.tv_title_helpdesk)
    TextView tvTitleHelpdesk;
    @BindView(R.id.tv_date_helpdesk)
    TextView tvDateHelpdesk;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.tv_photo)
    TextView tvPhoto;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.rv_response)
    RecyclerView rvResponse;
    @BindView(R.id.linear_comment)
    LinearLayout linearComment;
    @BindView(R.id.et_caption)
    EditText etCaption;
    @BindView(R.id.btn_caption)
    ImageButton btnCaption;

    private Snackbar snackbar;
    private IxnotorFunction ixnotorFunction;
    private IxnotorPreference ixnotorPreference;
    /**
     * Overwritten in onCreate by the "inquiryId" intent extra, which is null when the extra is
     * absent; every fetch, the post and the socket-event match use this value.
     */
    private String inquiryId = "";
    private String openedByNotif = "";

    /**
     * Built in the instance initializer below, so it exists before onCreate runs; a
     * URISyntaxException is only logged and leaves this field unset.
     */
    private Socket mSocket;

    {
        // Instance initializers run on every construction of the activity, before the constructor
        // body, so each screen instance gets its own socket.
        try {
            mSocket = IO.socket("https://realtime.example");
        } catch (URISyntaxException e) {
            IxnotorLog.printStackTrace(e);
        }
    }

    DataProfileResponse dataProfileResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        IxnotorFunction.setFullScreen(this);
        setContentView(R.layout.activity_helpdesk_detail);
        // Must come after setContentView, because the bindings look up ids in the inflated layout;
        // until then every @BindView field is null.
        ButterKnife.bind(this);

        ixnotorFunction = new IxnotorFunction(this);
        ixnotorPreference = new IxnotorPreference(this);
        dataProfileResponse = ixnotorPreference.getDataProfile();

        inquiryId = getIntent().getStringExtra("inquiryId");
        openedByNotif = getIntent().getStringExtra("openedByNotif");

        // Connectivity changes arrive in onInternetConnectivityChanged; the listener is removed in
        // onDestroy so a finished screen gets no further callbacks.
        InternetAvailabilityChecker.getInstance().addInternetConnectivityListener(this);

        // The handler is attached before connect so that an event arriving right after the
        // connection opens is still handled.
        mSocket.on("RefreshResponse", onNewMessage);
        mSocket.connect();

        // Only the response list gets its layout manager here; the photo list gets a horizontal
        // one later, in loadHelpdeskDetail.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvResponse.setLayoutManager(layoutManager);

        // Both calls are asynchronous and may complete in either order, which is harmless because
        // each callback updates its own set of views.
        getInquiryDetail(inquiryId);
        getResponseHelpdesk(inquiryId);
    }

    @OnClick(R.id.iv_back)
    void ivBackClick() {
        // A non-empty openedByNotif means the screen was launched on its own from a notification.
        // MainActivity is started on the helpdesk section first so that going back does not leave
        // the app with nothing behind it. Both null and "" count as a normal open.
        if (openedByNotif != null) {
            if (!openedByNotif.equals("")) {
                Intent i = new Intent(this, MainActivity.class);
                i.putExtra("startMain", "23");
                startActivity(i);
            }
        }

        finish();
    }

    /**
     * Mirrors ivBackClick, so the system back key and the on-screen back icon behave the same;
     * super is not called because finish() closes the screen.
     */
    @Override
    public void onBackPressed() {
        if (openedByNotif != null) {
            if (!openedByNotif.equals("")) {
                Intent i = new Intent(this, MainActivity.class);
                i.putExtra("startMain", "23");
                startActivity(i);
            }
        }

        finish();
    }

    /**
     * The callback has three outcomes: a 2xx reply with success true fills the header, success
     * false shows the server's message, and a non-2xx status goes to errorFailed with the HTTP
     * code.
     */
    private void getInquiryDetail(String requestId) {
        Call<InquiryDetailResponse> call = getApiIxnotor().inquiryDetailApi("Bearer " +
                ixnotorPreference.getToken(), "application/json", requestId);
        call.enqueue(new Callback<InquiryDetailResponse>() {
            @Override
            public void onResponse(@NonNull Call<InquiryDetailResponse> call, @NonNull Response<InquiryDetailResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            loadHelpdeskDetail(response.body());
                        } else {
                            ixnotorFunction.showMessage(HelpdeskDetailActivity.this, getString(R.string.title_error_inquiry_detail), response.body().getMessage());
                        }
                    } else {
                        ixnotorFunction.errorFailed(getString(R.string.title_error_inquiry_detail), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(@NonNull Call<InquiryDetailResponse> call, @NonNull Throwable t) {
                IxnotorLog.printStackTrace(t);
                ixnotorFunction.showMessage(HelpdeskDetailActivity.this, getString(R.string.title_error_inquiry_detail), getString(R.string.null_server));
            }
        });
    }

    private void loadHelpdeskDetail(InquiryDetailResponse response) {
        // The label is joined to the work-order number with one space, e.g. a label of "ID" and a
        // number of "WO-7" give "ID WO-7".
        tvIdHelpdesk.setText(getString(R.string.tv_id_helpdesk) + " " + response.getDataInquiryDetailResponse().getWoNumber());
        tvTitleHelpdesk.setText(response.getDataInquiryDetailResponse().getRequestDetailType().getRequestType().getRequestTypeName());
        tvDateHelpdesk.setText(IxnotorFunction.convertDate(response.getDataInquiryDetailResponse().getCreatedAt(), "dd MMM yyyy  HH:mm",
                "yyyy-MM-dd HH:mm:ss"));

        // A null description and an empty description both show "-", so the note row is never
        // blank.
        if (response.getDataInquiryDetailResponse().getDescription() != null) {
            if (!response.getDataInquiryDetailResponse().getDescription().equals("")) {
                tvNote.setText(response.getDataInquiryDetailResponse().getDescription());
            } else {
                tvNote.setText("-");
            }
        } else {
            tvNote.setText("-");
        }

        // With at least one media item, the photo label and a horizontal strip are shown; an empty
        // list hides both rows entirely.
        if (response.getDataInquiryDetailResponse().getMediaList().size() > 0) {
            tvPhoto.setVisibility(View.VISIBLE);
            rvPhoto.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(
                    this,
                    LinearLayoutManager.HORIZONTAL,
                    false);
            rvPhoto.setLayoutManager(layoutManager);
            InquiryImageAdapter inquiryImageAdapter = new InquiryImageAdapter(this, response.getDataInquiryDetailResponse().getMediaList());
            rvPhoto.setAdapter(inquiryImageAdapter);
            inquiryImageAdapter.notifyDataSetChanged();
        } else {
            tvPhoto.setVisibility(View.GONE);
            rvPhoto.setVisibility(View.GONE);
        }

        // A "completed" request hides the comment box so no further replies can be posted; for any
        // other status the box keeps the visibility the layout gives it.
        if (response.getDataInquiryDetailResponse().getStatus().equals("completed")) {
            linearComment.setVisibility(View.GONE);
        }
    }

    /**
     * A fresh adapter replaces the whole list on each call. This is how the list is refreshed
     * after a post and after a matching socket event.
     */
    private void getResponseHelpdesk(String requestId) {
        Call<HelpdeskResponse> call = getApiIxnotor()
                .responseHelpdeskApi("Bearer " + ixnotorPreference.getToken(),
                        "application/json", requestId);
        call.enqueue(new Callback<HelpdeskResponse>() {
            @Override
            public void onResponse(@NonNull Call<HelpdeskResponse> call, @NonNull Response<HelpdeskResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            //get response helpdesk
                            HelpdeskResponseAdapter helpdeskResponseAdapter = new HelpdeskResponseAdapter(
                                    response.body().getDataHelpdeskResponseList()
                            );

                            rvResponse.setAdapter(helpdeskResponseAdapter);
                            helpdeskResponseAdapter.notifyDataSetChanged();
                        } else {
                            ixnotorFunction.showMessage(HelpdeskDetailActivity.this, getString(R.string.title_error_get_response_helpdesk), response.body().getMessage());
                        }
                    } else {
                        ixnotorFunction.errorFailed(getString(R.string.title_error_get_response_helpdesk), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(@NonNull Call<HelpdeskResponse> call, @NonNull Throwable t) {
                IxnotorLog.printStackTrace(t);
                ixnotorFunction.showMessage(HelpdeskDetailActivity.this, getString(R.string.title_error_get_response_helpdesk), getString(R.string.null_server));
            }
        });
    }

    /**
     * Only an exactly empty caption is rejected; text made only of spaces is still sent.
     */
    @OnClick(R.id.btn_caption)
    void btnCaptionClick() {
        if (etCaption.getText().toString().equals("")) {
            Toast.makeText(this, "Caption cannot empty", Toast.LENGTH_SHORT).show();
        } else {
            writeResponseHelpdesk(inquiryId);
        }
    }

    /**
     * The request body captures the caption as it is at the moment of the tap. The non-cancelable
     * dialog blocks further taps until one of the callbacks dismisses it.
     */
    private void writeResponseHelpdesk(String requestId) {
        WriteResponseHelpdeskRequest writeResponseHelpdeskRequest = new WriteResponseHelpdeskRequest(
                etCaption.getText().toString()
        );

        final ProgressDialog progress = new ProgressDialog(this);
        progress.setCancelable(false);
        progress.setMessage(getString(R.string.tv_please_wait));
        progress.show();

        Call<GeneralResponse> call = getApiIxnotor()
                .writeResponseHelpdeskApi("Bearer " + ixnotorPreference.getToken(),
                        "application/json", requestId, writeResponseHelpdeskRequest);
        call.enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(@NonNull Call<GeneralResponse> call, @NonNull Response<GeneralResponse> response) {
                // The dialog is dismissed first in both callbacks, so it closes whatever the
                // outcome, even if handling the reply later throws.
                progress.dismiss();

                try {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            // Only on success is the list reloaded and the input cleared; on any
                            // failure the typed text stays so the user can retry.
                            getResponseHelpdesk(requestId);
                            etCaption.setText("");
                        } else {
                            ixnotorFunction.showMessage(HelpdeskDetailActivity.this, getString(R.string.title_error_write_helpdesk), response.body().getMessage());
                        }
                    } else {
                        ixnotorFunction.errorFailed(getString(R.string.title_error_write_helpdesk), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(@NonNull Call<GeneralResponse> call, @NonNull Throwable t) {
                progress.dismiss();
                IxnotorLog.printStackTrace(t);
                ixnotorFunction.showMessage(HelpdeskDetailActivity.this, getString(R.string.title_error_write_helpdesk), getString(R.string.null_server));
            }
        });
    }

    /**
     * Hides the soft keyboard when a touch ends or moves outside the focused text field, then lets
     * the event continue normally.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        View v = getCurrentFocus();
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE) {
            // EditText subclasses under android.webkit are excluded, so text fields inside web
            // content keep their own keyboard behaviour.
            if (v instanceof EditText && !v.getClass().getName().startsWith("android.webkit.")) {
                int[] scrcoords = new int[2];
                v.getLocationOnScreen(scrcoords);
                // Raw screen coordinates are shifted into the view's parent space; e.g. rawX 300,
                // left 20 and screen x 20 give x = 300, which is beyond a right edge of 200 and so
                // counts as outside.
                float x = event.getRawX() + v.getLeft() - scrcoords[0];
                float y = event.getRawY() + v.getTop() - scrcoords[1];
                if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom()) {
                    ((InputMethodManager) Objects.requireNonNull(this.getSystemService(Context.INPUT_METHOD_SERVICE))).hideSoftInputFromWindow(this.getWindow().getDecorView().getApplicationWindowToken(), 0);
                }
            }
        }

        // Always forwarded, so the touch still reaches whatever view was tapped.
        return super.dispatchTouchEvent(event);
    }

    /**
     * When online, this refreshes only the request header (not the responses), re-enables sending
     * and removes any offline bar. When offline, it disables sending and shows a bar that stays
     * until dismissed.
     */
    private void showSnackBarConnection(boolean isConnected) {
        String message;
        if (isConnected) {
            //get data inquiry detail
            getInquiryDetail(inquiryId);

            btnCaption.setEnabled(true);

            if (snackbar != null) {
                snackbar.dismiss();
            }
        } else {
            btnCaption.setEnabled(false);

            message = getString(R.string.snack_bar_error_network_offline);
            // Each offline event builds a new bar and replaces the field, so only the latest one
            // is dismissed when the connection returns.
            snackbar = Snackbar
                    .make(findViewById(android.R.id.content), message, Snackbar.LENGTH_INDEFINITE)
                    .setAction(getString(R.string.snack_bar_dismiss), view -> {

                    });

            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.WHITE);
            snackbar.show();
        }
    }

    @Override
    public void onInternetConnectivityChanged(boolean isConnected) {
        showSnackBarConnection(isConnected);
    }

    @Override
    protected void onDestroy() {
        // The socket listener is detached and the connection closed before super.onDestroy, so no
        // refresh can start on a destroyed screen.
        InternetAvailabilityChecker.getInstance().removeInternetConnectivityChangeListener(this);
        mSocket.off("RefreshResponse", onNewMessage);
        mSocket.disconnect();
        super.onDestroy();
    }

    /**
     * Socket events arrive off the main thread, so the handler moves to the UI thread before it
     * touches views or starts the fetch. The payload is read as a JSON string, e.g.
     * {"request_id":"42"}; it reloads the list only when that id equals inquiryId, and ignores
     * events for other requests.
     */
    private Emitter.Listener onNewMessage = args -> runOnUiThread(() -> {
        String data = (String) args[0];
        Log.v("refresh_top_panel", "" + data);

        try {
            JSONObject jsonData = new JSONObject(data);
            String roomId = jsonData.getString("request_id");

            if (roomId.equals(inquiryId)) {
                getResponseHelpdesk(inquiryId);
            }
        } catch (JSONException e) {
            // malformed payloads are ignored
        }
    });
}
