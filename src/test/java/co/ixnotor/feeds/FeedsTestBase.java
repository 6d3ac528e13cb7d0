/*
 * Shared by the feeds, pandemic and promo tests: signs the seeded resident in, starts a screen with
 * the extras its caller puts, reaches the rows of a list, reads the message dialogs the app shows,
 * and reads what the backend stand-in stored in its "feeds" area.
 */
package co.ixnotor.feeds;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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

abstract class FeedsTestBase extends BackendTestBase {
    /** The seeded resident's user id, as the feeds seed names the authors. */
    static final String ME = "1";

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

    /** The row at the position once the list has it bound. */
    protected static View row(RecyclerView list, int position) {
        await("row " + position, () -> {
            if (list.getAdapter() == null || list.getAdapter().getItemCount() <= position) {
                return false;
            }
            if (list.findViewHolderForAdapterPosition(position) == null) {
                list.scrollToPosition(position);
                list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth() > 0 ? list.getWidth() : 720, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
                list.layout(list.getLeft(), list.getTop(), list.getLeft() + list.getMeasuredWidth(), list.getTop() + list.getMeasuredHeight());
            }
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lets the calls a screen fires at once all come back (a screen may ask twice as it opens). */
    protected static void settle() {
        long end = System.currentTimeMillis() + 300;
        await("the calls to settle", () -> System.currentTimeMillis() > end);
    }

    /** Pulls the list down as a user does, which calls the layout's refresh listener. */
    protected static void pull(SwipeRefreshLayout layout) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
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

    protected static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Waits for one of the app's message dialogs and returns "title | message". */
    protected static String awaitMessage() {
        await("a message", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        return (title == null ? "" : title.getText()) + " | " + text(dialog.getWindow().getDecorView(), android.R.id.message);
    }

    /** The stored object of a "feeds" list whose field has the value, or null. */
    protected JsonObject stored(String list, String field, String value) {
        return BackendState.find(backend.state.list("feeds", list), field, value);
    }

    protected String string(int id, Object... args) {
        return app.getString(id, args);
    }
}
