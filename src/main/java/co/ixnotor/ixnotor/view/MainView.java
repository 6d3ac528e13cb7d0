/*
 * The main screen as its presenter sees it: it puts a section fragment in place (with the
 * toolbar, or full screen on the back stack), shows the loading dialog and handles the runtime
 * permissions.
 */
package co.ixnotor.ixnotor.view;

import android.app.ProgressDialog;

import androidx.fragment.app.Fragment;

public interface MainView {
    void showDialogLoading(ProgressDialog progressDialog);

    void hideDialogLoading(ProgressDialog progressDialog);

    void replaceFragment(Fragment fragment);

    void cannotReplaceFragment(Fragment fragment);

    void checkAndRequestPermissions();

    void onPermissionActivityResult(int resultCode);

    void onCameraPermissionResult(int[] grantResults);
}
