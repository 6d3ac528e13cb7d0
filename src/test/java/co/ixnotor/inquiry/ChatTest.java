/*
 * The conversation about an inquiry (ChatActivity), opened from InquiryDetailActivity's
 * chat icon, on the backend stand-in. The socket push can't connect here.
 */
package co.ixnotor.inquiry;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.ChatActivity;
import co.ixnotor.ixnotor.activity.InquiryDetailActivity;
import co.ixnotor.stub.backend.BackendStub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Tests the conversation about an inquiry, reached as a user does from InquiryDetailActivity,
 * checking both the rows shown and the messages the backend stored for the inquiry. openChat sets
 * the shared chat and rows fields after waiting for the detail to load and for the expected number
 * of rows, so tests that use them must call it first. Other tests cover destroying the chat while
 * it loads, an empty message, a read-only closed inquiry and the connectivity switch.
 */
public class ChatTest extends DetailTestBase {
    private ChatActivity chat;
    private RecyclerView rows;

    /** Opens the inquiry and its chat as the user does. */
    private void openChat(String inquiryId, int messages) {
        InquiryDetailActivity detail = start(InquiryDetailActivity.class, "inquiryId", inquiryId);
        // The detail's id label ends with "-000" plus the id, for example "-0001" for inquiry "1",
        // which shows the right inquiry has loaded before the chat icon is tapped.
        await("the inquiry", () -> text(detail, R.id.tv_inquiry_id).endsWith("-000" + inquiryId));
        awaitIdle();
        click(detail.findViewById(R.id.iv_chat));
        // The chat is built from the exact intent the detail screen started, so it receives the
        // same extras.
        chat = start(ChatActivity.class, started(detail, ChatActivity.class));
        rows = chat.findViewById(R.id.rv_chat);
        // messages is the row count the conversation should reach; waiting for it, then idling,
        // lets the loading calls finish before the test acts.
        await("the messages", () -> count(rows) == messages);
        awaitIdle();
    }

    @Test
    public void closingTheChatWhileItLoadsReleasesItsDialogAndShowsNoFailure() {
        InquiryDetailActivity detail = start(InquiryDetailActivity.class, "inquiryId", "1");
        await("the inquiry", () -> text(detail, R.id.tv_inquiry_id).endsWith("-0001"));
        awaitIdle();
        click(detail.findViewById(R.id.iv_chat));
        Intent intent = started(detail, ChatActivity.class);
        int shown = ShadowDialog.getShownDialogs().size();
        // The chat is created and destroyed, and the backend stopped, all inside one block
        // synchronized on backend.state, so the request the chat started returns only after the
        // screen is gone.
        synchronized (backend.state) {
            Robolectric.buildActivity(ChatActivity.class, intent).setup().destroy();
            BackendStub.stop();
        }
        try {
            awaitCallsBack();
            // Exactly one more dialog was shown, the one opened while loading, and it must no
            // longer be showing; the finally block restarts the backend for the tests that follow.
            assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            BackendStub.start();
        }
    }

    @Test
    public void readsTheConversationAndSendsAMessage() throws Exception {
        openChat("1", 2);
        // The two rows use different view types, 0 and 1, with different layouts: the first shows
        // the message text, the second the sender's full name.
        assertEquals(0, rows.getAdapter().getItemViewType(0));
        assertEquals("Is someone able to come before noon?", text(row(rows, 0), R.id.tv_description));
        assertEquals(1, rows.getAdapter().getItemViewType(1));
        assertEquals("Budi Santoso", text(row(rows, 1), R.id.tv_full_name));
        // Opening the chat marks its messages read; that call shows nothing when it comes back.
        awaitCallsBack();
        JsonArray stored = stored("1").getAsJsonArray("messages");
        // After opening, the second stored message has is_read set to "1".
        assertEquals("1", stored.get(1).getAsJsonObject().get("is_read").getAsString());

        ((EditText) chat.findViewById(R.id.et_chat)).setText("See you at nine then");
        click(chat.findViewById(R.id.btn_sent));
        await("the message to be sent", () -> count(rows) == 3);
        JsonObject sent = stored.get(2).getAsJsonObject();
        assertEquals("See you at nine then", sent.get("description").getAsString());
        // The sent message is stored as the third entry with its text and created_by "1", and the
        // input field is cleared.
        assertEquals("1", sent.get("created_by").getAsString());
        assertEquals("", text(chat, R.id.et_chat));

        // Pulling to refresh reloads the conversation; the count stays at 3, so the sent message
        // is not duplicated, and its row shows the sender's name.
        pull(chat.findViewById(R.id.swipe_layout_chat));
        awaitIdle();
        assertEquals(3, count(rows));
        assertEquals("Rania Hartono", text(row(rows, 2), R.id.tv_full_name));
    }

    @Test
    public void anEmptyMessageIsNotSent() {
        openChat("1", 2);
        click(chat.findViewById(R.id.btn_sent));
        // An empty input only shows this toast; the stored conversation keeps its two messages.
        assertEquals("Please type your replies", ShadowToast.getTextOfLatestToast());
        assertEquals(2, stored("1").getAsJsonArray("messages").size());
    }

    @Test
    public void aClosedInquiryIsReadOnly() {
        openChat("5", 1);
        // Inquiry "5" has one message and no input bar, so nothing can be sent.
        assertEquals(View.GONE, visibility(chat, R.id.linear_chat));
    }

    @Test
    public void pullToRefreshComesBackWithTheConnection() {
        openChat("1", 2);
        SwipeRefreshLayout swipe = chat.findViewById(R.id.swipe_layout_chat);
        // Going offline disables both refresh and send, and coming back online enables both again.
        chat.onInternetConnectivityChanged(false);
        awaitIdle();
        assertTrue(!swipe.isEnabled() && !chat.findViewById(R.id.btn_sent).isEnabled());
        chat.onInternetConnectivityChanged(true);
        assertTrue(swipe.isEnabled() && chat.findViewById(R.id.btn_sent).isEnabled());
    }
}
