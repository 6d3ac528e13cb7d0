/*
 * Shared by the inquiry detail and helpdesk tests: signs the seeded resident in, answers the app's
 * questions, and reads what the backend stand-in stored in inquiry.inquiries. Seeded for tenant 1:
 * inquiry 1 new (photo, areas, chat), 2 received with a billing waiting for approval, 3 in progress
 * with an approved billing and a work summary, 4 completed and unrated, 5 cancelled; helpdesk
 * tickets 8 (received) and 9 (completed).
 */
package co.ixnotor.inquiry;

import android.content.DialogInterface;

import co.ixnotor.BackendTestBase;
import co.ixnotor.stub.backend.BackendState;

import com.google.gson.JsonObject;

import org.junit.Before;

abstract class DetailTestBase extends BackendTestBase {
    @Before
    public void signInResident() throws Exception {
        signIn();
    }

    /** Answers the dialog showing with its positive (yes / close) button. */
    protected static void confirm() {
        press(DialogInterface.BUTTON_POSITIVE);
    }

    /** The stored inquiry or helpdesk ticket. */
    protected JsonObject stored(String requestId) {
        return BackendState.find(backend.state.list("inquiry", "inquiries"), "request_id", requestId);
    }
}
