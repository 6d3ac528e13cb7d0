/*
 * Shared by the sign-in and account tests: types into fields, picks rows of the tower/floor/unit
 * lists, lists the screens started, and reads the accounts the backend stand-in stores.
 */
package co.ixnotor.account;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.TextView;

import co.ixnotor.BackendTestBase;
import co.ixnotor.stub.backend.BackendState;

import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

abstract class AccountTestBase extends BackendTestBase {

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static CharSequence error(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getError();
    }

    /** Opens a picker by its field, waits for its list and taps the row at the position. */
    protected static void pick(Activity activity, int field, int list, int position) {
        // The list a pick reloads is filled when the loading dialog closes.
        await("the list to load", () -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(dialog -> dialog instanceof ProgressDialog && dialog.isShowing()));
        click(activity.findViewById(field));
        click(row(activity.findViewById(list), position));
    }

    /** Picks the first tower, floor and unit of the stand-in's seed: Tower A, Floor 01, A-0101. */
    protected static void pickUnit(Activity activity, int floor, int unit) {
        pick(activity, co.ixnotor.ixnotor.R.id.tv_tower, co.ixnotor.ixnotor.R.id.rv_tower, 0);
        pick(activity, co.ixnotor.ixnotor.R.id.tv_floor, co.ixnotor.ixnotor.R.id.rv_floor, floor);
        pick(activity, co.ixnotor.ixnotor.R.id.tv_unit, co.ixnotor.ixnotor.R.id.rv_unit, unit);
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
}
