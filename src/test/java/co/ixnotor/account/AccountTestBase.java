/*
 * Shared by the sign-in and account tests: starts a screen with the extras its caller puts, types
 * into fields, picks rows of the tower/floor/unit lists, reads the message dialogs the app shows,
 * and reads the accounts the backend stand-in stores.
 */
package co.ixnotor.account;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.BackendTestBase;
import co.ixnotor.stub.backend.BackendState;

import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

abstract class AccountTestBase extends BackendTestBase {

    protected <T extends Activity> T start(Class<T> type, String... extras) {
        Intent intent = new Intent(app, type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static CharSequence error(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getError();
    }

    protected static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Opens a picker by its field, waits for its list and taps the row at the position. */
    protected static void pick(Activity activity, int field, int list, int position) {
        // The list a pick reloads is filled when the loading dialog closes.
        await("the list to load", () -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(dialog -> dialog instanceof ProgressDialog && dialog.isShowing()));
        click(activity.findViewById(field));
        RecyclerView rows = activity.findViewById(list);
        await("row " + position, () -> {
            if (rows.getAdapter() == null || rows.getAdapter().getItemCount() <= position) {
                return false;
            }
            rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            rows.layout(0, 0, rows.getMeasuredWidth(), rows.getMeasuredHeight());
            return rows.findViewHolderForAdapterPosition(position) != null;
        });
        click(rows.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Picks the first tower, floor and unit of the stand-in's seed: Tower A, Floor 01, A-0101. */
    protected static void pickUnit(Activity activity, int floor, int unit) {
        pick(activity, co.ixnotor.ixnotor.R.id.tv_tower, co.ixnotor.ixnotor.R.id.rv_tower, 0);
        pick(activity, co.ixnotor.ixnotor.R.id.tv_floor, co.ixnotor.ixnotor.R.id.rv_floor, floor);
        pick(activity, co.ixnotor.ixnotor.R.id.tv_unit, co.ixnotor.ixnotor.R.id.rv_unit, unit);
    }

    /** Waits for one of the app's message dialogs and returns "title | message". */
    protected static String awaitMessage() {
        await("a message", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        TextView message = dialog.findViewById(android.R.id.message);
        return (title == null ? "" : title.getText()) + " | " + message.getText();
    }

    /** Closes the message shown last with its button. */
    protected static void closeMessage() {
        click(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE));
    }

    /** The class names of every screen the activity has started, oldest first. */
    protected static List<String> startedScreens(Activity activity) {
        List<String> screens = new ArrayList<>();
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            screens.add(0, intent.getComponent().getClassName());
        }
        return screens;
    }

    /** The stand-in's stored account with the email, or null. */
    protected JsonObject account(String email) {
        return BackendState.find(backend.state.list("account", "accounts"), "email", email);
    }

    protected String string(int id, Object... args) {
        return app.getString(id, args);
    }
}
