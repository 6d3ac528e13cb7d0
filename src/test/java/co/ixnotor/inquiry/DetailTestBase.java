/*
 * Shared by the inquiry detail and helpdesk tests: signs the seeded resident in, starts screens with
 * the extras their callers put, reaches list rows, answers the app's dialogs, and reads what the
 * backend stand-in stored in inquiry.inquiries. Seeded for tenant 1: inquiry 1 new (photo, areas,
 * chat), 2 received with a billing waiting for approval, 3 in progress with an approved billing and
 * a work summary, 4 completed and unrated, 5 cancelled; helpdesk tickets 8 (received) and 9
 * (completed).
 */
package co.ixnotor.inquiry;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.ixnotor.BackendTestBase;
import co.ixnotor.stub.backend.BackendState;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

abstract class DetailTestBase extends BackendTestBase {
    @Before
    public void signInResident() throws Exception {
        signIn();
    }

    /** Starts the screen with string extras given as name, value pairs. */
    protected <T extends Activity> T start(Class<T> type, String... extras) {
        Intent intent = new Intent(app, type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the screen the intent names, as the app asked for it. */
    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The row at the position once the list has it bound. */
    protected static View row(RecyclerView list, int position) {
        await("row " + position, () -> {
            if (list.getAdapter() == null || list.getAdapter().getItemCount() <= position) {
                return false;
            }
            if (list.findViewHolderForAdapterPosition(position) == null) {
                list.scrollToPosition(position);
                list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
                list.layout(list.getLeft(), list.getTop(), list.getLeft() + list.getMeasuredWidth(), list.getTop() + list.getMeasuredHeight());
            }
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Pulls the layout down as a user does, which calls its refresh listener. */
    protected static void pull(SwipeRefreshLayout layout) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** Waits until no progress dialog shows: the calls the screen made have come back. */
    protected static void awaitIdle() {
        await("the calls to come back", () -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog)
                || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Waits for one of the app's message dialogs and returns "title | message". */
    protected static String awaitMessage() {
        await("a message", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        return title.getText() + " | " + text(dialog.getWindow().getDecorView(), android.R.id.message);
    }

    /** Answers the message dialog showing with its positive (yes / close) button. */
    protected static void confirm() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    /** The screen the activity started last, checked to be of the class. */
    protected static Intent started(Activity activity, Class<?> type) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started, expected " + type.getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The stored inquiry or helpdesk ticket. */
    protected JsonObject stored(String requestId) {
        return BackendState.find(backend.state.list("inquiry", "inquiries"), "request_id", requestId);
    }

    protected String string(int id, Object... args) {
        return app.getString(id, args);
    }
}
