package com.android.jinvovocni.WebView;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions of the web screens' file upload (Android 6.0 and later).
 */
public class PermissionUtil {

    private PermissionUtil() {
    }

    /** True from Android 6.0, where dangerous permissions are asked at run time. */
    public static boolean isOverMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /** True when the permission is granted (always before 6.0). */
    public static boolean isPermissionValid(Activity activity, String permission) {
        if (!isOverMarshmallow()) {
            return true;
        }
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for those of the permissions that are not granted yet; the answer comes back in the
     * activity's onRequestPermissionsResult with requestCode.
     */
    public static void requestPermissions(Activity activity, int requestCode, List<String> permissions) {
        if (!isOverMarshmallow() || permissions == null) {
            return;
        }
        List<String> needed = new ArrayList<>();
        for (String permission : permissions) {
            if (!isPermissionValid(activity, permission)) {
                needed.add(permission);
            }
        }
        if (!needed.isEmpty()) {
            ActivityCompat.requestPermissions(activity, needed.toArray(new String[0]), requestCode);
        }
    }
}
