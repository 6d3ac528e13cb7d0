/*
 * Shared by the visitor tests (issue 13): signs the seeded resident in, starts a screen with the
 * extras its caller puts, reaches list rows, reads the app's message dialogs, and reads what the
 * backend stand-in stored in its "visitor" area. The seed gives the resident (unit A-0101) two
 * upcoming guests (Sari Wulandari, checked in; Dimas Pratama, expected, with a photo), two blacklist
 * entries (Yusuf Hakim, Eko Santoso) and two past visits (Budi Gunawan, Lina Kusuma); a neighbour's
 * guest and blacklist entry (ids 7 and 8) are not the resident's.
 */
package co.ixnotor.visitor;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.BackendTestBase;
import co.ixnotor.ixnotor.activity.AddVisitorActivity;
import co.ixnotor.stub.backend.BackendState;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

abstract class VisitorTestBase extends BackendTestBase {

    @Before
    public void signInResident() throws Exception {
        signIn();
        AddVisitorActivity.addImageModelList.clear();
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
                list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
                list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
            }
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static int visibility(View parent, int id) {
        return parent.findViewById(id).getVisibility();
    }

    protected static int visibility(Activity activity, int id) {
        return visibility(activity.getWindow().getDecorView(), id);
    }

    /** The screen the activity started last, checked to be of the class. */
    protected static Intent started(Activity activity, Class<?> type) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started, expected " + type.getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Waits for one of the app's message dialogs, closes it as the user does, returns "title | message". */
    protected static String awaitMessage() {
        await("a message", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        String shown = (title == null ? "" : title.getText()) + " | " + text(dialog.getWindow().getDecorView(), android.R.id.message);
        click(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
        return shown;
    }

    /** The stored visitor with the id, or null. */
    protected JsonObject stored(String id) {
        return BackendState.find(backend.state.list("visitor", "visitors"), "id", id);
    }

    /** The stored visitor with the name, or null. */
    protected JsonObject storedNamed(String name) {
        return BackendState.find(backend.state.list("visitor", "visitors"), "name", name);
    }

    protected String string(int id, Object... args) {
        return app.getString(id, args);
    }
}
