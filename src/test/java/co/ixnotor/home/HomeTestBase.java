/*
 * Shared by the home, settings, information, announcement and viewer tests: signs the seeded
 * resident in, opens the main screen (home first) and its drawer sections as the app does, reaches
 * list rows, reads the dialogs the app shows and the screens it starts.
 */
package co.ixnotor.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import co.ixnotor.BackendTestBase;
import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.MainActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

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
}
