/*
 * Asks again for the runtime permissions the main screen needs (camera, storage, location) after
 * they were refused there. Returns RESULT_OK once they are all granted and RESULT_CANCELED when
 * the user refuses or leaves, which closes the main screen.
 */
package co.ixnotor.base.permission;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.OnClick;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.ixnotor.R;

public class MultiPermissionActivity extends IxnotorActivity {
    private static final int REQUEST_PERMISSIONS = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IxnotorFunction.setFullScreen(this);
        setContentView(R.layout.activity_multi_permission);
        ButterKnife.bind(this);

        if (allGranted()) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * From Android 13 on, apps targeting it are never granted the storage permissions (pictures
     * are picked through the system instead), so only camera and location are required there.
     */
    private String[] neededPermissions() {
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.CAMERA);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        return permissions.toArray(new String[0]);
    }

    private boolean allGranted() {
        for (String permission : neededPermissions()) {
            if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @OnClick(R.id.btn_allow)
    void btnAllowClick() {
        ActivityCompat.requestPermissions(this, neededPermissions(), REQUEST_PERMISSIONS);
    }

    @OnClick(R.id.btn_cancel)
    void btnCancelClick() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSIONS) {
            setResult(allGranted() ? RESULT_OK : RESULT_CANCELED);
            finish();
        }
    }
}
