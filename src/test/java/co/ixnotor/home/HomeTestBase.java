/*
 * Shared by the home, settings, information, announcement and viewer tests: signs the seeded
 * resident in, opens the main screen (home first) and its drawer sections as the app does, reaches
 * list rows, reads the dialogs the app shows and the screens it starts.
 */
package co.ixnotor.home;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.ixnotor.BackendTestBase;
import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.MainActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

abstract class HomeTestBase extends BackendTestBase {

    @Before
    public void signInResident() throws Exception {
        signIn();
    }

    protected ActivityController<MainActivity> mainController;

    /** The main screen as the login opens it, with home loaded for the resident's first unit. */
    protected MainActivity openMain() {
        mainController = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("startMain", "")).setup();
        MainActivity main = mainController.get();
        await("the home dashboard", () -> text(main, R.id.tv_unit_info).startsWith("Maple Court."));
        return main;
    }

    /** Opens a drawer section and returns its fragment. */
    protected static Fragment section(MainActivity main, int menuId) {
        click(main.findViewById(menuId));
        return shown(main);
    }

    protected static Fragment shown(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.frame_layout_main_fragment);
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
                        View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
                list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
            }
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Pulls the list down as a user does, which calls the layout's refresh listener. */
    protected static void pull(View layout) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** Picks the item of the list dialog in front. */
    protected static void pickFromList(int position) {
        ListView list = ((AlertDialog) awaitDialog()).getListView();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs what the main looper has scheduled within the next milliseconds. */
    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The screen the activity started last, checked to be of the class. */
    protected static Intent started(Activity activity, Class<?> type) {
        Intent intent = awaitStarted(activity);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The dialog in front, once it shows (not a progress dialog). */
    protected static Dialog awaitDialog() {
        await("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        return ShadowDialog.getLatestDialog();
    }

    /** Presses a button (DialogInterface.BUTTON_POSITIVE...) of the dialog in front. */
    protected static void press(int which) {
        Dialog dialog = awaitDialog();
        click(dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(which)
                : ((android.app.AlertDialog) dialog).getButton(which));
    }

    /** Waits for one of the app's message dialogs and returns "title | message". */
    protected static String awaitMessage() {
        Dialog dialog = awaitDialog();
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        if (title == null) {
            title = dialog.findViewById(android.R.id.title);
        }
        TextView message = dialog.findViewById(android.R.id.message);
        assertNotNull(message);
        return (title == null ? "" : title.getText()) + " | " + message.getText();
    }

    protected String string(int id, Object... args) {
        return app.getString(id, args);
    }
}
