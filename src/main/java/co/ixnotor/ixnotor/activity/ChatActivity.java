/*
 * Shows the message thread of one inquiry, whose id comes from the intent extra "inquiryId", and
 * lets the user post replies. Messages are loaded over the REST API into chatLocalModelArrayList,
 * which the adapter renders. Each reload clears and refills that list, while a successful send
 * appends one local entry to it. A socket.io connection listens for "RefreshChatWO" events and
 * reloads the thread when an event names this inquiry. Connectivity changes turn the refresh
 * gesture and send button on or off, and onDestroy releases the socket and the listeners that
 * onCreate set up.
 */
package co.ixnotor.ixnotor.activity;

import android.app.ProgressDialog;
import android.content.Context;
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

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.adapter.ChatAdapter;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.cloud.response.GeneralResponse;
import co.ixnotor.cloud.response.chat.ChatResponse;
import co.ixnotor.cloud.response.chat.DataChatResponse;
import co.ixnotor.cloud.response.indicatorchat.IndicatorChatResponse;
import co.ixnotor.cloud.response.profile.DataProfileResponse;
import co.ixnotor.local.ChatLocalModel;

import com.github.nkzawa.emitter.Emitter;
import com.github.nkzawa.socketio.client.IO;
import com.github.nkzawa.socketio.client.Socket;
import com.google.android.material.snackbar.Snackbar;
import com.treebo.internetavailabilitychecker.InternetAvailabilityChecker;
import com.treebo.internetavailabilitychecker.InternetConnectivityListener;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings("ALL")
public class ChatActivity extends IxnotorActivity implements InternetConnectivityListener {
    @BindView(R.id.swipe_layout_chat) SwipeRefreshLayout swipeLayoutChat;
    @BindView(R.id.rv_chat) RecyclerView rvChat;
    @BindView(R.id.et_chat) EditText etChat;
    @BindView(R.id.btn_sent) ImageButton btnSent;
    @BindView(R.id.linear_chat) LinearLayout linearChat;

    private IxnotorFunction ixnotorFunction;
    DataProfileResponse dataProfileResponse;
    private InternetAvailabilityChecker internetAvailabilityChecker;
    private Snackbar snackbar;
    private ProgressDialog progressDialog;
    private IxnotorPreference ixnotorPreference;
    private ChatAdapter chatAdapter;
    /**
     * Set from the intent in onCreate and passed to every API call; the socket listener compares
     * each event's request_id against it.
     */
    private String inquiryId = "";
    /**
     * Handed to ChatAdapter in onCreate, so it is only changed in place and each change is
     * followed by notifyDataSetChanged; the list object is never replaced.
     */
    private ArrayList<ChatLocalModel> chatLocalModelArrayList = new ArrayList<>();
    /**
     * Text of the last reply sent, kept so writeMessage's success callback can show it after the
     * input field has been cleared.
     */
    private String currentChat = "";

    {
        // IO.socket only builds the client and does not connect; that happens in onCreate. A
        // malformed URI is only logged, which leaves mSocket null.
        try {
            mSocket = IO.socket("https://chat.example");
        } catch (URISyntaxException e) {
            IxnotorLog.printStackTrace(e);
        }
    }

    /**
     * This field and onNewMessage are declared after the blocks that assign them. Neither
     * declaration has an initializer, so Java keeps the assigned values; adding "= null" to either
     * would wipe them.
     */
    private Socket mSocket;
    {
        // Reload the chat when the socket reports a change for this inquiry
        onNewMessage = args -> runOnUiThread(() -> {
            // The first event argument is taken as a JSON string with a request_id field. JSON
            // that fails to parse is dropped without any message.
            String data = (String) args[0];
            Log.v("RefreshChatWO", "" + data);
            JSONObject jObject;
            try {
                jObject = new JSONObject(data);
                // Events for other inquiries are ignored, so only a change to this thread triggers
                // a full reload.
                if (!jObject.getString("request_id").equals(inquiryId)) return;
                getMessage(inquiryId);
            } catch (JSONException e) {
            }
        });
    }

    private Emitter.Listener onNewMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IxnotorFunction.setFullScreen(this);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        ixnotorFunction = new IxnotorFunction(this);
        ixnotorPreference = new IxnotorPreference(this);
        progressDialog = new ProgressDialog(this);
        // The profile must be loaded before the first getMessage call below, which compares each
        // message's creator with this profile's user id.
        dataProfileResponse = ixnotorPreference.getDataProfile();
        // getStringExtra returns null when the extra is missing, and every request and socket
        // comparison then uses that null.
        inquiryId = getIntent().getStringExtra("inquiryId");

        internetAvailabilityChecker = InternetAvailabilityChecker.getInstance();
        internetAvailabilityChecker.addInternetConnectivityListener(this);
        // The adapter shares chatLocalModelArrayList rather than copying it, which is why the
        // callbacks below only notify the adapter after editing the list.
        chatAdapter = new ChatAdapter(chatLocalModelArrayList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvChat.setLayoutManager(mLayoutManager);
        rvChat.setItemAnimator(new DefaultItemAnimator());
        rvChat.setAdapter(chatAdapter);
        rvChat.scrollToPosition(chatAdapter.getItemCount() - 1);
        // Cancelled and completed inquiries hide the input row, leaving the thread read-only; any
        // other status shows it.
        if (ixnotorPreference.getInquiryDetail().getDataInquiryDetailResponse().getStatus().equals("cancelled")
                || ixnotorPreference.getInquiryDetail().getDataInquiryDetailResponse().getStatus().equals("completed")) {
            linearChat.setVisibility(View.GONE);
        } else {
            linearChat.setVisibility(View.VISIBLE);
        }
        // The listener is registered before connect so that no event arriving on the first
        // connection goes unhandled.
        mSocket.on("RefreshChatWO", onNewMessage);
        mSocket.connect();
        // Both requests are queued at once and finish in either order. Only getMessage shows the
        // progress dialog.
        getMessage(inquiryId);
        readMessage(inquiryId);
        // The swipe spinner is stopped at once because getMessage shows the progress dialog for
        // the same wait.
        swipeLayoutChat.setOnRefreshListener(() -> {
            swipeLayoutChat.setRefreshing(false);
            getMessage(inquiryId);
        });
    }

    @OnClick(R.id.btn_sent)
    void btnSentClick() {
        // Only an exactly empty string is rejected; text made only of spaces is still sent.
        if (etChat.getText().toString().equals("")) {
            Toast.makeText(ChatActivity.this, "Please type your replies", Toast.LENGTH_SHORT).show();
        } else {
            writeMessage(inquiryId, etChat.getText().toString());
            // Retrofit delivers responses on the main thread after this handler returns, so
            // storing the text after the request is queued still happens before writeMessage's
            // callback reads it.
            currentChat = etChat.getText().toString();
            etChat.setText("");
        }
    }

    /**
     * One dialog instance is shared by getMessage and writeMessage. The first response to arrive
     * dismisses it even if the other request is still pending.
     */
    private void showProgressDialog() {
        // Not cancelable, so the screen stays blocked until a callback hides the dialog.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.tv_please_wait));
        progressDialog.show();
    }

    private void hideProgressDialog() {
        progressDialog.dismiss();
    }

    /**
     * Replaces the whole local thread with the server's copy. Each message is typed 0 when the
     * current user created it and 1 otherwise, and the view then scrolls to the newest item.
     */
    private void getMessage(String inquiryId) {
        showProgressDialog();
        // Every endpoint here gets the saved token as a Bearer header, a JSON content type and the
        // inquiry id.
        getApiIxnotor().refreshMessageApi("Bearer " + ixnotorPreference.getToken(), "application/json", inquiryId).enqueue(new Callback<ChatResponse>() {
            @Override
            public void onResponse(Call<ChatResponse> call, Response<ChatResponse> response) {
                hideProgressDialog();
                // A null body or a missing profile or user field throws inside this block. The
                // exception is only logged, and the list may be left partly rebuilt.
                try {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            // Clearing first makes a reload replace the thread instead of
                            // appending duplicates.
                            chatLocalModelArrayList.clear();
                            for (int i = 0; i < response.body().getDataChatResponseList().size(); i++) {
                                String fullName = response.body().getDataChatResponseList().get(i).getUserScResponse().getFullName();
                                String desc = response.body().getDataChatResponseList().get(i).getDescription();
                                String created = response.body().getDataChatResponseList().get(i).getCreatedAt();
                                String idCreated = response.body().getDataChatResponseList().get(i).getCreatedBy();


                                // Example: if the profile user id is "42", a message with
                                // created_by "42" becomes type 0 and one with "7" becomes type 1.
                                if (dataProfileResponse.getUserId().equals(idCreated)) {
                                    chatLocalModelArrayList.add(new ChatLocalModel(0, fullName, desc, created));
                                    chatAdapter.notifyDataSetChanged();
                                } else {
                                    chatLocalModelArrayList.add(new ChatLocalModel(1, fullName, desc, created));
                                    chatAdapter.notifyDataSetChanged();
                                }
                                rvChat.scrollToPosition(chatAdapter.getItemCount() - 1);
                            }
                        } else {
                            ixnotorFunction.showMessage(ChatActivity.this, getString(R.string.title_error_refresh_message), response.body().getMessage());
                        }
                    } else {
                        ixnotorFunction.errorFailed(getString(R.string.title_error_refresh_message), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<ChatResponse> call, Throwable t) {
                // Once the activity is destroyed, the failure is dropped instead of being shown on
                // a finished screen.
                if (isDestroyed()) {
                    return;
                }
                IxnotorLog.printStackTrace(t);
                hideProgressDialog();
                ixnotorFunction.showMessage(ChatActivity.this, getString(R.string.title_error_refresh_message), getString(R.string.null_server));
            }
        });
    }

    /**
     * Calls the read endpoint without a progress dialog. On success it only logs and leaves the
     * thread unchanged.
     */
    private void readMessage(String inquiryId) {
        getApiIxnotor().readMessageApi("Bearer " + ixnotorPreference.getToken(), "application/json", inquiryId).enqueue(new Callback<IndicatorChatResponse>() {
            @Override
            public void onResponse(Call<IndicatorChatResponse> call, Response<IndicatorChatResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            System.out.println("Refresh Message");

                        } else {
                            ixnotorFunction.showMessage(ChatActivity.this, getString(R.string.title_error_read_message), response.body().getMessages());
                        }
                    } else {
                        ixnotorFunction.errorFailed(getString(R.string.title_error_read_message), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<IndicatorChatResponse> call, Throwable t) {
                if (isDestroyed()) {
                    return;
                }
                IxnotorLog.printStackTrace(t);
                ixnotorFunction.showMessage(ChatActivity.this, getString(R.string.title_error_read_message), getString(R.string.null_server));
            }
        });
    }

    /**
     * Posts the reply, then on success appends it locally instead of reloading. The local entry is
     * type 0 with an empty name and "Today" as its time, and the next getMessage replaces it with
     * the server's copy.
     */
    private void writeMessage(String inquiryId, String desc) {
        showProgressDialog();
        getApiIxnotor().writeMessageApi("Bearer " + ixnotorPreference.getToken(), "application/json", inquiryId, desc).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                hideProgressDialog();
                try {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            System.out.println("Refresh Message");
                            ChatLocalModel data = new ChatLocalModel(0, "", currentChat, "Today");
                            chatLocalModelArrayList.add(data);
                            chatAdapter.notifyDataSetChanged();
                            rvChat.scrollToPosition(chatAdapter.getItemCount() - 1);
                        } else {
                            ixnotorFunction.showMessage(ChatActivity.this, getString(R.string.title_error_write_message), response.body().getMessage());
                        }
                    } else {
                        ixnotorFunction.errorFailed(getString(R.string.title_error_write_message), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                if (isDestroyed()) {
                    return;
                }
                IxnotorLog.printStackTrace(t);
                hideProgressDialog();
                ixnotorFunction.showMessage(ChatActivity.this, getString(R.string.title_error_write_message), getString(R.string.null_server));
            }
        });
    }

    @OnClick(R.id.iv_back)
    void ivBackClick() {
        finish();
    }

    @Override
    public void onInternetConnectivityChanged(boolean isConnected) {
        showSnackBarConnection(isConnected);
    }

    /**
     * Going online re-enables refresh and send and removes the offline bar. Going offline disables
     * both and shows a bar that stays until it is dismissed.
     */
    private void showSnackBarConnection(boolean isConnected) {
        if (isConnected) {
            swipeLayoutChat.setEnabled(true);
            btnSent.setEnabled(true);
            // The snackbar exists only after the connection has dropped once, so it may still be
            // null here.
            if (snackbar != null) {
                snackbar.dismiss();
            }
        } else {
            swipeLayoutChat.setEnabled(false);
            btnSent.setEnabled(false);
            // A reload is still attempted; without a network it ends in onFailure, which shows the
            // server error message.
            getMessage(inquiryId);
            String message = getString(R.string.snack_bar_error_network_offline);
            // The action's empty handler is enough, because tapping a Snackbar action dismisses
            // the bar.
            snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_INDEFINITE)
                    .setAction(getString(R.string.snack_bar_dismiss), view -> {
                    });
            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.WHITE);
            snackbar.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed so that a request still showing it does not leave its window
        // attached to a finished activity.
        progressDialog.dismiss();
        // Teardown errors are logged so that closing the screen cannot crash. The disconnect runs
        // before the listener is removed.
        try {
            internetAvailabilityChecker.removeInternetConnectivityChangeListener(this);
            mSocket.disconnect();
            mSocket.off("RefreshChatWO", onNewMessage);
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Hides the soft keyboard when a touch up or move lands outside the focused EditText;
        // WebView inputs are left alone.
        View view = getCurrentFocus();
        // Hide the keyboard when touching outside the focused text field
        if ((MotionEvent.ACTION_UP == event.getAction() || MotionEvent.ACTION_MOVE == event.getAction())
                && view instanceof EditText && !view.getClass().getName().startsWith("android.webkit.")) {
            int scrcoords[] = new int[2];
            view.getLocationOnScreen(scrcoords);
            // The raw screen point becomes parent coordinates, so it can be compared with getLeft
            // and getRight. Example: with left 20, right 300 and the view at screen x 50, a raw x
            // of 40 gives 40 + 20 - 50 = 10, which is below 20, so the keyboard is hidden.
            float x = event.getRawX() + view.getLeft() - scrcoords[0];
            float y = event.getRawY() + view.getTop() - scrcoords[1];
            if (x < view.getLeft() || x > view.getRight() || y < view.getTop() || y > view.getBottom()) {
                ((InputMethodManager) (Objects.requireNonNull(this.getSystemService(Context.INPUT_METHOD_SERVICE)))).hideSoftInputFromWindow((null == this.getWindow().getDecorView().getApplicationWindowToken() ? null : this.getWindow().getDecorView().getApplicationWindowToken()), 0);
            }
        }
        // The event is always passed on, so hiding the keyboard never consumes the touch.
        return super.dispatchTouchEvent(event);
    }
}
